/*
 * Shows the review step of a proposed order as a scrolling table of products, with a details
 * dialog for each product. ReviewOrderDownloadView reads the UI state and passes the item list to
 * DisplayDataCard. DisplayDataCard builds a LazyColumn with one header item and one DisplayCardRow
 * for each product whose quantity is positive. Each row remembers its own boolean flag: a tap on
 * the row or on its arrow icon sets it, and ProductDetails clears it through onDismiss. The column
 * weights 2.35, 1.25, 0.5 and 0.2 appear in both the header and the rows, so changing one means
 * changing the other.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.OrderUiState

@Composable
fun ReviewOrderDownloadView(state: State<OrderUiState>) {
    // Reading state.value during composition subscribes this function to the state. When the value
    // is any other OrderUiState subtype, the function returns early and draws nothing.
    val data = state.value as? OrderUiState.ReviewOrderUiState ?: return

    // The full list is passed on unfiltered; rows with a quantity of zero or less are dropped
    // later, in populateCardList.
    DisplayDataCard(data.items)
}

@Composable
fun DisplayDataCard(items: List<ProposedOrderData>) {
    // populateCardList is a plain LazyListScope extension rather than a composable, so the context
    // is read here and passed in for the header's getString call.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .background(colorResource(id = R.color.light_grey_white))
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        populateCardList(items, context)
    }
}

/**
 * Builds the list content in a fixed order: first the header item, then one item per product.
 */
private fun LazyListScope.populateCardList(
    list: List<ProposedOrderData>,
    context: Context,
) {
    // The header is an ordinary lazy item, not a sticky one, so it scrolls away together with the
    // rows.
    item {
        Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.light_grey_white))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.size_16),
                    vertical = dimensionResource(id = R.dimen.size_12)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The header cell weights match the cells in DisplayCardRow, which keeps the column
            // titles above their values. The header has no spacer before its last cell, while the
            // row has one before its icon.
            GetTextView(modifier = Modifier
                .fillMaxWidth()
                .weight(2.35f),
                text = context.getString(R.string.product_name),
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                textColors = Color.Black,
                lineheight = dimensionResource(id = R.dimen.size_16).value.sp)

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_8)))

            GetTextView(modifier = Modifier
                .fillMaxWidth()
                .weight(1.25f),
                text = LocalContext.current.getString(R.string.upc),
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                textColors = Color.Black,
                lineheight = dimensionResource(id = R.dimen.size_16).value.sp)

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_8)))

            // Kotlin's uppercase() ignores the device locale, so this label is uppercased the same
            // way in every locale.
            GetTextView(modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f),
                text = LocalContext.current.getString(R.string.review_qty).uppercase(),
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                textColors = Color.Black,
                lineheight = dimensionResource(id = R.dimen.size_16).value.sp)

            // An empty cell that fills the 0.2 weight slot above each row's arrow icon, so the
            // other header cells keep their width.
            GetTextView(modifier = Modifier
                .fillMaxWidth()
                .weight(0.2f),
                text = "",
                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                textColors = Color.Black,
                lineheight = dimensionResource(id = R.dimen.size_16).value.sp)
        }
        // The divider sits inside the header item, so it scrolls together with the header.
        Divider(color = colorResource(id = R.color.mc_grey_gallery), thickness = 1.dp)
    }
    // Only products with a positive quantity are listed, each keyed by its SKU
    itemsIndexed(list.filter { it.quantity > 0 }) { _, item ->
        key(item.sku) {
            // itemsIndexed gets no key, so lazy slots are matched by position. Wrapping the row in
            // key(item.sku) means that when a different SKU lands at the same position, the row's
            // remembered dialog flag and quantity text are dropped instead of reused.
            DisplayCardRow(item)
        }
    }
}

