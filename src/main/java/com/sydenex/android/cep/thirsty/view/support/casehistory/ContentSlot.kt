/*
 * Lays out the filter screen body: the screen's setup list sits above its footer, and both are
 * driven by the shared filter state.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R

/**
 * Helper composable for content slot
 */
@Composable
fun ContentSlot(
    screen: CaseHistoryFilterScreen,
    filterState: MutableState<Pair<Int, Int>>,
    countState: MutableIntState,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // weight(1f) gives this white column the height left over after the footer, which keeps
        // the footer at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(colorResource(R.color.white))
        ) {
            screen.renderSetupList(filterState, countState)
        }
        // The footer gets only the filter state, not the count.
        screen.renderFooter(filterState)
    }
}
