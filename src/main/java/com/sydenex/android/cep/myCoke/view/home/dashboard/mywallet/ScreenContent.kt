/*
 * Supplies the wallet screen body. On the first composition for an activity, it shows loading,
 * fetches outlet details and asks the activity to report the current address, so that outlet's
 * stored payment methods are refreshed. It also builds the outlet selector. Selector state changes
 * are routed to view model calls, while SetupScreen draws the UI on every recomposition.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.ChangeOutletState
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector

class ScreenContent(private val activity: MyWalletActivity) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Remembered per activity, so the loading, the outlet fetch and the selector are set up
        // once rather than on every recomposition of this content.
        remember(activity) {
            activity.walletViewModel.showLoading()
            activity.walletViewModel.fetchOutletDetails()

            activity.observeCurrentAddress { selectOutlet(activity, it) }

            // The selector is kept on the activity and shares the view model's outlets and
            // selectedOutlet with this screen.
            activity.outletSelector = OutletSelector(activity, null).apply {
                setup(
                    activity,
                    activity.walletViewModel.outlets,
                    false,
                    activity.walletViewModel.selectedOutlet,
                    isMyWallet = true,
                    outletStateCallback = { outletselectorState ->
                        handleOutletChange(activity, outletselectorState)
                    }
                )
            }
        }
        activity.SetupScreen()
    }

    companion object {
        private fun selectOutlet(activity: MyWalletActivity, outlet: Outlet) {
            activity.walletViewModel.refreshStoredPaymentMethods(outlet)
        }

        /**
         * InitialState is ignored. Failed calls markOutletChanged without changeOutlet, so no new
         * outlet reaches the view model.
         */
        private fun handleOutletChange(activity: MyWalletActivity, it: ChangeOutletState) {
            when (it) {
                ChangeOutletState.InitialState -> Unit
                is ChangeOutletState.Changed -> activity.walletViewModel.changeOutlet(it.newOutlet)
                is ChangeOutletState.Failed -> activity.walletViewModel.markOutletChanged()
                ChangeOutletState.InProgress -> activity.walletViewModel.markOutletChanging()
            }
        }
    }
}
