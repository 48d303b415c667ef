/*
 * Shows a web page in a Compose screen with a top bar, a loading indicator and back navigation.
 * onCreate first copies the launching intent's extras into fields, then passes them to
 * WebViewScreen, which builds one WebView through AndroidView and loads the URL. When a page
 * finishes loading, the client hides the loader and injects a style sheet. When the menu index is
 * 41, it also fills three form fields from the user details list. Back presses step through the
 * WebView history before the activity closes, unless the migration flag turns that handling off.
 */
package com.sydenex.android.cep.base.view.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar
import com.sydenex.android.cep.base.infrastructure.components.Loading
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.fullstory.FS
import org.json.JSONObject

class WebViewActivity : BaseActivity() {

    private var url: String? = ""
    private var title: String? = ""
    private var userDetails = ArrayList<String>()
    private var screen: String? = ""
    private var menuIndex: Int = 0
    private var isMigration: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContent, because the composition reads these fields; a null url
        // or title becomes an empty string there.
        readIntentExtras(intent)

        setContent {
            MaterialTheme {
                WebViewScreen(
                    url = url ?: "",
                    pageTitle = title ?: "",
                    isMigration = isMigration,
                    userdataList = userDetails,
                    menuIndex = menuIndex,
                    onBackClick = { finish() }
                )
            }
        }

        // The title from the intent is compared with localized resource strings, so an event is
        // tracked only when the caller passed exactly one of those texts; any other or null title
        // sends nothing.
        when (title) {
            getString(R.string.web_view_title_privacy_policy) -> {
                Analytics.getInstance().trackEventByKey("TAP_ON_PRIVACY_POLICY")
            }
            getString(R.string.web_view_title_terms_conditions) -> {
                Analytics.getInstance().trackEventByKey("TAP_ON_TERMS_OF_USE")
            }
        }
    }

    /**
     * Missing extras leave url, title and screen null, the menu index at -1 and the migration flag
     * false.
     */
    fun readIntentExtras(intent: Intent) {
        url = intent.getStringExtra("URL")
        title = intent.getStringExtra("TITLE")
        menuIndex = intent.getIntExtra("MENU_INDEX", -1)
        // The safe cast gives an empty list when the extra is absent or is not an ArrayList; the
        // element type is not checked at runtime.
        userDetails = intent.getSerializableExtra("USER_DETAIL") as? ArrayList<String> ?: ArrayList()
        screen = intent.getStringExtra("SCREEN")
        isMigration = intent.getBooleanExtra("IS_MIGRATION", false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun WebViewScreen(
        url: String,
        pageTitle: String,
        isMigration: Boolean,
        userdataList: List<String>,
        menuIndex: Int,
        onBackClick: () -> Unit
    ) {
        // These are remembered so the loader state and the WebView reference survive
        // recomposition; only onPageFinished clears the loader.
        val isLoading = remember { mutableStateOf(true) }
        val webView = remember { mutableStateOf<WebView?>(null) }

        // When isMigration is true this handler is disabled, and system back falls through to the
        // activity's default handling.
        BackHandler(enabled = !isMigration) {
            // The reference stays null until the AndroidView factory has run, so an early back
            // press just closes the screen.
            webView.value?.let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    onBackClick()
                }
            } ?: run {
                onBackClick()
            }
        }

        // AppTopBar receives onBackClick directly, so its back button finishes the activity
        // without stepping back through the WebView history.
        Scaffold(
            topBar = {
                AppTopBar(
                    pageTitle,
                    onBackClick,
                    false
                )
            }
        ) { paddingValues ->
            AndroidView(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                factory = { ctx ->
                    WebView(ctx).apply {
                        settings.javaScriptEnabled = true
                        settings.javaScriptCanOpenWindowsAutomatically = true

                        // This client's onPageFinished runs after every page load, including later
                        // in-page navigations, so the style and the form filling are reapplied
                        // each time.
                        FS.setWebViewClient(
                            this,
                            object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    // Nothing sets this back to true, so navigations after the
                                    // first page show no loader.
                                    isLoading.value = false
                                    // Forces the page to fit the screen width and hides horizontal overflow
                                    view?.evaluateJavascript(
                                        """
                            (function() {
                                var style = document.createElement('style');
                                style.innerHTML = `
                                    * {
                                        max-width: 100% !important;
                                        box-sizing: border-box !important;
                                    }
                                    html, body {
                                        overflow-x: hidden !important;
                                    }
                                    table {
                                        display: block !important;
                                        width: 100% !important;
                                    }
                                `;
                                document.head.appendChild(style);
                            })();
                            """.trimIndent(),
                                        null
                                    )
                                    if (menuIndex == 41) {
                                        // With getOrNull and an empty fallback, a short list fills
                                        // the missing values with empty strings instead of
                                        // throwing; for example, a list holding only "Ann" gives
                                        // an empty last name and email.
                                        val fName = userdataList.getOrNull(0) ?: ""
                                        val lName = userdataList.getOrNull(1) ?: ""
                                        val email = userdataList.getOrNull(2) ?: ""
                                        // Values are quoted as JS string literals so they cannot break the script
                                        val isDSARForm = """
                                    document.getElementById('firstNameDSARElement').value =${JSONObject.quote(fName)};
                                    document.getElementById('lastNameDSARElement').value =${JSONObject.quote(lName)};
                                    document.getElementById('emailDSARElement').value =${JSONObject.quote(email)};
                                """.trimIndent()
                                        // If an element id is missing from the page,
                                        // getElementById returns null and the script throws at
                                        // that assignment; assignments before it stay in place.
                                        view?.evaluateJavascript(isDSARForm, null)
                                    }
                                }
                            }
                        )
                        FS.trackWebView(this)

                        loadUrl(url)
                        // The BackHandler reads this reference to call canGoBack. The factory runs
                        // once, so a later change to url is not reloaded.
                        webView.value = this
                    }
                }
            )

            // The loader stays shown until the first page finishes loading.
            if (isLoading.value) {
                Loading()
            }
        }
    }
}
