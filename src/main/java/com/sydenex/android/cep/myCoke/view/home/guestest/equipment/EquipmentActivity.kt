/*
 * Runs a multi-step equipment service request in Compose, with screens chosen by the state emitted
 * from the view model's uiState LiveData. onCreate reads the outlet and two feature strings from
 * the intent extras before setContent, so every composable reads fields that are already filled.
 * LoadMainContent turns each state into a screen or a side action, and the footer's Back and Next
 * buttons send the user back or forward through the view model. The final selections leave through
 * dispatchEquipmentAction to the tracker. The close icon and a true closeEvent both go to the
 * equipment tab through navigateToEquipmentTab.
 */
package com.sydenex.android.cep.myCoke.view.home.guestest.equipment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import common.AppViewModelFactory
import common.EquipmentTracker
import designsystem.AppButton
import designsystem.AppText
import designsystem.AppTheme
import location.EquipmentLocationScreen
import logging.AppLog
import selecttype.SelectEquipmentTypeScreen
import theme.NoRippleTheme
import utils.FeatureTypeUtils

class EquipmentActivity : BaseActivity() {

    /**
     * Built lazily on first use from onCreate's composition or a back press, with an
     * AppViewModelFactory made from the application.
     */
    private val viewModel by lazy {
        val factory = AppViewModelFactory(application)
        ViewModelProvider(this, factory)[EquipmentViewModel::class.java]
    }

    /**
     * Every navigation out of this activity goes through this tracker, either to the equipment tab
     * or with a finished request.
     */
    private val tracker by lazy { EquipmentTracker() }
    /**
     * Stays null when the intent has no extras or the "OUTLET" extra is not an
     * OutletResultUIModel; dispatchEquipmentAction then returns without navigating.
     */
    private var outlet: OutletResultUIModel? = null
    /**
     * Set in onCreate from the outlet, falling back to an empty list when the outlet or its list
     * is null, so after onCreate it is never null.
     */
    private var equipmentList: List<EquipmentCategoryUIModel>? = emptyList()
    private var equipmentSourceType: String = ""
    private var createTicketFeatureType: String = ""


    /**
     * Holds the elapsedRealtime of the last Next tap that was let through; starting at 0 lets the
     * first tap through once more than one second has passed since boot.
     */
    private var lastClickTime = 0L
    /**
     * Milliseconds, compared with a strict greater-than: after an accepted tap at 5000, a tap at
     * 5600 (600) or 6000 (1000) is ignored and one at 6100 (1100) is accepted.
     */
    private val clickDebounceMs = 1000

    /**
     * Does not call super, so system back never finishes the activity directly; the view model
     * decides what back means for the current step.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, which are later passed to the tracker and to
        // FeatureTypeUtils as they are.
        equipmentSourceType = intent.getStringExtra("EQUIPMENT_SOURCE_TYPE") ?: ""
        createTicketFeatureType =
            intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        val extras = intent.extras
        outlet = if (extras != null) {
            // On API 33 and up the typed getParcelable is used; below that the untyped result is
            // safe-cast, so an extra of another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("OUTLET", OutletResultUIModel::class.java)
            } else {
                extras.getParcelable<Parcelable>("OUTLET") as? OutletResultUIModel
            }
        } else {
            null
        }
        equipmentList = outlet?.equipmentList ?: emptyList()
        setContent {

            // Only a true event leaves for the equipment tab; false values are ignored.
            viewModel.closeEvent.listen {
                if (it)
                    navigateToEquipmentTab()
            }

            // Holds null until the LiveData emits, so the first frame reaches LoadMainContent with
            // a null state and shows nothing in the body.
            val ticketUiState = viewModel.uiState.observeAsState()
            CreateTicketContent(ticketUiState.value)

        }
    }


    /**
     * Picks the body for the current state and also shows the problem description dialog when the
     * user chooses to describe a problem in their own words.
     */
    @Composable
    fun LoadMainContent(
        a_: CreateTicketUiState?,
        headerTitle: MutableState<String>
    ) {

        // Remembered across recompositions so the dialog stays open until its dismiss callback
        // sets this to false.
        val showError = remember { mutableStateOf(false) }
        if (showError.value) {
            ProblemDescriptionDialog(
                viewModel,
                { description ->
                    val category = outlet?.equipmentList
                        ?.get(viewModel.selectedCategoryIndex.value ?: 0)
                    val option = EquipmentOptionUIModel(
                        category?.label ?: "",
                        category?.value ?: "",
                        "",
                        ""
                    )
                    // The typed description goes in as the equipment event with event type "GUEST
                    // EST", ending the flow through the tracker.
                    dispatchEquipmentAction(
                        "TO_CREATE_TICKET",
                        "GUEST EST",
                        option,
                        description
                    )
                },
                { showError.value = it }
            )
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // A null state, and any state not listed, fall to the empty else branch and draw
            // nothing.
            when (a_) {
                is CreateTicketUiState.SelectType -> {
                    AppLog.i("SelectEquipmentType view is created with " + outlet?.equipmentList)
                    SelectEquipmentTypeScreen(viewModel)
                }

                is CreateTicketUiState.Location -> {
                    // Called on each composition of this state, which resets back navigation to
                    // false after the footer Back button set it to true.
                    viewModel.setBackNavigation(false)
                    EquipmentLocationScreen(viewModel)
                }

                is CreateTicketUiState.SelectProblem -> {
                    // Only this state sets its own title here; CreateTicketContent sets titles
                    // just for SelectType and Location, so for other states the last title stays.
                    headerTitle.value = a_.title
                    ProblemSelectionScreen(
                        viewModel,
                        a_.options,
                        {
                            // Clears the stored description before opening the dialog for
                            // free-text entry.
                            viewModel.setDescription("")
                            showError.value = true
                        },
                        { model, description ->
                            dispatchEquipmentAction(
                                "TO_CREATE_TICKET",
                                "GUEST EST",
                                model,
                                description
                            )
                        }
                    )
                }

                is CreateTicketUiState.Loading -> {
                    viewModel.setBackNavigation(false)
                    // Shows the spinner in a Popup above the body while the state is Loading.
                    Popup {
                        CircularProgressIndicator()
                    }
                }

                is CreateTicketUiState.Init -> {
                    // Hands the outlet's equipment list to the view model with the "thirsty" type,
                    // which starts the flow.
                    equipmentList?.let {
                        viewModel.setEquipmentCategories(it, "thirsty")
                    }
                }

                is CreateTicketUiState.Done -> finish()

                else -> {}
            }
        }
    }

