/*
 * Shows a confirmation screen with Jetpack Compose after a ticket is submitted. onCreate first
 * starts observing the user LiveData, then sets Compose content that copies the intent extras into
 * fields and lays out a top bar, a live-call alert, the confirmation texts with the ticket number,
 * and a column of action cards. A LaunchedEffect tracks the submitted ticket and a thank-you
 * analytics event, and a Qualtrics project evaluation is started whose callback may display an
 * intercept. The action cards and the top-bar icon pass navigation to a TicketViewModel with fixed
 * event strings. The phone-fix flag and the loaded user live in Compose mutable state, while the
 * feature type and ticket number are plain fields read during composition.
 */
package com.sydenex.android.cep.myCoke.view.home.est.thankyou

import a3.b0_2

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.User
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult

import core.Analytics
import core.ConnectivityUtils
import core.DateFormatHolder
import core.SessionManager

import data.UserRepository

import logging.AppLog

import screen.ThankYouAppBarContent
import screen.ThankYouViewModel

import survey.SurveyTracker

import tracking.TicketTracker

import ui.AppTheme
import ui.LiveCallAlert
import ui.appFontFamily

import viewmodel.TicketViewModel

/**
 * Takes its inputs only from the launching intent: the feature type, the ticket number and the
 * phone-fix flag. With none of them set, the screen shows the generic ticket texts and an empty
 * ticket number, and no ticket is tracked.
 */
class ThankYouActivity : BaseActivity() {

    /**
     * Copied from the intent extra and only used to decide whether phoneFixState is switched on.
     */
    private var isPhoneFixRequired = false
    /**
     * Empty until readIntentExtras runs. It is compared only against the exact strings "EST",
     * "CST" and "SMALL PART"; any other value, including empty, falls through to the generic
     * texts.
     */
    private var featureType = ""
    /**
     * Built directly on first access rather than through ViewModelProvider, so each activity
     * instance, including one recreated after a configuration change, gets its own
     * TicketViewModel.
     */
    private val ticketViewModelLazy = lazy { TicketViewModel() }
    private val ticketViewModel: TicketViewModel get() = ticketViewModelLazy.value
    private var ticketNumber = ""
    /**
     * Compose state read when LiveCallAlert is composed, so a change recomposes that call.
     * readIntentExtras only ever sets it to true, and the alert's onPhoneFixClick only sets it to
     * false.
     */
    private var phoneFixState = mutableStateOf(false)
    /**
     * Read once when the activity object is constructed, so a user ID that changes later in the
     * session is not seen here. It decides, against DateFormatHolder.DEFAULT_USER_ID, whether the
     * case-history card is shown.
     */
    private val cachedUserId = SessionManager.instance().currentUserId()
    /**
     * The LiveData is observed from onCreate and its latest value is held in [userState], so the
     * case-history button appears once a user is loaded.
     */
    private val userLiveData: LiveData<User> = UserRepository.instance().userLiveData()
    private val userState = mutableStateOf<User?>(null)
    /**
     * Resolved on first access through ViewModelProvider, which scopes the instance to this
     * activity's ViewModelStore.
     */
    private val viewModel: Lazy<ThankYouViewModel> = lazy { ViewModelProvider(this).get(ThankYouViewModel::class.java) }

