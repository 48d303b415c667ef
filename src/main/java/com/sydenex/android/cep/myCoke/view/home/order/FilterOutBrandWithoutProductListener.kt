/*
 * Turns a localized brand-list response into the brands the order screen shows: the current
 * language's JSON is parsed into Brands, and viewModel.user decides between the signed-in and
 * signed-out list. For a signed-in user without includeAll, only brands named by a product's
 * Brands filter are kept. Both success and failure end in a post to viewModel.brands.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.Brand
import com.sydenex.android.cep.myCoke.model.Brands
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

internal class FilterOutBrandWithoutProductListener(
    private val viewModel: OrderViewModel,
    private val products: List<Product>,
    private val includeAll: Boolean
) : Listener<MultiLanguageModel>() {
    /**
     * Posting an empty list gives observers a value even when the request fails.
     */
    override fun onError(exception: FCException) {
        LogUtil.e("Could not retrieve brand list")
        viewModel.brands.postValue(emptyList())
    }

    override fun onSuccess(result: MultiLanguageModel?) {
        LogUtil.i("Brand list retrieved")
        val tag = LocationManager.languageTag
        // A null result leaves contentJson null, so Gson yields null content and the brand list
        // ends up empty.
        val contentJson = result?.let { LocationManager.getContentForLanguage(it, tag) }
        val content = try {
            Gson().fromJson(
                contentJson,
                Brands::class.java
            )
        } catch (e: JsonSyntaxException) {
            LogUtil.e("Error parsing content of support screen from firebase")
            null
        }
        val brands = if (viewModel.user.value == null) content?.brandsUnauth else content?.brandsAuth
        val filteredBrands = mutableListOf<Brand>()
        val filterSet = HashSet<String>()

        products.forEach {
            // Only entries whose key begins with Brands count. For example, a product with filter
            // Brands_1=Sprite adds Sprite, and a brand named Sprite is then kept below.
            it.filter.forEach { entry ->
                if (entry.key.startsWith("Brands")) {
                    filterSet.add(entry.value)
                }
            }
        }
        if (includeAll || viewModel.user.value == null) {
            filteredBrands.addAll(brands ?: emptyList())
        } else {
            val iterator = brands?.iterator() ?: emptyList<Brand>().iterator()
            for (brand in iterator) {
                if (filterSet.contains(brand.name)) {
                    filteredBrands.add(brand)
                }
            }
        }

        // brandList is assigned first, so the emitted value and the stored field are the same
        // list. postValue: the config manager may answer on the background thread that asked.
        viewModel.brand = filteredBrands
        viewModel.brands.postValue(viewModel.brand)
    }

}
