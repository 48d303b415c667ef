/*
 * Renders the inventory-stock step of a proposed order as a scrolling list of product rows. Each
 * row shows the product image, description, article and UPC codes, an optional last-ordered date,
 * and a minus / quantity / plus stepper. InventoryStockView draws only when the state is the
 * inventory-stock subtype, then ConsumptionCardView builds a LazyColumn through
 * buildInventoryList: a header item, one ConsumptionCardRowItem per item, and a trailing spacer.
 * Each row holds its own text-field value and reports quantities upward through update(sku, qty).
 * The shared LazyListState is passed down so a focused field can scroll its row, and IME changes
 * are forwarded through isKeyboardVisible.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.OrderUiState
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.launch

@Composable
fun InventoryStockView(
    state: State<OrderUiState>,
    validate: () -> Unit,
    isKeyboardVisible: (Boolean) -> Unit,
    update: (String, Int) -> Unit
) {
    // For any other OrderUiState subtype the safe cast yields null and the function returns before
    // emitting anything, so this composable is blank on other steps.
    val consumptionViewState = state.value as? OrderUiState.InventoryStockUiState ?: return

    ConsumptionCardView(consumptionViewState, validate, update, isKeyboardVisible)
}

@Composable
fun ConsumptionCardView(
    uiState: OrderUiState.InventoryStockUiState,
    validate: () -> Unit,
    update: (String, Int) -> Unit,
    isKeyboardVisible: (Boolean) -> Unit

) {
    // Remembered here, above the rows, so one list state survives recomposition and the same
    // instance reaches every row's focus handler for scrolling.
    val listState = rememberLazyListState()
    // Starts false and is handed through buildInventoryList to the trailing spacer item.
    val isLoading = remember { mutableStateOf(false) }
    val modifier = Modifier
        .background(colorResource(R.color.white))
        .fillMaxWidth()
        .fillMaxHeight()
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // buildInventoryList is an extension on LazyListScope but also takes the scope as a
        // parameter; passing this makes both refer to the same list scope.
        buildInventoryList(
            uiState,
            isKeyboardVisible,
            update,
            listState,
            isLoading,
            this
        )
    }
}

/**
 * Emits items in a fixed order: the header, then one row per entry in viewData.items in list
 * order, then the spacer. The header is index 0 of the list, while the index given to each row is
 * its position within items.
 */
private fun LazyListScope.buildInventoryList(
    viewData: OrderUiState.InventoryStockUiState,
    isKeyboardVisible: (Boolean) -> Unit,
    update: (String, Int) -> Unit,
    listState: LazyListState,
    isLoadingState: MutableState<Boolean>,
    lazyScope: LazyListScope
) {
    lazyScope.item {
        InventoryStockViewSingletons.itemContent(this)
    }

    // No keys are supplied, so Compose identifies rows by position. A row's remembered text state
    // stays with its slot rather than its SKU, and the sync check in ConsumptionCardRowItem
    // realigns it with item.quantity while the field is unfocused.
    lazyScope.itemsIndexed(
        viewData.items,
    ) { index, item ->

        ConsumptionCardRowItem(
            item,
            isKeyboardVisible,
            update,
            listState,
            index,
        )
    }

    // Always the last list item, so it comes after the final product row.
    lazyScope.item {
        ConsumptionCardSpacer(isLoadingState)
    }
}

/**
 * Extension function to get quantity from the TextFieldValue
 */
