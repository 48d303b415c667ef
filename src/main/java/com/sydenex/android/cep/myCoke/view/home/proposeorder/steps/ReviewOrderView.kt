/*
 * Shows the review step of a proposed order as a scrolling list, with one editable card per
 * ProposedOrderData. ReviewOrderView draws only when the state is ReviewOrderUiState, and hands
 * its items to ConsumptionDataCard. ConsumptionDataCard owns the LazyListState and passes it, with
 * each row's position, to ConsumptionCardRow, so a focused quantity field can scroll its own row
 * into view. Each row keeps its own TextFieldValue and reports every quantity change through
 * update(sku, quantity), whether it comes from the buttons, typing or Done. The model's quantity
 * is copied back into the field only while the field is unfocused. Rows labelled "New" can also
 * expand a two-column PastOrdersList, and parseQuantity turns any text it cannot parse into 0.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.PastOrderedDate
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.OrderUiState
import kotlinx.coroutines.launch

/**
 * Draws one product row: image, description, SKU/UPC text, a quantity stepper and, for "New"
 * items, a collapsible past-orders card. All remembered state here is local to the row.
 * itemsIndexed is given no key, so that state follows the row's list position rather than its sku.
 * Keyboard visibility is reported through isKeyboardVisible from two places: focus changes on the
 * field and IME inset changes.
 */
