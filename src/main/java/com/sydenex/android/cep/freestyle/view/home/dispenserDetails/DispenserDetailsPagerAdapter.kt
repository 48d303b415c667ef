/*
 * Supplies the four tabs of the dispenser details screen to a ViewPager2, in this order:
 * ingredients, cleaning, training and about. Page titles are read once from string resources when
 * the adapter is built. getTitle indexes them with the same positions that createFragment uses.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training.DispenserTrainingFragment

@StabilityInferred(parameters = 0)
class DispenserDetailsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var titles: List<String> = emptyList()
    /**
     * Must equal the number of titles and fragment branches. Raising it alone would add extra
     * About pages whose titles are out of range.
     */
    private val pageCount = 4

    override fun getItemCount() = pageCount

    init {
        titles = listOf(
            fragment.getString(R.string.dispenserDetailsIngredientsTitle),
            fragment.getString(R.string.dispenserDetailsCleaningTitle),
            fragment.getString(R.string.dispenserDetailsTrainingTitle),
            fragment.getString(R.string.dispenserDetailsAboutTitle)
        )
    }

    /**
     * Each call returns a new fragment, and every position from 3 upward falls through to the
     * About page.
     */
    override fun createFragment(position: Int) = when(position) {
        0 -> DispenserIngredientsFragment()
        1 -> DispenserCleaningFragment()
        2 -> DispenserTrainingFragment()
        else -> DispenserAboutFragment()
    }

    fun getTitle(pos: Int) = titles[pos]
}
