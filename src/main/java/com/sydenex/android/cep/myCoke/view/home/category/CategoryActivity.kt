/*
 * Shows one category's subcategories on a screen built on CartBadgeActivity. onCreate reads a
 * CategoryModel and a string of category names from the intent extras. It binds the
 * CategoryViewModel to the layout, sets up the toolbar titled with the category name, and passes
 * the category's children to the CategoryList fragment held in the layout. onResume logs a screen
 * event whose value joins Analytics.orderScreenName with the names string.
 */
package com.sydenex.android.cep.myCoke.view.home.category

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.view.base.CartBadgeActivity
import com.sydenex.android.cep.databinding.McActivityCategoryBinding
import com.sydenex.android.cep.myCoke.view.components.category.CategoryList
import com.sydenex.android.cep.myCoke.view.components.category.CategoryModel

@StabilityInferred(parameters = 0)
class CategoryActivity : CartBadgeActivity() {
    private val viewModel by lazy { createViewModel(this) }
    /**
     * The first access, at binding.viewModel in onCreate, calls setContentView, so the toolbar and
     * fragment exist before they are looked up.
     */
    private val binding by lazy { inflateBinding(this) }

    /**
     * Set only in onCreate, falling back to an empty CategoryModel when the extra is missing or
     * has another type.
     */
    lateinit var category: CategoryModel
    var categoryNames: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // The typed getParcelable overload only exists from API 33 on
        category = (if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("CATALOG_CATEGORY", CategoryModel::class.java)
            } else {
                // as? turns a Parcelable of any other type into null, so the fallback applies.
                extras.getParcelable<Parcelable>("CATALOG_CATEGORY") as? CategoryModel
            }
        } else {
            null
        }) ?: CategoryModel()
        // A missing extra leaves the analytics value as the bare screen name.
        categoryNames = intent.extras?.getString("CATALOG_CATEGORIES_NAME_LIST") ?: ""
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        applyTitle(category.categoryName)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        loadCategoryList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val mainMenu = menuInflater
        mainMenu.inflate(R.menu.menu_category, menu)
        setupMenuClicks(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance()
            .trackEventWithValues(
                "SCREEN_KEY_CATEGORY",
                Analytics.orderScreenName + categoryNames
            )
    }

    private fun loadCategoryList() {
        // as? gives null if the layout holds no CategoryList there, and then no categories are
        // set.
        val categoryFragment = supportFragmentManager.findFragmentById(R.id.activity_category_component) as? CategoryList
        categoryFragment?.setCategories(category.categories, false, categoryNames)
    }

    companion object {
        private fun inflateBinding(activity: CategoryActivity): McActivityCategoryBinding =
            DataBindingUtil.setContentView(activity, R.layout.mc_activity_category)

        /**
         * ViewModelProvider returns the same instance for this activity across configuration
         * changes.
         */
        private fun createViewModel(activity: CategoryActivity): CategoryViewModel =
            ViewModelProvider(activity).get(CategoryViewModel::class.java)

    }
}
