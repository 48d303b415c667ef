/*
 * Shows a searchable list of knowledge articles on a Compose screen and opens the link in a tapped
 * article's answer with a suitable app. onCreate sets the content, which observes the view model's
 * state LiveData and switches between three views: a loading view, a search field above the result
 * list, and an error view whose retry button calls loadKnowledgeArticles again. The search text
 * lives in state remembered in onCreate's content and is handed to SearchView, which forwards
 * every edit to onSearchQueryChanged. The list always shows whatever data the current Available
 * state carries. Tapping a tile runs getAnswerLink on the answer and routes the link by its
 * extension: PDF to a chooser, MP4 to a video intent, anything else to the URI handler.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.ErrorComponent
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.SearchBarTextField
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.viewmodel.KnowledgeArticlesState
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.viewmodel.KnowledgeArticlesViewModel
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.viewmodel.KnowledgeArticlesViewModelFactory
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Extends BaseActivity, whose showAlertDialog is used by the tile click handler when no app can
 * open a PDF or video.
 */
class KnowledgeArticlesActivity : BaseActivity() {

    /**
     * Built on first access, which happens during composition or from the retry button.
     * ViewModelProvider keyed to this activity hands back the same instance after a configuration
     * change, so loaded articles and the query persist there.
     */
    val viewModel by lazy {
        ViewModelProvider(this, KnowledgeArticlesViewModelFactory())
            .get(KnowledgeArticlesViewModel::class.java)
    }

