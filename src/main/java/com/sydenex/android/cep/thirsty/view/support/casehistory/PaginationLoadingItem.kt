/*
 * Draws a full-width box, 200 dp tall, filled with the dropdown background color, and shows the
 * activity's PaginationLoading content inside it as a lazy-list item. The activity supplies the
 * indicator, and this class supplies only the sizing and background around it.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.sydenex.android.cep.R

internal class PaginationLoadingItem(
    private val activity: CaseHistoryActivity
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(colorResource(id = R.color.dropdown_background)),
            contentAlignment = Alignment.Center
        ) {
            // This runs inside the Box content scope, so contentAlignment centers it both
            // horizontally and vertically.
            activity.PaginationLoading()
        }

    }

}
