/*
 * Builds a Compose screen where contact details are shown and chosen before the order flow moves
 * on. The activity lazily creates a view model and a navigation mediator; onCreate draws
 * SetupScreen edge to edge, then asks the view model to fetch details unless it already holds
 * them. SetupScreen observes the view model's UI state: Loading shows a popup, and Available
 * renders ContactInformationView, whose selections go to viewModel.validate. The validity LiveData
 * that validation feeds enables the footer's next button, which saves the order detail and hands
 * navigation to the mediator by a route string.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser

/**
 * Hosts the contact step; all data and rules live in the view model, and this class only renders
 * state and forwards user actions.
 */
class ContactInformationActivity : BaseActivity() {

    /**
     * ViewModelProvider is keyed to this activity, so after a configuration change the same view
     * model instance comes back with its state, which the fetch check in onCreate relies on.
     */
    private val viewModel: ContactInformationViewModel by lazy {
        createViewModel()
    }

    /**
     * Created fresh with each activity instance and used only to turn route strings into
     * navigation.
     */
    private val mediator: ContactInfoMediator by lazy {
        createMediator()
    }

    /**
     * The back icon just finishes the activity, while the action icon jumps to the equipment tab
     * through the mediator; neither touches the view model.
     */
    @Composable
    fun AppTopBar(){
        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = R.string.smallPartSalesFlow),
                    fontSize = dimensionResource(R.dimen.font_20).value.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.black),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.padding_8))
                )
            },
            navigationIcon =
            {
                IconButton(
                    onClick = {
                        finish()
                    }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.white_back_icon),
                        contentDescription = "",
                        contentScale = ContentScale.Inside
                    )
                }
            },

            actions = {
                IconButton(
                    onClick = {
                        openEquipmentTab()
                    }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.small_parts_sales_flow_small_parts),
                        contentDescription = "",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_32))
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.white),
            elevation = dimensionResource(R.dimen.size_0)
        )
    }

    @Composable
    fun GetFooter(){
        // The value is null until the view model posts one, and the comparisons below use == true,
        // so null and false both leave the button disabled and grey.
        val validityState = viewModel.getValidity().observeAsState()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(topStart = dimensionResource(R.dimen.size_8), topEnd = dimensionResource(R.dimen.size_8)),
            elevation = dimensionResource(R.dimen.margin_10),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_16),
                        vertical = dimensionResource(R.dimen.padding_16)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val _text = stringResource(
                    id = R.string.createDisplayNameNext,
                )
                // On click the order detail is saved first, with the activity passed in as
                // context, and navigation follows straight after; no result from the save is
                // checked here.
                GetRoundedFilledButton(
                    _text,
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = dimensionResource(R.dimen.size_54)),
                    contentColor = if (validityState.value == true) colorResource(R.color.black) else colorResource(R.color.mc_grey_silver),
                    backgroundColor = colorResource(id = R.color.white),
                    enabled = validityState.value == true,
                    contentPadding = Modifier
                        .wrapContentSize()
                        .padding(horizontal = dimensionResource(R.dimen.padding_16), vertical = dimensionResource(R.dimen.size_12)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = dimensionResource(R.dimen.size_0),
                        pressedElevation = dimensionResource(R.dimen.size_0),
                    ),
                    onClick = {
                        viewModel.saveSmallPartOrderDetail(this@ContactInformationActivity)
                        openDeliveryNotes()
                    })
            }
        }
    }

    /**
     * Only the Available state draws anything; null and every other state leave this area blank,
     * and Loading is already handled by the caller. The activity itself is passed as the second
     * argument, and each selection made in the view goes to onUserSelected for validation.
     */
    @Composable
    fun LoadContactInfoContent(state: ContactInfoUIState?, isKeyboardVisible: (Boolean)->Unit) {
        when(state) {
            is ContactInfoUIState.Available -> {
                val otherUser = state.user
                ContactInformationView(otherUser, this, isKeyboardVisible,){
                    onUserSelected(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The suppression covers the Scaffold content lambda ignoring its inner padding; spacing comes
     * from the outer safe-drawing padding and the columns below.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun SetupScreen(){
        MCAppTheme {
            Scaffold(
                topBar = {
                    AppTopBar()
                },
                backgroundColor = colorResource(id = R.color.white)
            ) {
                // Tracks keyboard visibility; the footer is hidden while the keyboard is shown
                val _isOpen = remember { mutableStateOf(false) }
                // The inner column takes weight 1f, so it fills whatever height the footer leaves,
                // and the footer stays pinned at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(colorResource(id = R.color.white)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Observing the LiveData makes this block recompose on every state the
                        // view model posts, for example Loading first, then Available once the
                        // fetch returns.
                        val uiState by viewModel.getUiState().observeAsState()
                        if(uiState == ContactInfoUIState.Loading) {
                            // A Popup draws above the rest of the window, so the loading content
                            // overlays the screen instead of pushing the layout down.
                            Popup {
                                loadingContent()
                            }
                        }else{
                            LoadContactInfoContent(uiState) {
                                _isOpen.value = it
                            }
                        }
                    }
                    // When the view reports the keyboard open, the footer is dropped entirely, so
                    // the weighted column above can take its height.
                    if (_isOpen.value.not()) GetFooter()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing with a transparent status bar lets content run behind the system
        // bars; the safe-drawing padding at setContent keeps the screen clear of bars and cutouts.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.safeDrawing.asPaddingValues()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SetupScreen()
            }
        }
        // Runs after setContent, so the first frame shows whatever uiState holds before the fetch
        // starts. Results reach the screen through the observed LiveData. A recreated screen keeps
        // the details its view model holds, typed ones included.
        if (viewModel.getUiState().value !is ContactInfoUIState.Available) viewModel.fetchContactDetails()
    }

    /**
     * The factory lets the provider build ContactInformationViewModel; an existing instance for
     * this activity is returned in place of a new one.
     */
    private fun createViewModel(): ContactInformationViewModel {
        val factory = ContactInfoViewModelFactory()
        return ViewModelProvider(this, factory)[ContactInformationViewModel::class.java]
    }

    private fun createMediator(): ContactInfoMediator {
        return ContactInfoMediator()
    }

    /**
     * Validation reports its outcome through getValidity, which GetFooter observes, so nothing is
     * returned here.
     */
    private fun onUserSelected(otherUser: OtherUser){
        viewModel.validate(otherUser)
    }

    private fun openDeliveryNotes(){
        navigateToDeliveryNotes()
    }

    /**
     * This wrapper and openDeliveryNotes just delegate to the matching navigate methods, which
     * pass the route keys to the mediator.
     */
    private fun openEquipmentTab(){
        navigateToEquipmentTab()
    }

    /**
     * The mediator maps the route key to a destination, so this string must match what
     * handleNavigation expects.
     */
    private fun navigateToDeliveryNotes() {
        mediator.handleNavigation(
            this,
            "TO_Delivery_Notes_screen"
        )
    }

    /**
     * Uses the same mediator path as the footer's navigation, only with the equipment tab route
     * key.
     */
    private fun navigateToEquipmentTab() {
        mediator.handleNavigation(
            this,
            "TO_EQUIPMENT_TAB"
        )
    }
}
