/*
 * Feeds a ViewPager2 with two equipment detail pages and gives each tab its title. Every page gets
 * the same outlet and equipment state. Titles are resolved from the fragment's resources when the
 * adapter is built, so the fragment must already have a context by then.
 */
package com.sydenex.android.cep.thirsty.view.est

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import com.sydenex.android.cep.thirsty.view.est.category.EquipmentTypeSelectionFragment

@StabilityInferred(parameters = 0)
class EquipmentDetailAdapter(fragment: Fragment,
                             private val outlet: EquipmentOutletUiState,
                             private val equipment: EquipmentUiState
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the size of tabTitles, because getTabTitle indexes that list by page position.
     */
    private val pageCount = 2
    private var tabTitles: List<String> = emptyList()

    /**
     * Fragment.getString needs an attached context and throws if the fragment has none.
     */
    init {
        tabTitles = listOf(
            fragment.getString(R.string.equipment_type_selection_tab),
            fragment.getString(R.string.equipment_history_tab)
        )
    }

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        // Each case, including any position past 1, builds an EquipmentTypeSelectionFragment from
        // the same outlet and equipment.
        return when (position) {
            0 -> EquipmentTypeSelectionFragment.newInstance(
                outlet,
                equipment
            )
            1 -> EquipmentTypeSelectionFragment.newInstance(
                outlet,
                equipment
            )
            else ->
                EquipmentTypeSelectionFragment.newInstance(
                    outlet,
                    equipment
                )
        }
    }

    fun getTabTitle(position: Int):String {
        // A position outside 0..1 throws IndexOutOfBoundsException.
        return tabTitles[position]
    }
}
