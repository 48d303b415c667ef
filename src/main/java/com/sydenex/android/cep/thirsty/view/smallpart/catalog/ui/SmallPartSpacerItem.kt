/*
 * Adds an optional white block to the lazy list, 250 dp high and full width, shown only while the
 * shared visible state is true.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.sydenex.android.cep.R

class SmallPartSpacerItem(
    private val visible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        // Reading the state during composition makes this item recompose when it changes. When it
        // is false, nothing is emitted and the item takes no height.
        val isVisible = visible.value

        if (isVisible) {

            Spacer(
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
            )

        }
    }

}