@Composable
fun DisplayCardRow(item: ProposedOrderData) {
    // Dialog visibility for this row only; each row has its own flag, so opening one row's details
    // does not affect any other row.
    val sdSource = remember { mutableStateOf(false) }
    // This is computed once, the first time the row is composed, because remember has no key. If
    // item.quantity changes for the same SKU while the row stays composed, the old text remains. A
    // quantity of 3 becomes "3"; zero or a negative value becomes an empty field.
    val cartQuantity by remember {
        mutableStateOf(
            when {
                item.quantity > 0 -> TextFieldValue(item.quantity.toString())
                else -> TextFieldValue("")
            }
        )
    }
    // The dialog is composed only while the flag is true. onDismiss clears the flag, and the next
    // recomposition removes the dialog.
    if (isDetailsShown(sdSource))
        ProductDetails(item) {hideDetails(sdSource) }
    // The row has a fixed height and the vertical padding falls inside it, so the content area is
    // that height minus both paddings. The background is applied before the padding and covers the
    // whole row. clickable comes after the padding, so the touch area is the inner content area
    // only.
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.size_40))
            .background(Color.White)
            .padding(horizontal = dimensionResource(id = R.dimen.size_16),
                vertical = dimensionResource(id = R.dimen.size_12))
            .clickable { openDetails(sdSource) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The image and the description share the 2.35 weight of the product-name column, so
        // together they line up under the header's first cell.
        Row(
            modifier = Modifier
                .weight(2.35f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The factory builds a classic ImageView for this row through createBottleImage; the
            // modifier fixes it to a small square.
            LoadAndroidView(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_16))
                    .width(dimensionResource(id = R.dimen.size_16)),
                factory = { ctx: Context -> createBottleImage(item, ctx) }
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_4)))

            // A single line with an ellipsis keeps a long description from growing past the row's
            // fixed height.
            GetTextView(modifier = Modifier.fillMaxWidth(),
                text = item.productDesc,
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Left,
                textColors = colorResource(id = R.color.black_light),
                lineheight = dimensionResource(id = R.dimen.size_16).value.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_8)))
        // Shows the barcode under the header's UPC column, using the same 1.25 weight.
        GetTextView(modifier = Modifier
            .fillMaxWidth()
            .weight(1.25f),
            text = item.barcode,
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Left,
            textColors = colorResource(id = R.color.black_light),
            lineheight = dimensionResource(id = R.dimen.size_16).value.sp,)
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_8)))
        // Shows the remembered quantity text, not item.quantity directly, so it keeps the value
        // from first composition.
        GetTextView(modifier = Modifier
            .fillMaxWidth()
            .weight(0.5f),
            text = " ${cartQuantity.text}",
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            textColors = colorResource(id = R.color.black_light),
            lineheight = dimensionResource(id = R.dimen.size_16).value.sp,)

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_8)))

        // The icon sets the same flag as the row tap, so either one opens the same dialog.
        IconButton(
            modifier = Modifier.weight(0.2f),
            onClick = { openDetailsFromIcon(sdSource) },
            content = ReviewOrderDownloadSingletons.arrowIcon
        )
    }
}

/**
 * Reading .value here, inside DisplayCardRow's composition, makes the row recompose whenever the
 * flag changes.
 */
private fun isDetailsShown(sdSource: MutableState<Boolean>) = sdSource.value

private fun openDetails(sdSource: MutableState<Boolean>) =
    sdSource.setDetailsShown(true)

private fun openDetailsFromIcon(sdSource: MutableState<Boolean>) =
    sdSource.setDetailsShown(true)

private fun hideDetails(sdSource: MutableState<Boolean>) =
    sdSource.setDetailsShown(false)

/**
 * The single place where the flag is written; openDetails, openDetailsFromIcon and hideDetails all
 * go through it.
 */
private fun MutableState<Boolean>.setDetailsShown(value: Boolean) {
    this.value = value
}

/**
 * Creates a new ImageView on each call, so the list row and the dialog each get their own view.
 */
