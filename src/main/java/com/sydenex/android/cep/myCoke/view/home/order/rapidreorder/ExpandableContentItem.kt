/*
 * Renders one expandable section: the body's description and bullet points are joined into one
 * markup string, turned into an annotated string, and shown through GetSpannableText. The span
 * between the annotated result's start and end offsets is passed on as nonClickableText. Link
 * clicks go to onLinkClicked, which picks an activity action from the link and the description.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.ExperimentalAnimationApi
import android.util.Patterns
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.annotatedStringResource
import com.sydenex.android.cep.myCoke.model.ContentBody

@OptIn(ExperimentalAnimationApi::class)
internal class ExpandableContentItem(private val body: ContentBody, private val activity: AboutRapidReorderActivity) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            val fullDescription = body.description
            // Each bullet is wrapped and the results are joined with "<br>", so ["A","B"] gives
            // "<br> -A</br><br><br> -B</br>". A null or empty list gives "".
            val fullBody = body.bulletPoints?.joinToString("<br>") { wrapBulletItem(it) } ?: ""
            // A "<br>" always separates description and body, and "</br>" always ends the string,
            // so a description with no bullets still ends in "<br></br>".
            val annotatedString = annotatedStringResource("$fullDescription<br>$fullBody</br>")
            // With no keys, this value is kept from the first composition at this call site, and
            // later recompositions reuse it.
            val linkText = remember {
                // subSequence includes startOffSet and excludes endOffSet. A null annotated string
                // gives null, which is passed below as "".
                annotatedString.annotatedString?.subSequence(
                    annotatedString.startOffSet, annotatedString.endOffSet
                )?.toString()
            }
            GetSpannableText(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_9)),
                text = annotatedString.annotatedString.toString(),
                nonClickableText = linkText ?: "",
                fontSize = 13.sp,
                lineHeight = 19.5.sp,
                fontWeight = FontWeight.Bold,
                onLinkClick = remember(activity, fullDescription) {
                    { link -> onLinkClicked(activity, fullDescription, link) }
                })
        }
    }

    companion object {
        /**
         * For example, "Apples" becomes "<br> -Apples</br>".
         */
        fun wrapBulletItem(item: String): CharSequence = "<br> -$item</br>"

        // E-mail links open a mail draft; other links in text mentioning OrderBuilder open the cancel dialog
        fun onLinkClicked(activity: AboutRapidReorderActivity, fullText: String, link: String) {
            // The e-mail test runs first, so an address link goes to sendFeedbackEmail even when
            // the text mentions OrderBuilder. A link that matches neither case does nothing.
            when {
                Patterns.EMAIL_ADDRESS.matcher(link).matches() -> {
                    activity.sendFeedbackEmail(link)
                }
                fullText.contains("OrderBuilder") -> {
                    activity.showCancelOrderDialog()
                }
            }
        }
    }
}
