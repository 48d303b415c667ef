/*
 * Hosts a vertical list of categories and turns a tap into navigation through CategoryMediator.
 * onCreateView builds the binding, view model and adapter, so setCategories and updateVisibility
 * can only be called after it. setCategories stores the breadcrumb path, sorts the list by
 * sequence and hands it to the adapter. A tap then appends the category name to that path and
 * opens either a deeper category page or the catalog.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentCategoryListBinding
import com.sydenex.android.loggingsdk.util.LogUtil

class CategoryList : Fragment() {
    private lateinit var binding: ComponentCategoryListBinding
    private lateinit var viewModel: CategoryViewModel
    private var mediator: CategoryMediator = CategoryMediator()
    /**
     * Colon-separated path of parent category names, starting empty; each tap extends it before
     * passing it on.
     */
    private var categoriesNameListMutable = MutableLiveData("")

    private fun setupRecycleList() {

        binding.categoryRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.categoryRecyclerView.adapter = CategoryAdapter(this, object : OnClickCategory {
            override fun onCategoryClicked(category: CategoryModel?) {
                // A detached fragment has no context, so the tap is ignored.
                val context = context ?: return
                LogUtil.i("CategoryList: clicked on category ${category?.categoryName}")
                // The view-all row binds a null category and opens the catalog without a category
                // or path.
                if (category == null) {
                    mediator.navigate(context, "TO_CATALOG")
                    return
                }

                if (category.hasCategories()) {
                    // With path "Drinks" and category "Soda" the extra becomes "Drinks:Soda"; from
                    // the initial empty path it is ":Soda".
                    mediator.navigate(context, "TO_CATEGORY", category, categoriesNameListMutable.value + ":${category.categoryName}")
                } else {
                    mediator.navigate(
                        context,
                        "TO_CATALOG",
                        category,
                        categoriesNameListMutable.value + ":${category.categoryName}"
                    )
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.i("CategoryList component: onCreateView")
        binding = DataBindingUtil.inflate<ComponentCategoryListBinding>(
            inflater,
            R.layout.component_category_list,
            container,
            false
        )

        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        binding.viewModel = viewModel

        setupRecycleList()

        return binding.root
    }

    fun setCategories(
        categories: CategoriesModel,
        hasViewAllOption: Boolean,
        categoriesNameList: String,
        showShimmer: Boolean = false
    ) {
        categoriesNameListMutable.value = categoriesNameList
        categories.list.let {
            // Sorts in place, so the caller's CategoriesModel is reordered too.
            if (it.size > 1) {
                it.sortBy { it.sequence }
            }
        }

        (binding.categoryRecyclerView.adapter as CategoryAdapter).apply {
            this.showViewAll = hasViewAllOption
            // Assigning categories refreshes all rows through the adapter's setter.
            this.categories = categories
            this.showShimmer = showShimmer
        }
    }

    fun updateVisibility(isVisible: Boolean) {
        // GONE also frees the space the list took in the layout.
        binding.rootLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
