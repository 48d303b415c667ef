/*
 * Composes screen content by calling AppTopBar with the activity as its receiver; nothing else is
 * drawn.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.runtime.Composable

internal class CreateContentActivityContent(
   private val activity: CaseHistoryActivity
) {
   @Composable
   operator fun invoke() {
      with(receiver = activity) {
         AppTopBar()
      }
   }
}
