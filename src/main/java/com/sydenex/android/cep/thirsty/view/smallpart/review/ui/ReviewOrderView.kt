/*
 * Builds the read-only order review screen and its submit footer in Jetpack Compose.
 * ReviewOrderView stacks a title and subtitle, then outlet, contact, notes and product sections,
 * and each section reads its own fields from one ReviewOrderUiState. The outlet, contact and notes
 * sections emit nothing when their source field is null. Each section starts with Header and lists
 * its values through ContentRow (text plus divider) or ProductInfo (quantity and description
 * columns). GetFooter is placed separately by the caller; it shows an item count and a button that
 * forwards clicks to the supplied callback. Nothing here holds state, so every value is rebuilt
 * from the parameters on each recomposition.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewOrderUiState

/**
 * Shows name, email and phone for the order's user, each as a ContentRow 16 dp below the previous
 * element.
 */
@Composable
fun ContactInformation(item: ReviewOrderUiState) {
    // The context is read here, at composable scope, because formatPhoneNumber needs it further
    // down.
    val context = LocalContext.current
    // When user is null the whole section, header included, is skipped.
    item.user?.let { user ->

        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.size_32)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(text = stringResource(R.string.contact_information))
            // First and last name are joined with a single space into one row.
            ContentRow(
                modifier = Modifier.padding(
                    top = dimensionResource(
                        R.dimen.padding_16
                    )
                ), "${user.firstName} ${user.lastName}"
            )
            ContentRow(
                modifier = Modifier.padding(
                    top = dimensionResource(
                        R.dimen.padding_16
                    )
                ), user.email
            )
            // The phone row depends on the length of what keepDigitsOnly returns: a 10-character
            // result is formatted and shown, while a 9-character result leaves the row out with no
            // placeholder.
            var phoneNumber = AppUtility.keepDigitsOnly(user.phone)
            if (phoneNumber.length >= 10) {
                phoneNumber = AppUtility.formatPhoneNumber(phoneNumber, context)
                ContentRow(
                    modifier = Modifier.padding(
                        top = dimensionResource(
                            R.dimen.padding_16
                        )
                    ), phoneNumber
                )
            }
        }
    }
}

/**
 * For Contents(Outlet Address , Outlet Name ,User Name,Email id,Contact Number)
 */

@Composable
fun ContentRow(
    modifier: Modifier = Modifier,
    text: String
) {
    // ContentRow has no container of its own, so the text and divider become two siblings in the
    // caller's Column. The caller's modifier reaches only the text, and the divider always sits 4
    // dp below it.
    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Normal,
        textColor = colorResource(id = R.color.black),
        textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        lineHeight = dimensionResource(id = R.dimen.size_16).value.sp,

        )
    Divider(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_4)),
        color = colorResource(id = R.color.gray_dusty),
        thickness = dimensionResource(id = R.dimen.size_0_5)
    )
}

/**
 * The card has a fixed 120 dp height and rounds only its top corners, so it reads as a sheet
 * rising from the bottom. itemCount defaults to 0 when the caller omits it.
 */
@Composable
fun GetFooter(itemCount: Int = 0, onSubmitClicked: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.size_120)),
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.size_10),
            topEnd = dimensionResource(R.dimen.size_10)
        ),
        elevation = dimensionResource(id = R.dimen.margin_16)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(all = dimensionResource(R.dimen.padding_24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Item count section - Left aligned
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The accessibility label is a fixed literal rather than a string resource, so it
                // is not localized.
                Icon(
                    painter = painterResource(id = R.drawable.ic_small_parts_cart),
                    contentDescription = "cart icon",
                    tint = colorResource(R.color.black),
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size_8)))

                // itemCount is substituted into the sp_items format string, for example 3 becomes
                // that string's rendering of 3 items.
                GetTextView(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = stringResource(R.string.sp_items, itemCount),
                    fontWeight = FontWeight.Bold,
                    textColor = colorResource(R.color.black),
                    textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp,
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_16)))

            // Providing null for LocalRippleConfiguration turns off the press ripple for
            // everything inside this block, which here is only the submit button.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {

                // Default and pressed elevation are both 0, so the button does not lift on press.
                // The black rounded background is drawn from the modifier chain, and every click
                // calls onSubmitClicked directly.
                GetRoundedFilledButton(
                    text = stringResource(R.string.review_order_submit),
                    fillColor = colorResource(R.color.white),
                    strokeColor = colorResource(R.color.black),
                    fontWeight = FontWeight.Medium,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = dimensionResource(R.dimen.size_0),
                        pressedElevation = dimensionResource(R.dimen.size_0)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.size_54))
                        .background(
                            colorResource(R.color.black),
                            RoundedCornerShape(size = dimensionResource(R.dimen.size_10))
                        ),
                    contentModifier = Modifier.wrapContentSize(),
                    onClick = onSubmitClicked,
                    fontSize = 14.sp,
                )

            }


        }
    }
}


/**
 * The caller's modifier is chained after fillMaxWidth, so it can add padding but the row always
 * spans the full width.
 */
@Composable
fun Header(modifier: Modifier=Modifier,text:String){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) { // Header Row

        // Weight 1f gives the text all of the row's width, so long header text wraps instead of
        // being clipped.
        GetTextView(
            modifier = Modifier.weight(1f),
            text = text,
            fontWeight = FontWeight.Medium,
            textColor = colorResource(id = R.color.black),
            textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(id = R.dimen.size_16).value.sp,
            textAlignment = TextAlign.Left
        )
    } // End of Header Row
}

