/*
 * Renders the wallet screen in Compose: onCreate turns on edge-to-edge drawing and stacks an app
 * bar, whose back arrow finishes the activity, above a body that fills the remaining space.
 * SetupScreen draws from the view model's uiState LiveData: a loading spinner, a list with the
 * outlet selector, banner and payment tiles, or one of three error views whose retry buttons call
 * back into the view model. A second LiveData, outletState, independently lays a spinner over the
 * screen while the outlet is changing. The banner cuts its message around placeholder substrings
 * into styled spans, and each tile styles itself from its payment type and card status. Banner
 * links and the deactivated-user case leave this screen through BaseMediator navigation.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.animation.ExperimentalAnimationApi
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.base.infrastructure.components.ErrorComponent
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.uimodels.CardStatus
import com.sydenex.android.cep.myCoke.model.uimodels.MyWalletView
import com.sydenex.android.cep.myCoke.model.uimodels.PaymentView
import com.sydenex.android.cep.myCoke.view.components.NetWorkRetryErrorUI
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector
import com.sydenex.android.cep.R

@OptIn(ExperimentalAnimationApi::class)
class MyWalletActivity : BaseActivity() {

    /**
     * Created on first access and held by ViewModelProvider for this activity, so the same
     * instance survives configuration changes and is shared by every composable here that reads
     * it; the factory decides how the instance is built.
     */
    val walletViewModel: MyWalletViewModel by lazy {
        ViewModelProvider(this, MyWalletViewModelFactory())[MyWalletViewModel::class.java]
    }

    internal var outletSelector: OutletSelector? = null

    fun observeCurrentAddress(callback: (Outlet) -> Unit) {
        // Observation is bound to this activity's lifecycle. Null outlets are dropped, so the
        // callback only ever receives a non-null Outlet, and only the first one: the observer then
        // detaches.
        walletViewModel.selectedOutlet.observe(this, CurrentAddressObserver(callback, this))
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the light and dark scrim colors are transparent, so the status bar shows whatever
        // is drawn behind it.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb()))

        setContent {
            // The system-bar insets are applied once here as padding, which keeps content out from
            // under the transparent bars and is why the content below is handed zero padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues()),
                ) {
                MCAppTheme {
                    AddActionBar()
                    // weight(1f) gives this Box all the height left over after the app bar has
                    // been measured, so the screen content fills the rest of the window.
                    Box(modifier = Modifier.weight(1f)) {
                        ScreenContent(this@MyWalletActivity)(PaddingValues(0.dp))
                    }
                }
            }
        }
    }

    @Composable
    fun AddActionBar(){
        TopAppBar(
            contentColor = Color.Black,
            backgroundColor = Color.White,
            title = {
                Text(text = stringResource(id = R.string.my_wallet))
            },
            navigationIcon = {
                val context = LocalContext.current
                IconButton(onClick = { (context as? Activity)?.finish() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }

/**
 * Reads walletViewModel, so the view model is created on this composable's first run if nothing
 * touched it earlier.
 */
@Composable
fun SetupScreen() {
    Box(modifier = Modifier.background(colorResource(id = R.color.white))) {
        // Both LiveData values are collected as Compose state, so each new value recomposes this
        // Box; before uiState has a first value screenState is null and matches the empty else
        // branch, drawing nothing.
        val screenState by walletViewModel.uiState.observeAsState()
        val outletState by walletViewModel.outletState.observeAsState()
        when (screenState) {
            // The spinner sits in a Popup, so it is drawn in its own window above the content
            // instead of taking a place in the layout.
            MyWalletViewModel.MyWalletUIState.Loading -> {
                Popup {
                    CircularProgressIndicator(color = colorResource(id = R.color.coke_red))
                }
            }
            is MyWalletViewModel.MyWalletUIState.Available -> {
                // screenState is a delegated property, so Kotlin cannot smart-cast it after the
                // is-check; the explicit cast is what gives access to myWalletUI.
                val initialData = (screenState as MyWalletViewModel.MyWalletUIState.Available).myWalletUI
                LazyColumn(modifier = Modifier.background(colorResource(id = R.color.white)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_0))
                ) {
                    item {
                        OutletSelectorSection(this@MyWalletActivity)(this)
                    }
                    item {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_8)))
                    }
                    item {
                        CreateBanner(initialData)
                    }
                    // This header item is always added, but stays empty when there are no
                    // payments, whereas the trailing spacer item at the end is left out entirely
                    // in that case.
                    item {
                        if (initialData.listPaymentView.isNotEmpty()) {
                            PaymentMethodHeader()
                        }
                    }
                    // The index is ignored; each PaymentView becomes one tile, and each tile draws
                    // its own divider underneath.
                    itemsIndexed(initialData.listPaymentView) { _, payment ->
                        PaymentTile(payment = payment)
                    }
                    if (initialData.listPaymentView.isNotEmpty()) {
                        item {
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_16)))
                        }
                    }
                }

            }
            is MyWalletViewModel.MyWalletUIState.Error -> {
                val errorData = (screenState as MyWalletViewModel.MyWalletUIState.Error)

                when {
                    // The deactivated check comes first, so it wins even when outletError is also
                    // set. It navigates from an effect keyed on this error, so it runs once per
                    // error state rather than on every recomposition.
                    errorData.error.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE -> {
                        LaunchedEffect(errorData) {
                            BaseMediator().navigateToWithExtra(this@MyWalletActivity, "TO_DEACTIVATED_SCREEN", true)
                        }
                    }
                    // A failed outlet load shows a retry view whose button refetches outlet
                    // details, not the payment methods.
                    errorData.outletError -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxSize()
                                .background(color = colorResource(id = R.color.dropdown_background)),
                            horizontalAlignment = Alignment.Start
                        ) {
                            NetWorkRetryErrorUI {
                                walletViewModel.fetchOutletDetails()
                            }
                        }
                    }
                    else -> {
                        // Any other error shows the generic wallet error with a retry that reloads
                        // stored payment methods; the LazyColumn above it holds only a spacer that
                        // pushes the message down.
                        Column(modifier = Modifier
                            .background(color = colorResource(id = R.color.white))
                            .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_0)), horizontalAlignment = Alignment.Start) {
                            LazyColumn(modifier = Modifier
                                .background(color = colorResource(id = R.color.white))
                                .wrapContentSize(),
                                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_0))
                            ) {
                                item {
                                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_8)))
                                }
                            }
                            ErrorComponent(
                                stringResource(id = R.string.wallet_error),
                                stringResource(id = R.string.tryAgain)) {
                                    walletViewModel.reloadStoredPaymentMethods()
                                }
                        }
                    }
                }
            }
            else -> {}
        }
        // Checked after the when and independent of screenState, so while the outlet is changing
        // this spinner overlays whatever is on screen, whether the list, an error or the loading
        // spinner.
        if (outletState is MyWalletViewModel.MyWalletOutletState.Changing) {
            Popup {
                CircularProgressIndicator(color = colorResource(id = R.color.coke_red))
            }
        }
    }
}

    @Composable
    private fun CreateBanner(myWalletView: MyWalletView) {
        // Nothing is drawn unless the banner is enabled and at least one placeholder exists;
        // placeholders are substrings of bannerMessage that become styled spans.
        if (myWalletView.showBanner && myWalletView.bannerMessagePlaceHolder.isNotEmpty()) {
            val bannerMessageSpan = myWalletView.bannerMessage
            val bannerList = myWalletView.bannerMessagePlaceHolder
            // The span layout is picked by placeholder count; three or more placeholders reach the
            // empty else branch, and no banner is shown at all.
            when (bannerList.size) {
                1 -> {
                    //one text tag will be there
                    var startPos = bannerMessageSpan.indexOf(bannerList[0])
                    // Example: message "Tap here to learn more" with placeholder "here" gives
                    // startPos 4 and endPos 8, so the spans are "Tap ", the linked "here" and " to
                    // learn more". The placeholder must occur in the message, because indexOf
                    // returns -1 otherwise and substring(0, -1) throws; only its first occurrence
                    // is styled.
                    var endPos = startPos + bannerList[0].length
                    // The middle span carries a tag, annotation and onClick, so tapping it passes
                    // its range to openMcSiteFromBanner; the outer spans are plain text in the
                    // base gray.
                    Banner(myWalletView.showBanner,
                        Modifier.padding(dimensionResource(R.dimen.margin_16)),
                        listOf(
                            SpannableStringData(myWalletView.bannerMessage.substring(0, startPos)), // Start of text
                            SpannableStringData(bannerMessageSpan.substring(startPos, endPos), tag = "myCoke", annotation = "myCokeUrl", fontWeight = FontWeight.Normal, textColor = colorResource(R.color.coke_red), textDecoration = TextDecoration.Underline, onClick = { openMcSiteFromBanner(it) }), // Clickable placeholder
                            SpannableStringData(bannerMessageSpan.substring(endPos, bannerMessageSpan.length)) // End of text
                        ), colorResource(R.color.mc_dim_gray), fontSize = 12.sp, lineHeight = 18.sp, textAlign = TextAlign.Center
                    )
                }
                2 -> {
                    //two text tags will be there
                    var startPos = bannerMessageSpan.indexOf(bannerList[0])
                    var endPos = startPos + bannerList[0].length
                    // The second placeholder must start at or after endPos, since
                    // substring(endPos, startPos1) throws otherwise. Example: "Save 10% at our
                    // site" with "10%" and "our site" gives ranges 5..8 and 12..20, so the spans
                    // are "Save ", bold "10%", " at ", linked "our site" and an empty tail.
                    val startPos1 = bannerMessageSpan.indexOf(bannerList[1])
                    val endPos1 = startPos1 + bannerList[1].length

                    Banner(myWalletView.showBanner,
                        Modifier.padding(dimensionResource(R.dimen.margin_16)),
                        listOf(
                            SpannableStringData(myWalletView.bannerMessage.substring(0, startPos)),
                            SpannableStringData(bannerMessageSpan.substring(startPos, endPos), tag = "", annotation = "", fontWeight = FontWeight.Bold, textDecoration = TextDecoration.None),
                            SpannableStringData(bannerMessageSpan.substring(endPos, startPos1)),
                            SpannableStringData(bannerMessageSpan.substring(startPos1, endPos1), tag = "myCoke", annotation = "myCokeUrl", fontWeight = FontWeight.Bold, textColor = colorResource(R.color.mc_dim_gray), textDecoration = TextDecoration.Underline, onClick = { openMcSiteFromBanner(it) }),
                            SpannableStringData(bannerMessageSpan.substring(endPos1, bannerMessageSpan.length))
                        ), colorResource(R.color.mc_dim_gray), fontSize = 13.sp, lineHeight = 19.5.sp, textAlign = TextAlign.Center
                    )
                }
                else -> {
                    //If we have more than two tags
                }
            }
        }
    }

    @Composable
    private fun getIcon(paymentType: String): Painter {
        // Matching is exact and case-sensitive; "OTHERS" and any unrecognized type share the
        // pay-on-delivery icon.
        return when (paymentType) {
            "CPP1" -> painterResource(id = R.drawable.ic_bank)
            "EC" -> painterResource(id = R.drawable.ic_echeck)
            "Invoice Me" -> painterResource(id = R.drawable.ic_invoice)
            "OTHERS" -> painterResource(id = R.drawable.ic_pay_on_delivery)
            "CC" -> painterResource(id = R.drawable.ic_credit_card)
            else -> painterResource(id = R.drawable.ic_pay_on_delivery)
        }
    }

    @Composable
    fun PaymentMethodHeader() {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.mc_grey_gallery))
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16),
                        top = dimensionResource(id = R.dimen.margin_8),
                        end = dimensionResource(id = R.dimen.margin_16),
                        bottom = dimensionResource(id = R.dimen.margin_8),
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = getString(R.string.payment_methods),
                    color = colorResource(id = R.color.gray_70),
                    fontFamily = appFontFamily()
                )
            }
        }
        // The 1dp divider is emitted after the Column rather than inside the gray band, so it is
        // not covered by the band's background or padding.
        Divider(color = colorResource(
            id = R.color.mc_grey_silver),
            thickness = 1.dp
        )
    }

    @Composable
    fun PaymentTile(payment: PaymentView) {
        // Both flags are remembered, but they are reassigned from payment on every composition
        // below, so they always follow the current payment and never keep an earlier value.
        val showDescription = remember { mutableStateOf(false) }
        val showExpiryLabel = remember { mutableStateOf(false) }

        val cardStatus = payment.cardStatus
        // Only VALID shows the icon at full opacity; every other status, EXPIRING_SOON included,
        // dims it to 40%.
        val iconAlpha = if (cardStatus == CardStatus.VALID) 1f else 0.4f

        // Only the "CC" and "EC" payment types get the description line; all other types show the
        // name alone.
        showDescription.value = payment.paymentType == "CC" || payment.paymentType == "EC"
        showExpiryLabel.value = cardStatus == CardStatus.EXPIRED || cardStatus == CardStatus.EXPIRING_SOON

        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            Row(modifier = Modifier
                .wrapContentHeight()
                .padding(dimensionResource(id = R.dimen.padding_16)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                Icon(painter = getIcon(payment.paymentType),
                    contentDescription = "Payment type icon",
                    modifier = Modifier
                        .clickable(onClick = { })
                        .alpha(iconAlpha)
                )
                Column(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_16)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start) {
                    // The name turns gray_dusty only for EXPIRED; an EXPIRING_SOON card keeps the
                    // normal color and is flagged by the red label alone. The lineHeight takes the
                    // numeric dp value of size_18 and reuses it as sp.
                    Text(text = payment.displayName,
                        color = if (cardStatus == CardStatus.EXPIRED) colorResource(id = R.color.gray_dusty) else colorResource(
                            R.color.gray_70),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily(),
                        lineHeight = dimensionResource(id = R.dimen.size_18).value.sp)
                    if (showDescription.value) {
                        Text(text = payment.paymentDescription,
                            modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(id = R.color.gray_dusty),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                            lineHeight = dimensionResource(id = R.dimen.size_18).value.sp)
                    }
                    if (showExpiryLabel.value) {
                        // showExpiryLabel holds only for the two expiry statuses, so any status
                        // that is not EXPIRING_SOON here must be EXPIRED.
                        val labelText = if (cardStatus == CardStatus.EXPIRING_SOON) {
                            stringResource(id = R.string.card_expiring_soon_label)
                        } else {
                            stringResource(id = R.string.card_expired_label)
                        }
                        Text(text = labelText,
                            modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(id = R.color.coke_red),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily(),
                            lineHeight = dimensionResource(id = R.dimen.size_18).value.sp)
                    }
                }
            }
        }
        // Each tile ends with its own 0.5dp divider, so the list draws no other separators between
        // payment rows.
        Divider(color = colorResource(id = R.color.gray_dusty), thickness = 0.5.dp)
    }

    /**
     * Navigation goes through BaseMediator by route key; when navigateTo returns false, the
     * browser-not-found alert is shown instead.
     */
    private fun openMcSiteFromBanner(itemUrl: AnnotatedString.Range<String>) {
        if (!BaseMediator().navigateTo(this@MyWalletActivity, "TO_MC_SITE_OUTLETS")) {
            showAlertDialog(getString(R.string.browser_not_found_title), getString(
                R.string.browser_not_found_message), getString(R.string.ok), null, false, true) { }
        }
    }

}
