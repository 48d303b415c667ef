/*
 * Hosts the small-part review order screen in Compose: onCreate sets the content and starts the
 * view model, whose uiState decides what the scrollable body shows and whose one-shot events lead
 * to navigation or dialogs. The top bar buttons do nothing while the state is Loading; otherwise
 * close finishes the activity, and exit asks for confirmation before going to the equipment tab.
 * Below the body, the message area resubmits the Error payload, with taps throttled through
 * lastClickTime. All navigation goes through ReviewOrderNavigator using string route keys.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.review.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import dialogs.showDialog
import reviewcommon.ErrorContent
import reviewcommon.MessageContent
import reviewcommon.ReviewOrderNavigator
import reviewcommon.ReviewOrderViewModelFactory
import ripple.NoRippleTheme
import theme.AppTheme

internal class ReviewOrderActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so every access returns the
     * same instance for the activity's lifetime, including across configuration changes.
     */
    private val viewModel: ReviewOrderViewModel by lazy {
        ViewModelProvider(
            this,
            ReviewOrderViewModelFactory()
        )[ReviewOrderViewModel::class.java]
    }

    private val navigator: ReviewOrderNavigator by lazy {
        ReviewOrderNavigator()
    }

    /**
     * Elapsed-realtime timestamp of the last accepted retry tap; elapsedRealtime counts from boot,
     * so starting at 0 lets the first tap through.
     */
    private var lastClickTime = 0L

    /**
     * A tap is accepted only if strictly more than this many milliseconds have passed: with an
     * accepted tap at 5000, a tap at 5900 is ignored (900 is not above 1000) and one at 6001 is
     * accepted.
     */
    private val debounceMillis = 1000

    /**
     * A null message is sent as an empty string, together with the route key and the source label.
     */
    private fun navigateToThankYou(thankYouMessage: String?) {
        navigator.navigate(
            this,
            "TO_THANK_YOU",
            thankYouMessage ?: "",
            "SMALL PART"
        )
    }

    private fun navigateToEquipmentTab() {
        navigator.navigate(
            this,
            "TO_EQUIPMENT_TAB"
        )
    }

    private fun navigateToMcSupport() {
        navigator.navigate(
            this,
            "TO_MC_SUPPORT"
        )
    }

    /**
     * Shows a single OK button; onCheckErrorChoice maps the returned button code to a destination.
     */
    private fun showCheckError() {
        showDialog(
            title = "",
            message = getString(R.string.app_check_error),
            positiveButtonStr = getString(R.string.ok),
            negativeButtonStr = "",
            isReversed = false,
            closeOnPositive = false
        ) { which: Int -> onCheckErrorChoice(which) }
    }

    /**
     * Code 1 opens the equipment tab and code 2 opens support; any other code does nothing.
     */
    private fun onCheckErrorChoice(which: Int) {
        when (which) {
            1 -> { navigateToEquipmentTab() }
            2 -> { navigateToMcSupport()}
        }
    }

    /**
     * The strings are read here because stringResource is composable and cannot be called inside
     * the non-composable onClick lambdas below.
     */
    @Composable
    fun AppTopBar() {
        val exitConfirmationMsg = stringResource(R.string.step5_exit_confirmation_message)
        val positiveButtonText = stringResource(R.string.review_order_pickup_canister_positive)
        val negativeButtonText = stringResource(R.string.review_order_pickup_canister_negative)
        // The cast throws if the composition's context is not an Activity.
        val activityLocal = LocalContext.current as Activity
        // Turns off the ripple for both bar buttons.
        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
            TopAppBar(
                title = title(),
                navigationIcon = {
                    IconButton(onClick = {
                        when (viewModel.uiState.value) {
                            // Reads the LiveData's current value at tap time, so a tap made while
                            // the state is Loading is swallowed.
                            ReviewOrderState.Loading -> return@IconButton
                            else -> activityLocal.finish()
                        }
                    }) {
                        CloseIcon()
                    }
                },
                actions = {
                    IconButton(onClick = {
                        when (viewModel.uiState.value) {
                            ReviewOrderState.Loading -> return@IconButton
                            else -> showAlertDialog(
                                "",
                                exitConfirmationMsg,
                                positiveButtonText,
                                negativeButtonText,
                                false,
                                false
                            ) { which: Int ->
                                when (which) {
                                    // Only code 2 leaves for the equipment tab; other codes do
                                    // nothing here.
                                    2 -> {
                                        navigateToEquipmentTab()
                                    }
                                }
                            }
                        }
                    }) {
                        ExitIcon()
                    }
                },
                backgroundColor = colorResource(id = R.color.white),
                elevation = dimensionResource(id = R.dimen.size_0)

            )
        }
    }

    /**
     * The upper column takes all remaining height through weight and scrolls, and the message area
     * sits pinned below it.
     */
    @Composable()
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    fun CreateReviewOrder() {
        AppTheme {
            Scaffold(topBar = {
                AppTopBar()
            }, backgroundColor = colorResource(id = R.color.white),
                content = {
                    Divider(
                        color = colorResource(id = R.color.dispenser_header),
                        thickness = dimensionResource(id = R.dimen.size_1)
                    )
                    val isLoading = remember {
                        mutableStateOf(false)
                    }
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                                .background(colorResource(id = R.color.white)),
                        ) {
                            // observeAsState recomposes this column each time uiState changes.
                            val viewEvent =
                                viewModel.uiState.observeAsState()
                            // Loading shows the popup directly; every other state, including null
                            // before the first value arrives, goes to SetupScreen.
                            return@Column when (val state = viewEvent.value) {
                                ReviewOrderState.Loading -> Popup(
                                    content = loadingContent()
                                )

                                else -> SetupScreen(state)
                            }
                        }
                        if (!isLoading.value) {
                            val messageType = viewModel.messageId.observeAsState().value
                            val uiState = viewModel.uiState.observeAsState()
                            // A null message id is passed as 0.
                            MessageContent(messageType ?: 0) {
                                // Ignore repeated taps within the debounce interval
                                if ((SystemClock.elapsedRealtime() - lastClickTime) > debounceMillis) {
                                    // The timestamp is updated before the state is checked, so a
                                    // tap made in a non-Error state still restarts the debounce
                                    // window.
                                    lastClickTime = SystemClock.elapsedRealtime()
                                    val state = uiState.value
                                    // A retry happens only when the latest state is Error, and it
                                    // resubmits that state's payload.
                                    if (state is ReviewOrderState.Error) {
                                        viewModel.submit(state.payload)
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    @Composable
    fun SetupScreen(state: ReviewOrderState?) {
        // Null and unlisted states render nothing.
        when (state) {
            ReviewOrderState.Loading -> Popup(
                content = loadingContent()
            )
            is ReviewOrderState.Error -> ErrorContent(state.payload)
            // The dialog is shown from an effect keyed on the state, so it appears once each time
            // the screen enters this state rather than on every recomposition.
            is ReviewOrderState.OrderBuilderError -> LaunchedEffect(state) { showOrderBuilderError() }
            else -> {}
        }
    }

    /**
     * Reached both from SetupScreen's effect and from the orderBuilderErrorEvent observer in
     * onCreate.
     */
    fun showOrderBuilderError() {
        showAlertDialog(
            title = getString(R.string.order_builder_error_title),
            message = getString(R.string.order_builder_error_message),
            positiveButtonStr = getString(R.string.ok),
            negativeButtonStr = null,
            false,
            false
        ) { which -> onOrderBuilderErrorChoice(which) }
    }

    private fun onOrderBuilderErrorChoice(which:Int){
        // The dialog result needs no handling
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CreateReviewOrder()
            // A null or empty message is ignored; a non-empty one navigates to the thank-you
            // screen and then finishes this activity, so the review screen leaves the back stack.
            viewModel.thankYouEvent.observe(this) { message ->
                if (message.isNullOrEmpty().not()) {
                    navigateToThankYou(message)
                    finish()
                }
            }
            // Only non-null events show the dialog.
            viewModel.orderBuilderErrorEvent.observe(this) {
                if (it != null) {
                    showOrderBuilderError()
                }
            }
            // Only non-null events show the check-error dialog.
            viewModel.checkErrorEvent.observe(this) {
                if(it != null){
                    showCheckError()
                }
            }
        }
        // Starts the view model's work; the states and events it emits drive the content and the
        // observers registered above.
        viewModel.start()
    }
}
