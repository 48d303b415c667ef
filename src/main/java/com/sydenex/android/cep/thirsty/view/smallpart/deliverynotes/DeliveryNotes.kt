/*
 * Shows a screen where the user enters a delivery note of at most 100 characters for a small part
 * order, using a view model scoped to this activity. The note starts from the copy stored in
 * AppPreferences, and every edit is passed to the view model through setDeliveryNotes. The
 * footer's Next button observes the view model's note and is enabled only while that note is
 * non-empty. Next and the back arrow both call saveSmallPartOrderDetail before leaving the screen.
 * The close button routes to the equipment tab through the mediator without saving first.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.deliverynotes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.CharacterCountTextField
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.thirsty.view.smallpart.contact.ui.ContactInfoMediator

class DeliveryNotes : BaseActivity() {

    /**
     * Lazy, so the mediator is built on the first navigation call and then reused for the life of
     * this activity instance.
     */
    private val mediatorLazy = lazy { createContactInfoMediator() }
    private val contactInfoMediator: ContactInfoMediator get() = mediatorLazy.value

    /*
      ------------ Support Fields -------------
     */

    private val viewModelLazy: Lazy<DeliveryNotesViewModel> = lazy { createViewModel() }
    /**
     * Comes from ViewModelProvider with this activity as owner, so the same instance outlives
     * configuration changes. It is resolved lazily because the provider needs the activity
     * attached, which is not yet true while fields are initialised.
     */
    val viewModel: DeliveryNotesViewModel get() = viewModelLazy.value

    companion object {
        /**
         * Written as an extension on DeliveryNotes so the companion can pass the activity to
         * ViewModelProvider as its ViewModelStoreOwner.
         */
        private fun DeliveryNotes.createViewModel(): DeliveryNotesViewModel =
            ViewModelProvider(this)[DeliveryNotesViewModel::class.java]

        /**
         * Each call returns a new mediator, but the lazy field calls it once per activity
         * instance.
         */
        private fun createContactInfoMediator() = ContactInfoMediator()
    }

    /**
     * Runs from the keyboard's Done action and takes focus away from the note field, which ends
     * editing.
     */
    private fun clearFocusOnDone(manager: FocusManager) {
        manager.clearFocus()
    }

    /**
     * Called by the close button. Unlike the back arrow, it does not call saveSmallPartOrderDetail
     * before handing off.
     */
    private fun navigateToEquipmentTab() {
        contactInfoMediator.handleNavigation(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Called only after saveSmallPartOrderDetail in the footer, so the note is saved before the
     * review screen opens.
     */
    fun navigateToReviewOrder() {
        contactInfoMediator.handleNavigation(this, "TO_REVIEW_ORDER")
    }


    @Composable
    fun AppTopBar() {
        // The back arrow saves the order detail before finish() so the note held in the view model
        // is not lost when the screen closes.
        TopAppBar(
            title = {
                ComposableSingletons.smallPartsTitleLambda()
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        viewModel.saveSmallPartOrderDetail()
                        finish()
                    }
                ) {
                    ComposableSingletons.arrowBackIconLambda()
                }
            },
            actions = {
                IconButton(onClick = { navigateToEquipmentTab() }) {
                    ComposableSingletons.closeIconLambda()
                }
            },
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.size_0),
        )
    }

    @Composable
    fun GetFooter() {
        // Despite its name, isEmpty holds the note text observed from the view model's LiveData.
        // The footer recomposes each time setDeliveryNotes posts a new value.
        val isEmpty by viewModel.getDeliveryNotes().observeAsState()
        // Null means no value has been posted yet. Both null and "" disable Next. The check uses
        // isEmpty, not isBlank, so a note of " " enables the button, as does "Gate B".
        val isEmptyDeliveryNote = (isEmpty == null ||  isEmpty?.isEmpty() == true)
        val paddingHorizontal16 = dimensionResource(R.dimen.padding_16)
        val paddingVertical16 = dimensionResource(R.dimen.padding_16)
        val paddingVertical12 = dimensionResource(R.dimen.size_12)
        // Only the top corners are rounded, and the elevation casts a shadow over the content
        // above the footer.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8),
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            elevation = dimensionResource(R.dimen.margin_10),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(dimensionResource(R.dimen.size_88))
                    .padding(horizontal = paddingHorizontal16, vertical =  paddingVertical16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Providing a null ripple configuration removes the press ripple from the Next
                // button inside this scope.
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    // Saving comes before navigation in onClick, so the review screen is opened
                    // after saveSmallPartOrderDetail has run.
                    GetRoundedFilledButton(
                        text = stringResource(R.string.createDisplayNameNext),
                        containerColor = colorResource(R.color.white),
                        contentColor = colorResource(R.color.black),
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(dimensionResource(R.dimen.size_54)),
                        modifier2 = Modifier
                            .wrapContentSize()
                            .padding(horizontal = paddingHorizontal16, vertical = paddingVertical12),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation =  ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(R.dimen.size_0),
                            pressedElevation = dimensionResource(R.dimen.size_0)
                        ),
                        onClick = {
                            viewModel.saveSmallPartOrderDetail()
                            navigateToReviewOrder()
                        },
                        enabled = !isEmptyDeliveryNote
                    )
                }
            }
        }
    }

    /**
     * Hosts the note field. Each accepted edit, after emoji removal and truncation, goes to
     * saveNote. Only the starting text comes from initialSearchText.
     */
    @Composable
    fun LoadContactInfoContent(
        initialSearchText: String?,
        saveNote: (String) -> Unit,
    ) {
        // rememberSaveable has no key, so initialSearchText is read only on the first composition. Later
        // values passed in do not reset the field.
        val textState =
            rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(initialSearchText.orEmpty())) }
        // Captured during composition so the Done action can clear focus later, outside
        // composition.
        val focusManager = LocalFocusManager.current

        // Pan the window instead of resizing it when the keyboard opens
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The field limits itself in two stages: first emojis are stripped, then the text is
            // cut to 100 characters. For example, pasting 120 emoji-free characters keeps the
            // first 100 and sets the composition range to (100, 100). saveNote gets the final text
            // on every change, even when it matches the previous value.
            CharacterCountTextField(
                modifier = Modifier.fillMaxWidth(),
                value = textState.value,
                onValueChange = { newValue ->
                    val filteredText = AppUtility.removeEmojis(newValue.text)
                    textState.value = if (filteredText.length <= 100) {
                        // Within the limit, the copy keeps newValue's selection and composition
                        // and replaces only the text with the emoji-free version.
                        newValue.copy(text = filteredText)
                    } else {
                        // Keep the first 100 characters
                        newValue.copy(
                            text = filteredText.substring(0, 100),
                            composition = TextRange(100, 100)
                        )
                    }
                    saveNote.invoke(textState.value.text)
                },
                maxLength = 100,
                textStyle = TextStyle(
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(),
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
                placeholder = { ComposableSingletons.deliveryNotesPlaceholderLambda() },
                singleLine = true,
                keyboardActions = KeyboardActions(
                    onDone = { clearFocusOnDone(focusManager) }
                ),
                keyboardType = KeyboardType.Text
            )
        }
    }

    /**
     * Builds the whole screen: a top bar, a scrollable area with the title, subtitle and note
     * field, and the footer below it. The Scaffold's content padding is not applied, which is why
     * the lint warning is suppressed.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun SetupScreen() {

        // A plain remember, so the value resets to false on recreation. The footer is drawn while
        // this is false.
        val showFooter = remember { mutableStateOf(false) }


        MCAppTheme {
            Scaffold(
                topBar = { AppTopBar() },
                backgroundColor = colorResource(R.color.white)
            ) {

                // A thin line drawn under the top bar, at the top of the Scaffold content.
                Divider(
                    color = colorResource(R.color.dispenser_header),
                    thickness = dimensionResource(R.dimen.size_1)
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // weight(1f) gives this column the height left over by the footer, which keeps
                    // the footer at the bottom of the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding( dimensionResource( R.dimen.padding_16 ) )
                            .background(colorResource(R.color.white))
                    ) {
                        // Read from preferences each time this column recomposes. It may be null,
                        // and the call below then falls back to an empty note.
                        val data =AppPreferences.getInstance().smallPartData

                        GetTextView(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.delivery_notes_title),
                            fontWeight = FontWeight.Medium,
                            fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
                            color = colorResource(R.color.black),
                            lineHeight = dimensionResource(R.dimen.size_32).value.sp
                        )
                        GetTextView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource( R.dimen.padding_16), bottom = dimensionResource( R.dimen.padding_16)),
                            text = stringResource(R.string.delivery_notes_subtitle),
                            fontWeight = FontWeight.Medium,
                            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                            color = colorResource(R.color.black),
                            lineHeight =  dimensionResource(R.dimen.size_16).value.sp,
                        )

                        // The stored note only seeds the field on first composition. Later edits
                        // reach the view model through saveNote and are not written to preferences
                        // here.
                        LoadContactInfoContent(
                            data?.deliveryNotes ?: "",
                            saveNote = { deliveryNote ->
                                viewModel.setDeliveryNotes(deliveryNote)
                            }
                        )
                    }

                    // With showFooter at false, the footer and its Next button are shown.
                    if (!showFooter.value) {
                        GetFooter()
                    }

                }
            }
        }
    }

    /*
      ------------ Override Methods -------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws the app behind the system bars, with a transparent status bar in the light style,
        // which gives dark status bar icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )
        setContent {
            // Padding by the systemBars insets keeps the screen out from under the status and
            // navigation bars, which edge-to-edge mode would otherwise draw over.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                SetupScreen()
            }
        }
        // Seeds the view model with the stored note so the Next button, which observes
        // deliveryNotes, is enabled on entry when a note already exists. Without this, Next stays
        // disabled until the user types. A recreated screen keeps the note its view model holds.
        if (savedInstanceState == null) {
            viewModel.setDeliveryNotes(AppPreferences.getInstance().smallPartData?.deliveryNotes ?: "")
        }
    }
}