@Composable
fun ConsumptionCardRow(
    item: ProposedOrderData,
    isKeyboardVisible: (Boolean) -> Unit,
    update: (String, Int) -> Unit,
    listState: LazyListState,
    index: Int,
    screenType: String?
) {
    // Used only by the Done action, which clears focus. Clearing focus triggers the focus-lost
    // branch below.
    val focusManager = LocalFocusManager.current
    // Runs the suspend scroll calls started from onFocusChanged. That callback is not a coroutine
    // itself.
    val scope = rememberCoroutineScope()
    // Attached to the quantity field so that, once the list has scrolled, the field itself can be
    // brought on screen.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // While true, the sync block below stops copying item.quantity into the field, so text the
    // user is typing is not overwritten by the model.
    val isTextFieldFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The IME bottom inset is read in pixels for the current density. Any value above 0 means a
    // soft keyboard currently covers part of the window.
    val isKeyboardShown = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Holds the last keyboard state seen by the effect below. It starts at the current value, so
    // the first composition does not report a change.
    val keyboardStateChanged = remember { mutableStateOf(isKeyboardShown) }
    // The effect restarts whenever isKeyboardShown flips. The comparison skips a report when the
    // stored value already matches. For example, the stored value is false, the keyboard opens,
    // and 'true != false' stores true and calls isKeyboardVisible(true).
    LaunchedEffect(isKeyboardShown) {
        if (keyboardStateChanged.value != isKeyboardShown) {
            keyboardStateChanged.value = isKeyboardShown
            isKeyboardVisible.invoke(isKeyboardShown)
        }
    }
    // Quantity 5 starts as "5". Quantity 0 or below starts as "", and the decoration box then
    // shows the grey "0" placeholder.
    var ammQuantity by remember {
        mutableStateOf(
            TextFieldValue(
                if (item.quantity > 0) item.quantity.toString() else ""
            )
        )
    }
    // Toggled by the header of the "New" card. It decides whether that item's past orders are
    // listed.
    var expanded by remember { mutableStateOf(false) }

    // Keep the field in sync with the model while the user is not editing it
    if (parseQuantity(ammQuantity) != item.quantity && !isTextFieldFocused.value) ammQuantity =
        ammQuantity.copy(text = if (item.quantity > 0) item.quantity.toString() else "")
    // The padded column stacks the product header, the stepper row and the optional past-orders
    // card. The Divider at the end is outside this column, so the 16 padding does not apply to it.
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_16),
            vertical = dimensionResource(R.dimen.padding_16)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Product header: a fixed-size image on the left and a text column on the right.
        Row(
            modifier = Modifier.background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image is a classic ImageView built by createIv, sized 72 by 72 from the
            // dimension resources.
            LoadAndroidView(
                Modifier
                    .height(dimensionResource(R.dimen.size_72))
                    .width(dimensionResource(R.dimen.size_72)),
                { ctx: Context -> createIv(item, ctx) }
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_16)))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The product description is shown in bold black at the 14 font size.
                GetTextView(
                    modifier = Modifier.wrapContentSize(),
                    text = item.productDesc,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    color = Color.Black,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_8)))
                // Receives the line count from each text layout pass of the SKU/UPC text.
                var lineCount by remember { mutableIntStateOf(0) }
                // Both labels are formatted from string resources. The UPC resource is given
                // item.barcode for both of its arguments.
                val sku = stringResource(R.string.product_detail_article_code, item.sku)
                val upc = stringResource(R.string.product_detail_upc, item.barcode, item.barcode)
                // Two candidate texts: both labels on one line joined by " | ", or split onto two
                // lines with "\n".
                val skuUpsString = "$sku | $upc"
                val skuUpcStringVertically = "$sku \n $upc"
                // Starts with the single-line variant. Because it is remembered without a key, it
                // keeps whichever variant onTextLayout last picked.
                var mutableString by remember {
                    mutableStateOf(skuUpsString)
                }

                // Falls back to the two-line layout once the single line wraps
                Text(
                    text = mutableString,
                    color = colorResource(R.color.gray_70),
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily,
                    lineHeight = dimensionResource(R.dimen.size_12).value.sp,
                    onTextLayout = { textLayoutResult ->
                        lineCount = textLayoutResult.lineCount
                        mutableString = if (lineCount <= 1) skuUpsString else skuUpcStringVertically
                    }
                )

                // Only items whose analyticsLabel is exactly "New" show the last-ordered date line
                // and, further down, the past-orders card.
                if (item.analyticsLabel == "New") {
                    // Takes the first past order with a positive quantity, treating a null
                    // orderedQty as 0. With orders of [0, null, 4, 2], the entry with 4 is chosen.
                    val ll = item.pastOrders.find { order ->
                        (order.orderedQty
                            ?: 0) > 0
                    }
                    // Nothing is drawn when no order matches or the matching order has no
                    // deliveryDate. The spacers inside are skipped too.
                    ll?.deliveryDate?.let {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_8)))
                        Row(verticalAlignment = Alignment.Top) {
                            // Icon drawn before the "last ordered date" label.
                            val pr = com.sydenex.android.cep.R.drawable.iv_last_order_date
                            Image(painter = painterResource(id = pr), "last ordered date")
                            Text(
                                text = "${stringResource(id = R.string.last_ordered_date)} ",
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.size_1)),
                                color = colorResource(R.color.black),
                                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = defaultFontFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = dimensionResource(R.dimen.size_16).value.sp
                            )
                            // The date text is held to a fixed width of 80dp and left-aligned next
                            // to the label.
                            Text(
                                text = it,
                                modifier = Modifier
                                    .width(80.dp),
                                color = colorResource(R.color.light_dimGray),
                                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = defaultFontFamily,
                                textAlign = TextAlign.Left,
                                lineHeight = dimensionResource(R.dimen.size_16).value.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_16)))
                    }
                }
            }
        }
        // The stepper sits at the right end of a full-width row, with 16 padding below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.padding_16)),
            horizontalArrangement = Arrangement.End
        ) {
            // Ripples are turned off for the stepper, so pressing its buttons leaves no ripple.
            CompositionLocalProvider(
                LocalRippleConfiguration provides null
            ) {
                // Black 1dp border with rounded corners of 5dp, on a white background, around the
                // minus or trash button, the field and the plus button.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .border(
                            BorderStroke(1.dp, colorResource(R.color.black)),
                            RoundedCornerShape(5.dp)
                        )
                        .background(colorResource(R.color.white), RoundedCornerShape(5.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Typed text is capped at three digits, so typed quantities stay between 0
                        // and 999.
                        val maxLength = 3
                        // These flags are remembered, but they are set again from currentQuantity
                        // on every recomposition. The writes inside the click handlers therefore
                        // only last until the next recomposition.
                        var isMinusEnabled by remember { mutableStateOf(false) }
                        var hasMultiple by remember { mutableStateOf(false) }
                        var isPlusEnabled by remember { mutableStateOf(true) }
                        // Empty text parses as 0. In that case minus is disabled, and the trash
                        // icon is shown, disabled.
                        val currentQuantity = parseQuantity(ammQuantity)
                        isMinusEnabled = currentQuantity > 0
                        hasMultiple = currentQuantity > 1
                        // Quantity 2 or more shows the minus icon. Quantity 1 shows the trash
                        // icon, which lowers it to 0. For example, 2 → tap → "1" and update(sku,
                        // 1); then the trash icon appears, and tapping it gives "" and update(sku,
                        // 0).
                        if (hasMultiple) {
                            // Decrements the parsed value. A result of 0 or less becomes "" rather
                            // than "0", so the placeholder shows.
                            IconButton(
                                onClick = {
                                    val newQuantity = parseQuantity(ammQuantity) - 1
                                    ammQuantity =
                                        ammQuantity.copy(text = if (newQuantity > 0) newQuantity.toString() else "")
                                    val quantity = parseQuantity(ammQuantity)
                                    isMinusEnabled = quantity > 0
                                    hasMultiple = quantity > 1
                                    update(item.sku, quantity)
                                },
                                modifier = Modifier.size(24.dp),
                                enabled = isMinusEnabled
                            ) {
                                // The minus icon is drawn through ReviewOrderViewSingletons.
                                ReviewOrderViewSingletons.minusIcon()
                            }
                        } else {
                            // Same decrement as the minus button. It is reached only at quantity 1
                            // or 0, and it is disabled at 0.
                            IconButton(
                                onClick = {
                                    val newQuantity = parseQuantity(ammQuantity) - 1
                                    ammQuantity =
                                        ammQuantity.copy(text = if (newQuantity > 0) newQuantity.toString() else "")
                                    val quantity = parseQuantity(ammQuantity)
                                    isMinusEnabled = quantity > 0
                                    hasMultiple = quantity > 1
                                    update(item.sku, quantity)
                                },
                                modifier = Modifier.size(24.dp),
                                enabled = isMinusEnabled
                            ) {
                                // The trash icon is drawn through ReviewOrderViewSingletons.
                                ReviewOrderViewSingletons.trashIcon()
                            }
                        }
                        // Every typed edit, the Done action and the +/- buttons call update, so a
                        // typed quantity reaches the model without Done.
                        BasicTextField(value = ammQuantity,
                            onValueChange = { newText ->
                                // Digits only, no leading zeros, at most maxLength characters
                                val filteredChars =
                                    newText.text.filter { c -> c.isDigit() }.trimStart('0')
                                if (filteredChars.length <= maxLength) {
                                    // Within the limit, the IME's own selection is kept and only
                                    // the text is replaced. For example, "0012a" filters to "12".
                                    // A typed "0" in an empty field trims to "", so the field
                                    // stays empty and reports 0.
                                    ammQuantity = newText.copy(text = filteredChars)
                                } else {
                                    // Pasting "12345" keeps the first three digits, "123".
                                    val newChar = filteredChars.substring(0, maxLength)
                                    // The cursor is moved to the end of the shortened text,
                                    // because the incoming selection may point past its new
                                    // length.
                                    ammQuantity = newText.copy(
                                        text = newChar, selection = TextRange(maxLength, maxLength)
                                    )
                                }
                                val quantity = parseQuantity(ammQuantity)
                                isMinusEnabled = quantity > 0
                                hasMultiple = quantity > 1
                                isPlusEnabled = quantity < 999
                                update(item.sku, quantity)
                            },
                            modifier = KeyboardUtils.keyboardAwareModifier(Modifier)
                                .padding(
                                    start = dimensionResource(R.dimen.padding_4),
                                    end = dimensionResource(R.dimen.padding_4)
                                )
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .requiredWidth(44.dp)
                                .bringIntoViewRequester(bringIntoViewRequester)
                                .onFocusChanged { focusState ->
                                    if (focusState.hasFocus) {
                                        // The focus flag is set first, which pauses model-to-field
                                        // syncing. animateScrollToItem suspends until the scroll
                                        // ends, and only then is bringIntoView called. Entry 0 of
                                        // the lazy list is the subtitle item, so index points at
                                        // the entry just above this row.
                                        scope.launch {
                                            isTextFieldFocused.value = true
                                            isKeyboardVisible(true)
                                            listState.animateScrollToItem(index)
                                            bringIntoViewRequester.bringIntoView()
                                        }
                                    } else {
                                        // On focus loss the keyboard is hidden at once. Clearing
                                        // the flag lets the sync block copy item.quantity back
                                        // into the field on the next recomposition.
                                        keyboardController?.hide()
                                        scope.launch {
                                            isTextFieldFocused.value = false
                                            isKeyboardVisible(false)
                                        }
                                    }
                                },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Words,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(onDone = {
                                update(item.sku, parseQuantity(ammQuantity))
                                focusManager.clearFocus()
                            }),
                            singleLine = true,
                            textStyle = TextStyle(
                                color = Color.Black,
                                fontSize = dimensionResource(R.dimen.font_size_16).value.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = defaultFontFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = dimensionResource(R.dimen.font_size_24).value.sp
                            ),
                            decorationBox = { innerTextField ->
                                Box(contentAlignment = Alignment.Center) {
                                    // The grey "0" placeholder is drawn in the same centred Box,
                                    // beneath the real text field, only while the text is empty.
                                    if (ammQuantity.text.isEmpty()) {
                                        Text(text = "0", color = Color.Gray)
                                    }
                                    innerTextField()
                                }
                            }
                        )
                        // Plus stays enabled below 999. A typed 999 disables it, so clicks cannot
                        // produce four digits.
                        isPlusEnabled = parseQuantity(ammQuantity) < 999
                        // newQuantity is always at least 1 here, so the empty-text branch is never taken.
                        // For example, an empty field (0) becomes "1".
                        IconButton(
                            onClick = {
                                val newQuantity = parseQuantity(ammQuantity) + 1
                                ammQuantity =
                                    ammQuantity.copy(text = if (newQuantity > 0) newQuantity.toString() else "")
                                val quantity = parseQuantity(ammQuantity)
                                isPlusEnabled = quantity < 999
                                update(item.sku, quantity)
                            },
                            modifier = Modifier.size(24.dp),
                            enabled = isPlusEnabled
                        ) {
                            // The plus icon is drawn through ReviewOrderViewSingletons.
                            ReviewOrderViewSingletons.plusIcon()
                        }
                    }
                }
            }
        }
        // Only "New" items get the expandable card. Its header text is screenType, shown as empty
        // when screenType is null.
        if (item.analyticsLabel == "New") {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.black),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.size_5))
                    )
                    .padding(dimensionResource(R.dimen.padding_8))
                    .border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = colorResource(R.color.black)
                        ),
                        shape = RoundedCornerShape(5.dp)
                    )
            ) {
                // The ripple is turned off for the header row's click.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides null
                ) {
                    // Each tap flips expanded. The arrow icon follows it: up when expanded, down
                    // when collapsed.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { expanded = !expanded },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = screenType.orEmpty(), modifier = Modifier.weight(1f))
                        Icon(
                            imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                }
            }
            // The list shows this item's own past orders, placed under the card.
            if (expanded) {
                PastOrdersList(item.pastOrders)
            }
        }
    }
    // The divider separates this row from the next, at the size_4 thickness.
    Divider(
        color = colorResource(R.color.dispenser_header),
        thickness = dimensionResource(R.dimen.size_4)
    )
}

