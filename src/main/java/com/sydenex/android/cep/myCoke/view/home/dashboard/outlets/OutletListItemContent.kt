/*
 * One outlet row is drawn: an icon followed by a column of text, with each piece drawn by a
 * composable on the fragment. The credit-block state is read once for each composition and passed
 * to the icon colour and to every text line. A blocked outlet gets greyed content and an extra
 * notice line. Primary outlets use a different drawable and description from the others.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel

class OutletListItemContent(
    private val model: OutletUIModel,
    private val fragment: OutletsFragment
) {

    @Composable
    operator fun invoke() {

        // Padding is 16 on the sides and 8 above and below, so stacked rows are 16 apart.
        val modifier: Modifier =
            Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_16),
                    top = dimensionResource(R.dimen.padding_8),
                    end = dimensionResource(R.dimen.padding_16),
                    bottom = dimensionResource(R.dimen.padding_8)
                )
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {

            // Reading this once keeps the icon colour and every text line in step for this row.
            val isBlocked =model.isOutletCreditBlock()
            // Check if the outlet is primary
            if(model.isPrimary ){
                // Display an icon for the primary outlet
                fragment.GetOutletIcon(
                    iconID = painterResource(id = R.drawable.ic_primary),
                    description ="Primary button" ,
                    color =if (isBlocked) colorResource(id = R.color.gray_dusty) else colorResource(
                    id = R.color.dark_black,
                ), modifier = Modifier
                        .size(dimensionResource(R.dimen.padding_24))
                )
            } else {
                // Display an icon for a secondary outlet
                fragment.GetOutletIcon( painterResource(id = R.drawable.ic_location),
                    description ="location button" ,
                    color =if (isBlocked) colorResource(id = R.color.gray_dusty) else colorResource(
                        id = R.color.dark_black,
                    ) , modifier = Modifier
                        .size(dimensionResource(R.dimen.padding_24)))

            }
            // weight(1f) lets the column fill whatever width the icon leaves.
            Column(
                modifier =
                Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Display the outlet name with an ID
                fragment.GetOutletNameText(fragment.getOutletNameWithID(model),isBlocked)
                // Check if the store number is not empty
                if (model.storeNumber.isNotEmpty()) {
                    // Display the store number
                    fragment.GetOutletStoreText(text = fragment.getString(R.string.store_number, model.storeNumber),isBlocked)
                }
                // Display the address
                 fragment.GetOutletAddressText(model.formattedAddress,isBlocked)

                // The blocked notice comes last, below the address.
                if(isBlocked){
                    fragment.GetCreditBlockedOutletText()
                }
            }
        }



    }


}
