/*
 * Renders a scrollable list of knowledge article cards and opens an article's link when its card
 * is tapped. KnowledgeArticlesView takes the article list from whichever of two ServiceUiState
 * subtypes the state holds and passes it to SetUpUI. SetUpUI lays out a header, one
 * KnowledgeArticlesTile per article and a footer from GetBottomView. A tap calls openArticleLink,
 * which gets a link from the article's HTML answer through extractFirstUrl. It then sends the link
 * to a PDF chooser, a video player or the Compose UriHandler, and shows a dialog through
 * showMissingBrowserAlert when no app can handle a PDF or video intent.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.loggingsdk.util.LogUtil

@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
private fun KnowledgeArticlesTile(
    context: Context,
    view: KnowledgeArticleItemView
) {
    // Splits the category list on ", ", drops every entry containing "trc" in any letter case, and
    // joins the rest again; for example "Cooler, TRC Internal, Repair" becomes "Cooler, Repair".
    val formattedString = view.category.split(", ").filter { !it.contains("trc", ignoreCase = true) }.joinToString(", ")
    val uriHandler = LocalUriHandler.current
    val localContext = LocalContext.current
    // stringResource and the LocalUriHandler and LocalContext values can only be read during
    // composition, not inside the click lambda, so they are captured here and passed to
    // openArticleLink.
    val pdfExtension = stringResource(id = R.string.pdf_extension)
    val videoExtension = stringResource(id = R.string.mp4_extension)

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The remembered source, combined with indication = null below, makes the whole card
        // clickable without showing a ripple.
        val source = remember { MutableInteractionSource() }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.margin_16),
                    top = dimensionResource(R.dimen.margin_16),
                    end = dimensionResource(R.dimen.margin_16),
                    bottom = 0.dp
                )
                .clickable(interactionSource = source, indication = null) {
                    openArticleLink(
                        view,
                        pdfExtension,
                        localContext,
                        videoExtension,
                        context,
                        uriHandler
                    )
                },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5)),
            elevation = dimensionResource(id = R.dimen.size_2)
        ) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.font_size_16))) {
                GetTextView(
                    text = formattedString,
                    fontWeight = FontWeight.SemiBold,
                    textColor = colorResource(R.color.black),
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_14).value.sp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.padding_8)),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The weights 9f and 1f split the row's width 9 to 1, so the underlined
                    // question gets nine tenths of the width and the link icon gets the last
                    // tenth.
                    GetTextView(
                        modifier = Modifier.weight(9f),
                        text = view.question,
                        textColor = colorResource(R.color.text_dark_gray),
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                        lineHeight = dimensionResource(R.dimen.font_size_16).value.sp,
                        textDecoration = TextDecoration.Underline
                    )
                    Image(
                        painter = painterResource(id = R.drawable.icon_hyperlink),
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .width(24.dp)
                            .height(24.dp),
                        alignment = Alignment.TopEnd
                    )
                }

            }
        }
    }

}

@Composable
fun KnowledgeArticlesView(mContext: Context, state: State<ServiceUiState?>) {
    // Both safe casts yield null for any other state or a null value, and in that case nothing is
    // rendered; each cast that succeeds renders its own article list.
    val requestTypeUiState = state.value as? ServiceUiState.RequestTypeUiState
    val problemTypeUiState = state.value as? ServiceUiState.ProblemTypeUiState
    requestTypeUiState?.run {
        Column(modifier = Modifier.fillMaxSize()) {
            SetUpUI(mContext, requestTypeUiState.articleList)
        }
    }

    problemTypeUiState?.run {
        Column(modifier = Modifier.fillMaxSize()) {
            SetUpUI(mContext, problemTypeUiState.articleList)
        }
    }
}

@Composable
fun SetUpUI(
    mContext: Context,
    data: List<KnowledgeArticleItemView>
) {
    // Keeping the list state in remember preserves the scroll position across recompositions.
    val state = rememberLazyListState()
    LazyColumn(state = state) {
        // The header and footer are emitted even when data is empty, so an empty list still shows
        // both around zero tiles.
        item(key = "HEADER") {
            ComposableSingletonsKnowledgeArticleViewKt.knowledgeArticlesHeader(this)
        }
        // The index is ignored; each article becomes one tile in list order.
        itemsIndexed(data) { _, view ->
            KnowledgeArticlesTile(mContext, view)
        }

        item() {
            GetBottomView()
        }
    }
}

/**
 * Branch order matters: a link is treated as a PDF if it contains the PDF extension anywhere, and
 * only otherwise as a video if it ends with the video extension; every other link goes to the
 * UriHandler.
 */