/**
 * Builds the scrolling list: a subtitle entry, then one ConsumptionCardRow per item, then a
 * trailing entry. update and isKeyboardVisible are passed straight through to every row.
 */
@Composable
fun ConsumptionDataCard(
    items: List<ProposedOrderData>,
    update: (String, Int) -> Unit,
    isKeyboardVisible: (Boolean) -> Unit,
    screenType: String?
) {
    val context = LocalContext.current
    // The list state is shared with every row, so each row can scroll the list to its own position
    // when its field gains focus.
    val listState = rememberLazyListState()
    val expanded = remember { mutableStateOf(false) }
    LazyColumn(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .fillMaxHeight(),
        state = listState
    ) {

        item {
            // ConsumptionSubtitleItem(context) returns a function, and that function is called
            // here with this entry's LazyItemScope.
            ConsumptionSubtitleItem(context)(this)

        }
        // Each row gets its zero-based position in items, which it later passes to
        // animateScrollToItem.
        itemsIndexed(items) { index: Int, cardAdapter: ProposedOrderData ->
            ConsumptionCardRow(
                cardAdapter,
                isKeyboardVisible,
                update,
                listState,
                index,
                screenType
            )
        }
        item {
            if (expanded.value) {
                PastOrdersList(emptyList())
            }
        }
    }


}