/**
 * Adds a delivery notes section with one row of text.
 */
@Composable
fun NotesInformation(item: ReviewOrderUiState){



    // Only null hides the section. An empty string still shows the header and an empty row with
    // its divider.
    item.notes?.let { notes ->

        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.padding_32)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(text = stringResource(R.string.delivery_notes_title))
            ContentRow(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = notes
            )
        }
    }
}

/**
 * Lists outlet name, outlet number, optional store number and address under one header.
 */
@Composable
fun OutletInformation(item: ReviewOrderUiState){


    // A null outlet removes the whole section.
    item.outlet?.let { outlet ->


        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.size_32)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The name row sits 16 dp below the header, and the store number and address rows use
            // 12 dp spacing instead.
            Header(text = stringResource(R.string.account_information))
            //OUTLET NAME

            ContentRow(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_16)),text = outlet.outletName
            )
            //OUTLET NUMBER
            ContentRow(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_16)),text = stringResource(R.string.outlet,outlet.outletNumber)
            )

            //STORE NUMBER
            if(outlet.storeNumber.isNotEmpty()){
              // This row appears only for a non-empty storeNumber, so a blank value adds no row
              // and no divider.
              ContentRow(
                  modifier = Modifier
                      .padding(top = dimensionResource(id = R.dimen.padding_12)),
                  text = stringResource(R.string.store_number,outlet.storeNumber)
              )
            }

            //OUTLET ADDRESS
            ContentRow(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_12)),
                text =outlet.outletAddress
            )
        }
    }


}

/**
 * Lays out one line of the product table. The fixed 16 dp spacer is taken first, and the remaining
 * width is split 1:9 between quantity and description. On a 316 dp row, quantity gets 30 dp and
 * description gets 270 dp.
 */
@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    quantityText: String,
    descriptionText: String,
    textAlign: TextAlign = TextAlign.Start,
    fontWeight: FontWeight = FontWeight.Bold
) {
    // The caller's modifier is applied after fillMaxWidth, as in Header, so callers can only add
    // spacing around the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Column 1 Text (Product Qty)
        GetTextView(
            modifier = Modifier.weight(0.1f),
            text = quantityText,
            fontWeight = fontWeight,
            textColor = colorResource(id = R.color.black),
            textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(id = R.dimen.size_14).value.sp,
            maxLine = 1,
            overflow = TextOverflow.Ellipsis,
            textAlignment = textAlign
        )

        // This gap sits between the weighted columns and is not counted in the 0.1/0.9 split.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_16)))

        // Column 2 Text (Product Description)
        GetTextView(
            modifier = Modifier.weight(0.9f),
            text = descriptionText,
            fontWeight = fontWeight,
            textColor = colorResource(id = R.color.black),
            textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(id = R.dimen.size_14).value.sp,
            textAlignment = TextAlign.Left
        )
    }
}

/**
 * Renders the product table: a bold column-title row, a thin divider, then one normal-weight row
 * per item.
 */
@Composable
fun ProductInformation(item: ReviewOrderUiState) {
    val items = item.items
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_32)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header and divider always render, so an empty items list shows only the column
        // titles.
        Header(text = stringResource(R.string.product_info))

        // This column-title row reuses ProductInfo with its default bold weight. Centering the
        // text aligns the quantity title over the centered numbers below it.
        ProductInfo(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_16)),
            quantityText = stringResource(R.string.qty),
            descriptionText = stringResource(R.string.product_description),
            textAlign = TextAlign.Center
        )

        // Divider line
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.padding_16))
                .height(dimensionResource(R.dimen.size_0_5))
                .fillMaxWidth()
                .background(colorResource(R.color.mc_grey_silver))
        )

        // Items appear in list order. quantity is shown through toString and truncated with an
        // ellipsis if it exceeds the narrow column, while productDesc can wrap.
        items.forEach { result ->
            ProductInfo(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_12)),
                quantityText = result.quantity.toString(),
                descriptionText = result.productDesc,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Composes the full review body in a fixed order, with every section taking its data from the same
 * item.
 */
@Composable
fun ReviewOrderView(item: ReviewOrderUiState) {


    // wrapContentSize lets the caller decide scrolling and width, and the 16 dp padding applies on
    // all sides.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        TitleHeader(stringResource(R.string.review_and_submit))

        // The sub-header is offset 8 dp under the title. Each section below adds its own 32 dp top
        // spacing.
        TitleSubHeader(
            stringResource(R.string.review_submit_note),
            Modifier.padding(top = dimensionResource(id = R.dimen.padding_8))
        )


        // The sections are called unconditionally because each one performs its own null check and
        // may emit nothing.
        OutletInformation(item)

        ContactInformation(item)

        NotesInformation(item)

        ProductInformation(item)


    }
}

/**
 * Title Header with font_size_20 text in black
 */
@Composable
fun TitleHeader(
    text: String, modifier: Modifier = Modifier
) {


    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Medium,
        textColor = colorResource(id = R.color.black),
        textSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
        lineHeight = dimensionResource(id = R.dimen.font_size_28).value.sp
    )
}

/**
 * Title Sub Header with font_size_14 text in black
 */
@Composable
fun TitleSubHeader(
    text: String, modifier: Modifier = Modifier
) {


    GetTextView(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Medium,
        textColor = colorResource(id = R.color.black),
        textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
        lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp
    )
}
