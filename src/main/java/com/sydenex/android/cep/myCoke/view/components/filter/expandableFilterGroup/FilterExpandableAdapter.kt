/*
 * Feeds an expandable list in which each visible filter group shows a header row and exactly one
 * child row holding a three-column grid of its enabled items. setGroups keeps the full list and a
 * filtered visible list that share the same group objects. A grid tap copies the item's selected
 * flag into the visible group and reports all groups through the listener. Each row gets an
 * activity-scoped ExpandableFilterGroupViewModel keyed by adapter hash and position. Its
 * expandable type drives the child's toggle link and writes the group's expanded flag back. Rows
 * are inflated anew on every call, ignoring convertView.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.databinding.FilterExpandableGroupBinding
import com.sydenex.android.cep.databinding.FilterExpandableItemBinding
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.FilterItemModel
import com.sydenex.android.cep.myCoke.view.components.filter.filterGrid.FilterGridAdapter
import com.sydenex.android.cep.myCoke.view.components.filter.filterGrid.FilterGridListener

class FilterExpandableAdapter : BaseExpandableListAdapter() {

    /**
     * Subset of allGroups with at least one enabled item; every position in this adapter indexes
     * this list.
     */
    var visibleGroups: List<FilterGroupModel> = ArrayList()
    /**
     * Kept so listener reports include groups hidden for having no enabled items.
     */
    var allGroups: List<FilterGroupModel> = ArrayList()
    var listener: ExpandableFilterGroupListener? = null

    override fun getGroupCount() = visibleGroups.size
    /**
     * Ids are positions, so they shift when the visible list changes; hence hasStableIds is false.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getGroup(groupPosition: Int) = visibleGroups.getOrNull(groupPosition)
    override fun hasStableIds() = false

    /**
     * One child per group: the whole grid, not one row per item.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    /**
     * Returns the group's item at childPosition, although the list only ever asks for child 0.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): FilterItemModel? {
        return visibleGroups.getOrNull(groupPosition)?.filterItems?.getOrNull(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    /**
     * Taps are handled inside the grid, so the child row itself is not selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        // A stale position yields an empty view instead of throwing.
        val filterGroup = getGroup(groupPosition) ?: return View(parent.context)
        val binding = DataBindingUtil.inflate<FilterExpandableItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.filter_expandable_item,
            parent,
            false
        )
        // The key is the adapter and group position, so each rebuild reuses the group's view model
        // scoped to the activity.
        val expandableFilterGroupViewModel = ViewModelProvider(parent.context as FragmentActivity)["${hashCode()}_child_$groupPosition", ExpandableFilterGroupViewModel::class.java]
        expandableFilterGroupViewModel.bindGroup(filterGroup)
        binding.viewModel = expandableFilterGroupViewModel
        // Needed so the layout's LiveData bindings update while the activity is alive.
        binding.lifecycleOwner = parent.context as FragmentActivity

        binding.filterItemRecycler.layoutManager = GridLayoutManager(parent.context, 3)
        val filterGridAdapter = FilterGridAdapter(parent.context as FragmentActivity, object : FilterGridListener {
            override fun onFilterItemClick(index: Int, filterItem: FilterItemModel) {
                // Finds the stored item by equality in the visible group, since the grid hands
                // back its own item reference.
                val changedItem = visibleGroups.getOrNull(groupPosition)?.filterItems?.firstOrNull { it == filterItem }
                // The event is sent only when the stored item reads as selected here, before the
                // grid's flag is copied onto it.
                if (changedItem?.selected == true) {
                    Analytics.instance.trackEventWithValues(
                        "APPLY_FILTER",
                        visibleGroups.getOrNull(groupPosition)?.name + ":" + changedItem.name
                    )
                }

                changedItem?.selected = filterItem.selected
                // Report every group, using the visible instance where one exists
                listener?.onFilterGroupsChanged(allGroups.map { group ->
                    visibleGroups.firstOrNull { group == it } ?: group
                })

                // Rebuilds every row so header counts reflect the new selection.
                notifyDataSetChanged()
            }
        })
        binding.filterItemRecycler.adapter = filterGridAdapter
        // The view model is read at tap time, so a redirect group reports to the listener and
        // others toggle.
        binding.headerText.setOnClickListener { view -> handleArrowClick(expandableFilterGroupViewModel, this, filterGroup, view) }
        // Disabled items are left out of the grid.
        filterGridAdapter.setFilterItems(filterGroup.filterItems.filter { it.enabled })

        // This runs on every type change until the group's child is rebuilt. It also writes the expanded
        // flag back to the group, which bindGroup reads on the next rebuild.
        expandableFilterGroupViewModel.expandableTypeLive.removeObservers(parent.context as FragmentActivity)
        expandableFilterGroupViewModel.expandableTypeLive.observe(parent.context as FragmentActivity) { type -> bindToggleLink(binding, parent.context as FragmentActivity, filterGridAdapter, this, groupPosition, type) }
        return binding.root
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val filterGroup = getGroup(groupPosition) ?: return View(parent.context)

        val binding = DataBindingUtil.inflate<FilterExpandableGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.filter_expandable_group,
            parent,
            false
        )

        // A different key from the child's, so the header and the child of one group hold separate
        // view models.
        val expandableFilterGroupViewModel = ViewModelProvider(parent.context as FragmentActivity)["${hashCode()}_group_$groupPosition", ExpandableFilterGroupViewModel::class.java]
        expandableFilterGroupViewModel.bindGroup(filterGroup)
        // The arrow follows the list view's expansion state, not the view model's expandable type.
        expandableFilterGroupViewModel.updateArrowRotation(isExpanded)
        binding.viewModel = expandableFilterGroupViewModel
        binding.lifecycleOwner = parent.context as FragmentActivity
        return binding.root
    }

    fun setGroups(items: List<FilterGroupModel>) {
        // A new list, but the group objects are shared with visibleGroups, so selected and
        // expanded flags written through one are seen in both.
        allGroups = items.toList()
        // Only groups with at least one enabled item are shown
        visibleGroups = items.filter { item ->
            val hasEnabledFilterItem = item.filterItems.any { it.enabled }
            hasEnabledFilterItem
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * A Hide group's tap reaches toggleExpanded but changes nothing.
         */
        private fun handleArrowClick(model: ExpandableFilterGroupViewModel, adapter: FilterExpandableAdapter, item: FilterGroupModel, view: View) {
            if (model.expandableTypeLive.value == FilterExpandableType.Redirect) {
                adapter.listener?.onViewAllClicked(item)
            } else {
                model.toggleExpanded()
            }
        }

        /**
         * Sets the header link's text, underline and visibility for the type. Collapsed and
         * Expanded also resize the grid and store the flag on the group. Example: a group past the
         * lower threshold with expanded false shows the view-more link. A tap makes it Expanded,
         * which expands the grid and sets expanded to true for the next bindGroup.
         */
        private fun bindToggleLink(binding: FilterExpandableItemBinding, activity: FragmentActivity, filterGridAdapter: FilterGridAdapter, adapter: FilterExpandableAdapter, groupPosition: Int, expandableType: FilterExpandableType?) {
            when (expandableType) {
                FilterExpandableType.Hide -> {
                    // Clears every paint flag, which removes the underline the other branches add.
                    binding.headerText.paintFlags = 0
                    binding.headerText.text = activity.resources.getString(R.string.blank_text)
                    binding.headerText.visibility = View.GONE
                }
                FilterExpandableType.Collapsed -> {
                    binding.headerText.paintFlags = binding.headerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.headerText.text = activity.resources.getString(R.string.filters_view_more)
                    binding.headerText.visibility = View.VISIBLE
                    filterGridAdapter.setExpanded(false)
                    adapter.visibleGroups.getOrNull(groupPosition)?.expanded = false
                }
                FilterExpandableType.Expanded -> {
                    binding.headerText.paintFlags = binding.headerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.headerText.text = activity.resources.getString(R.string.filters_view_less)
                    binding.headerText.visibility = View.VISIBLE
                    filterGridAdapter.setExpanded(true)
                    adapter.visibleGroups.getOrNull(groupPosition)?.expanded = true
                }
                FilterExpandableType.Redirect -> {
                    binding.headerText.paintFlags = binding.headerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.headerText.text = activity.resources.getString(R.string.filters_view_all)
                    binding.headerText.visibility = View.VISIBLE
                }
                // A type not yet set leaves the link as inflated.
                null -> {}
            }
        }
    }
}