private fun createBottleImage(data: ProposedOrderData, ctx: Context): ImageView {
    val bottle = ImageView(ctx)
    // Passes the view, the item's imageURL and the ic_bottle drawable to ViewUtils.loadImage, then
    // returns the same view for the composable to host.
    ViewUtils.loadImage(
        bottle,
        data.imageURL,
        AppCompatResources.getDrawable(ctx, R.drawable.ic_bottle)
    )
    return bottle
}

/**
 * A modal dialog with the product image, description, UPC, quantity and article code. It never
 * closes itself: both the close icon and the Dialog's own dismiss request only call onDismiss, and
 * the caller must stop composing it.
 */
@Composable
fun ProductDetails(
    item: ProposedOrderData,
    onDismiss: () -> Unit
) {
    // Passing onDismiss as onDismissRequest means a dismiss request from the dialog goes to the
    // caller, which clears the row's flag.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8.dp)
            ) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 16.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {

                        // The close icon sits in a row arranged to the end, which puts it at the
                        // top trailing corner.
                        IconButton(
                            onClick = { onDismiss() },
                            content = ReviewOrderDownloadSingletons.closeIcon
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Reuses createBottleImage at a larger size. The padding is applied after
                        // width and height, so the image is drawn inside the fixed square, inset
                        // on every side.
                        LoadAndroidView(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.size_128))
                                .width(dimensionResource(id = R.dimen.size_128))
                                .padding(dimensionResource(id = R.dimen.size_12)),
                            factory = { ctx: Context -> createBottleImage(item, ctx) }
                        )
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))

                    GetTextView(modifier = Modifier.fillMaxWidth(),
                        text = item.productDesc,
                        fontSize = dimensionResource(id = R.dimen.font_size_15).value.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left,
                        textColors = Color.Black,
                        lineheight = dimensionResource(id = R.dimen.size_16).value.sp)

                    Spacer(modifier = Modifier.height((dimensionResource(id = R.dimen.size_16))))
                    // The UPC and quantity blocks split this row by weight: 1.1 / (1.1 + 0.9)
                    // gives the UPC 55% of the width and the quantity 45%.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1.1f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(id = R.string.upc) + ": ",
                                color = colorResource(id = R.color.mc_grey_8),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily(),
                                lineHeight = dimensionResource(id = R.dimen.size_12).value.sp
                            )
                            Text(
                                text = item.barcode,
                                color = colorResource(id = R.color.black),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily(),
                                lineHeight = dimensionResource(id = R.dimen.size_12).value.sp
                            )
                        }

                        Row(
                            modifier = Modifier
                                .weight(0.9f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label gets a trailing space and is then uppercased as a whole.
                            Text(
                                text = (stringResource(id = R.string.product_detail_qty_label)
                                        + " ").uppercase(),
                                color = colorResource(id = R.color.mc_grey_8),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily(),
                                lineHeight = dimensionResource(id = R.dimen.size_12).value.sp
                            )
                            // Shows item.quantity as a raw number rather than the row's text
                            // field. A quantity of 0 therefore shows "0" here, while
                            // DisplayCardRow would show an empty cell.
                            Text(
                                text = item.quantity.toString(),
                                color = colorResource(id = R.color.black),
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily(),
                                lineHeight = dimensionResource(id = R.dimen.size_12).value.sp
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The article code row shows item.sku, the same value populateCardList
                        // uses to key each row.
                        Text(
                            text = stringResource(id = R.string.sort_option_article_code) + ": ",
                            color = colorResource(id = R.color.mc_grey_8),
                            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                            lineHeight = dimensionResource(id = R.dimen.size_12).value.sp
                        )
                        Text(
                            text = item.sku,
                            color = colorResource(id = R.color.black),
                            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                            lineHeight = dimensionResource(id = R.dimen.size_12).value.sp
                        )
                    }
                }
            }
        }
    )
}
