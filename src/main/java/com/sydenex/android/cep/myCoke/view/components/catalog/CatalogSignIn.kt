/*
 * A layout that inflates a sign-in prompt whose tail text is a tappable link that runs the
 * caller's callback, and that shows or hides the prompt by login state. setup inflates the binding
 * into this view, wires the lifecycle owner, starts watching the user repository, then fills in
 * the text. Until setup runs, binding is null and the safe calls do nothing.
 */
package com.sydenex.android.cep.myCoke.view.components.catalog

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.CatalogSignInBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class CatalogSignIn @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    var binding: CatalogSignInBinding? = null

    private fun buildSignInText(signInCallback: () -> Unit): SpannableString {
        // The sign-in message forms the tail of msg and is also passed as its own argument, along
        // with a white color and two flags, to AppUtility.getClickableSpan.
        val msg = "${context.getString(R.string.available_product_list)} ${context.getString(R.string.sign_in_catalog_msg)}"
        return AppUtility.getClickableSpan(
            msg, context, context.getString(R.string.sign_in_catalog_msg), context.getColor(R.color.white), true, false
        ) {
            signInCallback()
        }
    }

    private fun observeUser(fragmentActivity: FragmentActivity) {
        UserRepository.getInstance().user.observe(
            fragmentActivity
        ) {
            // cartVisible is true only while the user value is null, and any signed-in user hides
            // it.
            binding?.cartVisible = it == null
        }
    }

    fun setup(fragmentActivity: FragmentActivity, signInCallback: () -> Unit) {
        LogUtil.i("Setup catalog sign in")
        // Passing true attaches the inflated layout inside this ConstraintLayout.
        binding = DataBindingUtil.inflate<CatalogSignInBinding>(fragmentActivity.layoutInflater, R.layout.catalog_sign_in, this, true)
        // With the activity as lifecycle owner, LiveData used in the layout's bindings updates the
        // view.
        binding?.lifecycleOwner = fragmentActivity
        observeUser(fragmentActivity)
        binding?.cartText?.text = buildSignInText(signInCallback)
        // A link-aware movement method is needed for taps on the span to reach signInCallback.
        binding?.cartText?.movementMethod = SpannableMovementMethod()
    }

}
