/*
 * Shows an order review screen in Compose, loads its details through the view model when created,
 * and lets the user place the order from a footer button that accepts at most one tap per second.
 * The view model's LiveData drives the screen: uiState picks between a loading popup, the order
 * view and an error dialog, while observers on caseNumber, orderError and unauthorizedError
 * navigate or open dialogs. Navigation goes through the mediator using string keys. The top bar's
 * two buttons are ignored while the state is Loading. The view model and the mediator are both
 * created lazily on first access.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseActivity

class ReviewOrderActivity : BaseActivity() {

    /**
     * Use by delegation to create ViewModel
     */
    private val viewModel: ReviewOrderViewModel by lazy { createViewModel(this) }

    /**
     * Use by delegation to create mediator
     */
    private val mediator: ReviewOrderMediator by lazy { createMediator() }

    /**
     * Milliseconds that must pass between accepted footer taps, compared with
     * SystemClock.elapsedRealtime differences; for example, with the last tap at 5000, a tap at
     * 5800 (gap 800) is dropped and one at 6001 (gap 1001) is accepted, while a gap of exactly
     * 1000 is still dropped because the check is strictly greater.
     */
    private val debounceInterval = 1000
    /**
     * Starts at 0, so the first tap passes as long as more than one second has elapsed since boot.
     */
    private var lastClickTime = 0L



    /**
     * Set the compose UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity must run its setup before edge-to-edge styling and content are
        // applied.
        super.onCreate(savedInstanceState)
        //Asks the system to redraw the edges of the screen.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(), // Make status bar transparent
                Color.Transparent.toArgb()
            )
        )

        // With edge-to-edge on, navigationBarsPadding keeps the content above the navigation bar,
        // while the transparent status bar sits over the top of the screen.
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .background(colorResource(R.color.white))
            ) {
                CreateReviewOrder()
            }
            // Order placed: go to the thank you page with the ticket number
            viewModel.caseNumber.observe(this) { ticketNumber ->
                if (!ticketNumber.isNullOrEmpty()) {
                    // Finishing right after navigation removes the review screen, so going back
                    // from the thank-you page does not return to an order that was already placed.
                    navigateToThankYou(ticketNumber)
                    finish()
                }
            }
            // Any non-null value opens the order builder dialog; a null value shows nothing.
            viewModel.orderError.observe(this) { error ->
                if (error != null) {
                    showOrderBuilderError()
                }
            }
            // A non-null value opens the check error dialog, whose buttons lead to the equipment
            // tab or to support.
            viewModel.unauthorizedError.observe(this) { error ->
                if (error != null) {
                    showCheckError()
                }
            }
        }
        // Called after setContent, so the observers and the uiState reader are already in place
        // when the fetch starts publishing states.
        viewModel.fetchOrderDetails()
    }



    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Preview
    @Composable
    fun CreateReviewOrder() {
        // The app theme wraps the whole scaffold so the top bar, divider and footer share its
        // styling.
        MCAppTheme {
            Scaffold(
                topBar = { AppTopBar() },
                containerColor = colorResource(R.color.white)
            ) { innerPadding ->
                HorizontalDivider(
                    thickness = dimensionResource(R.dimen.size_1),
                    color = colorResource(id = R.color.dispenser_header)
                )

                var loadingSecond by remember { mutableStateOf(false) }

                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {

                    // weight(1f) gives the scrolling area all the height the footer does not use,
                    // which keeps the footer pinned at the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .background(colorResource(R.color.white))
                    ) {
                        // observeAsState yields null until uiState has a value, and SetupScreen
                        // draws nothing for null.
                        val uiState by viewModel.uiState.observeAsState()

                        // Loading is handled here before SetupScreen is called; the Popup draws
                        // the indicator in its own window above the screen content.
                        if (uiState == ReviewOrderUIState.Loading) {
                            Popup {
                                ComposableSingletons.loadingIndicatorSecond()
                            }
                        } else {
                            SetupScreen(uiState)
                        }
                    }

                    if (!loadingSecond) {
                        // Then load footer with itemCount
                        val totalCount by viewModel.itemCount.observeAsState()
                        // Read again here so the click lambda below can check whether an order
                        // item is available at the time of the tap.
                        val uiState by viewModel.uiState.observeAsState()
                        // A null count becomes 0 and any other value passes through; for example,
                        // null gives 0 and 3 gives 3.
                        var itemCount: Int = 0
                        if(totalCount == 0) {
                            itemCount = 0
                        }else{
                            itemCount = totalCount ?: 0
                        }
                        // The footer gets the item count and the click handler; the handler itself
                        // does the debouncing.
                        GetFooter(itemCount) {
                            if (SystemClock.elapsedRealtime() - lastClickTime > debounceInterval) {
                                // The timestamp is updated before the state is checked, so a tap
                                // made while the state is not Available still starts a new
                                // one-second window.
                                lastClickTime = SystemClock.elapsedRealtime()
                                // Handle footer click event
                                when (uiState) {
                                    is ReviewOrderUIState.Available -> {
                                        // The outcome comes back asynchronously through the
                                        // caseNumber or orderError observers set up in onCreate.
                                        viewModel.createOrder( (uiState as ReviewOrderUIState.Available).item)
                                    }

                                    else -> {
                                        // Handle other states
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SetupScreen(uiState: ReviewOrderUIState?) {
        when (uiState) {
            ReviewOrderUIState.Loading -> {
                Popup {
                    ComposableSingletons.loadingIndicatorFirst()
                }

            }

            is ReviewOrderUIState.Available -> {
                // Use the available orderUiState
                val orderUiState = uiState.item
                // Renders the order held by the Available state.
                ReviewOrderView(orderUiState)
            }

            is ReviewOrderUIState.Error -> {
                // This dialog is shown from an effect keyed on the state, so it appears once each
                // time SetupScreen enters the Error state.
                LaunchedEffect(uiState) {
                    showOrderBuilderError()
                }
            }

            else -> {
                // Nothing to show for other states
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppTopBar() {
        // The strings are resolved here because stringResource can only be called from composable
        // code, and the onClick lambdas below are not composable.
        val alertTitle = stringResource(R.string.step5_exit_confirmation_message)
        val alertPositiveButtonText =
            stringResource(R.string.review_order_pickup_canister_positive)
        val alertNegativeButtonText =
            stringResource(R.string.review_order_pickup_canister_negative)
        // LocalActivity can be null, for example in a preview, so finish is called with a safe
        // call.
        val activity = LocalActivity.current
        // Top bar buttons without ripple
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            TopAppBar(
                title = ComposableSingletons.titleTextLambda,
                navigationIcon = {
                    IconButton(onClick = {
                        if (viewModel.uiState.value != ReviewOrderUIState.Loading) {
                            // Taps made while the state is Loading are ignored, so the screen
                            // cannot be closed while the order details are still loading.
                            activity?.finish()
                        }
                    }) {
                        // The navigation icon only closes this screen; the exit confirmation is
                        // handled by the action button.
                        ComposableSingletons.backButtonIconLambda()
                    }
                },
                actions = {
                    IconButton(onClick = {
                        if (viewModel.uiState.value != ReviewOrderUIState.Loading) {
                            // No page switch, show dialog only
                            showAlertDialog(
                                "",
                                alertTitle,
                                alertPositiveButtonText,
                                alertNegativeButtonText,false, false
                            ) { result -> decideOnBackGroundDialogResult(result) }

                        }
                    }) { ComposableSingletons.backArrowImageLambda() }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.white),
                    titleContentColor = Color.Black,
                    navigationIconContentColor = Color.Black
                )
            )
        }
    }

    /**
     * Show the order builder error
     */
    fun showOrderBuilderError() {
        // Only an OK button is shown (the negative text is null), and the callback ignores the
        // result, so closing the dialog leaves the user on this screen.
        showAlertDialog(
            getString(R.string.order_builder_error_title),
            getString(R.string.order_builder_error_message),
            getString(R.string.ok), null,false, false
        ) { /* No need to do anything */ }
    }


    /**
     * Create the view model using the view model factory
     * @param activity used for ViewModelProvider
     */
    private fun createViewModel(activity: ReviewOrderActivity): ReviewOrderViewModel {
        // ViewModelProvider scoped to the activity returns the same instance across configuration
        // changes, and the factory is used only when no instance exists yet.
        val viewModelFactory = ReviewOrderViewModelFactory()
        val viewModelProvider = ViewModelProvider(activity, viewModelFactory)
        return viewModelProvider[ReviewOrderViewModel::class.java]
    }

    /**
     * Create the mediator
     */
    private fun createMediator(): ReviewOrderMediator {
        return ReviewOrderMediator()
    }

    /**
     * Respond to the dialog when the user clicks yes/no on the dialog
     * @param result the result of the dialog, positive/negative
     */
    private fun decideOnBackGroundDialogResult(result: Int) {
        // Only result 2 leads to the equipment tab; any other result just closes the dialog and
        // keeps the review screen open.
        if (result == 2) {
            navigateToEquipmentTab()
        }
    }

    /**
     * Navigate to the equipment tab
     */
    private fun navigateToEquipmentTab() {
        // The mediator chooses the destination from the "TO_EQUIPMENT_TAB" key.
        mediator.navigate(
            this,
            "TO_EQUIPMENT_TAB"
        )
    }

    /**
     * Navigate to the mc support page
     */
    fun navigateToMcSupport() {
        // Public so callers outside the dialog handler can open the support page.
        mediator.navigate(this, "TO_MC_SUPPORT")
    }

    /**
     * Navigate to the thank you page
     * @param ticketNumber to be use to pass in thank you page.
     */
    private fun navigateToThankYou(ticketNumber: String?) {
        // A null ticket is sent as an empty string, along with the "SMALL PART" label for the
        // thank-you page.
        mediator.navigate(
            this,
            "TO_THANK_YOU",
            ticketNumber ?: "",
            "SMALL PART"
        )
    }

    /**
     * Show the check error dialog box
     */
    private fun showCheckError() {
        // The negative button text is empty, and every result goes through onCheckErrorResult.
        AppUtility.showAlertDialogFragment(this, "", getString(R.string.app_check_error), getString(R.string.ok), "", false, false) { result -> onCheckErrorResult(result) }
    }

    /**
     * Respond to the button clicks in the check error dialog
     * @param result the result of the dialog
     */
    private fun onCheckErrorResult(result: Int) {
        // Closing the dialog leads to the equipment tab, the positive button leads to support, and
        // any other result leaves the screen as it is.
        when (result) {
            FCAlertDialogFragment.ACTION_CLOSE -> {
                navigateToEquipmentTab()
            }

            FCAlertDialogFragment.ACTION_POSITIVE -> {
                navigateToMcSupport()
            }

            else -> {
                // Other events occurred
            }
        }
    }
}
