/*
 * Shows a help page in a web view. Outlet state from AddressRepository decides which outlet ids go
 * to FAQViewModel.loadFaqUrl, and the resulting FAQState either loads the built URL or reports an
 * error. A loading indicator is shown in onCreate and stays up until the page finishes or becomes
 * visible, an error arrives, or an unexpected state is seen. Both observers are tied to the
 * activity's lifecycle.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.faq

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.databinding.FAQActivityBinding
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS
import java.util.Locale

class FAQActivity : BaseActivity() {
    /**
     * First access inflates the layout and makes it the content view, so the first read of binding
     * in onCreate is what puts the screen up.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<FAQActivityBinding>(this, R.layout.activity_faq)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(FAQViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("Creating activity")
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        super.setupToolbar(binding.toolbarCustomMyCoke.toolbar)
        setTitle(R.string.faqs)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Must be set before any URL loads so the page callbacks can hide the indicator.
        binding.webView.setupWebViewClient()
        binding.loading.show()
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // Every outlet state change starts a new URL request, so switching outlets reloads the
        // page with the new ids.
        AddressRepository.getInstance().state.observe(this) {
            onStateChanged(it)
        }
        viewModel.state.observe(this) {
            onFAQStateChanged(it)
        }
    }

    /**
     * Installs the client through FS. Both the finished and the visible callbacks hide the
     * indicator, so whichever fires first ends it.
     */
    fun WebView.setupWebViewClient() {
        FS.setWebViewClient(this, object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtil.i("FAQActivity -> webView start page load")
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.loading.hide()
                LogUtil.i("FAQActivity -> webView finished page load")
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                binding.loading.hide()
                LogUtil.i("FAQActivity -> webView page visible")
            }
        })
    }

    private fun onStateChanged(state: OutletState) {
        // Only Loading is ignored. Unauthenticated and error states still load the page, but with
        // no outlet ids, which leaves the id placeholders empty.
        when (state) {
            is OutletState.Available -> viewModel.loadFaqUrl(state.currentOutlet.ids)
            is OutletState.UnAuth, is OutletState.Error -> viewModel.loadFaqUrl(null)
            is OutletState.Loading -> LogUtil.i("Ignore as it still loading")
        }
    }

    private fun onFAQStateChanged(it: FAQState) {
        LogUtil.i("FAQ status $it")
        when (it) {
            is FAQState.Ready -> {
                LogUtil.i(String.format(Locale.US, "FAQActivity -> call load url method with url %s", it.url))
                FS.trackWebView(binding.webView)
                binding.webView.loadUrl(it.url)
            }
            is FAQState.Loading -> LogUtil.i("Ignore as it still loading")
            is FAQState.Error -> showError(it.exception)
            else -> {
                LogUtil.e("faq status returned unexpected value.")
                binding.loading.hide()
            }
        }
    }


    /**
     * A null exception does nothing. Otherwise the error is reported with the FAQ title and the
     * error type name, the indicator is hidden and the web view is removed from the layout.
     */
    private fun showError(exception: FCException?) {
        if (exception != null) {
            showAnalyticsError(AnalyticError(getString(R.string.faq_title), exception.errorType.toString()), exception, null)
            binding.loading.hide()
            binding.webView.visibility = View.GONE
        }
    }
}
