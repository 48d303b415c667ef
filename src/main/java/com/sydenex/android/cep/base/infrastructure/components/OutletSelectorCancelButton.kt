/*
 * Draws a full-width cancel button that runs the given callback when tapped. An outer Box spans
 * the width, keeps clear of the navigation bar and adds vertical spacing. The button inside uses a
 * bold label on a resource color, with its height and spacing read from dimension resources.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R

class OutletSelectorCancelButton(private val onCancel: () -> Unit) {
  @Composable
  operator fun invoke() {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(vertical = dimensionResource(id = R.dimen.padding_16)),
      contentAlignment = Alignment.TopStart,
    ) {
      GetRoundedFilledButton(
        label = stringResource(R.string.cancel),
        modifier = Modifier
          .fillMaxWidth()
          .height(dimensionResource(id = R.dimen.padding_48))
          .padding(horizontal = dimensionResource(id = R.dimen.padding_32)),
        buttonColor = colorResource(id = R.color.mc_button_text_color),
        labelTextColor = colorResource(id = R.color.black),
        isBold = true,
        fontPx = dimensionResource(id = R.dimen.font_size_14).value.sp,
        onClick = onCancel,
      )
    }
  }
}
