/*
 * Adds a 250dp full-width white blank row to a lazy list while the given flag is true.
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

@Composable
fun LazyItemScope.ConsumptionCardSpacer(visible: MutableState<Boolean>) {
    // Reading visible.value here subscribes this item to the state, so toggling the flag inserts
    // or removes the space; when false the item emits nothing.
    if (visible.value) {
        Spacer(
            modifier = Modifier
                .height(250.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
        )
    }
}
