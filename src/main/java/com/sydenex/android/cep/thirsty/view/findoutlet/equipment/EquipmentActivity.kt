/*
 * Runs a Compose screen that walks the user through an equipment service request for one outlet.
 * onCreate reads the source type, the feature type and the outlet parcel from the launching
 * intent, and copies the outlet's equipment list. The body then follows the view model's UI state
 * LiveData, switching between category selection, location selection, asset selection, a loading
 * popup, seeding of categories and exit. The header text is one remembered state that both
 * CreateTicketContent and LoadMainContent write. Every forward step leaves through
 * sendEquipmentRequest and the mediator, and both the system back key and the footer back button
 * go to viewModel.onBackPress.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.equipmetType.SelectEquipmentType
import com.sydenex.android.loggingsdk.util.LogUtil

class EquipmentActivity : BaseActivity() {

    /**
     * Built on first access through the factory with the application, which happens inside the
     * setContent lambda or the back callback. ViewModelProvider keys it to this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: EquipmentViewModel by lazy {
        ViewModelProvider(
            this,
            EquipmentViewModelFactory(application)
        )[EquipmentViewModel::class.java]
    }

    /**
     * Handles every navigation out of this screen, selected by request strings such as
     * "TO_EQUIPMENT_TAB", "TO_CREATE_TICKET" and "TO_PLANNED_REQUEST".
     */
    private val mediator: EquipmentMediator by lazy { EquipmentMediator() }
    /**
     * Set in onCreate to the outlet's list, or to an empty list when there is no outlet or the
     * outlet's list is null. It is read only in the LoadContactNumberState branch, where it seeds
     * the view model's categories.
     */
    private var equipmentList: List<EquipmentCategoryUIModel>? = emptyList()
    /**
     * Null when the intent has no "OUTLET" extra or that extra is another type. While it is null,
     * sendEquipmentRequest does nothing.
     */
    var outletResult: OutletResultUIModel? = null
        private set
    private var equipmentSourceType = ""
    /**
     * Passed to Utility.isPlannedRequest in the footer to choose between the planned-request path
     * and the standard path.
     */
    var createTicketFeatureType = ""
        private set
    /**
     * Compared with differences of SystemClock.elapsedRealtime(). For example, a tap at 5000 ms
     * sets lastClickTime to 5000. A tap at 5600 gives 600, which is not above 1000, so it is
     * ignored. A tap at 6001 gives 1001 and goes through.
     */
    private val DEBOUNCE_INTERVAL_MS = 1000 // 1000ms debounce interval
    private var lastClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent system bars let content draw behind them, which is why the root Column pads
        // itself by the system bar insets.
        enableEdgeToEdge(SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb()))
        equipmentSourceType = intent.getStringExtra("EQUIPMENT_SOURCE_TYPE") ?: ""
        createTicketFeatureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        // API 33 and later use the typed getParcelable. Older versions use the deprecated untyped
        // call with a safe cast, so an extra of the wrong type becomes null instead of throwing.
        outletResult = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getParcelable("OUTLET", OutletResultUIModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>("OUTLET") as? OutletResultUIModel
        }
        equipmentList = outletResult?.equipmentList ?: emptyList()

        setContent {
            // The locale check runs while the root content composes. When its callback reports
            // true, the user is sent to the equipment tab and this screen is not rebuilt in place.
            val appLocaleManager = viewModel.getLocaleManager()
            appLocaleManager.checkLocaleChange { recreate ->
                if (recreate) {
                    navigateToEquipmentTab()
                }
            }
            // Observe the ViewModel's UI state
            val currentUIState by viewModel.getUiState().observeAsState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                CreateTicketContent(currentUIState)
            }
        }

        // This callback replaces the default back behaviour, so back alone does not close the
        // activity. The screen finishes only when the view model moves to ExitFindOutlet.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPress()
        }
    }

    private fun navigateToEquipmentTab() {
        // Shared by the top bar's close icon and the locale-change callback.
        mediator.navigate(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * A null model sends empty strings for value, category label and category value. The
     * mediator's arguments are positional, so their order here must match what the mediator
     * expects.
     */
    fun sendEquipmentRequest(
        request: String = "TO_CREATE_TICKET",
        flowType: String,
        model: EquipmentOptionUIModel?,
        equipmentNotListedMsg: String = "",
        equipmentLocation: String = "",
        displayLabel: String = "",
        equipmentTroubleCode: String = ""
    ) {
        outletResult?.let {
            mediator.navigate(
                this, request,
                EquipmentOutletUiState(it),
                equipmentNotListedMsg,
                model?.value ?: "",
                model?.categoryLabel ?: "",
                model?.categoryValue ?: "",
                flowType,
                equipmentSourceType,
                equipmentLocation,
                displayLabel,
                equipmentTroubleCode
            )
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateTicketContent(currentUIState: EquipmentUIState?) {
        // Remembered across recompositions. It is set here for the category and location states
        // and in LoadMainContent for the asset state; any other state keeps the last value.
        val headerLabel = remember { mutableStateOf("") }
        if(currentUIState is EquipmentUIState.EquipmentSelectCategoryState) {
            headerLabel.value =
                this.getString(R.string.request_equipment_service)
        }else if(currentUIState is EquipmentUIState.EquipmentLocationUIState) {
            headerLabel.value =
                this.getString(R.string.equipment_location)
        }
        MCAppTheme {
            Scaffold(topBar = {
                AppTopBar(headerLabel)
            }, backgroundColor = colorResource(id = R.color.white)) {
                // Initial labels for the next and back footer buttons. They are upper-cased when
                // drawn.
                val footerButtonLabel = remember { mutableStateOf(getString(R.string.createDisplayNameNext)) }
                val footerBackButtonLabel = remember { mutableStateOf(getString(R.string.back_problem)) }
                // The footer treats a null value the same as false, so the next button stays
                // disabled until the LiveData emits true.
                val buttonEnable = viewModel.getButtonEnabled().observeAsState()
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // weight(1f) gives this column all the height the footer leaves free, which
                    // keeps the footer at the bottom.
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
                        LoadMainContent(currentUIState, headerLabel)
                    }
                    GetFooter( buttonEnable, currentUIState, footerButtonLabel, footerBackButtonLabel)
                }
            }
        }
    }

    @Composable
    fun LoadMainContent(currentUIState: EquipmentUIState?, headerTitle: MutableState<String>) {
        // Opens the "not listed" description dialog. The asset list's not-listed item sets it to
        // true, and the dialog closes itself through setShowDialog.
        val showDialog = remember { mutableStateOf(false) }
        if (showDialog.value) {
            // On confirm, this takes the equipment entry at the view model's selected index, or
            // index 0 when that is null. It sends the entry's label and value with empty category
            // fields, the "GUEST EST" flow and the typed description as the not-listed message.
            EquipmentDescriptionDialog(
                viewModel,
                onNextClick = { description ->
                    val selectedEquipment =
                        outletResult?.equipmentList?.get(viewModel.getSelectedIndex().value ?: 0)
                    // Handle the confirmation
                    sendEquipmentRequest(
                        "TO_CREATE_TICKET", "GUEST EST",
                        EquipmentOptionUIModel(
                            selectedEquipment?.label
                                ?: "",
                            selectedEquipment?.value
                                ?: "",
                            "",
                            ""
                        ),
                        description
                    )
                },
                setShowDialog = { value ->
                    showDialog.value = value
                }
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only one branch renders per state. A null or unmatched state leaves the box empty.
            if (currentUIState is EquipmentUIState.EquipmentSelectCategoryState) {
                LogUtil.i(
                    "SelectEquipmentType view is created with " +
                            outletResult?.equipmentList
                )
                SelectEquipmentType(viewModel)
            }else if (currentUIState is EquipmentUIState.EquipmentLocationUIState) {
                // Entering the location step disables the footer's next button on each composition
                // of this branch.
                viewModel.setEquipmentButtonState(false)
                EquipmentLocationView(viewModel)
            } else if (currentUIState is EquipmentUIState.EquipmentSelectAssetState) {
                // The asset state carries its own header text, which replaces the header set by
                // CreateTicketContent.
                headerTitle.value = currentUIState.headerLabel
                // Tapping the not-listed entry clears the view model message and then opens the
                // dialog. Tapping an asset sends the request at once with the chosen option and
                // message.
                SelectEquipmentAsset(viewModel, currentUIState.items,
                    onEquipmentNotListedItemClick = {
                        viewModel.setMessage("")
                        showDialog.value = true
                    },
                    onAssetClick = { option, message ->
                        sendEquipmentRequest(
                            "TO_CREATE_TICKET", "GUEST EST",
                            option, message
                        )
                    }
                )
            } else if (currentUIState is EquipmentUIState.Loading) {
                // Loading also disables the next button and shows the indicator in a Popup above
                // the content.
                viewModel.setEquipmentButtonState(false)
                Popup {
                    ComposableSingletonsEquipmentActivityKt.loadingIndicator()
                }
            } else if (currentUIState is EquipmentUIState.LoadContactNumberState) {
                // Draws nothing. It hands the outlet's equipment list to the view model under the
                // "thirsty" tag, and the view model can then move to another state.
                equipmentList?.let { viewModel.setEquipmentCategories(it, "thirsty") }
            } else if (currentUIState is EquipmentUIState.ExitFindOutlet) {
                // This is the path by which the screen closes, since the back callback registered
                // in onCreate does not finish the activity itself.
                finish()
            }
        }
    }

    @Composable
    fun AppTopBar(headerTitle: MutableState<String>) {
        val elevation = dimensionResource(R.dimen.size_1)
        val backgroundColor = colorResource(id = R.color.white)

        // The title is one ellipsized line read from the shared header state. The close action
        // goes to the equipment tab, the same target as a locale change.
        TopAppBar(
            title = {
                GetTextView(
                    modifier = Modifier.fillMaxWidth(),
                    textValue = headerTitle.value,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = dimensionResource(R.dimen.size_20).value.sp,
                    textAlign = TextAlign.Start,
                    color = colorResource(id = R.color.black),
                    lineHeight = dimensionResource(R.dimen.margin_28).value.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            actions = {
                IconButton(onClick = { navigateToEquipmentTab() }) {
                    // The close icon has no content description.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
            backgroundColor = backgroundColor,
            elevation = elevation
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GetFooter(
        buttonEnable: State<Boolean?>,
        currentUIState: EquipmentUIState?,
        footerButtonLabel: MutableState<String>,
        footerBackButtonLabel: MutableState<String>
    ) {

        // Only the top corners are rounded, so the footer card reads as a sheet attached to the
        // bottom edge.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8)
            ),
            elevation = dimensionResource(R.dimen.margin_10)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_16),
                        vertical = dimensionResource(R.dimen.padding_16)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,  // pushes left & right content apart
                verticalAlignment = Alignment.Top
            ) {
                // Buttons are drawn without ripple
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    // Steps the view model back, then sets the button state to true so the next
                    // button is enabled on the step the user returns to.
                    GetRoundedFilledButton(
                        footerBackButtonLabel.value.uppercase(),
                        Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(R.dimen.size_54))
                            .border(
                                BorderStroke(1.dp, colorResource(id = R.color.black)),
                                RoundedCornerShape(5.dp)
                            ),
                        colorResource(id = R.color.black),
                        colorResource(id = R.color.white),
                        true,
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
                            viewModel.onBackPress()
                            viewModel.setEquipmentButtonState(true)
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Enabled, and drawn with the black colour, only when buttonEnable.value is
                    // exactly true. Null and false both give the grey colour and a disabled
                    // button.
                    GetRoundedFilledButton(
                        footerButtonLabel.value.uppercase(),
                        Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(R.dimen.size_54)),
                        colorResource(id = R.color.white),
                        if (buttonEnable.value == true) {
                            colorResource(id = R.color.black)
                        } else {
                            colorResource(id = R.color.mc_grey_8)
                        },
                        buttonEnable.value == true,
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
                            // Ignore repeated taps within the debounce interval
                            if (SystemClock.elapsedRealtime() - lastClickTime > DEBOUNCE_INTERVAL_MS) {
                                // Updated only when a tap gets through, so taps ignored inside the
                                // interval do not extend it.
                                lastClickTime = SystemClock.elapsedRealtime()
                                // Only the location step builds the final request here. Every
                                // other state leaves it to viewModel.onNavigationButtonClick.
                                if (currentUIState is EquipmentUIState.EquipmentLocationUIState) {
                                    // A null viewModel.getSelectedIndex() falls back to the first
                                    // equipment entry.
                                    val selectedEquipment =
                                        outletResult?.equipmentList?.get(viewModel.getSelectedIndex().value ?: 0)
                                    // Fills the option from the selected entry's display label and
                                    // value and from its first equipment option. getOrNull turns
                                    // an empty option list into empty strings.
                                    val option = EquipmentOptionUIModel(
                                        selectedEquipment?.displayLabel ?: "",
                                        selectedEquipment?.value ?: "",
                                        selectedEquipment?.equipmentOptions?.getOrNull(0)?.label ?: "",
                                        selectedEquipment?.equipmentOptions?.getOrNull(0)?.value ?: ""
                                    )
                                    // Both values come from the same check. A planned request
                                    // gives "PLANNED REQUEST" and "TO_PLANNED_REQUEST"; anything
                                    // else gives "THIRSTY" and "TO_CREATE_TICKET".
                                    val flowType = if (Utility.isPlannedRequest(createTicketFeatureType)) "PLANNED REQUEST" else "THIRSTY"
                                    val request = if (Utility.isPlannedRequest(createTicketFeatureType)) "TO_PLANNED_REQUEST" else "TO_CREATE_TICKET"
                                    // The location comes from the state's own selectedIndex, not
                                    // from viewModel.getSelectedIndex(), which picks the equipment
                                    // entry.
                                    val location =
                                        currentUIState.items[currentUIState.selectedIndex].value
                                    // Sends an empty not-listed message, the chosen location
                                    // value, the entry's label as displayLabel and its
                                    // troubleCodeId, with null fields sent as empty strings.
                                    sendEquipmentRequest(
                                        request, flowType, option, "", location,
                                        selectedEquipment?.label ?: "",
                                        selectedEquipment?.troubleCodeId ?: ""
                                    )
                                } else {
                                    viewModel.onNavigationButtonClick()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

}
