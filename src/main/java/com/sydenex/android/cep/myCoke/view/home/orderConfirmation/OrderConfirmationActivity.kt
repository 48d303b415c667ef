/*
 * Shows the order confirmation screen. onCreate copies the order ids, a credit status text and a
 * rating flag from the launching intent into fields, then sets a Compose tree whose top bar, card
 * layouts and click handlers read those fields. The card layout is picked by window width. Both
 * layouts observe the view model's creditStatus LiveData, and onCreate asks the view model for
 * order status detail with the two ids. Exits go through the mediator, either to continue shopping
 * or to order status details, while the system back press is consumed. After the content composes,
 * a one-shot effect may start the rating flow, then reports the order id and a screen event; a
 * Qualtrics evaluation may also show an intercept over this activity.
 */
package com.sydenex.android.cep.myCoke.view.home.orderConfirmation

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.annotatedStringResource
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.extensions.WindowInfo
import com.sydenex.android.cep.myCoke.extensions.rememberWindowSizeClass
import com.sydenex.android.cep.myCoke.view.components.rateMyAppComponent.RateMyAppComponent
import com.sydenex.android.cep.myCoke.view.components.rateMyAppComponent.RateMyAppViewModel
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult

/**
 * This activity is to display the Order confirmation details.
 */
class OrderConfirmationActivity : BaseActivity() {

    /**
     * Created on first use with no arguments; the activity or context is passed into each
     * handleNavigation call instead.
     */
    private val mediator: OrderConfirmationMediator by lazy {
        createMediator()
    }

    /**
     * ViewModelProvider keyed on this activity returns the same instance across configuration
     * changes, so loaded order data survives a rotation; lazy delays the lookup until first use in
     * onCreate or later, when the activity's view model store is available.
     */
    private val viewModel: OrderConfirmationViewModel by lazy { createViewModel(this) }
    private val rateMyAppViewModel: RateMyAppViewModel by lazy { createRateMyAppViewModel(this) }
    /**
     * The component is built with rateMyAppViewModel, so its first access also creates that view
     * model through its lazy; it is only touched inside the launched effect, and only when
     * nativeRateFeature is true.
     */
    private val rateMyAppComponent: RateMyAppComponent by lazy { createRateMyAppComponent(this) }
    /**
     * Defaults to an empty string and is overwritten in onCreate from the intent. A missing extra
     * keeps the empty string: reportOrderIdToFullStory then logs nothing, but the empty value is
     * still passed to getOrderStatusDetail and to the details navigation.
     */
    private var orderConfirmationId: String = ""
    private var orderReferenceId: String = ""
    /**
     * This is the text shown inside the credit badge. Whether the badge appears is decided
     * separately by the boolean LiveData of the same name on the view model, so a true value with
     * no CREDIT_STATUS extra shows an empty badge.
     */
    private var creditStatus: String = ""
    private var creditEnabled: Boolean = false
    /**
     * Read from NATIVE_RATE_FEATURE with a default of false, so the rating flow only starts when
     * the launcher sets the extra to true.
     */
    private var nativeRateFeature: Boolean = false

    private fun createMediator(): OrderConfirmationMediator {
        return OrderConfirmationMediator()
    }

    private fun createRateMyAppComponent(activity: OrderConfirmationActivity): RateMyAppComponent {
        return RateMyAppComponent(
            activity,
            rateMyAppViewModel
        )
    }

    private fun createRateMyAppViewModel(activity: OrderConfirmationActivity): RateMyAppViewModel {
        return ViewModelProvider(activity)[RateMyAppViewModel::class.java]
    }

    private fun createViewModel(activity: OrderConfirmationActivity): OrderConfirmationViewModel {
        return ViewModelProvider(activity)[OrderConfirmationViewModel::class.java]
    }

    /**
     * Shows the layout that matches the current window size
     */
    @Composable
    private fun SetupInitialData(creditEnabled: Boolean) {
        // Any width class other than Compact counts as larger; for example, a medium or expanded
        // width chooses LargerScreenUI.
        val isLargerDevice = rememberWindowSizeClass().screenWidthInfo !is WindowInfo.WindowType.Compact

        if (isLargerDevice)
            LargerScreenUI()
        else
            SmallerScreenUI()
    }

    /**
     * Called from the launched effect after onCreate has copied the intent extras, so the id has
     * already been read when this check runs.
     */
    fun reportOrderIdToFullStory() {
        // Report orderId to FullStory
        if (orderConfirmationId.isNotEmpty()) {
            FullStoryManager.getSharedInstance().logInfo(
                "orderID",
                orderConfirmationId
            )
        }
    }

    /**
     * Continues shopping, from the 'Continue shopping' button or the close icon
     */
    private fun continueShopping() {
        // The close icon and the button in both layouts all use this one route; unlike the order
        // details link, no finish() follows it here.
        mediator.handleNavigation(this, "TO_CONTINUE_SHOPPING")
    }