    /**
     * Returns the value read from the intent in onCreate, or an empty string.
     */
    fun getCreateTicketFeatureType() = createTicketFeatureType


    fun getOutlet() = outlet

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateTicketContent(state: CreateTicketUiState?) {
        val headerTitle = remember { mutableStateOf("") }
        if (state is CreateTicketUiState.SelectType) {
            headerTitle.value = getString(R.string.request_equipment_service)
        } else if (state is CreateTicketUiState.Location) {
            headerTitle.value = getString(R.string.equipment_location)
        }

        AppTheme {
            Scaffold(
                topBar = {
                    AppTopBar(headerTitle)
                },
                backgroundColor = colorResource(R.color.white),
                content = {
                    val footerButtonLabel = remember {
                        mutableStateOf(getString(R.string.createDisplayNameNext))
                    }
                    val footerBackButtonLabel = remember {
                        mutableStateOf(getString(R.string.back_problem))
                    }
                    val buttonEnable = viewModel.isButtonEnabled.observeAsState()
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .background(colorResource(R.color.dropdown_background))
                        ) {
                            Divider(
                                color = colorResource(R.color.secondary_gray_50),
                                thickness = 0.5.dp
                            )
                            LoadMainContent(state, headerTitle)
                        }
                        GetFooter(buttonEnable, state, footerButtonLabel, footerBackButtonLabel)
                    }
                }
            )
        }
    }

    @Composable
    fun GetFooter(
        buttonEnable: State<Boolean?>,
        state: CreateTicketUiState?,
        footerButtonLabel: MutableState<String>,
        footerBackButtonLabel: MutableState<String>,
    ) {
        val elevation = dimensionResource(R.dimen.margin_10)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8)
            ),
            elevation = elevation
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_16),
                        vertical = dimensionResource(R.dimen.padding_16)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Removes the ripple from both footer buttons.
                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                    AppButton(
                        text = footerBackButtonLabel.value.uppercase(),
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(R.dimen.size_54))
                            .border(
                                BorderStroke(1.dp, colorResource(R.color.black)),
                                RoundedCornerShape(5.dp)
                            ),
                        textColor = colorResource(R.color.black),
                        backgroundColor = colorResource(R.color.white),
                        enabled = true,
                        textModifier = Modifier
                            .wrapContentSize()
                            .padding(
                                horizontal = dimensionResource(R.dimen.padding_16),
                                vertical = dimensionResource(R.dimen.size_12)
                            ),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(R.dimen.size_0),
                            pressedElevation = dimensionResource(R.dimen.size_0)
                        ),
                        onClick = {
                            viewModel.navigateBack()
                            viewModel.setBackNavigation(true)
                        }
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    AppButton(
                        text = footerButtonLabel.value.uppercase(),
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(R.dimen.size_54)),
                        textColor = colorResource(R.color.white),
                        backgroundColor = if (buttonEnable.value == true) {
                            colorResource(R.color.black)
                        } else {
                            colorResource(R.color.mc_grey_8)
                        },
                        enabled = buttonEnable.value == true,
                        textModifier = Modifier
                            .wrapContentSize()
                            .padding(
                                horizontal = dimensionResource(R.dimen.padding_16),
                                vertical = dimensionResource(R.dimen.size_12)
                            ),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(R.dimen.size_0),
                            pressedElevation = dimensionResource(R.dimen.size_0)
                        ),
                        onClick = {
                            // Ignores repeated taps within the debounce interval
                            if (SystemClock.elapsedRealtime() - lastClickTime > clickDebounceMs) {
                                // Records the tap time before acting, so a second tap during a
                                // slow dispatch is still filtered.
                                lastClickTime = SystemClock.elapsedRealtime()
                                // On the Location step, Next sends the request to the tracker
                                // directly instead of moving the view model forward.
                                if (state is CreateTicketUiState.Location) {
                                    val category = outlet?.equipmentList
                                        ?.get(viewModel.selectedCategoryIndex.value ?: 0)
                                    // Uses the category's display label and its first equipment
                                    // option; getOrNull gives empty strings when the category has
                                    // no options.
                                    val option = EquipmentOptionUIModel(
                                        category?.displayLabel ?: "",
                                        category?.value ?: "",
                                        category?.equipmentOptions?.getOrNull(0)?.label ?: "",
                                        category?.equipmentOptions?.getOrNull(0)?.value ?: ""
                                    )
                                    // For example, a planned-request feature type gives step
                                    // "TO_PLANNED_REQUEST" with type "PLANNED REQUEST"; any other
                                    // type gives "TO_CREATE_TICKET" with "THIRSTY".
                                    val requestType =
                                        if (FeatureTypeUtils.isPlannedRequest(createTicketFeatureType)) "PLANNED REQUEST" else "THIRSTY"
                                    val step =
                                        if (FeatureTypeUtils.isPlannedRequest(createTicketFeatureType)) "TO_PLANNED_REQUEST" else "TO_CREATE_TICKET"
                                    // The arguments are positional: the selected location's value
                                    // fills reportType, the category label fills eventPart, and
                                    // the trouble code id fills the dateTime slot, with an empty
                                    // event.
                                    dispatchEquipmentAction(
                                        step,
                                        requestType,
                                        option,
                                        "",
                                        state.locations[state.selectedIndex].value,
                                        category?.label ?: "",
                                        category?.troubleCodeId ?: ""
                                    )
                                } else {
                                    // Every state other than Location moves forward through the
                                    // view model.
                                    viewModel.goToNextStep()
                                }
                            }
                        }
                    )
                }
            }
        }
    }


    @Composable
    fun AppTopBar(
        headerTitle: MutableState<String>
    ) {
        val elevation = dimensionResource(R.dimen.size_1)
        val backgroundColor = colorResource(R.color.white)
        TopAppBar(
            title = {
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = headerTitle.value,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.size_20).value.sp,
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.margin_28).value.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            actions = {
                IconButton(
                    onClick = { navigateToEquipmentTab() }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = backgroundColor,
            elevation = elevation
        )

    }

    /**
     * Navigates to the equipment tab
     */
    private fun navigateToEquipmentTab() {
        tracker.navigate(
            this,
            "TO_EQUIPMENT_TAB"
        )
    }

    /**
     * Sends the outlet with the equipment option's value, category label and category value, the
     * source type from the intent and the extra fields to the tracker, with empty-string defaults
     * for anything left out.
     */
    private fun dispatchEquipmentAction(
        step: String = "TO_CREATE_TICKET",
        eventType: String,
        equipmentType: EquipmentOptionUIModel?,
        equipmentEvent: String = "",
        reportType: String = "",
        eventPart: String = "",
        dateTime: String = ""
    ) {
        // Without an outlet nothing is sent and the user stays on the current screen.
        val outlet = outlet ?: return
        tracker.navigate(
            this,
            step,
            EquipmentOutletUiState(outlet),
            equipmentEvent,
            equipmentType?.value ?: "",
            equipmentType?.categoryLabel ?: "",
            equipmentType?.categoryValue ?: "",
            eventType,
            equipmentSourceType,
            reportType,
            eventPart,
            dateTime
        )
    }


}
