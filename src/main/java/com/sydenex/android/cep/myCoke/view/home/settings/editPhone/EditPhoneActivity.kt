/*
 * Lets the user edit a phone number and returns it, with a first and last name, to the calling
 * activity as its result. onCreate reads the PHONE_NUMBER, FIRST_NAME and LAST_NAME extras into a
 * lazily built EditPhoneViewModel, then sets LoadMainContent as the Compose content.
 * LoadMainContent observes the view model's UI state: Loading shows a loading overlay, Available
 * calls returnToSettings, which sends the three values back with RESULT_OK and closes, and any
 * other state draws a form with a digit-only phone field, Cancel and Save. Each edit to the field
 * is written to the view model, and Save hands over to viewModel.onSaveClicked.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editPhone

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.LoadingTrans
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationLocalDataSource
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.thirsty.view.est.steps.applyPhoneMask
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.PhoneTextBox
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Only returnToSettings calls setResult; Close and Cancel just finish, so the caller then gets the
 * platform's default cancelled result with no extras.
 */
class EditPhoneActivity : BaseActivity() {
    /**
     * Built on first access, which happens in onCreate after super.onCreate; ViewModelProvider
     * keeps one instance for this activity across configuration changes, so typed values survive a
     * rotation.
     */
    private val viewModel: EditPhoneViewModel by lazy {
        createViewModel()
    }

    /**
     * Raw PHONE_NUMBER extra, possibly with spaces or punctuation, and empty when the extra is
     * missing; the text field falls back to it when the view model holds no number.
     */
    private var initialPhoneNumber = ""

    companion object {
        /**
         * Corner radius, in dp, of the white card that holds the form.
         */
        private const val SIZE = 8
    }

    /**
     * Wires the dependencies by hand: the shared preferences, JWT token and analytics singletons
     * plus an AuthenticationImpl bound to this activity feed the local data source, which feeds
     * the repository that the factory passes to the view model.
     */
    private fun createViewModel(): EditPhoneViewModel {
        val application = application
        val appPreferences = AppPreferences.getInstance()
        val jwtTokenManager = JWTTokenManager.getInstance()
        val analytics = Analytics.getInstance()
        val authImpl = AuthenticationImpl(this)
        val authLocalDataSource =
            AuthenticationLocalDataSource(
                appPreferences,
                jwtTokenManager,
                analytics,
                authImpl
            )
        val authRepository = AuthenticationRepository(authLocalDataSource)

        // The factory is used only when the provider has no stored EditPhoneViewModel for this
        // activity; on recreation the existing instance is returned and the repository built above
        // goes unused.
        return ViewModelProvider(this, EditPhoneModelFactory(application, authRepository))[EditPhoneViewModel::class.java]
    }

