/*
 * A sign-in card view that inflates its own layout into itself, binds a view model scoped to the
 * fragment, and keeps its guest flag in step with the shared user LiveData. setup must run first,
 * while the fragment has a view. Until then viewModel and binding stay null and updateGuestState
 * does nothing. The register link's text is built with a click callback that routes to
 * onLinkClicked, which starts sign-up only when the host is HomeActivity.
 */
package com.sydenex.android.cep.myCoke.view.components.signInCard

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.SignInCardBinding
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.SpannableMovementMethod
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.HomeActivity

@StabilityInferred(parameters = 0)
class SignInCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null until setup runs, so every use goes through a safe call.
     */
    var viewModel: SignInCardViewModel? = null
    var binding: SignInCardBinding? = null

    /**
     * The click callback passes the given fragment and the view it receives to onLinkClicked, so
     * what a tap does depends on that fragment's host activity.
     */
    fun buildSignInText(fragment: Fragment): SpannableString {
        val text: String =
            context.getString(R.string.sign_in_account_register)
        return AppUtility.getClickableSpan(
            text,
            context,
            context.getString(R.string.here),
            ContextCompat.getColor(context, R.color.black_light),
            true,
            false
        ) {
            onLinkClicked(fragment, it)
        }
    }

    fun setup(fragment: Fragment) {
        // attachToRoot is true, so the inflated views become this card's children.
        binding = DataBindingUtil.inflate(
            fragment.layoutInflater, R.layout.sign_in_card, this, true
        )
        // The view model is scoped to the fragment, so calling setup again for the same fragment
        // reuses the same view model instance.
        viewModel = ViewModelProvider(fragment).get(SignInCardViewModel::class.java)
        binding?.lifecycleOwner = fragment
        binding?.setViewModel(viewModel) // the setter: Kotlin's property form writes the public field and skips the rebind
        // The observer is tied to the view lifecycle owner, so it is dropped when the fragment's
        // view is destroyed; reading that owner before the view exists throws.
        UserRepository.getInstance().user.observe(fragment.viewLifecycleOwner) {
			updateGuestState(this, it)
        }
        binding?.registerLink?.text = buildSignInText(fragment)
        binding?.registerLink?.movementMethod = SpannableMovementMethod()
    }

	companion object {

		/**
		 * guestState becomes true when there is no user (null) and false once a user is present.
		 */
		fun updateGuestState(card: SignInCard, user: User?) {
			card.viewModel?.guestState?.set(user == null)
		}

		/**
		 * Taps are ignored when the fragment has no activity or its activity is not a
		 * HomeActivity.
		 */
		fun onLinkClicked(fragment: Fragment, widget: View) {
			if (fragment.activity != null && fragment.activity is HomeActivity) {
				(fragment.activity as? HomeActivity)?.startSignUpFlow(true)
			}
		}

	}

}
