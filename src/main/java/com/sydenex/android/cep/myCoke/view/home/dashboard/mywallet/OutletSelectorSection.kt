/*
 * Places the activity's outlet selector view in a lazy-list section, followed by a one-dp silver
 * divider. The factory reuses activity.outletSelector instead of creating a view. Because the
 * update callback is empty, the hosted view is left as the activity configured it.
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

internal class OutletSelectorSection(private val activity: MyWalletActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifierWrap: Modifier = Modifier.fillMaxWidth()

        // The helper's !! throws NullPointerException if the activity's selector is still null
        // when the factory runs, so the activity must assign it before this section is composed.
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
            activity.outletSelector!!
    }
}
