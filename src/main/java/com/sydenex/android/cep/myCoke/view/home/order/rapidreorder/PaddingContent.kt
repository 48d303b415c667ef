/*
 * When invoked with PaddingValues, calls the activity's invokeMainContent with the content and
 * loading flag fixed at construction.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.AboutRapidReOrderContent

internal class PaddingContent(
    private val activity: AboutRapidReorderActivity,
    private val content: AboutRapidReOrderContent,
    private val showLoading: Boolean?
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        activity.invokeMainContent(content, showLoading)
    }
}
