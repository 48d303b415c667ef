/*
 * Builds the body of a terms-and-conditions dialog: a bold title, the terms content with its
 * checkbox, and an accept button, stacked top to bottom in a padded column. The checkbox value
 * lives in a MutableState that the caller owns, so each recomposition reads it and user changes
 * are written back into it. The three action callbacks go unchanged to the terms content, and the
 * accept button reports the checkbox value at click time through the optional listener.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R

@Composable
internal fun CustomAlertDialogBoxContent(
    primaryActionClick: () -> Unit,
    secondaryActionClick: () -> Unit,
    tertiaryActionClick: () -> Unit,
    onCheckedChangeListener: ((Boolean) -> Unit)?,
    checkBoxState: MutableState<Boolean>
) {
    // The two padding calls stack: padding_20 goes on the left and right, then padding_24 is added
    // on top only.
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.padding_20),
            )
            .padding(top = dimensionResource(R.dimen.padding_24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GetTextView(
            textData = stringResource(id = R.string.tnc_dialog_title),
            fontFamily = GetTitleFontFamily(),
            textStyle = FontWeight.Bold,
            textColor = colorResource(id = R.color.black_light),
            fontSize = dimensionResource(id = R.dimen.font_size_18).value.sp,
        )
        // The checkbox is read from and written to the shared state, not kept locally, so the
        // accept button below sees the latest choice.
        TermsAndConditionsContent(
            isChecked = checkBoxState.readBooleanState(),
            onTermsCheckedListener = {
                checkBoxState.setFlagState(it)
            },
            onPrivacyPolicyTermsClickListener = primaryActionClick,
            onCallTsAndCsToAcceptClickListener = secondaryActionClick,
            onReachOutCsToDenyTermsClickListener = tertiaryActionClick
        )
        // Pressing accept passes the checkbox value current at that moment to
        // onCheckedChangeListener, for example false if the box was never ticked. If that listener
        // is null, the click does nothing.
        GetRoundedFilledButton(
            buttonText = stringResource(R.string.accept_btn),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.padding_24),
                    bottom = dimensionResource(R.dimen.padding_24)
                )
                .height(dimensionResource(id = R.dimen.padding_48)),
            backgroundColor = colorResource(id = R.color.white),
            borderStroke = colorResource(id = R.color.black_light),
            boldTextStyle = true,
            normalTextStyle = false,
            buttonTypeChoice = FontWeight.Bold,
            onButtonClickListener = { onCheckedChangeListener?.invoke(checkBoxState.readBooleanState()) }
        )
    }
}
