/*
 * Holds three composable lambdas as properties of a singleton object, so each lambda is built once
 * and the same instance is reused wherever a screen passes it as content. suggestedActionsContent
 * stacks five text blocks in a column. knowledgeArticlesHeader and bottomViewItem take
 * LazyItemScope as receiver, so they can be handed straight to a lazy list's item slot. Strings,
 * sizes and colours are read from resources each time the lambdas compose, so they follow the
 * current configuration. None of them keeps any state; they only draw.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("SpellCheckingInspection")
object ComposableSingletonsKnowledgeArticleViewKt {
    
    /**
     * This lambda has no receiver, so it fits any plain () -> Unit content slot. Each font size
     * and line height turns a dimen into sp with .value.sp, which reuses the bare number: a 16dp
     * resource becomes 16sp, and the user's font scale then applies on top.
     */
    val suggestedActionsContent = @Composable {
        Column {
            // This label is the only text padded on all four sides, which sets it apart from the
            // two text groups below.
            GetTextView(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_16)),
                text = stringResource(id = R.string.suggested_actions),
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                textAlign = TextAlign.Left,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
            // This SemiBold heading and the Normal text after it form a pair with only side
            // padding, so they sit tight together.
            GetTextView(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.padding_16),
                    end = dimensionResource(id = R.dimen.padding_16)
                ),
                text = stringResource(id = R.string.issue_resolved),
                fontWeight = FontWeight.SemiBold,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                textAlign = TextAlign.Left,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
            GetTextView(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.padding_16),
                    end = dimensionResource(id = R.dimen.padding_16)
                ),
                text = stringResource(id = R.string.let_us_know_so_we_can_close_your_case),
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                textAlign = TextAlign.Left,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
            // The top padding opens a second heading and body pair, spaced away from the first
            // pair.
            GetTextView(
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.padding_16),
                    start = dimensionResource(id = R.dimen.padding_16),
                    end = dimensionResource(id = R.dimen.padding_16)
                ),
                text = stringResource(id = R.string.find_what_you_need),
                fontWeight = FontWeight.SemiBold,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                textAlign = TextAlign.Left,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
            // This is the only text with bottom padding, so the space under the column comes from
            // this last item alone.
            GetTextView(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.padding_16),
                    end = dimensionResource(id = R.dimen.padding_16),
                    bottom = dimensionResource(id = R.dimen.padding_16)
                ),
                text = stringResource(id = R.string.continue_with_your_request),
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                textAlign = TextAlign.Left,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
        }
    }
    
    /**
     * The LazyItemScope receiver lets this lambda be passed directly as a lazy list item, although
     * the body never uses the scope. The bottom margin is margin_8 while the other sides use
     * margin_16, which keeps the header close to the rows below it.
     */
    val knowledgeArticlesHeader: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_16),
                top = dimensionResource(id = R.dimen.margin_16),
                end = dimensionResource(id = R.dimen.margin_16),
                bottom = dimensionResource(id = R.dimen.margin_8)
            )
        ) {
            // No lineHeight or textAlign is passed here, so the title takes GetTextView's defaults
            // for both.
            GetTextView(
                text = stringResource(id = R.string.knowledge_articles),
                fontWeight = FontWeight.SemiBold,
                fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
                color = colorResource(id = R.color.black)
            )
            // The padding_8 top gap is the only spacing between the title and this subtitle.
            GetTextView(
                text = stringResource(id = R.string.these_articles_may_help_resolve_your_issue),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
        }
    }
    
    /**
     * This lambda only wraps GetBottomView in the item-lambda type, so the footer can be added to
     * a lazy list like any other item.
     */
    val bottomViewItem: @Composable LazyItemScope.() -> Unit = {
        GetBottomView()
    }
    
    
}
