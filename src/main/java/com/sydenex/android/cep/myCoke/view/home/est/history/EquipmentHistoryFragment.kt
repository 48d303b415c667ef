/*
 * Shows the equipment history for one outlet and one equipment type as a Compose list inside a
 * fragment. The outlet ids and equipment type are stored in the fragment's arguments bundle and
 * read back through getters. They are then handed to a view model that is shared with the parent
 * fragment. onCreateView sets Compose content that observes the view model's LiveData and picks a
 * list, a loading spinner, an error layout or an empty message, then sends the history request.
 * The retry button on the error layout sends the same request again with the same arguments.
 */
package com.sydenex.android.cep.myCoke.view.home.est.history

import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentHistoryUiState
import components.CepCompose
import components.ErrorLayout
import components.Text
import exceptions.CustomExceptionType
import routing.ScreenRouter
import viewmodel.ViewModelFactory

class EquipmentHistoryFragment : BaseFragment {

    companion object {
        /**
         * create is a shorthand for the two-argument constructor, so both routes put the values
         * into arguments rather than into fields.
         */
        fun create(outletIds: OutletIds, equipmentType: String) = EquipmentHistoryFragment(outletIds, equipmentType)
    }

    /**
     * The suppression covers the deprecated one-argument getParcelable. The getter yields null
     * when arguments or the key are missing, and then no history request is sent.
     */
    @Suppress("DEPRECATION")
    val outletIds: OutletIds?
        get() = arguments?.getParcelable("OUTLET_IDS")
    /**
     * This falls back to an empty string when arguments or the key are missing, and that empty
     * value is still passed to the request.
     */
    val equipmentType: String
        get() = arguments?.getString("EQUIPMENT_TYPE") ?: ""

    constructor(outletIds: OutletIds, equipmentType: String): this() {
        // These keys must match the ones read by the getters above; a mismatch would silently give
        // null ids and an empty type.
        arguments = bundleOf("OUTLET_IDS" to outletIds, "EQUIPMENT_TYPE" to equipmentType)
    }

    /**
     * The system re-creates fragments through this no-argument constructor and hands the
     * arguments back, so outletIds and equipmentType keep their values.
     */
    constructor(): super()

    /**
     * The view model is scoped to the parent fragment, so its state survives this fragment's view
     * being rebuilt and is shared with other children of that parent asking for the same class.
     * requireParentFragment throws if this fragment is not nested; lazy defers that check to first
     * access, which is the request at the end of onCreateView.
     */
    private val viewModel: EquipmentHistoryViewModel by lazy {
        ViewModelProvider(requireParentFragment(), ViewModelFactory())[EquipmentHistoryViewModel::class.java]
    }

