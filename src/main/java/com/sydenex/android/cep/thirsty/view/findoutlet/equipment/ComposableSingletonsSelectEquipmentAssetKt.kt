/*
 * Holds fixed composable lambdas for the equipment-selection screen, kept as object fields so that
 * each is created once and reused. The header lambda has a LazyItemScope receiver, so it is meant
 * to be passed as an item of a lazy list. The others take no receiver and fit any composable slot.
 * Font sizes come from dimension resources: the code takes the dimension's raw number and treats
 * it as sp, so a resource of 14dp gives 14sp text. None of the lambdas keeps state or takes
 * parameters.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.fontFamily

object ComposableSingletonsSelectEquipmentAssetKt {
  // List header: title, message and a thin divider below them.
  val yourEquipmentHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.your_equipment),
        fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily(),
        style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_28).value.sp),
    )
    Text(
        text = stringResource(R.string.your_equipment_message),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_8)),
        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily(),
        style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_20).value.sp),
    )
    Divider(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_8)),
        color = colorResource(R.color.secondary_gray_50),
        thickness = 0.5.dp,
    )
  }

  /**
   * Fallback row for equipment that is missing from the list, with an icon and its label centred
   * vertically.
   */
  val equipmentNotListedRow: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Padding comes before height and width, so the margins sit outside the image. The image
      // keeps the square size_60 by size_60 area, and the row grows by the padding around it.
      Image(
          painter = painterResource(R.drawable.equipment_not_listed),
          contentDescription = "equipment not listed",
          modifier = Modifier
              .padding(
                  start = dimensionResource(R.dimen.margin_16),
                  top = dimensionResource(R.dimen.margin_18),
                  end = dimensionResource(R.dimen.margin_8),
                  bottom = dimensionResource(R.dimen.margin_18),
              )
              .height(dimensionResource(R.dimen.size_60))
              .width(dimensionResource(R.dimen.size_60)),
      )
      // The Column has a single child. The end padding on the text keeps the label off the row's
      // trailing edge.
      Column {
        Text(
            text = stringResource(R.string.equipment_not_listed),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_16)),
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily(),
        )
      }
    }
  }

  /**
   * The description is centred on one line, and longer text is cut with an ellipsis instead of
   * wrapping. Its size and line height use size_ dimensions, not the font_size_ ones used
   * elsewhere.
   */
  val equipmentDescriptionText: @Composable () -> Unit = {
    GetTextView(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.equipment_description),
        fontWeight = FontWeight.SemiBold,
        fontSize = dimensionResource(R.dimen.size_14).value.sp,
        textAlign = TextAlign.Center,
        color = colorResource(R.color.black),
        lineHeight = dimensionResource(R.dimen.size_18).value.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
  }

  /**
   * Uses the same drawable and description as ComposableSingletonsEquipmentActivityKt.closeIcon,
   * but it is a separate lambda instance.
   */
  val closeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_black),
        contentDescription = "Close button",
    )
  }
}
