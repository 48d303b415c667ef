/*
 * Shows a searchable list of knowledge articles with Jetpack Compose and opens an article's linked
 * content when it is tapped. onCreate observes the view model's articlesState and shows one of
 * three things: a loader, a search field with the list, or a retry view. Each search keystroke
 * goes to searchArticles, and the list is drawn again from the next Success value the view model
 * emits. Tapping a tile pulls a link out of the article's HTML answer with ArticleAnswer. The link
 * is then sent to a PDF app chooser, a video player intent, or the Compose URI handler.
 */
package com.sydenex.android.cep.myCoke.view.home.knowledgeArticles.view

import a3.b0_2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import c2.c0_2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import composables.AppTextField
import composables.AppTheme
import composables.CategoryTextView
import composables.ErrorView
import composables.appFontFamily
import utils.ConnectivityUtils
import viewmodel.CleaningTaskAdapter
import viewmodel.KnowledgeArticlesViewModel
import viewmodel.WallperViewModelFactory

class KnowledgeArticlesActivity : BaseActivity() {

    /**
     * The view model is created on first access, which happens inside the composition.
     * ViewModelProvider scopes it to this activity, so the same instance and its articlesState
     * outlive configuration changes such as rotation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, WallperViewModelFactory()).get(KnowledgeArticlesViewModel::class.java)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        AddActionBar()
                    },
                    backgroundColor = colorResource(R.color.white)
                ) {
                    // The search text is remembered above the when, so it keeps its value while
                    // articlesState moves between Loading and Success. Without that, the typed
                    // query would be wiped each time a search result arrives.
                    val searchText = remember { mutableStateOf(TextFieldValue("")) }

                    // observeAsState with no initial value yields null until the LiveData first
                    // emits. That null case falls into the empty else branch, which draws nothing
                    // inside the Scaffold.
                    val articles = viewModel.articlesState.observeAsState().value
                    when (articles) {
                        is CleaningTaskAdapter.Loading -> {
                            // The Popup draws the spinner in its own window above the screen. The
                            // Box below it still lays out the loader message underneath.
                            Popup {
                                CircularProgressIndicator()
                            }
                            Box(modifier = Modifier.fillMaxSize()) {
                                Column(
                                    modifier = Modifier.padding(
                                        start = dimensionResource(R.dimen.padding_40),
                                        top = dimensionResource(R.dimen.padding_40),
                                        end = dimensionResource(R.dimen.padding_40)
                                    )
                                ) {
                                    CategoryTextView(
                                        category = stringResource(R.string.knowledge_articles_loader_text),
                                        fontWeight = b0_2.e.e(),
                                        fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
                                        textAlign = g3.j_2.b.a(),
                                        textColor = colorResource(R.color.black)
                                    )
                                }
                            }
                        }

                        is CleaningTaskAdapter.Success -> {
                            Column(modifier = Modifier.fillMaxSize()) {
                                Column(
                                    modifier = Modifier.padding(
                                        horizontal = dimensionResource(R.dimen.padding_12),
                                        vertical = dimensionResource(R.dimen.padding_16)
                                    )
                                ) {
                                    // SearchView receives the same MutableState, so typing and
                                    // clearing both write back to the searchText held above.
                                    SearchView(searchText)
                                }
                                // Only the list from the current Success value is shown. Any
                                // filtering comes from the view model, because this screen does
                                // not filter the list itself.
                                SetUpList(articles.articles)
                            }
                        }

                        is CleaningTaskAdapter.Error -> {
                            // The error branch replaces the whole content with a retry view. The
                            // search field is not shown in this state.
                            ErrorState()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    @Composable
    private fun AddActionBar() {
        // The navigation icon closes the screen by finishing the activity. The safe cast means
        // nothing happens if the local context is not an Activity.
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.knowledge_articles_title))
            },
            navigationIcon = {
                val context = LocalContext.current
                IconButton(onClick = { (context as? Activity)?.finish() }) {
                    Icon(painter = painterResource(R.drawable.ic_back_arrow), contentDescription = null)
                }
            },
            backgroundColor = c0_2.b.g(),
            contentColor = c0_2.b.a()
        )
    }

    @Composable
    private fun SearchView(state: MutableState<TextFieldValue>) {
        // These selection colours apply only inside the CompositionLocalProvider below, so the
        // cursor handle and highlight take the app's red only in this field.
        val textSelectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.coke_red),
            backgroundColor = colorResource(R.color.coke_red).copy(alpha = 0.4f)
        )
        val focusManager = LocalFocusManager.current
        // Pressing Done on the keyboard only clears focus, which hides the keyboard. It does not
        // start a search, because each keystroke already called searchArticles.
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
            AppTextField(
                value = state.value,
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }),
                placeholderStyle = TextStyle(
                    color = colorResource(R.color.secondary_gray_50),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = b0_2.e.d(),
                    fontFamily = appFontFamily,
                    lineHeight = dimensionResource(R.dimen.font_size_14).value.sp
                ),
                textStyle = TextStyle(
                    color = colorResource(R.color.black),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = b0_2.e.d(),
                    fontFamily = appFontFamily,
                    lineHeight = dimensionResource(R.dimen.font_size_14).value.sp
                ),
                modifier = Modifier.background(
                    color = colorResource(R.color.outlet_list_header_color),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.margin_8))
                ),
                placeholder = stringResource(R.string.knowledge_article_search),
                singleLine = true,
                onValueChange = {
                    state.value = it
                    viewModel.searchArticles(it.text)
                },
                leadingIcon = {
                    Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null)
                },
                trailingIcon = {
                    if (state.value != TextFieldValue("")) {
                        // The clear icon appears only while the field value differs from an empty
                        // TextFieldValue. Tapping it resets the local state and also calls
                        // searchArticles with an empty query, so the list and the field stay in
                        // step.
                        Image(
                            painter = painterResource(R.drawable.ic_clear_grey),
                            contentDescription = "Clear search text",
                            modifier = Modifier
                                .padding(end = dimensionResource(R.dimen.padding_8))
                                .clickable {
                                    state.value = TextFieldValue("")
                                    viewModel.searchArticles("")
                                }
                        )

                    }
                }
            )
        }
    }


    @Composable
    private fun SetUpList(articles: List<KnowledgeArticleItemView>) {
        // The list state is remembered here. Scroll position therefore lasts across recompositions
        // of this list but resets if SetUpList leaves the composition, for example when the screen
        // shows Loading.
        val listState = rememberLazyListState()
        // The background is the header colour when there are results and white when there are
        // none. This way the "no results" text sits on white.
        LazyColumn(
            modifier = Modifier
                .background(
                    color = if (articles.isNotEmpty()) colorResource(R.color.outlet_list_header_color)
                    else colorResource(R.color.white)
                )
                .fillMaxWidth()
                .fillMaxHeight(),
            state = listState
        ) {
            item {
                // The header shows the result count through a formatted string resource. For
                // example, three articles pass 3 into R.string.results.
                ListHeader(text = stringResource(R.string.results, articles.size))
                Divider(
                    color = colorResource(
                        R.color.mc_grey_silver
                    ),
                    thickness = dimensionResource(R.dimen.size_0_5)
                )
            }
            // An empty list still gets the header, which shows a count of 0, followed by one "no
            // results" row.
            if (articles.isEmpty()) {
                item {
                    Text(text = stringResource(R.string.no_results_found))
                }
            }
            // Each row is wrapped in key(item.question), which ties its composition state to the
            // question text. The lazy list itself is not given a key, so it tracks items by
            // position.
            itemsIndexed(articles) { _, item ->
                key(item.question) {
                    KnowledgeArticlesTile(item)
                }
            }
        }
    }


    @Composable
    private fun KnowledgeArticlesTile(article: KnowledgeArticleItemView) {
        // The URI handler, context and extension strings are read here during composition. The
        // click lambda below can only use values that were captured this way.
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current
        val pdfExtension = stringResource(R.string.pdf_extension)
        val mp4Extension = stringResource(R.string.mp4_extension)

        Box(modifier = Modifier
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // The answer is turned into the target link on every tap, not ahead of time.
                // ArticleAnswer may return the raw answer text when it contains no link.
                val answer = ArticleAnswer(article.answer)
                try {
                    if (answer.isNotEmpty() && answer.endsWith(pdfExtension)) {
                        val pdfIntent = Intent(Intent.ACTION_VIEW)
                        pdfIntent.setDataAndType(
                            Uri.parse(answer), context.getString(
                                R.string.pdf_intent_type
                            )
                        )
                        // The chooser wraps the PDF view intent and is launched only if
                        // ConnectivityUtils.canHandleIntent accepts it. Otherwise showDialog is
                        // called with the "PDF app not found" strings.
                        val intent = Intent.createChooser(pdfIntent, answer)
                        if (intent != null && ConnectivityUtils.canHandleIntent(context, intent)) {
                            context.startActivity(intent)
                        } else {
                            showDialog(
                                title = getString(R.string.pdf_app_not_found_title),
                                message = getString(R.string.pdf_app_not_found_message),
                                positiveButton = getString(R.string.ok)
                            )
                        }
                    } else if (answer.isNotEmpty() && answer.contains(mp4Extension)) {
                        // The video intent is built with the URI and then given an explicit data
                        // and type. It is started only if resolveActivity finds a matching
                        // activity, and otherwise the "video player not found" strings are shown.
                        val videoIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(answer))
                        videoIntent.setDataAndType(
                            Uri.parse(answer),
                            getString(R.string.video_intent_type)
                        )
                        if (videoIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(videoIntent)
                        } else {
                            showDialog(
                                title = getString(R.string.video_player_not_found_title),
                                message = getString(R.string.video_player_not_found_message),
                                positiveButton = getString(R.string.ok)
                            )
                        }
                    } else {
                        // Any answer that matches neither extension goes to the Compose URI
                        // handler. This includes text that ArticleAnswer returned unchanged
                        // because it had no link.
                        uriHandler.openUri(answer)
                    }
                } catch (exe: Exception) {
                }
            }) {
            // The tile shows the category above the question. The question is drawn in red with a
            // text decoration, so it reads as the tappable part.
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.font_size_16))
            ) {
                CategoryTextView(
                    category = article.category,
                    fontWeight = b0_2.e.c(),
                    textColor = colorResource(R.color.gray_70),
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_14).value.sp,
                )
                CategoryTextView(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.padding_8)
                        ),
                    category = article.question,
                    fontWeight = b0_2.e.c(),
                    textColor = colorResource(R.color.coke_red),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_16).value.sp,
                    textDecoration = g3.k_2.b.d()
                )
            }
        }
        // The thick divider is drawn after the Box, outside its click area. Tapping the divider
        // does not open the article.
        Divider(
            color = colorResource(R.color.dispenser_header),
            thickness = dimensionResource(R.dimen.size_2)
        )
    }


    /**
     * ListHeader uses the same grey background as the list, so the header blends into it when
     * there are results.
     */
    @Composable
    private fun ListHeader(text: String) {
        CategoryTextView(
            category = text,
            textColor = colorResource(R.color.gray_70),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(R.dimen.size_16).value.sp,
            modifier = Modifier
                .background(color = colorResource(R.color.outlet_list_header_color))
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_16),
                    vertical = dimensionResource(R.dimen.padding_8)
                )
                .fillMaxWidth()
        )
    }


    @Composable
    private fun ErrorState() {
        // The retry action asks the view model to fetch the articles again. This screen changes
        // only when articlesState emits a new value afterwards.
        ErrorView(
            stringResource(R.string.wallet_error),
            stringResource(R.string.tryAgain)
        ) {
            viewModel.fetchKnowledgeArticles()
        }
    }

    // Returns the last link found in the HTML answer, or the answer itself when it has no link.
    private fun ArticleAnswer(answer: String) =
        with(HtmlCompat.fromHtml(answer, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)) {
            // The output starts empty, and an empty value after the loop is the sign that no link
            // was found.
            var output = ""
            val spannable = SpannableStringBuilder(this)
            // The spanned HTML is copied into a SpannableStringBuilder, and every URLSpan from 0
            // to length is read. Each span overwrites the output, so the last one wins. For
            // example, '<a href="a.pdf">A</a> <a href="b.mp4">B</a>' yields "b.mp4".
            spannable.getSpans(0, length, URLSpan::class.java).forEach {
                output = it.url
            }

            // When no URLSpan is found, the original string is returned, HTML tags and all, not
            // the text rendered from it.
            if (output.isEmpty()) {
                answer
            } else
                output
        }

}
