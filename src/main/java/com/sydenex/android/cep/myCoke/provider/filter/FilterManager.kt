package com.sydenex.android.cep.myCoke.provider.filter

import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.FilterItemModel
import com.sydenex.android.cep.myCoke.model.Product

class FilterManager(
    productList : List<Product>,
    filterList: List<FilterGroupModel>
) {
    var products: ArrayList<Product> = ArrayList()
    var filterGroups: ArrayList<FilterGroupModel> = ArrayList()

    init {
        products = ArrayList()
        // Copy the list so that the caller's list itself is not changed
        filterGroups = ArrayList(filterList)
        products.addAll(filterProducts(productList))
        // Only the list was copied, so the enabled flags are written onto the same FilterItemModel
        // objects the caller passed in.
        updateEnabledState(productList)
    }


    private fun updateEnabledState(productList: List<Product>) {
        // An item is enabled when it is selected or when some product would still match it
        filterGroups.forEach { group ->
            val groupProducts = filterProducts(productList, group)
            // Products are filtered by every other group, so an item stays enabled if picking it
            // could still leave a match. For example, with one item selected in group A, group B's
            // items are checked only against products matching that item.
            group.filterItems.forEach { item ->
                if (item.selected) {
                    item.enabled = true
                } else {
                    item.enabled = hasMatchingProduct(groupProducts, group.id, item)
                }
            }
        }
    }

    /**
     * Iterates through the filtered products and return whether there is an item from the passed in
     * filterItem
     */
    private fun hasMatchingProduct(products: List<Product>, name: String? = null, filterItem: FilterItemModel) : Boolean =
        products.any {
            matchesFilter(it, name, filterItem)
        }

    private fun filterProducts(productList: List<Product>, except: FilterGroupModel? = null) : List<Product> {
        val filterGroupsExceptingThis = filterGroups.filter {
            it.id != except?.id
        }

        return productList.fold(ArrayList<Product>(), { acc, product ->
            //acc is used to accumulate matching products.

            /**
             * Map to convert each filterModel into isItemInProduct?
             * i.e. does the product match the filter for this filter group.
             */
            val results = filterGroupsExceptingThis.map { filterGroup ->

                //Match the product against each selected filter item
                val matchedItems = filterGroup.filterItems.filter {
                    it.selected
                }.map {
                    matchesFilter(product, filterGroup.id, it)
                }

                /**
                 * If there were no active items in this filter group, then ignore this group.
                 * Otherwise return whether this product matched any of the active items in the group.
                 */
                matchedItems.isEmpty() || matchedItems.contains(true)
            }

            // Within a group any selected item is enough, and across groups all must match. With
            // no groups, all() on the empty list is true, so every product is kept.
            if (results.all { it }) {
                acc.add(product)
            }

            acc
        })
    }

    private fun matchesFilter(product: Product, name: String? = null, filter: FilterItemModel) : Boolean =
        product.filter.orEmpty()
            .any {
                // The key must equal the group id and the value the item name. A product with a
                // null filter matches nothing.
                it.key == name && it.value == filter.name
            }
}