/**
 * Lays past orders out two per row. Each pair gets a left and a right column of equal weight, each
 * with its own date, quantity and divider. An empty list shows the empty state instead.
 */
@Composable
fun PastOrdersList(pastOrders: List<PastOrderedDate>) {
    if (pastOrders.isNotEmpty()) {
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Five orders give chunks of size 2, 2 and 1. The last row then has only a left cell
            // and a weighted spacer on the right.
            val chunkedOrders = pastOrders.chunked(2)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_8)))
            chunkedOrders.forEach { item2 ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.padding_8)),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(Modifier.fillMaxWidth()) {
                            // An order with a null deliveryDate draws nothing in this cell except
                            // the divider below it.
                            item2[0].deliveryDate?.let {
                                GetTextView(
                                    modifier = Modifier
                                        .padding(start = dimensionResource(R.dimen.padding_8)),
                                    text = it,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                                    color = colorResource(R.color.black),
                                    lineHeight = dimensionResource(R.dimen.padding_12).value.sp
                                )
                                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_1)))
                                // Zero shows the grey "not ordered" badge. Any other value is
                                // formatted into the ordered_qty string.
                                if (item2[0].orderedQty != 0) {
                                    GetTextView(
                                        text = String.format(
                                            stringResource(R.string.ordered_qty),
                                            item2[0].orderedQty
                                        ),
                                        fontWeight = FontWeight.Medium,
                                        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                                        textAlign = TextAlign.Center,
                                        color = colorResource(R.color.black),
                                        lineHeight = dimensionResource(R.dimen.padding_12).value.sp
                                    )
                                } else {
                                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_8)))
                                    // Grey rounded badge. Its white text is sized by font_size_8,
                                    // and it has small inner padding.
                                    Row(
                                        Modifier
                                            .wrapContentWidth()
                                            .border(
                                                BorderStroke(1.dp, colorResource(R.color.mc_grey_8)),
                                                RoundedCornerShape(5.dp)
                                            )
                                            .background(
                                                colorResource(R.color.mc_grey_8),
                                                RoundedCornerShape(dimensionResource(R.dimen.size_5))
                                            )
                                    ) {
                                        Row(
                                            Modifier
                                                .wrapContentWidth()
                                                .padding(
                                                    horizontal = dimensionResource(R.dimen.padding_4),
                                                    vertical = dimensionResource(R.dimen.padding_2)
                                                )
                                        ) {
                                            GetTextView(
                                                text = stringResource(R.string.not_ordered),
                                                fontWeight = FontWeight.Medium,
                                                fontSize = dimensionResource(R.dimen.font_size_8).value.sp,
                                                textAlign = TextAlign.Center,
                                                color = colorResource(R.color.white),
                                                lineHeight = dimensionResource(R.dimen.padding_10).value.sp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // A thin divider under each cell, thickness size_1, with 8dp above it.
                        Divider(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(top = 8.dp),
                            color = colorResource(R.color.dispenser_header),
                            thickness = dimensionResource(R.dimen.size_1)
                        )
                    }
                    // Keeps a 24 gap between the left and right columns.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_24)))
                    // The right column is drawn only when the chunk holds a second order.
                    if (item2.size > 1) {
                        Column(modifier = Modifier.weight(1f)) {
                            Row(Modifier.fillMaxWidth()) {
                                item2[1].deliveryDate?.let {
                                    GetTextView(
                                        modifier = Modifier
                                            .padding(start = dimensionResource(R.dimen.padding_8)),
                                        text = it,
                                        fontWeight = FontWeight.Medium,
                                        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                                        textAlign = TextAlign.Center,
                                        color = colorResource(R.color.black),
                                        lineHeight = dimensionResource(R.dimen.padding_12).value.sp
                                    )
                                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_1)))
                                    // Same zero check as the left column, applied to the second
                                    // order of the pair.
                                    if (item2[1].orderedQty != 0) {
                                        GetTextView(
                                            text = String.format(
                                                stringResource(R.string.ordered_qty),
                                                item2[1].orderedQty
                                            ),
                                            fontWeight = FontWeight.Medium,
                                            fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                                            textAlign = TextAlign.Center,
                                            color = colorResource(R.color.black),
                                            lineHeight = dimensionResource(R.dimen.padding_12).value.sp
                                        )
                                    } else {
                                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_8)))
                                        // Same grey "not ordered" badge as in the left column.
                                        Row(
                                            Modifier
                                                .wrapContentWidth()
                                                .border(
                                                    BorderStroke(1.dp, colorResource(R.color.mc_grey_8)),
                                                    RoundedCornerShape(5.dp)
                                                )
                                                .background(
                                                    colorResource(R.color.mc_grey_8),
                                                    RoundedCornerShape(dimensionResource(R.dimen.size_5))
                                                )
                                        ) {
                                            Row(
                                                Modifier
                                                    .wrapContentWidth()
                                                    .padding(
                                                        horizontal = dimensionResource(R.dimen.padding_4),
                                                        vertical = dimensionResource(R.dimen.padding_2)
                                                    )
                                            ) {
                                                GetTextView(
                                                    text = stringResource(R.string.not_ordered),
                                                    fontWeight = FontWeight.Medium,
                                                    fontSize = dimensionResource(R.dimen.font_size_8).value.sp,
                                                    textAlign = TextAlign.Center,
                                                    color = colorResource(R.color.white),
                                                    lineHeight = dimensionResource(R.dimen.padding_10).value.sp
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            Divider(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(top = 8.dp),
                                color = colorResource(R.color.dispenser_header),
                                thickness = dimensionResource(R.dimen.size_1)
                            )
                        }
                    } else {
                        // A spacer with the same weight keeps a lone last order at half width,
                        // instead of letting it stretch across the row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    } else {
        // With no past orders, the "no past orders" card is shown. Ripples are switched off for it,
        // so its no-op click leaves no mark.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // ReviewOrderViewSingletons.emptyState() is drawn with the ripple configuration set to
            // null.
            ReviewOrderViewSingletons.emptyState()
        }
    }
}