    /**
     * The Scaffold content lambda below takes no parameter, so the padding values the Scaffold
     * supplies are not applied.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the activity as lifecycle owner, so updates arrive only while it is at least
        // started and the observer is removed when it is destroyed. Each emitted user is copied
        // into userState, which recomposes the case-history section.
        userLiveData.observe(this) { userState.value = it }

        setContent {
            // Must run before the Scaffold content composes, because SetupInitialData,
            // LiveCallAlert and the LaunchedEffect read featureType and ticketNumber. Those are
            // plain fields, so later changes to them would not trigger recomposition.
            readIntentExtras()
            AppTheme {
                Scaffold(topBar = { TopAppBarContent() },
                    backgroundColor = colorResource(id = R.color.mc_light_grey_silver)
                ) {
                    SetupInitialData()
                    // Receives the ticket number, the sub-title text, the current phone-fix flag,
                    // a fixed true and the smallPartsEmptyListPhone text. Its onPhoneFixClick
                    // clears phoneFixState, so the next composition passes false.
                    LiveCallAlert(ticketNumber,
                        getString(R.string.live_call_alert_sub_title),
                        phoneFixState.value,
                        true,
                        getString(R.string.smallPartsEmptyListPhone),
                        onPhoneFixClick = {
                            phoneFixState.value = false
                        })

                    // Runs once when the Scaffold content enters composition, not on every
                    // recomposition. With an empty ticketNumber nothing is tracked.
                    LaunchedEffect(Unit) {
                        // Example: with featureType "EST" and ticket "123", the ticket is tracked
                        // first and then EST_TICKET_THANK_YOU fires. Any feature type other than
                        // "EST" or "CST" fires no thank-you event.
                        trackTicketSubmitted()
                        if (featureType == "EST") {
                            Analytics.instance().trackEvent("EST_TICKET_THANK_YOU")
                        } else if (featureType == "CST") {
                            Analytics.instance().trackEvent("CST_TICKET_THANK_YOU")
                        }
                    }
                }
            }

            // Starts the Qualtrics project evaluation. Results are delivered to
            // QualtricsEvaluationCallback, which, as an inner class, holds this activity so it can
            // display an intercept over it.
            Qualtrics.instance().evaluateProject(QualtricsEvaluationCallback())
        }

    }

    @Composable
    fun TopAppBarContent() {
        // Title and icon content come from ThankYouAppBarContent. The icon button passes
        // featureType to onEquipmentRequested, which ends in a navigateTo call for the equipment
        // tab.
        TopAppBar(
            title = ThankYouAppBarContent.title(),
            actions = {
                IconButton(
                    onClick = {
                        onEquipmentRequested(featureType)
                    },
                    content = ThankYouAppBarContent.icon()
                )
            },
            backgroundColor = colorResource(id = R.color.white),
            contentColor = colorResource(id = R.color.black),
            elevation = dimensionResource(R.dimen.size_0)
        )
    }

    @Composable
    private fun SetupInitialData() {
        // Resolves the hosting activity from the Compose context. If none is found, intent is null
        // and the let block below composes nothing, leaving the Scaffold body empty.
        val activity = ConnectivityUtils.findActivity(LocalContext.current)
        // Read data from the Intent
        val intent = activity?.intent

        // Remembered, so the scroll position survives recomposition of this function.
        val scrollState = rememberScrollState()

        // The intent is not read inside the block; it only gates the layout. The displayed values
        // come from the fields set by readIntentExtras.
        intent?.let {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)) {
                // White confirmation block holding the check image, the thank-you title, two texts
                // that depend on the feature type, and the ticket number.
                Column(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.padding_2),
                            bottom = dimensionResource(id = R.dimen.padding_16),
                        )
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_img_confirmation_check),
                        contentDescription = "checked",
                        modifier = Modifier.padding(0.dp, dimensionResource(id = R.dimen.padding_24), 0.dp, 0.dp)
                    )

                    Text(text = stringResource(id = R.string.thank_you),
                        modifier = Modifier.padding(0.dp, dimensionResource(id = R.dimen.padding_24), 0.dp, 0.dp),
                        fontSize = dimensionResource(id = R.dimen.font_size_22).value.sp,
                        color = colorResource(id = R.color.black),
                        fontFamily = appFontFamily(),
                        fontWeight = b0_2.e.e(),
                        lineHeight = dimensionResource(id = R.dimen.size_32).value.sp,
                        textAlign = TextAlign.Start)

                    // For featureType "SMALL PART" the small-parts header is shown. Every other
                    // value, such as "EST", "CST" or empty, gets the general ticket message.
                    Text(
                        text = if (featureType == "SMALL PART") {
                            stringResource(id = R.string.small_parts_ticket_header)
                        } else {
                            stringResource(id = R.string.ticket_message)
                        },
                        modifier = Modifier.padding(
                            dimensionResource(id = R.dimen.margin_17),
                            dimensionResource(id = R.dimen.margin_24),
                            dimensionResource(id = R.dimen.margin_17),
                            0.dp
                        ),
                        fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                        color = colorResource(id = R.color.black),
                        textAlign = TextAlign.Start,
                        fontFamily = appFontFamily(),
                        fontWeight = b0_2.e.d(),
                        lineHeight = dimensionResource(id = R.dimen.size_32).value.sp
                    )

                    // Same split as the header: "SMALL PART" gets the small-parts subtitle, and
                    // any other feature type gets est_ticket_subtitle.
                    Text(
                        text = if (featureType == "SMALL PART") {
                            stringResource(id = R.string.small_parts_ticket_subtitle)
                        } else {
                            stringResource(id = R.string.est_ticket_subtitle)
                        },
                        modifier = Modifier.padding(
                            dimensionResource(id = R.dimen.margin_17),
                            dimensionResource(id = R.dimen.margin_24),
                            dimensionResource(id = R.dimen.margin_17),
                            0.dp
                        ),
                        fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                        color = colorResource(id = R.color.black),
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Start,
                        fontWeight = b0_2.e.d(),
                        lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
                    )

                    // Shows the ticket number string as it came in. When the TICKET_NUMBER extra
                    // is missing, this text is empty.
                    Text(text = ticketNumber,
                        modifier = Modifier.padding(
                            0.dp,
                            dimensionResource(id = R.dimen.margin_24),
                            0.dp,
                            dimensionResource(id = R.dimen.margin_16)
                        ),
                        fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                        color = colorResource(id = R.color.black),
                        fontFamily = appFontFamily(),
                        fontWeight = b0_2.e.e(),
                        lineHeight = dimensionResource(id = R.dimen.size_24).value.sp,
                        textAlign = TextAlign.Start)

                }

                // Suggested-actions column. Its first two cards are always composed; the third
                // appears only for a loaded user whose cached ID is not the default.
                Column(
                    modifier = Modifier
                        .padding(
                            dimensionResource(id = R.dimen.padding_16),
                            0.dp,
                            dimensionResource(id = R.dimen.padding_16),
                            dimensionResource(id = R.dimen.padding_16)
                        ),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.suggested_actions_small),
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = dimensionResource(id = R.dimen.font_size_18).value.sp,
                        color = colorResource(id = R.color.black),
                        fontFamily = appFontFamily(),
                        fontWeight = b0_2.e.e(),
                        lineHeight = dimensionResource(id = R.dimen.size_24).value.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.size_12))
                            .fillMaxWidth()
                    )

                    // Each card calls ticketViewModel.navigateWithEvent with the same first event
                    // name, "TO_Thirsty_CTA", and a card-specific second name; this one passes the
                    // ticket-creation name.
                    ActionButtons(
                        stringRes = R.string.request_equipment_service,
                        iconRes = R.drawable.ic_mc_freestyle,
                        onClick = {
                            ticketViewModel.navigateWithEvent(this@ThankYouActivity, "TO_Thirsty_CTA","Thirsty_Create_Ticket")
                        }
                    )

                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.size_8))
                            .fillMaxWidth()
                    )

                    ActionButtons(
                        stringRes = R.string.place_small_parts_order,
                        iconRes = R.drawable.ic_small_parts_order,
                        onClick = {
                            AppLog.log("small parts cta clicked")

                            ticketViewModel.navigateWithEvent(this@ThankYouActivity, "TO_Thirsty_CTA", "Thirsty_Small_Parts")
                        }
                    )

                    // Reading userState here makes this section recompose when the observer in
                    // onCreate delivers a user. Until then the case-history card is absent.
                    userState.value?.let {
                        // Compares cachedUserId, captured at construction, rather than the loaded
                        // user's ID. The card shows only when a user is loaded and that cached ID
                        // differs from the default.
                        if (cachedUserId != DateFormatHolder.DEFAULT_USER_ID) {
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.size_8))
                                    .fillMaxWidth()
                            )

                            ActionButtons(
                                stringRes = R.string.case_history_title,
                                iconRes = R.drawable.ic_icon_order_history,
                                onClick = {
                                    AppLog.log("case History clicked")
                                    ticketViewModel.navigateWithEvent(this@ThankYouActivity, "TO_Thirsty_CTA", "Thirsty_Case_History")
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun ActionButtons(@StringRes stringRes: Int, @DrawableRes iconRes: Int, onClick: () -> Unit) {
        // The whole card is the click target, so taps on the icon, the text or the padding all
        // call onClick.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable { onClick.invoke() },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
            backgroundColor = colorResource(id = R.color.white),
            content = {
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is drawn in a square sized padding_24 on each side, with a
                    // padding_14 gap above it.
                    Image(painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                0.dp,
                                dimensionResource(id = R.dimen.padding_14),
                                0.dp,
                                0.dp
                            )
                            .size(
                                dimensionResource(id = R.dimen.padding_24),
                                dimensionResource(id = R.dimen.padding_24)
                            ),
                        alignment = Alignment.Center
                    )

                    Text(
                        stringResource(id = stringRes),
                        modifier = Modifier
                            .padding(0.dp, dimensionResource(id = R.dimen.padding_16), 0.dp, dimensionResource(id = R.dimen.padding_14)),
                        fontSize = dimensionResource(id = R.dimen.size_16).value.sp,
                        color = colorResource(id = R.color.black),
                        fontFamily = appFontFamily(),
                        fontWeight = b0_2.e.e(),
                        textAlign = TextAlign.Start
                    )
                }
            }
        )
    }

    /**
     * Calls navigateTo on the ticket view model with this activity and the equipment-tab event.
     */
    private fun trackEquipmentTabOpened() {
        ticketViewModel.navigateTo(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Reads the three extras from the activity's intent, defaulting missing strings to empty and
     * the flag to false. It runs at the start of the setContent lambda, so the values are in place
     * before the content reads them.
     */
    private fun readIntentExtras() {
        featureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        ticketNumber = intent.getStringExtra("TICKET_NUMBER") ?: ""
        isPhoneFixRequired = intent.getBooleanExtra("isPhoneFixRequired", false)

        // Only a true flag changes state. A false or missing flag leaves phoneFixState at whatever
        // it already holds, which is false on first creation.
        if (isPhoneFixRequired) {
            phoneFixState.value = true
        }
    }

    private inner class QualtricsEvaluationCallback : IQualtricsProjectEvaluationCallback {
        /**
         * A null map does nothing. Map keys are unique, so the intercept is displayed at most once
         * per callback.
         */
        override fun run(results: Map<String, TargetingResult?>?) {
            if (results != null) {
                for ((projectId, result) in results) {
                    // The safe call together with == true treats a null TargetingResult the same
                    // as one that did not pass.
                    if (result?.passed() == true) {
                        // Only the project whose ID equals this constant is displayed; passing
                        // results for any other ID are skipped. The intercept is shown over this
                        // activity, and then SurveyTracker records the display.
                        if (projectId == "SI_PLACEHOLDER_INTERCEPT_ID") {
                            Qualtrics.instance().displayIntercept(
                                this@ThankYouActivity,
                                projectId
                            )
                            SurveyTracker.instance().trackInterceptDisplayed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks the submitted ticket as an auth or guest service ticket.
     */
    fun trackTicketSubmitted() {
        // An empty ticket number, from a missing or empty extra, skips tracking entirely.
        if (ticketNumber.isNotEmpty()) {
            // Only the exact strings "EST" and "CST" give "Auth Service Ticket". For example,
            // "SMALL PART" or an empty feature type yields "Guest Service Ticket".
            val ticketType =
                if (featureType == "EST" || featureType == "CST") "Auth Service Ticket" else "Guest Service Ticket"
            TicketTracker.instance().trackTicket(ticketType, ticketNumber)
        }
    }

    /**
     * Opens the equipment tab; [flowType] is not used.
     */
    fun onEquipmentRequested(flowType: String) {
        trackEquipmentTabOpened()
    }

}
