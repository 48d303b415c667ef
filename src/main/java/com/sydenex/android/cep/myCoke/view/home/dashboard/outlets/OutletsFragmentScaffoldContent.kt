/*
 * Renders the scaffold body of the outlets screen and requests an outlet refresh from the
 * fragment's view model. When the fragment has a user value, it shows the fragment's content view
 * on a white background. Otherwise it shows the freestyle outlets view.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R

class OutletsFragmentScaffoldContent(private val fragment: OutletsFragment) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Keyed on Unit, so the refresh starts once when this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { fetchOutlets() }
        // The branch is chosen again on each recomposition from the fragment's current user value.
        if (fragment.userValue != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f) makes this column take the outer column's remaining vertical space.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(colorResource(id = R.color.white))
                ) {
                    fragment.CreateContentView(fragment.viewModel)
                }

            }
        } else {
            fragment.ShowfreestyleOutLets(fragment.viewModel)
        }
    }

    private fun fetchOutlets() {
        fragment.viewModel.refreshOutlets()
    }
}
