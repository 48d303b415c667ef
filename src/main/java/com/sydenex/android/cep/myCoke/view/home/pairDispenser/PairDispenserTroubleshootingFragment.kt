/*
 * Shows the dispenser pairing troubleshooting screen in Compose, hosted in a Fragment. The
 * fragment's ComposeView builds DispenserTroubleshootScreen, which reads the content LiveData of
 * PairDispenserTroubleshootingViewModel and passes it down through GetContent to GetMainContent.
 * While that value is null a looping Lottie loader is shown. Once it arrives, a scrolling card
 * shows the title, each body section with its bulleted points, and a footer with a tappable
 * highlighted part that tries to send an email. The back arrow in the top bar pops the navigation
 * back stack, found through the fragment's view.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetBodyHeaderText
import com.sydenex.android.cep.base.infrastructure.components.GetBulletedText
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.DispenserTroubleshootingContent

class PairDispenserTroubleshootingFragment : Fragment() {

    /**
     * The returned ComposeView uses the fragment's context, so LocalContext inside the screen is
     * that context, and it is what dialogs and email sending later receive.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen is composed only when the fragment's view is non-null, because that
                // view is what AddActionBar uses to find the NavController.
                this@PairDispenserTroubleshootingFragment.view?.let { DispenserTroubleshootScreen(it) }
                // This call sits in the content lambda, so the screen event is sent each time this
                // lambda is composed, not once per fragment.
                Analytics.getInstance().trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_SCREEN_KEY_PAIR_DISPENSER_TROUBLESHOOTING")
            }
        }
    }

}

/**
 * Builds a white top bar with a black title and back arrow; the view passed in must sit inside a
 * navigation host, or findNavController throws.
 */
@Composable
fun AddActionBar(view: View) {
    TopAppBar(title = {
        Text(
            text = stringResource(R.string.tv_pair_dispenser_troubleshooting_head),
            color = Color.Black,
        )
    }, navigationIcon = {
        IconButton(onClick = { Navigation.findNavController(view).popBackStack() }) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.content_description_pairing_back_btn_text),
                tint = Color.Black
            )
        }
    }, backgroundColor = Color.White, contentColor = Color.Black
    )
}

/**
 * viewModel() with no key returns the instance kept by the current ViewModelStoreOwner, so
 * recompositions reuse it instead of starting another load. observeAsState yields null until the
 * LiveData holds a value, and that null is what makes GetMainContent show the loader.
 */
@Composable
fun DispenserTroubleshootScreen(
    view: View,
    model: PairDispenserTroubleshootingViewModel = viewModel()
) {
    GetContent(model.content.observeAsState().value, view)
}

/**
 * The Scaffold content lambda ignores its PaddingValues argument, which is why this lint warning
 * is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun GetContent(content: DispenserTroubleshootingContent? = null, view: View) {
    MCAppTheme {
        // The Scaffold background uses the same grey as the Surface in GetMainContent, so the
        // padded area around the card matches the rest of the screen.
        Scaffold(topBar = { AddActionBar(view) }, backgroundColor = colorResource(R.color.mc_grey_gallery)) {
            GetMainContent(content)
        }
    }
}

@Composable
private fun GetMainContent(content: DispenserTroubleshootingContent? = null) {
    // The context is read here during composition because the click lambda passed to
    // GetSpannableText runs later, outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_12),
                end = dimensionResource(R.dimen.margin_16),
                bottom = dimensionResource(R.dimen.margin_16)
            ),
            color = colorResource(R.color.mc_grey_gallery)
        ) {
            // This check and the one below are opposites, so exactly one runs: the card when
            // content exists, the loader otherwise.
            if (content != null) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier.height(
                            dimensionResource(R.dimen.margin_10)
                        )
                    )
                    Card {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dimensionResource(R.dimen.margin_24)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            GetBodyHeaderText(
                                text = content.title.toString(),
                                fontWeight = FontWeight.Bold
                            )

                            // Each section adds a spacer, its title as a one-item bulleted list,
                            // then its points indented on the start side. A section whose title is
                            // null makes the !! throw a NullPointerException during composition.
                            content.body?.forEach {
                                Box(
                                    modifier = Modifier.height(
                                        dimensionResource(R.dimen.margin_10)
                                    )
                                )
                                GetBulletedText(
                                    list = listOf(it.title!!)
                                )
                                // Positional padding order is start, top, end, bottom, so only the
                                // start edge gets padding_32 and the points sit indented under
                                // their title.
                                GetBulletedText(
                                    modifier = Modifier.padding(
                                        dimensionResource(R.dimen.padding_32),
                                        dimensionResource(R.dimen.padding_0),
                                        dimensionResource(R.dimen.padding_0),
                                        dimensionResource(R.dimen.padding_0)
                                    ),
                                    list = it.points,
                                    addMargin = true,
                                    isSpannable = true
                                )
                            }
                            Box(
                                modifier = Modifier.height(
                                    dimensionResource(R.dimen.margin_10)
                                )
                            )

                            // The footer HTML is turned into plain text so it can be matched
                            // against the equally converted replacement string.
                            val sourceString = AppUtility.htmlToPlainText(content.footer.toString())
                            // Picks the first placeholder value whose text contains a tag-like
                            // match for the regex. For example "<b>Help</b>" matches because of
                            // "<b>", while "Help desk" does not. When nothing matches, or
                            // itemRegion or its list is null, the literal text "null" is converted
                            // instead.
                            val replacementString =
                                AppUtility.htmlToPlainText(content.itemRegion?.placeholderValues?.find { placeholderValue ->
                                    placeholderValue.value?.let {
                                        Regex("<(“[^”]*”|'[^’]*’|[^'”>])*>").containsMatchIn(
                                            it
                                        )
                                    } == true
                                }?.value.toString())
                            // Passes the footer text and the chosen placeholder text with bold
                            // weight; the trailing lambda receives a String from GetSpannableText
                            // and forwards it along with replacementString.
                            GetSpannableText(
                                mainText = sourceString,
                                spannableText = replacementString,
                                fontWeight = FontWeight.Bold
                            ) {
                                sendEmailOrShowError(context, replacementString, it)
                            }
                        }
                    }
                }
            }
            if (content == null) {
                Loader()
            }
        }
    }
}

/**
 * Shows the raw loading animation. The composition loads asynchronously, and progress is passed as
 * a lambda so frame updates are read at draw time rather than recomposing this function.
 */
@Composable
fun Loader() {
    // Load a Lottie composition from a raw resource
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // The animation repeats for as long as the loader is shown.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(composition = composition, progress = { progress })
}

/**
 * The context comes from LocalContext, which here is the ComposeView's context from
 * requireContext(), so the alert dialog can be shown from it.
 */
private fun sendEmailOrShowError(
    context: Context,
    replacementString: String,
    it: String
) {
    val isEmailSent = BaseMediator().sendEmail(
        context,
        "TO_EMAIL",
        replacementString,
        context.getString(R.string.email_subject_freestyle)
    )
    // sendEmail reports through its Boolean result whether it succeeded; on false the user sees a
    // localized alert with a single OK button instead.
    if (!isEmailSent) {
        val title = context.getString(R.string.email_app_not_found_title)
        val message = context.getString(R.string.email_app_not_found_message)
        val positiveButtonTitle = context.getString(R.string.ok)
        AppUtility.showSimpleAlertDialog(
            context, title, message, positiveButtonTitle
        )
    }
}
