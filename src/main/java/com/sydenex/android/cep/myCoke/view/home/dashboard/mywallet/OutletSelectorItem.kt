/*
 * Hosts the activity's existing outlet selector view inside a lazy-list item and draws a one-dp
 * silver divider below it. The AndroidView factory hands over activity.outletSelector rather than
 * building a new view. The update callback does nothing, so recompositions never change the hosted
 * view. All state the selector shows therefore lives in the activity's own view instance.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector

internal class OutletSelectorItem(private val activity: MyWalletActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifierWrap: Modifier = Modifier.fillMaxWidth()

        // The factory's context argument is ignored because the view already belongs to the
        // activity.
        AndroidView(
            factory = { context: Context ->
                getOutletSelector(
                    activity
                )
            },
            modifier = modifierWrap,
            update = { outletSelectorComponent: OutletSelector? -> Unit })

        Divider(
            color = colorResource(R.color.mc_grey_silver),
            thickness = 1.dp
        )
    }

    companion object {

        // Hands the activity's existing outlet selector view to the AndroidView host
        private fun getOutletSelector(activity: MyWalletActivity): OutletSelector =
            activity.outletSelector
    }
}
