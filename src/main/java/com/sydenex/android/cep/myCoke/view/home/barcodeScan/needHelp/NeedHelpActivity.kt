/*
 * Shows a help screen for barcode scanning whose last description line holds a tappable support
 * link. onCreate binds the layout and view model, sets up the toolbar, then builds the link text.
 * Tapping the link calls onSupportClicked, which hands the TO_SUPPORT identifier to a new
 * BarcodeScanMediator.
 */
package com.sydenex.android.cep.myCoke.view.home.barcodeScan.needHelp

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.databinding.NeedHelpActivityBinding
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanMediator
import com.sydenex.android.loggingsdk.util.LogUtil

class NeedHelpActivity : BaseActivity() {

    //region Properties
    private val binding: NeedHelpActivityBinding by lazy {
        inflateBinding(this)
    }
    private val viewModel: NeedHelpViewModel by lazy {
        // ViewModelProvider returns the same instance across configuration changes while the
        // activity's store lives.
        createViewModel(this)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.i("")

        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        //setup toolbar
        setupToolbar(binding.toolbar.toolbar)
        setTitle(R.string.need_help_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        //create a link text for the support portion of the text
        binding.helpDesc4.text = createSupportText()
        // A TextView only dispatches taps to clickable spans when a movement method like this is
        // set.
        binding.helpDesc4.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createSupportText(): SpannableString {
        // The same support string fills the description's placeholder and is passed as the
        // clickable text, so both come from one resource.
        return AppUtility.getClickableSpan(
            String.format(getString(R.string.need_help_text_desc_4), getString(R.string.support)),
            this,
            getString(R.string.support),
            isUnderline = false
        ) { onSupportClicked(this, it) }
    }

    companion object {

        //region Companion
        private fun inflateBinding(activity: NeedHelpActivity): NeedHelpActivityBinding {
            return DataBindingUtil.setContentView(activity, R.layout.activity_need_help)
        }

        private fun createViewModel(activity: NeedHelpActivity): NeedHelpViewModel {
            return ViewModelProvider(activity).get(NeedHelpViewModel::class.java)
        }
        //endregion

        fun onSupportClicked(activity: NeedHelpActivity, v: View) {
            LogUtil.i("Support Clicked()")
            BarcodeScanMediator().triggerNewIntent(activity, "TO_SUPPORT")
        }
    }
}
