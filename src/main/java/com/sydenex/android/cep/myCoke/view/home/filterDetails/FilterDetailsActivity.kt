/*
 * Shows the items of one filter group in a three-column grid and lets the user toggle them, then
 * returns the edited group to the caller. The group arrives as a parcelable extra and is stored in
 * FilterDetailsViewModel, where updateDoneButton and returnResult read it. Both the Done button
 * and back navigation call returnResult, which replies with RESULT_OK. Done is enabled only while
 * at least one item in the group is selected.
 */
package com.sydenex.android.cep.myCoke.view.home.filterDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.databinding.FilterDetailsActivityBinding
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.FilterItemModel
import com.sydenex.android.cep.myCoke.view.components.filter.filterGrid.FilterGridAdapter
import com.sydenex.android.cep.myCoke.view.components.filter.filterGrid.FilterGridListener
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class FilterDetailsActivity : BaseActivity() {
    /**
     * The layout is set as the content view on first access, which happens in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<FilterDetailsActivityBinding>(this, R.layout.activity_filter_details)
    }
    private val viewModel by lazy { ViewModelProvider(this)[FilterDetailsViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("")
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // API 33 and later use the typed getParcelable; older versions use the untyped call with a
        // safe cast, so an extra of the wrong type yields null.
        @Suppress("DEPRECATION")
        val filterGroup =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "FILTER_GROUP_MODEL",
                    FilterGroupModel::class.java
                )
            } else {
                intent.extras?.getParcelable<Parcelable>("FILTER_GROUP_MODEL") as? FilterGroupModel
            }

        // A missing or wrong-typed extra finishes the activity without setting a result.
        if (filterGroup != null) {
            viewModel.filterGroup = filterGroup
            val mainToolbar = binding.toolbar.toolbar
            super.setupToolbar(mainToolbar)
            applyTitle(filterGroup.name)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

            // Initialize recycler view
            binding.filterItemRecycler.layoutManager = GridLayoutManager(
                this,
                3
            )
            val adapter = FilterGridAdapter(this, object : FilterGridListener {
                override fun onFilterItemClick(position: Int, filterItem: FilterItemModel) {
                    // Looks up the matching item in the group's full list. The analytics check
                    // reads that item's selected value before it is overwritten with the clicked
                    // value. Clicking "Large" in group "Size" logs "Size:Large". If no item
                    // matches, nothing changes, but the grid still refreshes and Done is
                    // re-evaluated.
                    val item = filterGroup.filterItems.find { item -> item == filterItem }
                    if (item?.selected == true) {
                        Analytics.getInstance().trackEventWithValues(
                            "APPLY_FILTER",
                            filterGroup.name + ":" + filterItem.name
                        )
                    }
                    item?.selected = filterItem.selected
                    binding.filterItemRecycler.adapter?.notifyDataSetChanged()
                    updateDoneButton()
                }
            })
            binding.filterItemRecycler.adapter = adapter
            // Only enabled items are shown, but the group keeps every item, and the Done count
            // covers disabled ones too.
            adapter.setFilterItems(filterGroup.filterItems.filter { item ->
                item.enabled
            })
            adapter.setExpanded(true)
            setupDoneButton()
        } else {
            finish()
        }

        // Back navigation returns the group as a result instead of only closing the screen.
        onBackPressedDispatcher.addCallback(this) {
            returnResult()
        }
    }

    private fun setupDoneButton() {
        val doneButton = binding.toolbar.rightButton

        doneButton.setOnClickListener {
            returnResult()
        }
        doneButton.text = getString(R.string.filter_details_menu_done)
        updateDoneButton()
    }

    private fun updateDoneButton() {
        val filterGroup = viewModel.filterGroup

        if (filterGroup != null) {
            val doneButton = binding.toolbar.rightButton
            // Counts selected items across the whole group, including disabled items that are not
            // shown in the grid.
            val selectedCount = filterGroup.filterItems.sumOf { if (it.selected) 1 else 0 }

            if (selectedCount > 0) {
                doneButton.setTextColor(getColor(R.color.mc_red))
                doneButton.isEnabled = true
            } else {
                doneButton.setTextColor(getColor(R.color.gray_silver))
                doneButton.isEnabled = false
            }
        }
    }

    private fun returnResult() {
        LogUtil.i("back to filter")
        val resultIntent = Intent()
        // Uses the same key as the incoming extra so the caller can read the edited group back.
        resultIntent.putExtra("FILTER_GROUP_MODEL", viewModel.filterGroup)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
