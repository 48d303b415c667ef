/*
 * Renders an About screen in Jetpack Compose from content supplied by AboutViewModel. AboutScreen
 * observes the view model's LiveData and passes the current value and a date string to GetContent,
 * which puts a top bar and GetMainContent inside a themed Scaffold. GetMainContent shows a loading
 * indicator while the content is null. Once content arrives, it shows a scrollable column with a
 * version card and a body card built from the content's fields. The body's optional action button
 * opens a view intent, and its footer gets a callback that opens the dialer; each shows an alert
 * dialog when no app resolves the intent.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.about

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetBodyHeaderText
import com.sydenex.android.cep.base.infrastructure.components.GetBodyTextInBold
import com.sydenex.android.cep.base.infrastructure.components.GetBulletedText
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineBodyText
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedButton
import com.sydenex.android.cep.base.infrastructure.components.GetSingleLineBodyText
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.Loading
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.myCoke.model.AboutMyCokeContent

/**
 * Both parameters have defaults, so a caller can pass just the date string and let viewModel()
 * supply the instance scoped to the current owner.
 */
@Composable
fun AboutScreen(
    model: AboutViewModel = viewModel(),
    cmsDate: String = ""
) {
    // Reading through the delegate subscribes this composable to the LiveData, so each new
    // emission recomposes GetContent with the new value. The value is null until the LiveData
    // holds content.
    val aboutMyCokeData by model.content.observeAsState()
    GetContent(aboutMyCokeData, cmsDate)
}

@Composable
fun AddActionBar() {
    val onClickAction = {
        //Handle back button or close button action here
    }

    // The bar is white with black content. The close icon sits in the navigation slot and takes
    // its content description from a string resource for accessibility.
    TopAppBar(title = {
        Text(stringResource(R.string.title_about))
    }, backgroundColor = Color.White,
        contentColor = Color.Black, navigationIcon = {
            IconButton(onClick = onClickAction) {
                Icon(painterResource(R.drawable.close_icon), contentDescription = stringResource(R.string.back_navigation_desc))
            }
        })
}

