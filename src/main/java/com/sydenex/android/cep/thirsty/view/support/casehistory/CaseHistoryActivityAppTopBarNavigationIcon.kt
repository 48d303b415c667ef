/*
 * Draws the case history top bar's back button; a click goes through a companion helper to the
 * activity's navigateBack, and the icon comes from BackIcon.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class CaseHistoryActivityAppTopBarNavigationIcon(
   private val activity: CaseHistoryActivity
) {
   @Composable
   operator fun invoke() {
      IconButton(onClick = { onNavigationClick(activity) }) {
         BackIcon()
      }
   }

   companion object {
      private fun onNavigationClick(activity: CaseHistoryActivity) = activity.navigateBack()
   }
}
