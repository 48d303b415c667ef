/*
 * Supplies window insets of zero on every side, so wherever they are applied no inset space is
 * added.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

object OutletSelectorBottomSheetInsets {
  @Composable
  operator fun invoke(): WindowInsets = WindowInsets(0, 0, 0, 0)
}