/**
 * The suppression is needed because the Scaffold's inner padding lambda parameter is never applied
 * to GetMainContent. As a preview with default arguments, this renders the null-content path, so
 * the preview shows the loading indicator.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
private fun GetContent(content: AboutMyCokeContent? = null, cmsDate: String = "") {

    MCAppTheme() {
        // The Scaffold background uses the same grey as the Surface and the loading Box, so the
        // colour does not change between the loading and loaded states.
        Scaffold(
            topBar = {  AddActionBar() },
            backgroundColor = colorResource(R.color.mc_grey_gallery)
        ) { it ->
            GetMainContent(content, cmsDate)
        }
    }
}

@Composable
private fun GetMainContent(content: AboutMyCokeContent? = null, cmsDate: String = "") {
    // The context is captured once so the click lambdas below can read strings, start activities
    // and show dialogs after composition.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_0),
                top = dimensionResource(R.dimen.margin_4),

                end = dimensionResource(R.dimen.margin_0),
                bottom = dimensionResource(R.dimen.margin_0)
            ),
            color = colorResource(R.color.mc_grey_gallery)
        ) {
            // The scrollable body is composed only for non-null content. The `content == null`
            // check at the end covers the other case, so exactly one of the two is on screen at a
            // time.
            content?.let {

                // The positional verticalScroll arguments are the remembered state, enabled =
                // true, no custom fling behaviour and no reversed scrolling.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(
                            rememberScrollState(), true, null, false
                        ),
                    Arrangement.Top,
                    Alignment.Start
                )
                {
                    Box(Modifier.height(dimensionResource(R.dimen.margin_12)))
                    Card(elevation = dimensionResource(R.dimen.margin_2)) {
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(R.dimen.margin_24),
                                        top = dimensionResource(R.dimen.margin_22),
                                        end = dimensionResource(R.dimen.margin_24),
                                        bottom = dimensionResource(R.dimen.margin_22)
                                    )
                                    .fillMaxHeight()
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The 0.7 and 0.3 weights split the row's width between the label
                                // and the date. For example, in a 300dp row the label gets 210dp
                                // and the date gets 90dp, and each is ellipsized if it overflows.
                                GetBodyTextInBold(text = stringResource(R.string.app_version), modifier = Modifier.weight(0.7f), maxLine = 1, textOverflow = TextOverflow.Ellipsis)
                                // The date is right-aligned so it lines up with the card's end
                                // padding. An empty cmsDate leaves this cell blank, but it still
                                // takes its 30% share.
                                GetSingleLineBodyText(text = cmsDate, modifier = Modifier.weight(0.3f), textOverflow = TextOverflow.Ellipsis, textAlign = TextAlign.End)
                            }
                    }
                    Box(Modifier.height(dimensionResource(R.dimen.margin_8)))
                    Card(elevation = dimensionResource(R.dimen.margin_2)) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(all = dimensionResource(R.dimen.margin_24)),
                            Arrangement.Top,
                            Alignment.Start
                        )
                        {
                            GetBodyHeaderText(body = content.title.toString())
                            Box(Modifier.height(dimensionResource(R.dimen.margin_16)))
                            GetMultiLineBodyText(body = content.description.toString())
                            Box(Modifier.height(dimensionResource(R.dimen.margin_16)))
                            // Only the bulleted title is optional here. The spacer and
                            // GetBulletedText below are still composed when bulletedDescription is
                            // null, and in that case they receive null bullet points.
                            content.bulletedDescription?.title?.let { GetMultiLineBodyText(body = it) }
                            Box(Modifier.height(dimensionResource(R.dimen.margin_8)))
                            GetBulletedText(bulletPoints = content.bulletedDescription?.bulletPoints)
                            // Each sub-description gets its own 16-margin spacer above it, so no
                            // spacing is added when the list is null or empty.
                            content.subDescription?.forEach {
                                Box(Modifier.height(dimensionResource(R.dimen.margin_16)))
                                GetMultiLineBodyText(body = it)
                            }
                            // The button row and its intent exist only when the content has an
                            // action button.
                            content.actionButton?.let { action ->
                                val intent = remember {
                                    // The URL comes from LocationManager.appendCanadaParam, which
                                    // receives the action value, the action_url string, and the
                                    // language and region strings joined with an underscore (for
                                    // example, "en" and "US" give "en_US").
                                    Intent(Intent.ACTION_VIEW, Uri.parse(
                                        com.sydenex.android.cep.myCoke.provider.localization.LocationManager.appendCanadaParam(action.action,
                                            context.getString(R.string.action_url),
                                            context.getString(R.string.mycoke_langauge) +"_" +context.getString(R.string.mycoke_region)))
)                                }
                                Row(
                                    Modifier.padding(all = dimensionResource(R.dimen.margin_24)),
                                    Arrangement.Center,
                                    Alignment.Top
                                ) {
                                    // Keying on context and intent keeps the same lambda instance
                                    // across recompositions, so GetRoundedButton does not receive
                                    // a new callback each time.
                                    val onClick = remember(context, intent) {
                                        {
                                            // The activity is started only when
                                            // AppUtility.canResolveIntent returns true. Otherwise
                                            // the browser-not-found title and message are shown in
                                            // a dialog with an OK button.
                                            if (AppUtility.canResolveIntent(context, intent)) {
                                                context.startActivity(intent)
                                            } else {
                                                AppUtility.showSimpleAlertDialog(context, context.getString(R.string.browser_not_found_title), context.getString(R.string.browser_not_found_message), context.getString(R.string.ok))
                                            }
                                        }
                                    }
                                    GetRoundedButton(text = action.title.toString(), onClick = onClick)
                                }
                            }
                            val footerText = AppUtility.htmlToPlainText(content.footer.toString())
                            // The placeholder holding the phone number is the first value containing a markup tag
                            val phoneTappableText =
                                    AppUtility.htmlToPlainText(
                                        content.itemRegion?.placeholderValues?.firstOrNull {
                                            // The regex looks for something shaped like a markup
                                            // tag: a '<', then any run of curly-double-quoted
                                            // parts, parts from an apostrophe to a right curly
                                            // single quote, or characters other than an
                                            // apostrophe, a right curly double quote or '>', then
                                            // '>'. For example, "<b>555</b>" matches and "call us"
                                            // does not. The first placeholder value that matches
                                            // is chosen.
                                            it.value?.let { value ->
                                                Regex("<(\u201c[^\u201d]*\u201d|'[^\u2019]*\u2019|[^'\u201d>])*>").containsMatchIn(value)
                                            } == true
                                        }?.value.toString()
                                    )
                            // The same predicate is repeated here so the digits come from the same
                            // placeholder as the tappable text. If the regex is changed in one
                            // place, it must be changed in both.
                            val phoneNumber =
                                AppUtility.extractPhoneDigits(
                                    content.itemRegion?.placeholderValues?.firstOrNull {
                                        it.value?.let { value ->
                                            Regex("<(\u201c[^\u201d]*\u201d|'[^\u2019]*\u2019|[^'\u201d>])*>").containsMatchIn(value)
                                        } == true
                                    }?.value
                                )
                            // With no remember keys, the tel: URI is fixed to the phone number
                            // computed on first composition.
                            val intent = remember {
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                            }
                            // The dialer is started only when the package manager exists and
                            // resolves an activity for the intent. Otherwise an alert with the
                            // phone-app-not-found strings is shown.
                            val onClick = remember(context, intent) {
                                { phoneCallNumber: String ->
                                    if (context.packageManager?.let { packageManager ->
                                            intent.resolveActivity(packageManager)
                                        } != null) {
                                        context.startActivity(intent)
                                    }else{
                                        AppUtility.showSimpleAlertDialog(
                                            context,
                                            context.getString(R.string.phone_call_app_not_found_title),
                                            context.getString(R.string.phone_call_app_not_found_message),
                                            context.getString(R.string.ok)
                                        )
                                    }
                                }
                            }
                            // GetSpannableText receives the plain-text footer, the plain text of
                            // the placeholder that holds the phone number, and the dial callback.
                            GetSpannableText(
                                text= footerText,
                                itemIndex = phoneTappableText,
                                onBodyCallback = onClick,
                            )

                        }
                    }
                }

            }
            // This branch runs while the LiveData has not yet delivered content, and it shows the
            // loading indicator on the same grey background as the loaded screen.
            if (content == null) {
                Box(  modifier = Modifier.background(colorResource(R.color.mc_grey_gallery)),
                    contentAlignment = Alignment.TopStart) {
                    Loading()
                }
            }
        }
    }
}
