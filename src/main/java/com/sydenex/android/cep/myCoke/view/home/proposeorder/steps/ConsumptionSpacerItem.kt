/*
 * Draws an optional blank white block, 250 dp tall and full width, at a lazy-list position,
 * switched on and off by a shared MutableState flag.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R

class ConsumptionSpacerItem(private val showSpacer: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading showSpacer.value during composition subscribes this item, so changing the flag
        // elsewhere recomposes it. When the flag is false, nothing is emitted.
        if (showSpacer.value) {
            Spacer(
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
            )
        }
    }
}
