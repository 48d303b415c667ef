/*
 * Shows a bottom sheet that offers sign-in. The close icon dismisses it, the sign-in button passes
 * true to actionCallback, and a clickable span in the register text opens the website through
 * CatalogSignInMediator. Everything is wired in init, which inflates the layout, sets it as
 * content, builds the spanned text and then forces the sheet fully open at screen height.
 */
package com.sydenex.android.cep.myCoke.view.components.catalog.signInModal

import android.content.res.Resources
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.CatalogSignInModalBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.view.components.catalog.CatalogSignInMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SignInBottomDialog(val fragmentActivity: FragmentActivity, val actionCallback: (Boolean) -> Unit) : BottomSheetDialog(fragmentActivity, R.style.MCDBottomSheetDialog_Theme) {
    lateinit var binding: CatalogSignInModalBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.catalog_sign_in_modal, null, false)
        setContentView(binding.root)
        binding.closeModal.setOnClickListener {
            dismiss()
        }
        // Only this path calls actionCallback, always with true; the sheet stays open, so
        // dismissing it is left to the callback.
        binding.signInButton.setOnClickListener {
            actionCallback.invoke(true)
        }
        binding.accountRegister.text = buildRegisterText()
        binding.accountRegister.movementMethod = SpannableMovementMethod()
        // Runs after setContentView, so the root view is attached and has layout params for
        // expandSheet to resize.
        expandSheet()
    }

    fun expandSheet() {
        // Resources.getSystem() gives the full display height in pixels, independent of the
        // dialog's own context.
        binding.root.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        // If the sheet container is not found, the state is left unchanged; otherwise
        // STATE_EXPANDED opens it fully instead of at its peek height.
        findViewById<View>(com.sydenex.android.cep.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun buildRegisterText(): SpannableString = AppUtility.getClickableSpan(
        text = String.format(context.getString(R.string.sign_in_catalog_register)),
        context = context,
        toSpan = context.getString(R.string.my_coke_website),
        color = 0,
        isUnderline = true,
    ) {
        // The trailing lambda runs when the spanned website text is tapped.
        redirectToMyCokeSite()
    }

    fun redirectToMyCokeSite() {
        LogUtil.i("redirect to my coke site")
        val mediate = CatalogSignInMediator()
        // A failed navigation shows the browser error only when the host is a BaseActivity;
        // otherwise nothing is shown.
        if (!mediate.navigate(context, "TO_MC_SITE_OUTLETS"))
            (fragmentActivity as? BaseActivity)?.let {
            it.showMissingBrowserError(context.getString(R.string.browser_not_found_title),
                context.getString(R.string.browser_not_found_message),
                context.getString(R.string.ok))
            }
    }

}