    /**
     * Top bar with a one-line centred title and a Close icon that finishes the activity without
     * setting a result.
     */
    @Composable
    fun AppTopBar(headerTitle: String) {
        CenterAlignedTopAppBar(
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title fills the row and is then shifted 24dp left, so its centre sits
                    // 24dp left of the bar's centre line; titles too long for one line end in an
                    // ellipsis.
                    GetTextView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(x = (-24).dp, y = 0.dp),
                        text = headerTitle,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.size_16).value.sp,
                        lineHeight = dimensionResource(R.dimen.size_24).value.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white)),
            navigationIcon = {
                IconButton(onClick = {
                    this@EditPhoneActivity.finish()
                }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Back",
                    )
                }
            },
            colors =
                TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(R.color.white),
                    navigationIconContentColor = Color.Black,
                    titleContentColor = Color.Black,
                ),
        )
    }

    /**
     * The Scaffold's content padding is never applied, which the lint suppression silences; the
     * card column sets its own margins from dimension resources instead.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    @Preview
    fun LoadMainContent() {
        val headerTitle = getString(R.string.edit_phone_title)
        // Rendering depends entirely on uiState. Only the fallback branch draws the form; Loading
        // and Available replace it, and Error keeps it so the user can try again.
        val uiState by viewModel.getUiState().observeAsState()

        when (val state = uiState) {
            is EditPhoneViewModel.EditPhoneUIState.Loading -> LoadingTrans()
            is EditPhoneViewModel.EditPhoneUIState.Available -> {
                // Runs during composition, so as soon as the view model publishes Available the
                // result is set and the activity finishes; no form is drawn in that state.
                returnToSettings(state.updateUser)
            }
            else -> {
                // Used only by the keyboard Done action, to take focus off the field.
                val focusManager = LocalFocusManager.current
                // Controls both whether Save is enabled and which colour it gets.
                var isPhoneComplete by remember { mutableStateOf(false) }
                // Runs again each time this branch re-enters composition, for example after a
                // Loading state. It prefers the view model's number, which holds earlier edits and
                // survives recreation, and otherwise uses the intent value, keeping only digits
                // either way.
                val userPhoneNumber =
                    remember {
                        val phoneNumber = viewModel.getPhoneNumber().value
                        val filteredPhone =
                            if (!phoneNumber.isNullOrEmpty()) {
                                viewModel.getPhoneNumber().value?.filter { it.isDigit() } ?: initialPhoneNumber
                            } else {
                                // Digits only, e.g. an intent value of "(555) 123-4567" starts the
                                // field as "5551234567".
                                initialPhoneNumber.filter { it.isDigit() }
                            }

                        // Only the text is given, so the cursor starts at index 0.
                        mutableStateOf(
                            TextFieldValue(
                                text = filteredPhone,
                            ),
                        )
                    }

                // Recomputed on every recomposition from the current text, so a pre-filled number
                // enables Save at once and the over-length branch below, which leaves the flag
                // alone, still ends up complete. Ten or more digits count as complete; nine leave
                // Save disabled.
                isPhoneComplete = userPhoneNumber.value.text.length >= 10

                MCAppTheme {
                    Scaffold(
                        topBar = { AppTopBar(headerTitle) },
                        backgroundColor = colorResource(R.color.dropdown_background),
                    ) {
                        // Padding comes before background in the chain, so the margins stay
                        // outside the white rounded card and show the Scaffold colour.
                        Column(
                            modifier =
                                Modifier
                                    .padding(
                                        start = dimensionResource(R.dimen.margin_16),
                                        end = dimensionResource(R.dimen.margin_16),
                                        top = dimensionResource(R.dimen.margin_16),
                                    ).background(
                                        color = colorResource(R.color.text_button_white),
                                        shape = RoundedCornerShape(SIZE.dp),
                                    ),
                        ) {
                            // There is no bottom padding here; the button row's vertical padding
                            // closes the bottom of the card.
                            Column(
                                modifier =
                                    Modifier.padding(
                                        start = dimensionResource(R.dimen.margin_16),
                                        end = dimensionResource(R.dimen.margin_16),
                                        top = dimensionResource(R.dimen.margin_16),
                                    ),
                            ) {
                                val phoneNumberText = stringResource(R.string.phone_number)

                                Text(
                                    text = phoneNumberText,
                                    modifier =
                                        Modifier.padding(
                                            top = dimensionResource(R.dimen.size_0),
                                        ),
                                    color = colorResource(R.color.black_light),
                                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Left,
                                    fontFamily = defaultFontFamily,
                                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                                )

                                Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.size_8)))

                                // Resolved once and used by both the mask and the leading label,
                                // so they always show the same hint text.
                                val phoneNumberHint = stringResource(R.string.phone_number_placeholder)
                                // PhoneTextBox gets the whole TextFieldValue, so the cursor and
                                // selection come from userPhoneNumber; the trailing lambda is its
                                // value-change callback.
                                PhoneTextBox(
                                    text = userPhoneNumber.value,
                                    showRequiredField = false,
                                    requiredFieldText = "",
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .background(
                                                color = colorResource(R.color.text_button_white),
                                            ),
                                    accentColor = colorResource(id = R.color.black_light),
                                    idleColor = colorResource(id = R.color.black_light),
                                    options =
                                        KeyboardOptions.Default.copy(
                                            capitalization = KeyboardCapitalization.Words,
                                            keyboardType = KeyboardType.Number,
                                            imeAction = ImeAction.Done,
                                        ),
                                    actions =
                                        KeyboardActions(
                                            onDone = {
                                                focusManager.clearFocus()
                                            },
                                        ),
                                    transformation =
                                        VisualTransformation {
                                            // The mask only changes what is displayed: the stored
                                            // value stays the bare digits, and applyPhoneMask
                                            // formats them using the hint string.
                                            applyPhoneMask(it, phoneNumberHint)
                                        },
                                    leadingIcon = {
                                        Text(
                                            text = phoneNumberHint,
                                            color = colorResource(R.color.black_light),
                                            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = defaultFontFamily,
                                            lineHeight = dimensionResource(R.dimen.font_size_16).value.sp,
                                        )
                                    },
                                ) { newText ->
                                    // Keep digits only, capped at 10
                                    val filteredText = newText.text.filter { it.isDigit() }
                                    // Worked case: a field reading "555-123-45678" filters to
                                    // "55512345678", eleven digits, so the else branch keeps
                                    // "5551234567"; "555-123" filters to six digits and passes
                                    // through unchanged.
                                    userPhoneNumber.value =
                                        if (filteredText.length <= 10) {
                                            // Setting it here updates Save in the same change; the
                                            // top-level recomputation would also set it on the
                                            // next recomposition.
                                            isPhoneComplete = filteredText.length >= 10
                                            newText.copy(text = filteredText)
                                        } else {
                                            // Over ten digits the text is cut to the first ten and
                                            // the composition range is set to the empty range at
                                            // index 10.
                                            newText.copy(
                                                text = filteredText.substring(0, 10),
                                                composition = TextRange(10, 10),
                                            )
                                        }
                                    // Every accepted change, whether cut or not, is pushed to the
                                    // view model, so it receives the digits-only text, never the
                                    // masked display form.
                                    viewModel.setPhoneNumber(userPhoneNumber.value.text)
                                }

                                // Both buttons take weight 1f and so share the width equally, with
                                // a fixed spacer between them.
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = dimensionResource(id = R.dimen.padding_24)),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Providing null for LocalRippleConfiguration turns off the
                                    // Material ripple for both buttons inside this block.
                                    CompositionLocalProvider(
                                        LocalRippleConfiguration provides null,
                                    ) {
                                        val cancel = stringResource(id = R.string.cancel)
                                        // Cancel is outlined, with a transparent fill and a 2dp
                                        // border, and is always enabled; any typed number stays
                                        // only in the view model and is not returned.
                                        GetRoundedFilledButton(
                                            text = cancel,
                                            modifier =
                                                Modifier
                                                    .weight(1f)
                                                    .heightIn(min = dimensionResource(R.dimen.size_48))
                                                    .border(
                                                        BorderStroke(2.dp, colorResource(id = R.color.black_light)),
                                                        RoundedCornerShape(5.dp),
                                                    ),
                                            onClick = {
                                                this@EditPhoneActivity.finish()
                                            },
                                            backgroundColor = colorResource(id = R.color.transparent),
                                            contentColor = colorResource(id = R.color.black_light),
                                            enabled = true,
                                            isLoading = false,
                                            textModifier =
                                                Modifier
                                                    .wrapContentSize()
                                                    .padding(
                                                        vertical = dimensionResource(R.dimen.size_12),
                                                        horizontal = dimensionResource(R.dimen.padding_16),
                                                    ),
                                            fontWeight = FontWeight.Medium,
                                            fontSize = 14.sp,
                                            elevation =
                                                ButtonDefaults.elevation(
                                                    pressedElevation = dimensionResource(R.dimen.size_0),
                                                    defaultElevation = dimensionResource(R.dimen.size_0),
                                                ),
                                        )

                                        Spacer(
                                            modifier = Modifier.width(width = dimensionResource(R.dimen.size_12)),
                                        )
                                        val save = stringResource(id = R.string.save)
                                        // Save is enabled only with ten or more digits, and the
                                        // grey colour marks the disabled state. Its click only
                                        // asks the view model to save; the screen closes later,
                                        // when the UI state becomes Available.
                                        GetRoundedFilledButton(
                                            text = save,
                                            contentColor = colorResource(id = R.color.white),
                                            backgroundColor =
                                                if (isPhoneComplete) {
                                                    colorResource(id = R.color.black_light)
                                                } else {
                                                    colorResource(id = R.color.mc_grey_8)
                                                },
                                            enabled = isPhoneComplete,
                                            modifier =
                                                Modifier
                                                    .weight(1f)
                                                    .heightIn(min = dimensionResource(R.dimen.size_48)),
                                            isLoading = false,
                                            textModifier =
                                                Modifier
                                                    .wrapContentSize()
                                                    .padding(
                                                        vertical = dimensionResource(R.dimen.size_12),
                                                        horizontal = dimensionResource(R.dimen.padding_8),
                                                    ),
                                            fontWeight = FontWeight.Medium,
                                            fontSize = 14.sp,
                                            elevation =
                                                ButtonDefaults.elevation(
                                                    pressedElevation = dimensionResource(R.dimen.size_0),
                                                    defaultElevation = dimensionResource(R.dimen.size_0),
                                                ),
                                            onClick = {
                                                viewModel.onSaveClicked()
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the view model's current names and phone number back as string extras with RESULT_OK,
     * then finishes. The as String casts need each value to be a non-null String at this point;
     * onCreate and readIntentNames store empty strings, not null, when extras are missing.
     */
    fun returnToSettings(updateUser: UserResponseV2?) {
        LogUtil.i("back to setting")
        val intent = Intent()

        intent.putExtra("SETTINGS_EDIT_FIRST_NAME", viewModel.getFirstName().value as String)
        intent.putExtra("SETTINGS_EDIT_LAST_NAME", viewModel.getLastName().value as String)
        intent.putExtra("SETTINGS_EDIT_PHONE_NUMBER", viewModel.getPhoneNumber().value as String)

        // setResult has to come before finish for the caller to receive these extras.
        setResult(RESULT_OK, intent)
        this.finish()
    }

    /**
     * Copies the name extras into the view model, using an empty string when an extra is missing.
     * Unlike the phone number, names are overwritten on every onCreate, including after
     * recreation, with the same intent values.
     */
    fun readIntentNames(intent: Intent) {
        val firstName = intent.getStringExtra("FIRST_NAME") ?: ""
        viewModel.setFirstName(firstName)
        val lastName = intent.getStringExtra("LAST_NAME") ?: ""
        viewModel.setLastName(lastName)
    }

    /**
     * The order matters: the view model is seeded before setContent, so the first composition's
     * remember block already sees the number.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws behind the system bars with transparent scrims in both light and dark mode;
        // SystemBarStyle.auto picks between them from the current night mode.
        enableEdgeToEdge(
            statusBarStyle =
                SystemBarStyle.auto(
                    lightScrim = Color.Transparent.toArgb(),
                    darkScrim = Color.Transparent.toArgb(),
                ),
        )

        // Read again on every onCreate, including recreation, but the field still prefers a number
        // the view model already holds.
        initialPhoneNumber = intent.getStringExtra("PHONE_NUMBER") ?: ""
        // Seeds the view model with the incoming number, unless it already holds one typed before
        // a recreation, so Save and the field start from it.
        if (viewModel.getPhoneNumber().value.isNullOrEmpty()) {
            viewModel.setPhoneNumber(initialPhoneNumber)
        }
        // Called after the phone number is seeded, and before setContent, so the names are in
        // place before the UI can return them.
        readIntentNames(intent)

        setContent {
            LoadMainContent()
        }
    }
}