private fun openArticleLink(
    view: KnowledgeArticleItemView,
    pdfExtension: String,
    localContext: Context,
    videoExtension: String,
    context: Context,
    uriHandler: UriHandler
) {
    val link = extractFirstUrl(view.answer)
    try {
        if (link.isNotEmpty() && link.contains(pdfExtension)) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(link.toUri(), localContext.getString(R.string.pdf_intent_type))  // Set the data URI and type
            }
            // The chooser uses the link itself as its title, and it is started only when
            // AppUtility.canResolveIntent accepts it; otherwise the PDF-not-found alert is shown.
            val pdfOpenIntent = Intent.createChooser(intent, link)
            if (pdfOpenIntent != null && AppUtility.canResolveIntent(
                    localContext,
                    pdfOpenIntent
                )
            ) localContext.startActivity(pdfOpenIntent)
            else showMissingBrowserAlert(
                context,
                context.getString(R.string.pdf_app_not_found_title),
                context.getString(R.string.pdf_app_not_found_message),
                context.getString(R.string.ok)
            )

        } else if (link.isNotEmpty() && link.endsWith(videoExtension)) {
            // Create an Intent to view the MP4 content from the URL
            val videoUri = link.toUri()
            // setDataAndType sets the URI and the MIME type in one call, because Intent.setType on
            // its own would clear the data set by the constructor.
            val intent = Intent(Intent.ACTION_VIEW, videoUri).apply {
                setDataAndType(
                    link.toUri(),
                    context.getString(R.string.video_intent_type)
                ) // Set the data URI and type
            }

            // Verify that the intent will resolve to an activity
            if (intent.resolveActivity(localContext.packageManager) != null) {
                localContext.startActivity(intent)
            } else {
                // Handle case where no video player app is available
                showMissingBrowserAlert(
                    context,
                    context.getString(R.string.video_player_not_found_title),
                    context.getString(R.string.video_player_not_found_message),
                    context.getString(R.string.ok)
                )
            }
        } else uriHandler.openUri(link)
    } catch (e: Exception) {
    }
}

/**
 * Parses the answer as HTML and returns the URL of the last link span found, or the whole answer
 * unchanged when it has no links; for example, anchors with href "one" then "two" give "two", and
 * plain text with no anchors is returned as is.
 */
fun extractFirstUrl(answer: String): String {
    var firstUrl = String()
    // The flag only controls how list items are separated in the parsed text; it does not change
    // which link spans are produced.
    val spanned = HtmlCompat.fromHtml(answer, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)

    // Wrap the spanned text so its spans can be queried
    val spannable = SpannableStringBuilder(spanned)

    // Find all URLSpan objects, which represent the links
    val urlSpans = spannable.getSpans(0, spanned.length, URLSpan::class.java)

    // Each URLSpan overwrites the previous one, so the last link's URL is kept
    for (span in urlSpans) {
        // Get the URL from each URLSpan
        firstUrl = span.url
    }

    // With no link spans the raw answer becomes the result, so openArticleLink then treats the
    // answer text itself as the link.
    if (firstUrl.isEmpty()) firstUrl = answer

    return firstUrl
}

@Composable
fun GetBottomView() {
    // Builds the footer: a spacer, then a white, padded box holding a card that shows the
    // suggested actions content.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_16)))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = Color.White)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_16),
                    vertical = dimensionResource(id = R.dimen.padding_16)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_0)),
                backgroundColor = colorResource(R.color.dropdown_background),
                elevation = dimensionResource(R.dimen.margin_0)
            ) {
                ComposableSingletonsKnowledgeArticleViewKt.suggestedActionsContent()
            }
        }
    }
}

/**
 * Used for both the missing PDF app case and the missing video player case; each caller passes
 * strings from getString, which are non-null.
 */
fun showMissingBrowserAlert(
    mContext: Context,
    title: String?,
    message: String?,
    positiveText: String?
) {
    LogUtil.i("Showing missing browser error alert")
    // The !! operators throw a NullPointerException if any of the three strings is null, so the
    // dialog is never shown with a null value.
    AppUtility.showSimpleAlertDialog(mContext, title!!, message!!, positiveText!!)
}

/**
 * Previews only the footer, because it needs no Context or ServiceUiState.
 */
@Composable
@Preview
fun KnowledgeArticleFooterPreview() {
    GetBottomView()
}