    /**
     * Layout for non-compact widths. It matches SmallerScreenUI except for the check image, the
     * body text's top padding, the button content and the resource used by the last spacer, so a
     * shared change must be made in both.
     */
    @Preview
    @Composable
    fun LargerScreenUI() {
        Card(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_10)
                )
                .wrapContentHeight().fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.elevation_5),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painterResource(R.drawable.ic_img_confirmation_check),
                    contentDescription = "checked",
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.padding_24)
                    )
                )
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_16),
                        end = dimensionResource(R.dimen.margin_16)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.order_confirmation_title_txt),
                        Modifier.padding(
                            top = dimensionResource(R.dimen.padding_24)
                        ),
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
                        fontFamily = appFontFamily(),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                    // observeAsState starts from the LiveData's current value, which is null
                    // before any value is set. Comparing with true treats null and false alike, so
                    // the badge stays hidden until the view model holds true.
                    val creditPayEnabled by viewModel.creditStatus.observeAsState()
                    if (creditPayEnabled == true) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_8)))

                        val border = BorderStroke(1.dp, colorResource(R.color.teal_blue))
                        Card(
                            modifier = Modifier.border(border, RoundedCornerShape(8.dp)),
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = colorResource(R.color.green_light),
                            elevation = 0.dp,
                        )
                        {
                            // Shows the intent-supplied text, not the observed boolean.
                            Text(
                                text = creditStatus,
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.margin_4)),
                                color = colorResource(R.color.mc_scale_black),
                                fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                                fontFamily = appFontFamily(),
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                lineHeight = dimensionResource(R.dimen.size_24).value.sp,
                            )
                        }
                    }

                    Text(
                        stringResource(R.string.order_confirmation_body),
                        Modifier
                            .padding(top = dimensionResource(R.dimen.margin_16)),
                        color = colorResource(R.color.gray_70),
                        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                        fontFamily = appFontFamily(),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_16)))

                    // toString on the annotated string keeps only its characters, so no styling
                    // produced by annotatedStringResource is passed to GetSpannableText.
                    val fullText = stringResource(R.string.order_confirmation_footer)
                    val styledText = annotatedStringResource(fullText)
                    // The phrase passed on as spannableText gets a trailing period; for example, a
                    // resource value "order details" becomes "order details.".
                    val spannableText = stringResource(R.string.order_confirmation_order_details_spannable) + "."

                    // Read here because LocalContext can only be read during composition, while
                    // the click lambda runs later.
                    val context = LocalContext.current

                    // On click it navigates with both ids and then finishes this activity, so
                    // leaving the details screen does not return to the confirmation.
                    GetSpannableText(
                        styledText = styledText.annotatedString.toString(),
                        spannableText = spannableText,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        textColor = colorResource(R.color.gray_70),
                        onClick = {
                            mediator.handleNavigation(
                                context,
                                "ORDER_STATUS_DETAILS",
                                orderConfirmationId,
                                orderReferenceId
                            )
                            finish()
                        },
                        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    )

                    // Uses continueShoppingButtonContentAlt, whereas the compact layout uses
                    // continueShoppingButtonContent.
                    Button(
                        onClick = {
                            continueShopping()
                        },
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.padding_16))
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.black)),
                        content = continueShoppingButtonContentAlt
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_24)))
                }
            }
        }
    }

    /**
     * Layout for Compact widths, using the small check image; keep it in step with LargerScreenUI.
     */
    @Preview
    @Composable
    fun SmallerScreenUI() {
        Card(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_10)
                )
                .wrapContentHeight().fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.elevation_5),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painterResource(R.drawable.ic_img_check_small),
                    contentDescription = "checked",
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.padding_24)
                    )
                )
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.margin_16),
                        end = dimensionResource(R.dimen.margin_16)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.order_confirmation_title_txt),
                        Modifier.padding(
                            top = dimensionResource(R.dimen.padding_24)
                        ),
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
                        fontFamily = appFontFamily(),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                    // Same null-tolerant check as the large layout. Each layout observes the
                    // LiveData itself, so the badge state is read again whenever the other layout
                    // is composed.
                    val creditPayEnabled by viewModel.creditStatus.observeAsState()
                    if (creditPayEnabled == true) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_8)))

                        val border = BorderStroke(1.dp, colorResource(R.color.teal_blue))
                        Card(
                            modifier = Modifier.border(border, RoundedCornerShape(8.dp)),
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = colorResource(R.color.green_light),
                            elevation = 0.dp,
                        )
                        {
                            Text(
                                text = creditStatus,
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.margin_4)),
                                color = colorResource(R.color.mc_scale_black),
                                fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                                fontFamily = appFontFamily(),
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                lineHeight = dimensionResource(R.dimen.size_24).value.sp,
                            )
                        }
                    }

                    Text(
                        stringResource(R.string.order_confirmation_body),
                        Modifier
                            .padding(top = dimensionResource(R.dimen.padding_16)),

                        color = colorResource(R.color.gray_70),
                        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                        fontFamily = appFontFamily(),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_16)))

                    val fullText = stringResource(R.string.order_confirmation_footer)
                    val styledText = annotatedStringResource(fullText)
                    val spannableText = stringResource(R.string.order_confirmation_order_details_spannable) + "."

                    val context = LocalContext.current

                    // Same link as the large layout, with the same navigate-then-finish order.
                    GetSpannableText(
                        styledText = styledText.annotatedString.toString(),
                        spannableText = spannableText,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        textColor = colorResource(R.color.gray_70),
                        onClick = {
                            mediator.handleNavigation(
                                context,
                                "ORDER_STATUS_DETAILS",
                                orderConfirmationId,
                                orderReferenceId
                            )
                            finish()
                        },
                        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    )

                    Button(
                        onClick = {
                            continueShopping()
                        },
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.padding_16))
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.black)),
                        content = continueShoppingButtonContent
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_24)))
                }
            }
        }
    }

    /**
     * The close icon is one of the few exits from this screen, since the back press is consumed in
     * onCreate.
     */
    @Composable
    fun TopAppBarContent() {
        TopAppBar(
            title = toolbarHeaderContent,
            actions = {
                IconButton(
                    onClick = {
                        continueShopping()
                    },
                    content = closeIconContent
                )
            },
            backgroundColor = colorResource(R.color.white),
        )
    }

    /**
     * The Scaffold's content padding is not applied; the outer Column pads by the safe drawing
     * insets instead.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar stays transparent in both light and dark modes under edge-to-edge, which
        // is why the content Column pads itself by WindowInsets.safeDrawing.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            ),
        )
        // The extras must be read before setContent and getOrderStatusDetail, because the composed
        // lambdas and the view model request both use these fields.
        intent?.let {
            orderConfirmationId = it.getStringExtra("ORDER_CONFIRMATION_ID") ?: ""
            orderReferenceId = it.getStringExtra("ORDER_REFERENCE_ID") ?: ""
            creditStatus = it.getStringExtra("CREDIT_STATUS") ?: ""
            nativeRateFeature = it.getBooleanExtra("NATIVE_RATE_FEATURE",false);
        }

        setContent {
            // Padding by safeDrawing keeps the top bar and card clear of the transparent system
            // bars and cutouts.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.safeDrawing.asPaddingValues()),
                horizontalAlignment = Alignment.Start
            ) {
                MCAppTheme {
                    Scaffold(
                        topBar = {
                            TopAppBarContent()
                        },
                        backgroundColor = colorResource(R.color.white),
                    ) {
                        SetupInitialData(
                            creditEnabled
                        )
                        // Keyed on Unit, it runs once when this content first composes and not on
                        // recomposition. A recreated activity composes again, so the rating check,
                        // the FullStory report and the screen event run again.
                        LaunchedEffect(Unit) {
                            if (nativeRateFeature){
                                rateMyAppComponent.triggerFlow()
                            }

                            // Runs after the rating flow is triggered; an empty order id skips the
                            // report.
                            reportOrderIdToFullStory()

                            Analytics.getInstance().trackEventByKey("SCREEN_ORDER_CONFIRMATION")
                        }

                    }
                }
            }
        }

        // Back press is swallowed on this screen
        onBackPressedDispatcher.addCallback(this) { }
        // The request uses the ids read above, or empty strings if they were missing; the layouts
        // show the credit badge through viewModel.creditStatus.
        viewModel.getOrderStatusDetail(orderConfirmationId, orderReferenceId)

        // Qualtrics
        Qualtrics.instance().evaluateProject(QualtricsEvaluationCallback())
    }

    /**
     * An inner class so that displayIntercept can be given the outer activity.
     */
    inner class QualtricsEvaluationCallback : IQualtricsProjectEvaluationCallback {
        override fun run(targetingResults: Map<String, TargetingResult?>?) {
            // A null map ends the loop at once, and a null result fails the passed() check. Map
            // keys are unique, so at most one entry can match the single trigger name compared
            // here, and at most one intercept is shown per evaluation.
            targetingResults?.iterator()?.forEach { (triggerName, targetingResult) ->
                if (targetingResult?.passed() == true && triggerName == "YOUR_QUALTRICS_INTERCEPT_ID") {
                    Qualtrics.instance().displayIntercept(
                        this@OrderConfirmationActivity,
                        triggerName
                    )
                    // Properties held by QualtricsManager are cleared only after an intercept has
                    // been displayed; when nothing matches, they are kept.
                    QualtricsManager.getInstance().clearProperties()
                }
            }
        }
    }

}
