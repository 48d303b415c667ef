/*
 * A RecyclerView that shows ProductsInfoItemModel rows in a vertical list, set up entirely through
 * setup.
 */
package com.sydenex.android.cep.myCoke.view.components.productsInfo

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.loggingsdk.util.LogUtil

class ProductsInfoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    fun setup(
        lifecycleOwner: LifecycleOwner,
        productinfoItemList: List<ProductsInfoItemModel>,
        isRapidOrder: Boolean = false,
        isConfirmation: Boolean = false) {
        LogUtil.i("ReviewOrderProductList: setup")
        // Each call builds a new layout manager and adapter and drops the previous ones, because
        // the adapter's rapid-order flag can only be set when it is built.
        layoutManager = LinearLayoutManager(context)
        adapter = ProductsInfoAdapter(lifecycleOwner, isRapidOrder)
        (adapter as ProductsInfoAdapter).updateItems(productinfoItemList, isConfirmation)
    }

}