@Composable
fun ReviewOrderView(
    state: State<OrderUiState>,
    screenType: String?,
    addToCart: () -> Unit,
    isKeyboardVisible: (Boolean) -> Unit,
    update: (sku: String, quantity: Int) -> Unit
) {
    // Reading state.value subscribes this composable to the state. Any state other than
    // ReviewOrderUiState leaves the screen blank.
    val resultView = state.value
    (resultView as? OrderUiState.ReviewOrderUiState)?.run {
        ConsumptionDataCard(items, update, isKeyboardVisible, screenType)
    }
}

/**
 * Creates a fresh ImageView and passes it to ViewUtils.loadImage with the item's imageURL and the
 * ic_bottle drawable.
 */
private fun createIv(cardAdapter: ProposedOrderData, context: Context): ImageView {
    return ImageView(context).apply {
        val sellerCheckImgUrl = cardAdapter.imageURL
        ViewUtils.loadImage(
            this,
            sellerCheckImgUrl,
            AppCompatResources.getDrawable(context, R.drawable.ic_bottle)
        )
    }
}

/**
 * Any parse failure gives 0: "" → 0, "12" → 12. The typing filter keeps only up to three digits,
 * so typed text parses to 0–999. Text synced from item.quantity is item.quantity.toString(), which
 * is not capped.
 */
private fun parseQuantity(ammQuantity: TextFieldValue): Int {
    var quantity = 0
    try {
        quantity = Integer.parseInt(ammQuantity.text)
    } catch (_: Exception) {
    }
    return quantity
}