    /**
     * Builds the Compose content for this fragment and requests the history when outlet ids are set
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws when the fragment is detached; onCreateView only runs while it is
        // attached.
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                CepCompose {
                    Scaffold(
                        backgroundColor = colorResource(R.color.white)
                    ) {
                        // This call runs once when the scaffold body enters composition, not on
                        // each recomposition.
                        LaunchedEffect(Unit) {
                            Analytics.getInstance().startScreenReporting("SCREEN_KEY_EQUIPMENT_HISTORY")
                        }

                        // observeAsState starts from the LiveData's current value, or null if it
                        // has none yet; null falls to the empty else branch and draws nothing.
                        // Each new emission recomposes this when.
                        when (val state = viewModel.getEquipmentHistoryFlow().observeAsState().value) {
                            is EquipmentHistoryState.Success -> {
                                SetupList((state as EquipmentHistoryState.Success).list)
                            }

                            EquipmentHistoryState.Loading -> {
                                // Popup draws the spinner in its own window above the scaffold, so
                                // only the white background shows beneath it while loading.
                                Popup {
                                    CircularProgressIndicator()
                                }
                            }

                            is EquipmentHistoryState.Error -> {
                                // A deactivated user is routed to a separate screen instead of the
                                // retry layout. This happens once for each error state.
                                if ((state as EquipmentHistoryState.Error).error.type == CustomExceptionType.DEACTIVATED_USER_TYPE) {
                                    // Keyed by state, so recomposing with the same Error instance
                                    // does not navigate again, while a newly emitted Error
                                    // instance starts a new navigation.
                                    LaunchedEffect(state) {
                                        ScreenRouter().navigateTo(
                                            requireContext(), "TO_DEACTIVATED_SCREEN", true
                                        )
                                    }
                                } else {
                                    ErrorState()
                                }
                            }

                            EquipmentHistoryState.Empty -> {
                                EmptyState()
                            }

                            else -> {}
                        }
                    }
                }
            }

            // This runs on every onCreateView, so each time the view is rebuilt the history is
            // requested again. When outletIds is null nothing is requested and the screen shows
            // whatever state the shared view model already holds.
            outletIds?.let { ids -> viewModel.requestEquipmentHistory(outletIds = ids, equipmentType = equipmentType) }
        }
    }

    @Composable
    private fun SetupList(list: List<EquipmentHistoryUiState>) {
        // The grey list background shows through the spacers between the white tiles, which draws
        // the gaps between entries.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.mc_grey_gallery))
                .fillMaxSize(),
        ) {
            item {
                // white gap above the results count
                Divider(
                    modifier = Modifier.height(dimensionResource(R.dimen.size_14)),
                    color = colorResource(R.color.white)
                )
                // The count shown is the list size; for example, three entries format the results
                // string with 3.
                Header(text = stringResource(R.string.results, list.size))
                Divider(
                    color = colorResource(R.color.mc_grey_silver),
                    thickness = dimensionResource(R.dimen.size_0_5)
                )
            }

            // The index is used only so that spacers go between tiles. With 3 items, indexes 0 and
            // 1 get a spacer and index 2, the lastIndex, does not, giving 2 spacers.
            itemsIndexed(list) { i, item ->
                HistoryTile(historyState = item)

                if (i < list.lastIndex) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_4)))
                }
            }
        }
    }

    @Composable
    fun EmptyState() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.mc_grey_gallery)),
            contentAlignment = Alignment.Center
        ) {
            // value takes the number from the dp dimension and reuses it as sp, so a 14dp resource
            // becomes 14.sp. It then scales with the user's font setting instead of being
            // converted by density.
            Text(
                text = stringResource(id = R.string.no_history),
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                color = colorResource(id = R.color.gray_70)
            )
        }
    }

    @Composable
    fun ErrorState() {
        ErrorLayout(
            body = stringResource(id = R.string.wallet_error),
            buttonText = stringResource(id = R.string.tryAgain),
            onRetryTap = { outletIds?.let { ids -> viewModel.requestEquipmentHistory(ids, equipmentType) } }
        )
    }

    @Composable
    fun Header(text: String) {
        // The header spans the full width so its padding lines up with the tiles' 16-unit inner
        // padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_8)
                ),
            text = text,
            fontSize = dimensionResource(R.dimen.size_12).value.sp,
            color = colorResource(R.color.gray_70),
            lineHeight = dimensionResource(R.dimen.size_16).value.sp
        )
    }

    @Composable
    fun HistoryTile(historyState: EquipmentHistoryUiState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(dimensionResource(R.dimen.padding_16))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets this text take whatever width is left after the status text is
                // measured at its natural size. The end padding keeps a gap so a long code never
                // touches the status.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(R.dimen.padding_16)),
                    text = historyState.problemReportedCode,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    overflow = TextOverflow.Visible
                )

                Text(
                    text = historyState.status,
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    textAlign = TextAlign.End,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.size_14).value.sp,
                    overflow = TextOverflow.Visible
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding_8))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The ticket number follows the same weighting as the row above, so the created
                // date keeps its natural width at the right edge.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(R.dimen.padding_16)),
                    text = historyState.ticketNumber,
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.gray_70),
                    lineHeight = dimensionResource(R.dimen.size_14).value.sp
                )

                Text(
                    text = historyState.createdDate,
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    textAlign = TextAlign.End,
                    color = colorResource(R.color.gray_70),
                    lineHeight = dimensionResource(R.dimen.size_14).value.sp
                )
            }

            // submittedBy is formatted into the string resource. Unlike the texts above, this one
            // is limited to a single line and ends with an ellipsis, so a long name is cut short
            // rather than wrapped.
            Text(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_2)),
                text = stringResource(R.string.submitted_by, historyState.submittedBy),
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                color = colorResource(R.color.gray_70),
                lineHeight = dimensionResource(R.dimen.size_14).value.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
