/*
 * Renders the order detail screen from an order-information view model and keeps asking that view
 * model for the order status until a transaction id arrives. OrderInformationScreen observes the
 * view model's LiveData, runs a 15-second polling loop, and stacks the order, delivery and address
 * sections above an embedded products view. A dimmed loading overlay covers everything while
 * loading or while no order has been received. The track button in OrderInfoSection sets a local
 * flag that opens TrackingNumbersBottomSheet, and taps in that sheet pass the tracking URL to the
 * hosting activity. InfoRow is the shared label/value row that every section uses.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.Loading
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo
import kotlinx.coroutines.delay

/**
 * Screen entry point that wires the view model's LiveData to the sections, the polling effect, the
 * loading overlay and the tracking sheet.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun OrderInformationScreen(viewModel: OrderInformationViewModel, orderId: String, orderReferenceKey: String, onBackClick: () -> Unit) {
    // With no initial value, observeAsState yields null until the LiveData emits, so every section
    // must accept a null order.
    val orderDetails by viewModel.orderInfoLiveData.observeAsState()
    // Defaults to true so the overlay is visible before the first emission instead of flashing an
    // empty screen.
    val isLoading by viewModel.loadingLiveData.observeAsState(initial = true)
    val currentAddress by viewModel.selectedOutlet.observeAsState()
    val context = LocalContext.current
    // Plain remember, not rememberSaveable, so the sheet's open state is lost if the activity is
    // recreated; reads and writes go through .value because the State object itself is held.
    var showBottomSheet = remember { mutableStateOf(false) }
    val outletSelector by viewModel.outletSelector.observeAsState()

    // The effect restarts whenever the transaction id or the outlet changes. For example, with the
    // id null and an outlet set, loadOrderStatus runs at once and then every 15 s. When a response
    // fills the id with "123", the key changes and the loop is cancelled. The restarted effect
    // then fails the check and stops polling. Nothing polls until an outlet is known, and leaving
    // the composition also cancels the loop.
    LaunchedEffect(orderDetails?.transactionId, currentAddress) {
        if (orderDetails?.transactionId.isNullOrEmpty() && currentAddress != null) {
            while (true) {
                viewModel.loadOrderStatus(
                    orderId,
                    orderReferenceKey,
                    context.getString(R.string.freestyle_outlet),
                    currentAddress?.country,
                )
                // delay suspends and is cancellable, so a key change or disposal ends the infinite
                // loop here between requests.
                delay(15_000) // 15 segundos
            }
        }
    }

    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.order_status_details_title),
                onBackAction = { onBackClick() },
                showLogo = false,
            )
        },
        containerColor = colorResource(R.color.mc_review_order_background),
    ) { innerPadding ->
        val productsInfoModel by viewModel.productsInfoLiveData.observeAsState()
        // Captured in composable scope because the AndroidView factory is not composable and
        // cannot read CompositionLocals itself.
        val lifecycleOwner = LocalLifecycleOwner.current
        Column(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                shadowElevation = 1.dp,
            ) {
                Column {
                    OrderInfoSection(orderDetails, viewModel, { showBottomSheet.value = true })
                    DeliverySection(orderDetails)
                    AddressSection(orderDetails, outletSelector)
                }
            }
            // The products view is added only after the first products model arrives. The view
            // itself is handed the LiveData, not this snapshot, so it observes later changes
            // through the lifecycle owner.
            productsInfoModel?.let { _ ->
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        ProductsInfo(context).apply {
                            setLifecycleOwner(lifecycleOwner)
                            setMOCEnable(false)
                            setProductsInfoModel(viewModel.productsInfoLiveData)
                        }
                    },
                    update = { view ->
                        view.setProductsInfoModel(viewModel.productsInfoLiveData)
                    },
                )
            }
        }
    }
    // Either condition keeps the overlay: if the order never arrives, it stays even after loading
    // ends.
    if (isLoading || (orderDetails == null)) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .clickable(enabled = false) {}, // Bloquea clics detrás
        )
        Loading()
    }
    // The sheet needs both the flag and a loaded order. A tap on a tracking row is forwarded only
    // when the context is an OrderInformationActivity; otherwise the safe cast yields null and
    // nothing opens.
    if (showBottomSheet.value) {
        orderDetails?.let { order ->
            TrackingNumbersBottomSheet(
                trackingInfoList = order.trackingInfo,
                onTrackingClick = { url ->
                    val activity = context as? OrderInformationActivity
                    activity?.openTrackingUrl(url)
                },
                onDismiss = {
                    showBottomSheet.value = false
                },
            )
        }
    }
}

/**
 * Shows the status, an optional PO number, the transaction id with a dot animation while it is
 * missing, the order date, and a track button for delivered or scheduled orders.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun OrderInfoSection(
    order: OrderInformationModel?,
    viewModel: OrderInformationViewModel,
    onTrackClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The status is mapped by the view model to a string resource id; a null order or status
        // shows an empty value.
        InfoRow(stringResource(R.string.order_status_label), order?.orderStatus?.let { stringResource(viewModel.getOrderStatusTitleRes(it)) } ?: "")

        // The `== true` turns the nullable Boolean into a plain test, so a null order, a null PO
        // number and an empty PO number all skip the row.
        if ((order?.poNumber?.isNotEmpty()) == true) {
            InfoRow(stringResource(R.string.review_order_po_number), order.poNumber)
        }
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            GetTextView(
                text = stringResource(R.string.order_id_label),
                fontWeight = FontWeight.Bold,
                modifier =
                    Modifier
                        .weight(0.5f),
            )
            // Same emptiness test the screen uses to keep polling, so the dots stay exactly as
            // long as polling continues. The dots carry no weight, so the label's weight takes the
            // remaining width.
            if (order?.transactionId.isNullOrEmpty()) {
                DotLoadingViewCompose()
            } else {
                GetTextView(
                    text = order?.transactionId ?: "",
                    modifier =
                        Modifier
                            .weight(0.5f),
                    textColor = colorResource(id = R.color.gray_70),
                )
            }
        }

        // A null date renders as empty text inside InfoRow.
        InfoRow(stringResource(R.string.order_date_label), order?.orderDate)

        // The view model decides visibility from the whole order, which may be null; the button
        // only sets the screen's sheet flag through onTrackClick.
        if (viewModel.isDeliveredOrScheduled(order)) {
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                GetRoundedFilledButton(
                    buttonText = stringResource(R.string.track_order).uppercase(),
                    onClick = onTrackClick,
                )
            }
        }
    }
}

/**
 * Three gray dots pulse between half and full size. The per-dot tween delay (0, 300 and 600 ms)
 * belongs to the repeated animation, so it recurs on every iteration. The dots' cycles are
 * therefore 600, 900 and 1200 ms long.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun DotLoadingViewCompose() {
    val infiniteTransition = rememberInfiniteTransition(label = "dots")

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // animateFloat is called inside repeat, so each dot keeps its own animation slot by call
        // order; the count must stay fixed across recompositions.
        repeat(3) { index ->
            val scale by infiniteTransition.animateFloat(
                initialValue = 0.5f,
                targetValue = 1f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(600, delayMillis = index * 300),
                        repeatMode = RepeatMode.Reverse,
                    ),
                label = "scale",
            )

            // Scaling in graphicsLayer changes only drawing, so each dot keeps a 6 dp layout box
            // and the row does not shift as dots grow and shrink.
            Box(
                modifier =
                    Modifier
                        .size(6.dp)
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                        ).background(Color.Gray, CircleShape),
            )
        }
    }
}

/**
 * The label and value each take half the width through equal 0.5 weights, and a null value becomes
 * empty text. isClickable switches the value to red, underlined and tappable; every call in these
 * files uses the defaults, so values render gray and ignore taps.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun InfoRow(
    label: String,
    value: String?,
    isClickable: Boolean = false,
    onClick: () -> Unit = {},
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        GetTextView(
            text = label,
            fontWeight = FontWeight.Bold,
            modifier =
                Modifier
                    .weight(0.5f),
        )

        GetTextView(
            text = value ?: "",
            modifier =
                Modifier
                    .weight(0.5f)
                    .clickable(enabled = isClickable) { onClick() },
            textStyle = MaterialTheme.typography.bodyMedium,
            textColor = colorResource(id = if (isClickable) R.color.coke_red else R.color.gray_70),
            textDecoration = if (isClickable) TextDecoration.Underline else TextDecoration.None,
        )
    }
}

/**
 * Lists the outlet name, then the outlet and store numbers, then the shipping address.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun AddressSection(
    order: OrderInformationModel?,
    outletSelector: OutletSelectorModel?,
) {
    Column(
        modifier =
            Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InfoRow(stringResource(R.string.review_order_outlet_name), order?.accountName)

        // The outlet number comes from the order but is shown only once the outlet selector has
        // loaded; a store number is added only when the selector's value is non-empty.
        outletSelector?.let { outletSelectorModel ->
            InfoRow(stringResource(R.string.outlet_number), order?.outletId)
            if (outletSelectorModel.storeNumber.isNotEmpty()) {
                InfoRow(stringResource(R.string.store_number_colon), outletSelectorModel.storeNumber)
            }
        }

        InfoRow(
            stringResource(R.string.review_order_shipping_address),
            order?.orderAddress,
        )
    }
}

/**
 * Wraps payment method and delivery date in padded boxes. Because the outer column has no padding,
 * the dividers run edge to edge while the rows stay inset.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun DeliverySection(order: OrderInformationModel?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses an end padding of 12 dp, unlike the 16 dp of the other sections.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            InfoRow(
                stringResource(R.string.review_order_payment_method),
                order?.paymentMethod,
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(id = R.color.secondary_gray_50),
        )
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            InfoRow(
                stringResource(R.string.review_order_delivery_date),
                order?.deliveryDate,
            )
        }
        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.secondary_gray_50))
    }
}

/**
 * Lists one underlined row per tracking entry; a tap passes that entry's URL to onTrackingClick
 * and then dismisses the sheet. With skipPartiallyExpanded set to false, the sheet may rest
 * half-expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:standard:function-naming")
@Composable
fun TrackingNumbersBottomSheet(
    trackingInfoList: List<TrackingInfo>,
    onTrackingClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
        )

    // Cancel, a row tap and an outside tap all end in onDismiss, which in the screen clears the
    // flag that keeps the sheet composed.
    ModalBottomSheet(
        onDismissRequest = onDismiss, // Se cierra al tocar afuera
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Título
            GetTextView(
                text = stringResource(R.string.tracking_numbers),
                modifier = Modifier.padding(vertical = 16.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
            )
            // Lista de números de seguimiento
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(id = R.color.secondary_gray_50),
            )
            // An empty list leaves only the title, the divider and the cancel button. Each row
            // remembers its own interaction source by position, and a null indication gives no
            // ripple on tap.
            trackingInfoList.forEach { tracking ->
                GetTextView(
                    text = tracking.trackingCode,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    onTrackingClick(tracking.trackingUrl)
                                    onDismiss()
                                },
                            )
                            .padding(top = 16.dp, start = 16.dp),
                    fontSize = 16.sp,
                    textColor = Color.Black,
                    textDecoration = TextDecoration.Underline,
                )
            }

            // Botón Cancelar
            GetRoundedFilledButton(
                buttonText = stringResource(R.string.cancel).uppercase(),
                onClick = onDismiss,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                        .height(55.dp),
                buttonColor = Color.White,
                textColor = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
        }
    }
}
