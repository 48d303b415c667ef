/*
 * Checks the generated data binding layer. Every layout registered in DataBinderMapperImpl must
 * inflate and bind. A few bindings are then checked for variables, included layouts and fields
 * that hold the right views. inflate builds each binding through DataBindingUtil into a throwaway
 * FrameLayout parent without attaching it, and runs pending bindings at once, so binding
 * expression errors surface inside inflate.
 */
package com.sydenex.android.cep.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.BR
import com.sydenex.android.cep.DataBinderMapperImpl
import com.sydenex.android.cep.OrderBuilderActivityBinding
import com.sydenex.android.cep.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingLayerTest {
    // An activity's inflater: a layout may hold a <fragment>.
    private val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(context)

    /**
     * The parent only supplies layout params, since attachToRoot is false; !! fails the call for a
     * layout that gives no binding.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(inflater, layout, FrameLayout(context), false)!!.also { it.executePendingBindings() }

    @Test
    fun everyLayoutTheMapperKnowsInflatesAndBinds() {
        // Failures are collected instead of thrown, so one run lists every broken layout by its
        // resource name.
        val failed = ArrayList<String>()
        // layoutIds is keyed by layout resource id; keyAt walks those keys in index order.
        for (i in 0 until DataBinderMapperImpl.layoutIds.size()) {
            val layout = DataBinderMapperImpl.layoutIds.keyAt(i)
            runCatching { inflate<ViewDataBinding>(layout) }.onFailure { failed += "${context.resources.getResourceEntryName(layout)}: $it" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    @Test
    fun aBoundCellShowsItsVariableAndAnIncludeIsBoundWithItsParent() {
        val cell = inflate<SortingItemBinding>(R.layout.sorting_item)
        cell.setSortLabel("Price: low to high")
        cell.executePendingBindings()
        assertEquals("Price: low to high", cell.sortNameText.text.toString())

        val screen = inflate<OrderBuilderActivityBinding>(R.layout.mc_activity_order_builder)
        assertNotNull(screen.toolbarLayout)
        // getBinding on the include's root returns the parent's toolbarLayout field itself, so the
        // included binding is the one made with its parent.
        assertSame(screen.toolbarLayout, DataBindingUtil.getBinding<ViewDataBinding>(screen.toolbarLayout.root))
    }

    @Test
    fun eachNamedFieldHoldsTheLayoutsViewOfThatName() {
        val permission = inflate<McFragmentPairDispenserPermissionBinding>(R.layout.mc_fragment_pair_dispenser_permission)
        // The description must show the bind_pairDispenserStep2DescriptionText string, and the
        // field must hold the view with the pairDispenserStep2NavigateToAppText id.
        assertEquals(context.getString(R.string.bind_pairDispenserStep2DescriptionText), permission.descriptionText.text.toString())
        assertEquals(R.id.pairDispenserStep2NavigateToAppText, permission.navigateToAppText.id)
        val help = inflate<NeedHelpActivityBinding>(R.layout.activity_need_help)
        assertEquals(listOf(R.id.guideline_start, R.id.guideline_end, R.id.guideline_center),
            listOf(help.guidelineStart.id, help.guidelineEnd.id, help.guidelineCenter.id))
        val tracking = inflate<TrackOrderHyperlinkListBinding>(R.layout.track_order_hyperlink_list)
        assertEquals(R.id.tracking_number_title, tracking.titleText.id)
        assertEquals(R.id.tracking_number_error_message, tracking.footerText.id)
    }

    @Test
    fun aBrandCellTakesSelectedByItsBindingIdAndMovesIn() {
        val cell = inflate<ComponentBrandsItemBinding>(R.layout.component_brands_item)
        // setVariable returns true only when the binding declares that variable; BR.selected is
        // its generated id.
        assertTrue(cell.setVariable(BR.selected, true))
        cell.executePendingBindings()
        // Selecting the cell is expected to give it a start margin of margin_12; getDimension
        // returns a float, so it is truncated to whole pixels to match marginStart.
        assertEquals(context.resources.getDimension(R.dimen.margin_12).toInt(), (cell.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
    }
}