private fun TextFieldValue.parseQuantity(): Int {
    // Any text that is not a valid Int, including the empty field or a number too large for Int,
    // falls into the catch and counts as 0. For example, "" gives 0 and "12" gives 12.
    return try {
        this.text.toInt()
    } catch (e: Exception) {
        0
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsumptionCardRowItem(
    item: ProposedOrderData,
    isKeyboardVisible: (Boolean) -> Unit,
    update: (String, Int) -> Unit,
    listState: LazyListState,
    index: Int
) {
    // Caps typed input at three digits, which makes 999 the largest reachable quantity and matches
    // the 999 checks that disable the plus button.
    val maxLimiter = 3
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val isEditFieldFocused = remember { mutableStateOf(false) }
    val hadFocus = remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Reads the IME bottom inset in pixels; a value above zero means the soft keyboard is showing.
    // Reading it during composition makes the row recompose when the inset changes.
    val isKeyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Seeded with the current keyboard state, so the first effect run does not report a state that
    // has not changed.
    val isKeyboardVisibleLocal = remember { mutableStateOf(isKeyboardOpen) }

    // Restarts on every change of isKeyboardOpen and calls the callback only on a real transition.
    // Every composed row runs its own copy of this effect, so one keyboard change can reach
    // isKeyboardVisible once per visible row.
    LaunchedEffect(isKeyboardOpen) {
        if (isKeyboardVisibleLocal.value != isKeyboardOpen) {
            isKeyboardVisibleLocal.value = isKeyboardOpen
            isKeyboardVisible(isKeyboardOpen)
        }
    }

    // A quantity of zero or less starts as an empty field rather than "0". For example, quantity 0
    // gives "" and quantity 5 gives "5".
    val qtyCount = remember {
        mutableStateOf(
            TextFieldValue(
                if (item.quantity > 0) item.quantity.toString() else ""
            )
        )
    }

    // Keep UI state in sync when the item is updated from outside while the field is not being edited
    if (qtyCount.value.parseQuantity() != item.quantity && !isEditFieldFocused.value) {
        // copy replaces only the text and keeps the current selection. For example, item.quantity
        // 7 with text "6" and no focus becomes "7", while quantity 0 with text "" parses to 0,
        // matches, and is not written again.
        qtyCount.value = qtyCount.value.copy(
            text = if (item.quantity > 0) item.quantity.toString() else ""
        )
    }

    // subMenuState enables the minus/trash button (quantity above 0), deleteMenuState picks the
    // minus icon over the trash icon (quantity above 1), and addMenuState enables plus (quantity
    // below 999). All three are recomputed during composition, so values set in the handlers last
    // only until the next pass.
    val subMenuState = remember { mutableStateOf(false) }
    val deleteMenuState = remember { mutableStateOf(false) }
    val addMenuState = remember { mutableStateOf(true) }
    // Decrements and reports every tap at once. For example, "2" becomes "1", and "1" becomes ""
    // with update(sku, 0). The button is disabled at quantity 0, and any result of 0 or less is
    // shown as an empty field.
    val onMinusClicked: () -> Unit = {
        val currentQty = qtyCount.value.parseQuantity() - 1
        val newText = if (currentQty > 0) currentQty.toString() else ""
        qtyCount.value = qtyCount.value.copy(
            text = newText
        )
        val finalQty = qtyCount.value.parseQuantity()
        subMenuState.value = finalQty > 0
        deleteMenuState.value = finalQty > 1
        update(item.sku, finalQty)
    }

    // Increments and reports every tap at once. An empty field parses to 0, so the first tap shows
    // "1"; going from 998 to 999 disables plus, so the buttons cannot pass three digits.
    val onPlusClicked: () -> Unit = {
        val currentQty = qtyCount.value.parseQuantity() + 1
        val newText = if (currentQty > 0) currentQty.toString() else ""
        qtyCount.value = qtyCount.value.copy(
            text = newText
        )
        val finalQty = qtyCount.value.parseQuantity()
        addMenuState.value = finalQty < 999
        update(item.sku, finalQty)
    }

    // Keeps only digits and strips leading zeros, so "007" becomes "7" and "0" or "00" becomes the
    // empty field. Unlike the buttons, typing does not call update; the value is reported on Done
    // or when focus leaves.
    val onQueryChanged: (TextFieldValue) -> Unit = { newQty ->
        val inputQty = newQty.text.filter { it.isDigit() }.trimStart('0')
        if (inputQty.length <= maxLimiter) {
            // Within the limit, the selection and composition from the edit are kept as typed.
            qtyCount.value = newQty.copy(
                text = inputQty
            )
        } else {
            // Over the limit, only the first three digits survive, for example "12345" becomes
            // "123", and the composition range is collapsed at position 3, the end of the kept
            // text.
            qtyCount.value = newQty.copy(
                text = inputQty.substring(0, maxLimiter),
                composition = TextRange(maxLimiter, maxLimiter)
            )
        }
        val finalQty = qtyCount.value.parseQuantity()
        subMenuState.value = finalQty > 0
        deleteMenuState.value = finalQty > 1
        addMenuState.value = finalQty < 999
    }

    // Top half of the row: a fixed 72-size image, a gap, then the text column.
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_16),
                vertical = dimensionResource(id = R.dimen.padding_16),
            )
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The factory runs when the Android view is created, building an ImageView and starting
        // the image load for this item.
        LoadAndroidView(factory = { ctx ->
            createProductImageView(item, ctx)
        }, modifier = Modifier
            .height(dimensionResource(id = R.dimen.size_72))
            .width(dimensionResource(id = R.dimen.size_72)))

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_16)))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            GetTextView(
                modifier = Modifier.wrapContentSize(),
                text = item.productDesc,
                fontWeight = FontWeight.Bold,
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                lineHeight = dimensionResource(id = R.dimen.size_16).value.sp,
                color = Color.Black
            )

            Spacer(
                modifier = Modifier.height(
                    height = dimensionResource(
                        id = R.dimen.padding_8,
                    ),
                )
            )

            // Holds the line count from the most recent layout of the codes text.
            val lineCountText: MutableIntState = remember { mutableIntStateOf(0) }
            val productCode = stringResource(R.string.product_detail_article_code, item.sku)
            val productUpc = stringResource(R.string.product_detail_upc, item.barcode)
            // Two renderings of the same codes: on one line separated by a bar, or split across
            // two lines.
            val idCodesWithBar = "$productCode | $productUpc"
            val idCodesLine = "$productCode \n $productUpc"

            // Starts with the single-line form; the layout callback below may swap it.
            val textState = remember {
                mutableStateOf(idCodesWithBar)
            }
            Text(
                text = textState.value,
                color = colorResource(R.color.gray_70),
                fontFamily = appFontFamily(),
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = dimensionResource(R.dimen.size_12).value.sp,
                onTextLayout = { nLayout ->
                    lineCountText.intValue = nLayout.lineCount
                    textState.value = if (lineCountText.intValue > 1) {
                        idCodesLine
                    } else {
                        idCodesWithBar
                    }
                }
            )
            // Collects past delivery dates in list order and logs the first, which logs "null"
            // when there are no past orders.
            val pastOrdersDate = item.pastOrders.map { it.deliveryDate }
            val latestPastOrderDate = pastOrdersDate.firstOrNull()
            LogUtil.i(latestPastOrderDate.toString())

            // The date row appears only when analyticsLabel is exactly "New"; the date comes from
            // the first past order, in list order, with a positive ordered quantity.
            if (item.analyticsLabel == "New") {
                val deliveryDate =
                    item.pastOrders.firstOrNull { it.orderedQty!! > 0 }?.deliveryDate
                // If no such order exists, nothing is added below the codes.
                if (deliveryDate != null) {
                    Spacer(
                        modifier = Modifier.height(
                            height = dimensionResource(
                                id = R.dimen.padding_8,
                            ),
                        )
                    )

                    // Icon, then the label with a trailing space, then the delivery date text,
                    // laid out left to right.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        val lastOrderDateIcon = R.drawable.iv_last_order_date
                        Image(
                            painter = painterResource(id = lastOrderDateIcon),
                            contentDescription = "last ordered date"
                        )

                        Text(
                            text = "${stringResource(R.string.last_ordered_date)} ",
                            modifier = Modifier.padding(
                                start = dimensionResource(
                                    id = R.dimen.padding_2,
                                ),
                            ),
                            color = colorResource(R.color.black),
                            fontFamily = appFontFamily(),
                            fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                        )

                        Text(
                            text = deliveryDate,
                            color = colorResource(R.color.light_dimGray),
                            fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = dimensionResource(
                                R.dimen.size_16,
                            ).value.sp,
                        )
                    }
                }
            }
        }

    }

    // Bottom half of the row: the stepper, pushed to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimensionResource(R.dimen.padding_16),
                bottom = dimensionResource(R.dimen.padding_16),
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Turns off the ripple for the icon buttons inside this stepper.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // A black 1dp border with 5dp rounded corners over a white background of the same
            // shape.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .border(
                        BorderStroke(1.dp, colorResource(R.color.black)),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        color = colorResource(R.color.white),
                        shape = RoundedCornerShape(5.dp)
                    ),

                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,

                ) {
                    // Refresh the minus/delete button state from the current quantity
                    val currentQty = qtyCount.value.parseQuantity()
                    // Worked cases: quantity 0 disables the button and shows the trash icon; 1
                    // enables the trash icon, and tapping it sets 0; 2 or more shows the minus
                    // icon.
                    subMenuState.value = currentQty > 0
                    deleteMenuState.value = currentQty > 1

                    // Both branches share the same handler and enabled flag; only the icon
                    // differs.
                    if (deleteMenuState.value) {
                        IconButton(
                            onClick = onMinusClicked,
                            modifier = Modifier.size(24.dp),
                            enabled = subMenuState.value,
                            content = { InventoryStockViewSingletons.minusIcon() }
                        )
                    } else {
                        IconButton(
                            onClick = onMinusClicked,
                            modifier = Modifier.size(24.dp),
                            enabled = subMenuState.value,
                            content = { InventoryStockViewSingletons.trashIcon() }
                        )
                    }

                    // Done reports the parsed value at once, so an empty field reports 0, then
                    // clears focus, which triggers the focus-loss branch of onFocusChanged.
                    val keyboardActions = KeyboardActions(
                        onDone = {
                            // Ensure latest qty is synced immediately
                            val finalQty = qtyCount.value.parseQuantity()
                            update(item.sku, finalQty)
                            focusManager.clearFocus()
                        }
                    )

                    // Requests a numeric keyboard with a Done key, which fires the onDone handler
                    // above.
                    val keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    )

                    val foodlServiceItemTextStyle =
                        TextStyle(
                            color = Color.Black,
                            fontFamily = appFontFamily(),
                            fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = dimensionResource(
                                id = R.dimen.font_size_24,
                            ).value.sp,
                        )

                    // The field shows qtyCount and routes every edit through onQueryChanged, which
                    // filters and caps the text before it is stored.
                    BasicTextField(
                        value = qtyCount.value,
                        onValueChange = onQueryChanged,
                        modifier = KeyboardUtils.instance.clearFocusOnKeyboardDismiss(Modifier)
                            .padding(
                                start = dimensionResource(id = R.dimen.padding_4),
                                end = dimensionResource(id = R.dimen.padding_4),
                            )
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .requiredWidth(
                                width = 44.dp
                            )
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusChanged { focusState ->
                                if (focusState.hasFocus) {
                                    // Marks that this field has actually held focus, so the
                                    // focus-loss branch below can tell a real blur from an
                                    // unfocused state reported without prior focus.
                                    hadFocus.value = true
                                    // Starts the scroll helper with this row's position so the row
                                    // can be brought into view alongside the keyboard.
                                    coroutineScope.launch {
                                        scrollToItemWithKeyboard(
                                            listState,
                                            isKeyboardVisible,
                                            isEditFieldFocused,
                                            bringIntoViewRequester,
                                            index,
                                            coroutineScope
                                        )
                                    }
                                } else if (hadFocus.value) {
                                    // Runs only after the field actually had focus, then resets
                                    // the flag so one blur is handled once.
                                    hadFocus.value = false
                                    // Keep the typed quantity when focus leaves the field.
                                    val finalQty = qtyCount.value.parseQuantity()
                                    // Reports only when the value differs. For example,
                                    // item.quantity 4 with text "" calls update(sku, 0), while
                                    // text "4" calls nothing.
                                    if (finalQty != item.quantity) update(item.sku, finalQty)
                                    // Hides the keyboard before the scroll helper runs for the
                                    // closing keyboard.
                                    keyboardController?.hide()
                                    coroutineScope.launch {
                                        hideKeyboardAndScroll(
                                            listState,
                                            isKeyboardVisible,
                                            isEditFieldFocused,
                                            coroutineScope
                                        )
                                    }
                                }
                            },
                        readOnly = false,
                        textStyle = foodlServiceItemTextStyle,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = true,
                        decorationBox = { innerTextField -> ConsumptionCardInnerTextField(qtyCount, innerTextField) }
                    )

                    // Recomputed every composition, so plus stays disabled at 999 whether that
                    // value came from typing or from taps.
                    addMenuState.value = (qtyCount.value.parseQuantity()) < 999
                    IconButton(
                        onClick = onPlusClicked,
                        modifier = Modifier.size(24.dp),
                        enabled = addMenuState.value,
                        content = { InventoryStockViewSingletons.plusIcon() }
                    )
                }
            }
        }
    }

    // A thick divider closes each row and separates it from the next.
    Divider(
        color = colorResource(R.color.dispenser_header),
        thickness = dimensionResource(id = R.dimen.size_4),
    )
}

/**
 * Creates the ImageView that backs the product image and passes it to ViewUtils.loadImage together
 * with the item's image URL and the ic_bottle drawable.
 */
private fun createProductImageView(data: ProposedOrderData, ctx: Context) =
    ImageView(ctx).apply {
        ViewUtils.loadImage(
            this, data.imageURL, AppCompatResources.getDrawable(
                ctx, R.drawable.ic_bottle
            )
        )
    }
