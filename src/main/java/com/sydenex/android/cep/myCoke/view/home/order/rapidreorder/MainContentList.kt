/*
 * Shows the content in a white LazyColumn when content is not null, and adds the Loading
 * composable after it when showLoading is true, so both can appear at once. The list rows come
 * from populateList. It calls the activity's title, description, collapsing-list and disclaimer
 * helpers in that order on the list scope.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sydenex.android.cep.base.infrastructure.components.Loading
import com.sydenex.android.cep.myCoke.model.AboutRapidReOrderContent

@OptIn(ExperimentalAnimationApi::class)
internal class MainContentList(private val content: AboutRapidReOrderContent?, private val showLoading: Boolean?, private val activity: AboutRapidReorderActivity) {
    @Composable
    operator fun invoke() {
        content?.let {
            // The row builder is remembered per activity and content, so LazyColumn gets the same
            // lambda until either of them changes.
            LazyColumn(modifier = Modifier.background(Color.White), content = remember(activity, it) { { populateList(activity, it, this) } })
        }
        // A null showLoading counts as false, so no loading indicator is shown.
        if (showLoading == true) {
            Loading()
        }
    }

    companion object {
        fun populateList(activity: AboutRapidReorderActivity, content: AboutRapidReOrderContent, scope: LazyListScope) {
            with(activity) {
                val titleText = content.title
                setTitle(scope, titleText)
                setDescription(scope, content.description)
                // A null body skips only the collapsing list. Title, description and disclaimer
                // are still added.
                content.body?.let { setCollapsingList(scope, it) }
                setDisclaimer(scope, content.disclaimer)
            }
        }
    }
}
