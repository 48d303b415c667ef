/*
 * Draws the outlets tab row and the swipeable pager beneath it, both driven by one PagerState. The
 * row takes its selection and indicator from the pager's current page. Tab clicks go through
 * onTabClick, which writes selectedTabIndex and then launches a scroll on the given scope. The
 * pager maps pages 0, 1 and 2 to the fragment's three outlet lists.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.tabFontFamily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the pager state, the index holder that click handling writes, the tab titles, and the view
 * model, fragment and scope that onTabClick needs.
 */
class TabPagerContent(
    private val pagerState: PagerState,
    private val selectedTabIndex: MutableIntState,
    private val tabs: List<String>,
    private val model: OutletViewModel,
    private val fragment: OutletsFragment,
    private val scope: CoroutineScope
) {

    @Composable
    fun Content() {
        // Reading currentPage here makes a page change recompose Content, so the row and indicator
        // pick up the new page.
        val selectedTab = pagerState.currentPage

        // The row marks pagerState.currentPage as selected, and the indicator follows it too,
        // so swipes and clicks both move it.
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier.height(60.dp),
            backgroundColor = colorResource(id = R.color.white),
            contentColor = colorResource(id = R.color.black),

            indicator = { tabPositions ->
                // getOrNull skips the indicator when the index has no tab position
                tabPositions.getOrNull(selectedTab)?.let {
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(it),
                        height = 1.dp,
                        color = colorResource(id = R.color.coke_red)
                    )
                }
            },
            divider = {}
        ) {
            // Adds one tab per title, and tab i is selected when currentPage equals i. For
            // example, the second title is selected when currentPage is 1.
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = remember(model, fragment, index, scope, pagerState) {
                        {
                            // remember, keyed on model, fragment, index, scope and pagerState,
                            // keeps one click lambda per tab across recompositions until one of
                            // those keys changes.
                            onTabClick(model, fragment, index, scope, selectedTabIndex, pagerState)
                        }
                    },
                    selectedContentColor = colorResource(id = R.color.black),
                    unselectedContentColor = colorResource(id = R.color.secondary_gray_50)
                ) {
                    // Shows the title upper-cased, with size and line height taken from dimension
                    // resources whose numeric value is used as sp.
                    Text(
                        text = title.uppercase(),
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        fontFamily = tabFontFamily(),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = dimensionResource(id = R.dimen.font_size_24).value.sp
                    )
                }
            }
        }
        // Pages outside 0 to 2 show nothing because the when has no else branch, and the page
        // count comes from pagerState.
        HorizontalPager(state = pagerState) { page ->
            when (page) {
                0 -> fragment.ShowOutLets(model)
                1 -> fragment.ShowEquipmentOutLets(model)
                2 -> fragment.ShowfreestyleOutLets(model)
            }
        }
    }

    /**
     * Drops clicks that must not move the pager, then records the index and starts the scroll.
     */
    private fun onTabClick(
        model: OutletViewModel,
        fragment: OutletsFragment,
        i: Int,
        scope: CoroutineScope,
        selectedTabIndex: MutableIntState,
        pagerState: PagerState
    ) {
        // Clicks during loading return early, so neither the index nor the page changes.
        if (model.outletState.value == OutletViewModel.OutletUIState.Loading) return
        if (fragment.hasfreestyleoutlets.value && i == 2) {
            // Clicks on the third tab are ignored while hasfreestyleoutlets is set
            return
        }
        // The index is set before the scroll starts.
        selectedTabIndex.intValue = i
        // scrollToPage suspends, so it runs in a coroutine, and the click handler returns before
        // the scroll finishes.
        scope.launch {
            pagerState.scrollToPage(i)
        }
    }

}
