/*
 * Builds CaseHistoryCardItemContent from the same view and activity and invokes it inside a
 * provider that sets LocalRippleConfiguration to null for that whole subtree.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView

internal class CaseHistoryCardItemWrapper(
   private val view: CaseHistoryItemView?,
   private val activity: CaseHistoryActivity
) {
   @Composable
   operator fun invoke() {
      // Card content is shown without a ripple effect
      CompositionLocalProvider(LocalRippleConfiguration provides null) {
         // A new content instance is built and invoked on each recomposition.
         CaseHistoryCardItemContent(view = view, activity = activity)()
      }
   }
}
