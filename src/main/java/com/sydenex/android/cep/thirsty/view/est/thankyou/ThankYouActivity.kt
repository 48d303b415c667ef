/*
 * Shows a confirmation screen after a service request is submitted, with a top bar and one of two
 * thank-you cards chosen by the feature type. Inside setContent the activity first copies its
 * launching intent's extras into plain fields, then lays out composables that read those fields.
 * Because the fields are ordinary vars rather than Compose state, the copying has to come before
 * the cards are composed. On first composition it logs the ticket number to FullStory and asks
 * Qualtrics to evaluate survey targeting. The home icon and every button go through
 * onCreateAnotherRequest to the mediator's equipment-tab navigation.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.addCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.CreateTicketMediator
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import kotlin.Result

@Suppress("DEPRECATION")
class ThankYouActivity : BaseActivity() {

    /**
     * Bundles the request details from the intent; it stays null until readIntentExtras runs
     * inside setContent.
     */
    private var requestDataList: RequestDataList? = null
    /**
     * Selects the card and the message. It is compared with "PLANNED REQUEST", "SMALL PART" and
     * "EST". A missing extra leaves it empty, and that falls through to the default branches.
     */
    private var featureType: String = ""
    /**
     * The mediator is only built when a navigation action first reads createTicketMediator.
     */
    private val createTicketMediatorLazy = lazy { CreateTicketMediator() }
    /**
     * Shown in the small grey card and logged to FullStory. When it is empty, sendFullStoryEvent
     * logs nothing and the grey card shows no text.
     */
    private var ticketNumber: String = ""

    private val createTicketMediator: CreateTicketMediator
        get() = createTicketMediatorLazy.value
    /**
     * Raw flag string from the intent. "0" and "2" pick their own messages, and any other value,
     * including empty, falls through to later branches.
     */
    private var phoneFixRequired: String = ""
    private var phoneFixTitleText: String = ""
    private var phoneFixButtonText: String = ""
    private var phoneFixValueNumber: String = ""
    private var phoneFixNumber: String = ""
    private var toggleState: MutableState<Boolean> = mutableStateOf(false)
    private var privacyPolicy = ""
    private var privacyPolicyWebUrl = ""
    /**
     * Read from the repository singleton when the activity object is constructed, before onCreate.
     */
    private val userLiveData: LiveData<User> = UserRepository.getInstance().user
    /**
     * Lazy, so the provider is only created when setContent first reads viewModel.result, after
     * the activity exists. The provider hands back the same ThankYouViewModel for this activity
     * across configuration changes.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[ThankYouViewModel::class.java] }

    private val viewModel: ThankYouViewModel
        get() = viewModelLazy.value


    /**
     * Copies intent extras into fields and into a new RequestDataList. A missing string extra
     * becomes "" and a missing USER_ONSITE becomes false, so nothing downstream sees null. It runs
     * on every pass through the setContent block, and each run overwrites the fields with the same
     * extras.
     */
    private fun readIntentExtras() {
        featureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        ticketNumber = intent.getStringExtra("TICKET_NUMBER") ?: ""
        phoneFixValueNumber = intent.getStringExtra("PHONE_FIX_VALUE_NUMBER") ?: ""
        phoneFixTitleText = intent.getStringExtra("phoneFixTitleText") ?: ""
        phoneFixButtonText = intent.getStringExtra("phoneFixButtonText") ?: ""

        // These locals shadow the fields of the same names and exist only to feed the
        // RequestDataList constructor below.
        val ticketNumber =
            intent.getStringExtra("TICKET_NUMBER") ?: ""
        val isPhoneFixRequired: String =
            intent.getStringExtra("isPhoneFixRequired") ?: ""
        val phoneNumber =
            intent.getStringExtra("PHONE_FIX_VALUE_NUMBER") ?: ""
        val privacyPolicy =
            intent.getStringExtra("PRIVACY_POLICY_WEB_URL") ?: ""
        val webUrl =
            intent.getStringExtra("PRIVACY_POLICY") ?: ""
        val requestType =
            intent.getStringExtra("  REQUEST_TYPE") ?: ""
        val equipmentValue =
            intent.getStringExtra("EQUIPMENT_TROUBLE_CODE") ?: ""
        val outletValue =
            intent.getStringExtra("OUTLET_NUMBER") ?: ""
        val equipmentNo =
            intent.getStringExtra("EQUIPMENT_VALUE") ?: ""
        val typeOfIssue1 =
            intent.getStringExtra("TYPE_OF_ISSUE1") ?: ""
        val typeOfIssue2 =
            intent.getStringExtra("TYPE_OF_ISSUE2") ?: ""
        // Defaults to false when the extra is absent.
        val isOnsite = intent.getBooleanExtra("USER_ONSITE", false)
        val onSiteTitle =
            intent.getStringExtra("phoneFixTitleText") ?: ""
        val phoneFixButtonText =
            intent.getStringExtra("phoneFixButtonText") ?: ""

        // The arguments are positional, so their order must match RequestDataList's parameter
        // list. The twelfth argument is always null here.
        requestDataList = RequestDataList(
            ticketNumber,
            isPhoneFixRequired,
            phoneNumber,
            webUrl,
            privacyPolicy,
            requestType,
            equipmentValue,
            outletValue,
            equipmentNo,
            typeOfIssue1,
            typeOfIssue2,
            null,
            isOnsite,
            onSiteTitle,
            phoneFixButtonText
        )
        // The explicit this is needed because the local privacyPolicy above shadows the field.
        this.privacyPolicy = intent.getStringExtra("PRIVACY_POLICY") ?: ""
        privacyPolicyWebUrl = intent.getStringExtra("PRIVACY_POLICY_WEB_URL") ?: ""
    }

    private fun openEquipmentTab() {
        createTicketMediator.navigate(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * flowType is not read, so every caller lands on the equipment tab whatever feature type it
     * passes.
     */
    fun onCreateAnotherRequest(flowType: String) {
        openEquipmentTab()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the light and dark status bar scrims are transparent. The Column below pads by the
        // safeDrawing insets so that content is not drawn under the system bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            )
        )
        setContent {
            // Collects the ViewModel's result flow, and a new value recomposes this block.
            val screenState by viewModel.result.collectAsState()
            // These two fields are filled here rather than in readIntentExtras. They must be set
            // before the cards below compare phoneFixRequired.
            phoneFixRequired = intent.getStringExtra("isPhoneFixRequired") ?: ""
            phoneFixNumber = intent.getStringExtra("PHONE_FIX_VALUE_NUMBER") ?: ""
            readIntentExtras()

            // Keyed on Unit, so it starts once when this content enters composition and not on
            // recompositions. By then readIntentExtras has set ticketNumber, so the log sees the
            // real value.
            LaunchedEffect(Unit) {
                sendFullStoryEvent()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.safeDrawing.asPaddingValues()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MCAppTheme {
                    // Both callbacks do nothing, and a null state falls to the empty onIdle
                    // default. The result therefore adds nothing to the screen.
                    StateHandler(
                        screenState,
                        onSuccess = {},
                        onFailure = {}
                    )

                    TopAppBarContent()
                    // "PLANNED REQUEST" gets the card with the extra filled button. Every other
                    // feature type, including empty, gets the original card.
                    if (featureType == "PLANNED REQUEST") {
                        SetUpInitialDataPhoneFixViewNew()
                    } else {
                        SetUpInitialDataPhoneFix()
                    }
                }
            }

            // Called from the composition body, so it runs on each pass through this block. The
            // callback below receives the targeting results.
            Qualtrics.instance().evaluateProject(QualtricsEvaluationCallback())
        }
        // Registered disabled, so back presses keep their default handling
        onBackPressedDispatcher.addCallback(
            this,
            false
        ) {}
    }

    inner class QualtricsEvaluationCallback : IQualtricsProjectEvaluationCallback {
        override fun run(targetingResults: Map<String, TargetingResult?>?) {
            // Shows the survey intercept once its targeting has passed
            targetingResults?.forEach { (key, result) ->
                if (result?.passed() == true && key == "SI_PLACEHOLDER_INTERCEPT_ID") {
                    // Shows the intercept over this activity. QualtricsManager's properties are
                    // cleared only after a passing intercept is shown, so results that fail or
                    // carry other keys leave them set.
                    Qualtrics.instance()
                        .displayIntercept(this@ThankYouActivity, key)
                    QualtricsManager.getInstance().clearProperties()
                }
            }
        }
    }

    /**
     * Dispatches on a kotlin.Result. Null calls onIdle, a success calls onSuccess with the value,
     * and a failure calls onFailure with the throwable. A composable lambda can be called inside
     * Result.onSuccess because that function is inline. Exactly one callback runs per composition.
     */
    @Composable
    fun <T> StateHandler(
        state: Result<T>?,
        onSuccess: @Composable (T) -> Unit,
        onFailure: (Throwable) -> Unit,
        onIdle: @Composable () -> Unit = {}
    ) {
        when (state) {
            null -> onIdle()
            else -> {
                state.onSuccess {
                    onSuccess(it)
                }.onFailure {
                    onFailure(it)
                }
            }
        }
    }


    /**
     * The title slot holds an empty Column with a rounded blue background. The only action is the
     * home icon, which goes to the equipment tab like the buttons in the cards.
     */
    @Composable
    @Preview
    fun TopAppBarContent() {

        TopAppBar(
            title = { // The Composable for the title
                Column(
                    modifier = Modifier.padding(0.dp)
                        .background(
                            colorResource(id = R.color.background_blue),
                            shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.size_10))
                        ),
                    verticalArrangement = Arrangement.Center
                ) {
                }
            },

            backgroundColor = colorResource(id = R.color.white),
            contentColor = colorResource(id = R.color.black),
            elevation = dimensionResource(id = R.dimen.size_0),

            actions = {
                IconButton(onClick = {
                    onCreateAnotherRequest(featureType)
                }) {
                    Image(
                        painter = painterResource(id = R.drawable.home_gray),
                        contentDescription = stringResource(R.string.home),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        )
    }

    /**
     * Draws nothing unless the context resolves to an activity with an intent. Otherwise it shows
     * a white card with, top to bottom, a check image, the thank-you heading, an optional
     * planned-request line, the phone-fix message, the ticket number and a create-another-request
     * button.
     */
    @Composable
    @Preview
    private fun SetUpInitialDataPhoneFix() {

        val context = LocalContext.current
        val activity = AppUtility.findActivity(context)

        if (activity?.intent != null) {
            Card(
                // ######## Main card starts. ########
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_8),
                        top = dimensionResource(id = R.dimen.padding_8),
                        end = dimensionResource(id = R.dimen.padding_8),
                    )
                    .wrapContentHeight()
                    .fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
                backgroundColor = colorResource(R.color.white),
                elevation = dimensionResource(id = R.dimen.elevation_5) // Control shadow
            ) {
                val horizontalMargin = dimensionResource(id = R.dimen.margin_32)
                // Column content for the card
                Column(
                    modifier = Modifier
                        .padding(start = horizontalMargin, end = horizontalMargin),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_24)),
                        painter = painterResource(id = R.drawable.ic_img_confirmation_check),
                        contentDescription = "checked"
                    )

                    Text(
                        text = stringResource(id = R.string.thank_you),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.padding_24)),
                        color = colorResource(R.color.mc_scale_black),
                        fontSize = dimensionResource(id = R.dimen.margin_32).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = defaultFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = dimensionResource(id = R.dimen.size_44).value.sp
                    )
                    // This card is composed only when featureType is not "PLANNED REQUEST", so
                    // this branch does not show here at runtime.
                    if (featureType == "PLANNED REQUEST") {
                        Text(
                            text = stringResource(id = R.string.ticket_message),
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.margin_24)),
                            color = colorResource(R.color.black),
                            fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = defaultFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = dimensionResource(id = R.dimen.size_32).value.sp
                        )
                    }
                    // The first matching branch wins, so the flag "0" beats any feature type. For
                    // example, "PLANNED REQUEST" with "0" shows the on-site title, and "SMALL
                    // PART" with "2" shows the parts message because the feature type is checked
                    // before "2". Only a flag other than "0" together with a feature type other
                    // than those two reaches the "2" or default text.
                    val phoneFixTitle = when {
                        phoneFixRequired == "0" -> {
                            stringResource(R.string.phone_fix_thank_you_on_site_description_title)
                        }
                        featureType == "PLANNED REQUEST" -> {
                            stringResource(R.string.our_technician_or_Customer_Care_associate_will_contact_you_shortly_to_assist_you)
                        }

                        featureType == "SMALL PART" -> {
                            stringResource(R.string.you_have_successfully_ordered_parts_for_your_equipment)
                        }
                        phoneFixRequired == "2" -> {
                            stringResource(R.string.phone_fix_false)
                        }
                        else -> {
                            stringResource(R.string.phone_fix_thank_you_off_site_description_title)
                        }

                    }
                    Text(
                        text = phoneFixTitle,
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.margin_24)
                            ),
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = defaultFontFamily,
                        textAlign = TextAlign.Center, // Center the text
                        lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
                    )

                    Spacer(Modifier.height(height = dimensionResource(id = R.dimen.size_24)))

                    // The ticket number sits in its own tinted card, which still draws with no
                    // text when the number is empty.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5)),
                        backgroundColor = colorResource(R.color.dropdown_background)
                    ) {
                        Text(
                            text = ticketNumber,
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_8)),
                            color = colorResource(R.color.black),
                            fontFamily = defaultFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(Modifier.height(height = dimensionResource(id = R.dimen.size_24)))

                    // Leaves this screen for the equipment tab, the same target as the home icon.
                    ActionButton(R.string.phone_fix_create_another_request) {
                        onCreateAnotherRequest(featureType)
                    }
                    Spacer(Modifier.height(dimensionResource(R.dimen.size_32)))
                }
            }
        }
    }

    /**
     * Same frame and ordering as SetUpInitialDataPhoneFix. It differs in two ways: the message is
     * a two-paragraph annotated string, and a black filled button follows the outlined one. It is
     * only composed for "PLANNED REQUEST".
     */
    @Composable
    @Preview
    private fun SetUpInitialDataPhoneFixViewNew() {
        val context = LocalContext.current
        val activity = AppUtility.findActivity(context)

        if (activity?.intent != null) {
            Card(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_8),
                        top = dimensionResource(id = R.dimen.padding_8),
                        end = dimensionResource(id = R.dimen.padding_8)
                    )
                    .wrapContentHeight()
                    .fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
                backgroundColor = colorResource(R.color.white),
                elevation = dimensionResource(id = R.dimen.elevation_5)
            ) {
                val horizontalMargin = dimensionResource(id = R.dimen.margin_32)

                Column(
                    modifier = Modifier
                        .padding(start = horizontalMargin, end = horizontalMargin),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_24)),
                        painter = painterResource(id = R.drawable.ic_img_confirmation_check),
                        contentDescription = "checked"
                    )

                    Text(
                        text = stringResource(id = R.string.thank_you),
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_24)),
                        color = colorResource(R.color.mc_scale_black),
                        fontSize = dimensionResource(id = R.dimen.margin_32).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = defaultFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = dimensionResource(id = R.dimen.size_44).value.sp
                    )

                    // Always true on this path, because this card is only composed for "PLANNED
                    // REQUEST".
                    if (featureType == "PLANNED REQUEST") {
                        Text(
                            text = stringResource(id = R.string.ticket_message),
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_24)),
                            color = colorResource(R.color.black),
                            fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = defaultFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = dimensionResource(id = R.dimen.size_32).value.sp
                        )
                    }

                    // The text is built from two ParagraphStyle spans with a shared line height.
                    // The first holds a fixed top label and the second holds the branch-selected
                    // line. The strings come from the activity's getString rather than
                    // stringResource.
                    val annotatedString = buildAnnotatedString {
                        withStyle(style = ParagraphStyle(lineHeight = dimensionResource(id = R.dimen.size_20).value.sp)) {
                            append(getString(R.string.thank_you_top_lbl))
                        }
                        append("\n")
                        withStyle(style = ParagraphStyle(lineHeight = dimensionResource(id = R.dimen.size_20).value.sp)) {
                            // Same precedence as the other card. Flag "0" wins first, then the
                            // feature type, then flag "2". Here the first and last branches use
                            // the yes/no labels instead of the on-site and off-site titles. On
                            // this path featureType is "PLANNED REQUEST", so with any flag but "0"
                            // the technician message is chosen.
                            val phoneFixTitle = when {
                                phoneFixRequired == "0" -> getString(R.string.thank_you_yes_lbl)
                                featureType == "PLANNED REQUEST" -> getString(R.string.our_technician_or_Customer_Care_associate_will_contact_you_shortly_to_assist_you)
                                featureType == "SMALL PART" -> getString(R.string.you_have_successfully_ordered_parts_for_your_equipment)
                                phoneFixRequired == "2" -> getString(R.string.phone_fix_false)
                                else -> getString(R.string.thank_you_no_lbl)
                            }
                            append(phoneFixTitle)
                        }
                    }

                    // The colour, size and weight here apply to both paragraphs. Line height comes
                    // from the ParagraphStyle spans instead.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_24)),
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = defaultFontFamily,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.size_24)))

                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5)),
                        backgroundColor = colorResource(R.color.dropdown_background)
                    ) {
                        // Same ticket display as the other card, empty text included.
                        Text(
                            text = ticketNumber,
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_8)),
                            color = colorResource(R.color.black),
                            fontFamily = defaultFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.size_24)))

                    // The outlined button and the filled close button below both call
                    // onCreateAnotherRequest, so either leads to the equipment tab.
                    ActionButton(R.string.phone_fix_create_another_request) {
                        onCreateAnotherRequest(featureType)
                    }

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.size_8)))

                    // Enabled, and drawn without a border.
                    GetRoundedFilledButton(
                        title = stringResource(R.string.sign_in_close_menu),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(id = R.dimen.padding_17))
                            .height(dimensionResource(id = R.dimen.padding_48)),
                        textColor = colorResource(R.color.white),
                        buttonColor = colorResource(R.color.black),
                        enabled = true,
                        hasBorder = false,
                        fontWeight = FontWeight.Bold,
                        onClick = { onCreateAnotherRequest(featureType) }
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.size_32)))
                }
            }
        }
    }

    /**
     * Takes a string resource id rather than text. The whole card is the click target, drawn with
     * a 2dp border and bold centred text.
     */
    @Composable
    fun ActionButton(
        text: Int,
        onClick: () -> Unit
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),
            backgroundColor = colorResource(R.color.white),
            border = BorderStroke(2.dp, colorResource(id = R.color.black_light))
        ) {
            // The padding around the text sets the button's height, because the card only wraps
            // its content.
            Text(
                text = stringResource(id = text),
                modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_17)),
                color = colorResource(R.color.black),
                fontWeight = FontWeight.Bold,
                fontFamily = defaultFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Logs only when a ticket number arrived. Feature type "EST" is labelled "Auth Service
     * Ticket", and any other value, including "PLANNED REQUEST" or empty, is labelled "Guest
     * Service Ticket". For example, "EST" with ticket "A1" logs the auth label with "A1", while an
     * empty ticket logs nothing at all.
     */
    fun sendFullStoryEvent() {
        if (ticketNumber.isNotEmpty()) {
            val logTicketNumberMessage =
                if(featureType == "EST") "Auth Service Ticket" else "Guest Service Ticket"
            FullStoryManager.getSharedInstance().logInfo(logTicketNumberMessage, ticketNumber)
        }
    }
}
