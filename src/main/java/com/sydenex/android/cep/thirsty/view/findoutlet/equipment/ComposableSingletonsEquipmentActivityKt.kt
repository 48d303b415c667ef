/*
 * Keeps two fixed composable lambdas, a loading indicator and a close icon, as object fields so
 * that callers reuse the same lambda instances.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.Loading

object ComposableSingletonsEquipmentActivityKt {
  val loadingIndicator: @Composable () -> Unit = {
    Loading()
  }

  /**
   * Draws only the image and attaches no click handler.
   */
  val closeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_black),
        contentDescription = "Close button"
        ,
    )
  }
}
