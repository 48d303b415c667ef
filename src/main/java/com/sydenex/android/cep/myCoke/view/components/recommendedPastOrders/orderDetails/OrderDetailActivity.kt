/*
 * Shows one past or recommended order as a list. onCreate builds the layout, toolbar and view
 * model. It then starts a coroutine that fetches the current outlet's products into the view
 * model's product map. Next it reads the order type and the order parcel from the intent and lets
 * the view model build the rows and title. Only after that does it apply the title and create the
 * adapter with the final row count. The screen view is tracked at once in onCreate, without
 * waiting for the fetch.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.databinding.OrderDetailBinding
import com.sydenex.android.cep.freestyle.view.home.FCToolbar
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.RecommendedOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import androidx.core.content.IntentCompat
import kotlinx.coroutines.launch

class OrderDetailActivity : BaseActivity() {
    private lateinit var binding: OrderDetailBinding
    private lateinit var viewModel: OrderDetailViewModel

    /**
     * Runs after a load, so listSize is the final row count; the adapter keeps that number and
     * does not see later changes to the list.
     */
    private fun setupRecyclerView(listSize: Int) {
        binding.orderDetailsRecycler.layoutManager = LinearLayoutManager(this)
        binding.orderDetailsRecycler.setHasFixedSize(true)
        binding.orderDetailsRecycler.adapter = OderDetailsAdapter(listSize, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail)
        binding.lifecycleOwner = this
        // ViewModelProvider keeps this instance across configuration changes, so a recreated
        // activity reuses the same productMap and orderDetails.
        viewModel = ViewModelProvider(this).get(OrderDetailViewModel::class.java)
        val myToolbar: FCToolbar = binding.toolbar.toolbar
        this.setupToolbar(myToolbar)
        // A missing outlet gives an empty external id and a failed product fetch.
        val outlet = AddressRepository.getInstance().currentOutlet.value
        val external = outlet?.ids?.external ?: ""
        LogUtil.i("Getting products with OutletIds.external $external")
        // The fetch suspends before the load, so productMap is filled before either load looks
        // items up. The recycler is only set up once itemCount is known.
        lifecycleScope.launch {
            // The outlet's catalog, keyed by sku, gives known order items their catalog data; after
            // a failed fetch the map stays empty and every item is shown from the order.
            val products = ProductDataRepository.getInstance().getFetchProductResult(outlet)
            (products as? Success)?.data?.associateByTo(viewModel.productMap) { it.sku }
            // A missing extra gives -1, which matches neither pastOrderType (0) nor
            // recommendedOrderType (1), so no load runs.
            val selectedOrderType = intent.getIntExtra("SELECTED_ORDER_TYPE", -1)
            if (selectedOrderType == viewModel.pastOrderType) {
                val pastOrder = IntentCompat.getParcelableExtra(
                    intent,
                    "SELECTED_ORDER",
                    PastOrder::class.java
                )
                // The activity is passed as context only so the view model can read the localized
                // title string.
                viewModel.loadPastOrder(pastOrder, this@OrderDetailActivity)
            } else if (selectedOrderType == viewModel.recommendedOrderType) {
                val recommendedOrder = IntentCompat.getParcelableExtra(
                    intent,
                    "SELECTED_ORDER",
                    RecommendedOrder::class.java
                )
                viewModel.loadRecommendedOrder(recommendedOrder)
            }
            this@OrderDetailActivity.applyTitle(viewModel.screenTitle)
            setupRecyclerView(viewModel.itemCount)
        }
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_ORDER_DETAIL")
    }
}
