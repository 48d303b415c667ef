/*
 * Shows a Compose contact-information screen whose content and footer are driven by a view model.
 * onCreate sets the content first and then asks the view model to load. The screen collects the
 * view model's state and shows a spinner popup while it is Loading, or the contact list once it is
 * Loaded. The list reports keyboard visibility back up, and this hides the footer. The footer's
 * Next button is enabled by a second view-model stream; clicking it notifies the view model and
 * then navigates onward, while the top bar offers back and an add action.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.contact.ui

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity

import contactinfo.ContactInfoList
import contactinfo.ContactNavigator
import contactinfo.ContactViewModelFactory
import designsystem.AppButton
import designsystem.AppTheme

class ContactInformationActivity : BaseActivity() {

    /**
     * Built lazily through the factory on first use. ViewModelProvider scopes the instance to this
     * activity, so recreation gets the same view model back.
     */
    private val viewModel: ContactInformationViewModel by lazy {
        ViewModelProvider(
            this, ContactViewModelFactory()
        )[ContactInformationViewModel::class.java]
    }
  /**
   * Created only when one of the navigate helpers first runs.
   */
  private val navigator: ContactNavigator by lazy { ContactNavigator() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContent {
            SetupScreen()
        }
        // Runs on every onCreate, including recreation. The screen already observes the state
        // stream, so whatever the load emits shows up without further wiring.
        viewModel.loadContactInformation()
    }

    /**
     * The padding that Scaffold hands to content is not applied; the annotation only silences the
     * lint check that flags this.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun SetupScreen() {
        AppTheme {
            Scaffold(
                topBar = {
                    AppTopBar()
                },
                backgroundColor = colorResource(id = com.sydenex.android.cep.R.color.white),
                content = {
                    val isKeyboardVisible = remember { mutableStateOf(false) }
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Weight 1f gives this column all height left over after the footer, which
                        // keeps the footer pinned at the bottom.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .background(colorResource(id = R.color.white))
                        ) {
                            // Each new value emitted by uiState() recomposes this column.
                            val state = viewModel.uiState().collectAsState()
                            // Only a value equal to Loading shows the spinner. Every other value,
                            // including any that LoadContactInfoContent ignores, goes to the else
                            // branch.
                            if (state.value == ContactInfoState.Loading) {
                                // Popup draws the spinner in its own window above the screen
                                // content.
                                Popup {
                                    CircularProgressIndicator()
                                }
                            } else {
                                // The list's keyboard callback writes the remembered flag, which
                                // recomposes the outer column and toggles the footer.
                                LoadContactInfoContent(state.value) { isKeyboardVisible.value = it }
                            }
                        }
                        // For example, when the list reports true the footer is removed, giving
                        // the list the full height; when it reports false the footer returns.
                        if (!isKeyboardVisible.value) {
                            GetFooter()
                        }
                    }
                }
            )
        }

    }

    /**
     * Renders only for Loaded. Null or any other state produces no UI here.
     */
    @Composable
    fun LoadContactInfoContent(state: ContactInfoState?, isKeyboardVisible: (Boolean) -> Unit) {
        if (state is ContactInfoState.Loaded) {
            // Passes this activity to the list and forwards each selection to the view model's
            // onUserSelected.
            ContactInfoList(state.data, this, isKeyboardVisible) {
                viewModel.onUserSelected(it)
            }
        }
    }

    @Composable
    fun AppTopBar() {
        TopAppBar(
            title = {
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        finish()
                    }
                ) {
                    // Back simply finishes this activity; the top bar has no other exit path.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                }
            },
            actions = {
                IconButton(onClick = {navigateToEquipmentTab() }) {
                    // The add action opens the equipment tab through the navigator.
                    Icon(imageVector = Icons.Filled.Add, contentDescription = "")
                }
            },
            backgroundColor = colorResource(id = R.color.white),
            elevation = dimensionResource(id = R.dimen.size_0)
        )
    }

    private fun navigateToDeliveryNotes(){
        // The navigator receives this activity together with a route key string; the two helpers
        // differ only in that key.
        navigator.navigate(this, "TO_Delivery_Notes_screen")
    }

    private fun navigateToEquipmentTab(){
        navigator.navigate(this, "TO_EQUIPMENT_TAB")
    }
    @Composable
    fun GetFooter() {
        // The comparisons below use == true, so a null value disables the button in the same way
        // false does.
        val isEnabledCreateAccount = viewModel.isNextEnabled().collectAsState()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.size_8),
                topEnd = dimensionResource(id = R.dimen.size_8),
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            elevation = dimensionResource(id = R.dimen.margin_10),
            content = {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_16),
                        vertical = dimensionResource(id = R.dimen.padding_16)
                    )) {
                    // Text colour and enabled state both follow the same flag: black and clickable
                    // when true, silver grey and disabled otherwise. On click, the view model's
                    // onNextClicked runs before the navigation to delivery notes starts.
                    AppButton(
                        text = stringResource(id = R.string.createDisplayNameNext),
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(id = R.dimen.size_54)),
                        backgroundColor = colorResource(id = R.color.white),
                        textColor = if (isEnabledCreateAccount.value == true) colorResource(
                            id = R.color.black
                        ) else colorResource(id = R.color.mc_grey_silver),
                        enabled = isEnabledCreateAccount.value == true,
                        textModifier = Modifier
                            .wrapContentSize()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.padding_16),
                                vertical = dimensionResource(id = R.dimen.size_12)
                            ),
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(id = R.dimen.size_0),
                            pressedElevation = dimensionResource(id = R.dimen.size_0)
                        ),
                        onClick = {
                            viewModel.onNextClicked(this@ContactInformationActivity)
                            navigateToDeliveryNotes()
                        }
                    )
                }
            }
        )
    }
}
