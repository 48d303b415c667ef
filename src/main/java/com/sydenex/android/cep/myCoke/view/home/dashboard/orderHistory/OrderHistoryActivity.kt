/*
 * Hosts the Compose order history screen, giving it an activity-scoped view model, a back action
 * that closes the activity and an error callback that reports failures under the screen's title.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError

class OrderHistoryActivity : BaseActivity() {

    /**
     * Built on first access through ViewModelProvider, so the instance belongs to this activity
     * and survives configuration changes.
     */
    private val viewModelLazy = lazy { createViewModel(this) }

    private val viewModel: OrderHistoryViewModel
        get() = viewModelLazy.value

    private fun createViewModel(activity: OrderHistoryActivity): OrderHistoryViewModel {
        val factory = OrderHistoryViewModelFactory()
        return ViewModelProvider(activity, factory)[OrderHistoryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Keyed on Unit, so outlet details are fetched once when the content first composes,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.fetchOutletDetails()
            }

            OrderHistoryScreen(
                onBackClick = { finish() },
                viewModel = viewModel,
                onError = { type, exception ->
                    showAnalyticsError(
                        AnalyticError(getString(R.string.order_history_title), type),
                        exception,
                        null
                    )
                }
            )
        }
    }
}