    @Composable
    private fun AddActionBar() {
        // The back arrow finishes the hosting activity through LocalContext. If that context is
        // not an Activity, the as? cast yields null and the tap does nothing.
        TopAppBar(
            title = {
                Text(text = stringResource(id = R.string.knowledge_articles))
            },
            navigationIcon = {
                val context = LocalContext.current
                IconButton(onClick = { (context as? Activity)?.finish() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
    }

    @Composable
    private fun ErrorState() {
        // Retry only asks the view model to load again. The screen changes only when the observed
        // state moves to Loading, Available or Error.
        ErrorComponent(
            errorMessage = stringResource(id = R.string.wallet_error),
            buttonLabel = stringResource(id = R.string.tryAgain)
        ) {
            viewModel.loadKnowledgeArticles()
        }
    }

    // Returns the last link found in the HTML answer, or the answer itself when it has no link
    fun getAnswerLink(answer: String): String {
        // The HTML is parsed only to collect its URLSpans. The visible text of the answer is
        // discarded here.
        val spanned: Spanned = HtmlCompat.fromHtml(answer, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
        val ssBuilder = SpannableStringBuilder(spanned)
        // Spans are read across the whole parsed text. The loop overwrites link each time, so
        // whichever span the array returns last wins. An answer with two anchors yields the second
        // span's URL if they come back in document order.
        val urlSpans = ssBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        var link = ""
        for (span in urlSpans) {
            link = span.url
        }
        // An answer with no anchors is returned unchanged, so a bare URL stored as plain text is
        // still routed by extension. An empty answer comes back as an empty string.
        if (link.isEmpty()){
            return answer
        }
        return link
    }

    @SuppressLint("UnrememberedMutableInteractionSource")
    @Composable
    private fun KnowledgeArticlesTile(item: KnowledgeArticleItemView) {
        // Categories containing "trc" are not shown
        val categoryText = item.category.split(", ").filter {
            // The category string is split only on the exact ", " separator, and the match is
            // case-insensitive. "Sales, TRC Ops, Billing" becomes "Sales, Billing". "Sales,TRC"
            // stays one piece and is dropped whole.
            !it.contains("trc", true)
        }.joinToString(", ")

        // These values are read during composition because composable reads such as stringResource
        // and LocalUriHandler cannot be made inside the click lambda.
        val handler = LocalUriHandler.current
        val context = LocalContext.current
        val pdfExt = stringResource(R.string.pdf_extension)
        val mp4Ext = stringResource(R.string.mp4_extension)

        // A fresh interaction source with a null indication gives the tile no ripple or pressed
        // effect. The whole white box, category and question together, is the tap target.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) {
                    // The link is worked out again on every tap from the raw answer, not cached
                    // per tile.
                    val answerLink = getAnswerLink(item.answer)
                    try {
                        // The PDF test uses contains, so "guide.pdf?dl=1" counts as a PDF. The MP4
                        // test below uses endsWith, so "clip.mp4?x=1" skips the video branch and
                        // goes to the URI handler.
                        if (answerLink.isNotEmpty() && answerLink.contains(pdfExt)) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(
                                Uri.parse(answerLink),
                                context.getString(R.string.pdf_intent_type)
                            )
                            // The chooser is titled with the link itself. It is launched only when
                            // AppUtility.canResolveIntent accepts it; otherwise the base
                            // activity's alert explains that no PDF app was found.
                            val chooser = Intent.createChooser(intent, answerLink)
                            if (null != chooser && AppUtility.canResolveIntent(context, chooser)) context.startActivity(
                                chooser
                            )
                            else
                                showAlertDialog(
                                    getString(R.string.pdf_app_not_found_title),
                                    getString(R.string.pdf_app_not_found_message),
                                    getString(R.string.ok),
                                    null,
                                    false,
                                    true
                                ) { }
                        } else if (answerLink.isNotEmpty() && answerLink.endsWith(mp4Ext)) {
                            // setDataAndType replaces the data set by the constructor with the
                            // same URI plus the video MIME type. Setting data alone would clear
                            // the type, so both are set together.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(answerLink))
                            intent.setDataAndType(Uri.parse(answerLink), getString(R.string.video_intent_type))
                            // If resolveActivity finds no matching activity, no launch is
                            // attempted and an alert is shown instead.
                            if (intent.resolveActivity(context.packageManager) != null)
                                context.startActivity(intent)
                            else
                                showAlertDialog(
                                    getString(R.string.video_player_not_found_title),
                                    getString(R.string.video_player_not_found_message),
                                    getString(R.string.ok),
                                    null,
                                    false,
                                    true
                                ) { }
                        } else
                            handler.openUri(answerLink)
                    } catch (e: Exception) {
                        // An exception from any branch, such as a malformed URI or a handler that
                        // cannot open it, is caught. The tap then ends quietly with no message to
                        // the user.
                        return@clickable
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The padding comes from the font_size_16 dimension, which is applied here as spacing.
            Column(
                modifier = Modifier.padding(
                    dimensionResource(id = R.dimen.font_size_16)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The filtered category line can be empty when every category contains "trc". It
                // still takes its place above the question.
                GetTextView(
                    text = categoryText,
                    fontWeight = FontWeight.Medium,
                    fontColor = colorResource(R.color.gray_70),
                    fontSize = dimensionResource(id = R.dimen.font_size_10).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp
                )
                // Runs on every composition of the tile, not just once per item, so it logs again
                // on each recomposition.
                LogUtil.i("data ${item.category} , ${item.question}, ${item.categoryList}, ${categoryText}")
                // The question is drawn red and underlined under the category line. It is the
                // visible cue that the tile opens a link.
                GetTextView(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.padding_8)),
                    text = item.question,
                    fontWeight = FontWeight.Medium,
                    fontColor = colorResource(R.color.coke_red),
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp,
                    textDecoration = TextDecoration.Underline
                )
            }
        }

        // Drawn after the tile's box, so each tile, including the last, is followed by a thicker
        // separator.
        Divider(
            color = colorResource(R.color.dispenser_header),
            thickness = dimensionResource(id = R.dimen.size_2),
            startIndent = 0.dp
        )
    }

    @Composable
    private fun ListHeader(text: String) {
        // The grey band stretches the full width, with the text inset by 16 horizontally and 8
        // vertically.
        GetTextView(
            modifier = Modifier
                .background(colorResource(R.color.outlet_list_header_color))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_16),
                    vertical = dimensionResource(id = R.dimen.padding_8)
                )
                .fillMaxWidth(),
            text = text,
            fontColor = colorResource(R.color.gray_70),
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
        )
    }

    @Composable
    private fun SearchView(
        state: MutableState<TextFieldValue>
    ) {
        // Selection handles are red and selected text gets the same red at 40% alpha. They are
        // provided through CompositionLocalProvider, so only this search field's subtree uses
        // these colors.
        val customTextSelectionColors = TextSelectionColors(
            handleColor = colorResource(id = R.color.coke_red),
            backgroundColor = colorResource(
                id = R.color.coke_red
            ).copy(alpha = 0.4f)
        )
        // Captured here so the keyboard's Done action can clear focus, which moves focus off the
        // field.
        val focusManager = LocalFocusManager.current
        CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
            // Each edit writes the new value into the shared state first and then sends only its
            // text to the view model. Cursor and selection changes that keep the text the same
            // still trigger a call with the unchanged query.
            SearchBarTextField(
                modifier = Modifier.background(
                    color = colorResource(id = R.color.outlet_list_header_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_8))
                ),
                placeHolderTextStyle = TextStyle(
                    color = colorResource(id = R.color.secondary_gray_50),
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily(),
                    lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp
                ),
                imeAction = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                value = state.value,
                onValueChange = {
                    state.value = it
                    viewModel.onSearchQueryChanged(state.value.text)
                },
                textStyle = TextStyle(
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily(),
                    lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp
                ),
                placeHolderText = stringResource(id = R.string.knowledge_article_search),
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
                trailingIcon = {
                    // The clear icon is only shown while there is search text
                    if (state.value != TextFieldValue("")) {
                        // Clearing resets the field to an empty value and sends "" to the view
                        // model, so the list filter is dropped together with the visible text.
                        Image(
                            painterResource(R.drawable.ic_clear_grey),
                            contentDescription = "Clear search text",
                            modifier = Modifier
                                .padding(end = dimensionResource(id = R.dimen.padding_8))
                                .clickable {
                                    state.value = TextFieldValue("")
                                    viewModel.onSearchQueryChanged(state.value.text)
                                }
                        )
                    }
                }
            )
        }
    }

    @Composable
    private fun SetUpList(list: List<KnowledgeArticleItemView>) {
        // Remembered while SetUpList stays composed, so the scroll position survives
        // recompositions caused by new search results.
        val listState = rememberLazyListState()
        // The list background is grey when there are results and white when the list is empty, so
        // the empty-state text sits on white.
        LazyColumn(
            modifier = Modifier
                .background(
                    if (list.isNotEmpty()) colorResource(R.color.outlet_list_header_color) else
                        colorResource(R.color.white)
                )
                .fillMaxWidth()
                .fillMaxHeight(),
            state = listState
        ) {
            // The header is always the first row. The count is passed as a format argument to the
            // results string, so three matches give that string formatted with 3, and an empty
            // list gives it with 0.
            item {
                ListHeader(
                    stringResource(
                        id = R.string.results, list.size
                    )
                )
                Divider(
                    color = colorResource(R.color.mc_grey_silver),
                    thickness = dimensionResource(id = R.dimen.size_0_5),
                    startIndent = 0.dp
                )
            }

            // The no-results row is added only for an empty list. It appears below the header and
            // its divider.
            if (list.isEmpty()) {
                item {
                    GetTextView(text = stringResource(id = R.string.no_results_found))
                }
            }

            // The index is ignored. Each tile is wrapped in key with its question text.
            itemsIndexed(list) { _, item ->
                key(item.question) {
                    KnowledgeArticlesTile(
                        item = item
                    )
                }
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both system bars are made transparent with the light style. The app then draws behind
        // them, which is why the Column below pads by the system-bar insets.
        enableEdgeToEdge(
            SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )
        setContent {
            // This padding keeps the theme and Scaffold out of the areas under the status and
            // navigation bars after edge-to-edge is turned on.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                MCAppTheme {
                    Scaffold(
                        backgroundColor = colorResource(id = R.color.white),
                        topBar = { AddActionBar() },
                        content = {
                            val state = viewModel.state.observeAsState()
                            val stateField = remember {
                                // The search text is remembered outside the when. It therefore
                                // survives switching from Available to Loading and back while this
                                // content stays composed. It uses remember, not rememberSaveable,
                                // so recreating the activity starts it empty again.
                                mutableStateOf(
                                    TextFieldValue("")
                                )
                            }
                            when (val articlesState = state.value) {
                                is KnowledgeArticlesState.Loading -> {
                                    // observeAsState yields null until the LiveData has a value,
                                    // and the else branch renders nothing for that or any other
                                    // state. In Loading, the spinner sits in a Popup, so it floats
                                    // above the text laid out in the Box below.
                                    Popup {
                                        CircularProgressIndicator()
                                    }
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize(),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The padding is 40 on the start, top and end sides and
                                        // zero on the bottom, which keeps the loader text in the
                                        // upper part of the screen.
                                        Column(
                                            modifier = Modifier
                                                .padding(
                                                    dimensionResource(R.dimen.padding_40),
                                                    dimensionResource(R.dimen.padding_40),
                                                    dimensionResource(R.dimen.padding_40), 0.dp
                                                ),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start,
                                        ) {
                                            GetTextView(
                                                text = stringResource(R.string.knowledge_articles_loader_text),
                                                textAlignment = TextAlign.Center,
                                                fontWeight = FontWeight.SemiBold,
                                                fontColor = colorResource(R.color.black),
                                                fontSize = dimensionResource(id = R.dimen.font_size_24).value.sp
                                            )
                                        }
                                    }
                                }

                                is KnowledgeArticlesState.Available -> {
                                    // In Available, the search field sits above a list that fills
                                    // the remaining height. The list receives the state's data as
                                    // it is, so any filtering must already be reflected in that
                                    // data.
                                    Column(
                                        modifier = Modifier.fillMaxSize(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        Column(
                                            modifier = Modifier.padding(
                                                horizontal = dimensionResource(id = R.dimen.padding_12),
                                                vertical = dimensionResource(id = R.dimen.padding_16)
                                            )
                                        ) {
                                            // The remembered field state is passed in, so
                                            // SearchView edits the same value that survives state
                                            // switches.
                                            SearchView(stateField)
                                        }
                                        // The results passed here drive the header count, the
                                        // empty message and the tiles.
                                        SetUpList(articlesState.data)
                                    }
                                }

                                is KnowledgeArticlesState.Error -> ErrorState()
                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }
}
