/*
 * Shows a dispenser's crew training links as a Compose screen inside a fragment. When the view is
 * created, the fragment reads the selected dispenser's type from the parent fragment's view model.
 * It asks its own view model to load trainings for that type. The screen then follows the view
 * model's training state: a loading popup, a list of tappable links, or a "no material" message.
 * Tapping a row opens its link in a browser, or shows an alert when nothing can handle it.
 */
package com.sydenex.android.cep.myCoke.view.home.dispenserDetails.training

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.TrainingUIModel

import common.LoadingIndicator
import common.ViewModelFactory

import components.StyledText
import components.appFontFamily

import dispenser.DispenserDetailsViewModel

import logging.AppLog

import utils.ConnectivityUtils

class DispenserTrainingFragment : Fragment() {

    /**
     * Created lazily, so the provider is only reached on first use, after the fragment is
     * attached.
     */
    private val trainingViewModel: DispenserTrainingViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(DispenserTrainingViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment, so this reads the same view model instance that the parent
     * holds, including its selected dispenser; requireParentFragment throws if this fragment is
     * not nested in another fragment.
     */
    private val parentViewModel: DispenserDetailsViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(DispenserDetailsViewModel::class.java)
    }

    // Opens the link in a browser, or shows an alert when no app can handle it.
    private fun openLink(link: String) {
        // An empty link does nothing: no intent and no dialog.
        if (link.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // The activity starts only when ConnectivityUtils.canHandleIntent approves the intent;
            // otherwise the same context is used to show an OK-only alert built from string
            // resources.
            if (ConnectivityUtils.canHandleIntent(requireContext(), intent))
                startActivity(intent)
            else {
                val title = getString(R.string.browser_not_found_title)
                val message = getString(R.string.browser_not_found_message)
                val positiveButton = getString(R.string.ok)

                ConnectivityUtils.showAlertDialog(
                    requireContext(), title, message, positiveButton
                )
            }
        }
    }

    @Composable
    fun DispenserTrainingScreen() {
        // observeAsState yields null until the LiveData has a value, and null falls to the empty
        // else branch, so nothing is drawn at first; Error and NoData both lead to the same "not
        // available" view.
        when (val value = trainingViewModel.trainingState.observeAsState().value) {
            is TrainingUIState.Error -> {
                TrainingNotAvailable()
            }
            is TrainingUIState.Loading -> {
                // The loading indicator is shown in a Popup, so it sits over the fragment's
                // content instead of taking its place in the layout.
                Popup(content = LoadingIndicator.content)
            }
            is TrainingUIState.Available -> {
                TrainingList(value.trainings)
            }
            is TrainingUIState.NoData -> {
                TrainingNotAvailable()
            }
            else -> {}
        }
    }

    /**
     * Shared by the list and the empty-state views, so both start with the same grey title bar and
     * a thin divider.
     */
    @Composable
    fun TrainingHeader() {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.mc_grey_gallery))
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16),
                        top = dimensionResource(id = R.dimen.margin_8),
                        end = dimensionResource(id = R.dimen.margin_16),
                        bottom = dimensionResource(id = R.dimen.margin_8)
                    )
            ) {
                Text(
                    text = getString(R.string.dispenser_crew_training),
                    color = colorResource(id = R.color.gray_70),
                    fontFamily = appFontFamily
                )
            }

            Divider(
                color = colorResource(id = R.color.mc_grey_silver),
                thickness = 0.5.dp
            )
        }
    }

    /**
     * With the default null list, only the header and an empty white column are drawn.
     */
    @Composable
    fun TrainingList(list: List<TrainingUIModel>? = null) {
        Column {
            TrainingHeader()
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
            ) {
                // All rows are emitted inside a single lazy item, so the whole list is composed at
                // once rather than row by row.
                item {
                    list?.forEachIndexed { index, model ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.white))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The row's clickable sets indication to null, so a tap gives
                                    // no ripple; it logs the model's title and value, then passes
                                    // value to openLink as the URL.
                                    AppLog.debug("Click title = ${model.title} value = ${model.value}")
                                    openLink(model.value)
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each row is a fixed icon followed by the title in the coke_red
                            // colour at 16 sp.
                            Icon(
                                painter = painterResource(R.drawable.ic_glob),
                                contentDescription = "Glob icon",
                                modifier = Modifier.padding(
                                    start = dimensionResource(R.dimen.padding_16),
                                    top = dimensionResource(R.dimen.padding_16),
                                    end = dimensionResource(R.dimen.padding_8),
                                    bottom = dimensionResource(R.dimen.padding_16)
                                )
                            )

                            StyledText(
                                modifier = Modifier.padding(
                                    top = dimensionResource(R.dimen.padding_16),
                                    bottom = dimensionResource(id = R.dimen.padding_16)
                                ),
                                text = model.title,
                                color = colorResource(id = R.color.coke_red),
                                fontSize = 16.sp,
                                fontWeight = g3.k_2.b.d()
                            )
                        }
                        // Every row, including the last, gets a divider below it.
                        Divider(
                            color = colorResource(id = R.color.gray_dusty),
                            thickness = 0.5.dp
                        )
                        // A 4-dimen spacer in the header colour goes between rows but not after
                        // the last one; with three items, indices 0 and 1 get a spacer and index 2
                        // does not.
                        if (index != (list.size - 1)) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.margin_4))
                                    .background(colorResource(id = R.color.dispenser_header))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the header plus one 12 sp grey message.
     */
    @Composable
    fun TrainingNotAvailable() {
        Column {
            TrainingHeader()
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_16),
                    top = dimensionResource(id = R.dimen.margin_16),
                    bottom = dimensionResource(id = R.dimen.margin_16)
                ),
                text = getString(R.string.dispenser_no_training_material),
                fontFamily = appFontFamily,
                fontSize = 12.sp,
                color = colorResource(id = R.color.gray_70),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView built on the fragment's context in place of an inflated layout;
        // the inflater and container are not used.
        return ComposeView(requireContext()).apply {
            setContent {
                // This call is inside the composition, so it runs each time this root content is
                // composed, not only once. When no dispenser is selected or its type is null, it
                // passes an empty string.
                trainingViewModel.loadTrainings(parentViewModel.selectedDispenser?.type ?: "")
                DispenserTrainingScreen()
            }
        }
    }
}
