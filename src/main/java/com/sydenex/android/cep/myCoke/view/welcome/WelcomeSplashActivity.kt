/*
 * Runs the launch screen: it shows the system splash, plays a bottle animation followed by a
 * second circular animation, and on every resume calls the view model's onOAuthCall. The view
 * model's UI states come back through a LiveData observed in onCreate and go to handleUiState.
 * That method counts token refresh attempts, shows the retry or failure dialog, restarts the flow
 * after a logout, or hands off to WelcomeSplashMediator. Dialog results loop back into
 * refreshSplashState or startSplashFlow, so the cycle repeats until a MovingToNextScreen state
 * finishes the activity.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import android.animation.Animator
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.WelcomeSplashActivityBinding
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.base.OAuthManager
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationLocalDataSource
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.view.home.noConnection.ConnectionManager
import com.sydenex.android.cep.myCoke.view.welcome.SplashViewModel.SplashUIState

@SuppressLint("SplashScreen", "CustomSplashScreen")
class WelcomeSplashActivity : BaseActivity() {

    /**
     * The view model is built on first access of viewModel, which happens in onCreate when the UI
     * state is observed. ViewModelProvider scoped to this activity reuses an existing instance, so
     * the factory is only used when none exists yet.
     */
    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: SplashViewModel by viewModelLazy

    // Token refresh attempts left before the failure dialog is shown
    private var remainingAttempts = 4
    /**
     * Set in onCreate. Before that, every binding?.apply call is a no-op.
     */
    private var binding: WelcomeSplashActivityBinding? = null
    private var mediator: WelcomeSplashMediator? = null

    /**
     * Only the circular animation is stopped here. It is the one started at the end of the bottle
     * animation, and it is stopped before leaving for the next screen.
     */
    private fun clearAnimations() {
        binding?.apply {
            circularAnimation.clearAnimation()
            circularAnimation.cancelAnimation()
        }
    }

    private fun handleUiState(state: SplashUIState) {
        when (state) {
            is SplashUIState.ShowingRefreshScreen,
            is SplashUIState.GettingOAuthToken,
            is SplashUIState.GettingUserInfo -> {
            }
            is SplashUIState.GettingRefeshToken -> {
                // Counter trace from 4: the first three refresh states leave 3, 2 and 1, and each
                // shows the network dialog with that count. The fourth leaves 0, resets to 4 and
                // shows the failure dialog.
                remainingAttempts--
                    when {
                        remainingAttempts > 0 -> {
                            showNetworkIssueDialog(remainingAttempts)
                        }

                        else -> {
                            // The counter is reset so that a new cycle started from the failure
                            // dialog gets the full four attempts again.
                            remainingAttempts = 4
                            showLoadFailureDialog()
                        }
                    }
            }
            is SplashUIState.MovingToNextScreen -> {
                remainingAttempts = 4
                navigateToHome(state.isSignPageOpen)
            }
            is SplashUIState.LoggingOutUser -> {
                remainingAttempts = 4
                // The flow restarts with the sign-in page flag left at its default of false.
                startSplashFlow()
            }
        }
    }

    // Result 2 restarts the flow with the sign-in page open
    private fun onRefreshDialogResult(result: Int) {
        when (result) {
            2 -> {
                startSplashFlow(true)
            }
        }
    }

    // Result 2 retries the token refresh
    private fun onRetryDialogResult(result: Int) {
        when (result) {
            2 -> {
                refreshSplashState()
            }
        }
    }

    /**
     * Only called through viewModelLazy. The repository is given local storage, the token manager,
     * analytics and an authentication implementation bound to this activity.
     */
    private fun createViewModel(): SplashViewModel {
        val authRepository = AuthenticationRepository(
            AuthenticationLocalDataSource(
                AppPreferences.getInstance(),
                JWTTokenManager.getInstance(),
                Analytics.getInstance(),
                AuthenticationImpl(this)
            )
        )
        return ViewModelProvider(
            this,
            SplashViewModelFactory(application, authRepository)
        )[SplashViewModel::class.java]
    }

    /**
     * Called on every onResume. Old listeners are removed first so repeated resumes do not stack
     * several end listeners on the same view.
     */
    fun playSplashAnimation() {
        binding?.apply {
            bottleAnimation.setAnimation(R.raw.mycoke)
            bottleAnimation.playAnimation()
            bottleAnimation.removeAllAnimatorListeners()
            bottleAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // When the bottle animation ends, the circular view is made visible and starts its
                // own animation. The binding is read again here because it may have changed by
                // then.
                override fun onAnimationEnd(animation: Animator) {
                    this@WelcomeSplashActivity.binding?.circularAnimation?.visibility =
                        View.VISIBLE
                    this@WelcomeSplashActivity.binding?.circularAnimation?.setAnimation(R.raw.splash_screen_2)
                    this@WelcomeSplashActivity.binding?.circularAnimation?.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    fun navigateToHome(isSignPageOpen: Boolean) {
        clearAnimations()
        // A missing intent action is passed as an empty string, so the mediator always receives
        // two arguments: the action and the sign-in flag. finish() removes the splash from the
        // back stack.
        mediator?.navigate(this, "TO_MY_COKE_HOME", intent.action ?: "", isSignPageOpen)
        finish()
    }

    /**
     * The view model is asked to log out first. completeLogout then clears the session kept on the
     * device.
     */
    fun startSplashFlow(isSignPageOpen: Boolean = false) {
        viewModel.logoutAndClearProfile(isSignPageOpen)
        completeLogout()
    }

    /**
     * Ends the session kept on the device (signed-in account, stored user, the token managers'
     * user); the view model has already been asked to clear the live user.
     */
    private fun completeLogout() {
        AzureManagerWrapper.getInstance().logout(applicationContext)
        OAuthManager.getInstance().setPendingUser(null)
        JWTTokenManager.getInstance().currentUser = null
        AppPreferences.getInstance().saveLoggedUser(null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash screen must be installed before super.onCreate, as the AndroidX splash screen
        // API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        ApplicationEx.getInstance().clearScreenNames()
        mediator = WelcomeSplashMediator()

        if (intent != null) {
            NotificationActionManager.getSharedInstance().handleIntent(intent)
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_welcome_splash
        )
        binding?.lifecycleOwner = this
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        ConnectionManager.checkConnectivity(connectivityManager, this)
        FullStoryManager.getSharedInstance()
            .setUserType(UserProfileManager.userType)
        // For a deep link, the welcome screen is marked as shown. The mediator then routes to
        // HomeActivity instead of WelcomeLoginActivity.
        if (NotificationActionManager.getSharedInstance().isMyCokeDeepLink(intent)) {
            AppPreferences.getInstance().setWelcomeScreenShown(true)
        }
        // Observing with this activity as owner delivers states only while it is started and stops
        // them after it is destroyed.
        viewModel.observeUiState().observe(this) { state ->
            handleUiState(state)
        }
    }

    override fun onResume() {
        super.onResume()
        playSplashAnimation()
        // A new OAuth call starts on every resume, including returns from a dialog or from the
        // background.
        refreshSplashState()
        val preferences = AppPreferences.getInstance()
        // This is incremented on every resume, not only on cold starts.
        preferences.launchCount =
            preferences.launchCount + 1
    }

    fun refreshSplashState() {
        viewModel.onOAuthCall()
    }

    /**
     * The result of this dialog is handled by onRefreshDialogResult. Its button is labelled with
     * the sign-in title.
     */
    fun showLoadFailureDialog() {
        AppUtility.showAzureAlertDialog(
            this,
            getString(R.string.trouble_loading_App),
            getString(R.string.We_could_not_load_the_app_after_multiple_tries),
            getString(R.string.sign_in_title),
            "",
            false,
            true
        ) {
            onRefreshDialogResult(it)
        }
    }

    fun showNetworkIssueDialog(remainingAttempts: Int) {
        // The singular and plural strings are chosen by count. For example, 3 attempts left
        // selects attempts_lefts formatted with 3, while 1 selects attempts_left and the alternate
        // base message. The two parts are joined with a blank line.
        val baseMessage = if (remainingAttempts == 1) {
            getString(R.string.We_are_having_a_network_issue_opening_the_myCoke)
        } else {
            getString(R.string.We_are_having_a_network_issue_opening)
        }
        val attemptsMessage = if (remainingAttempts == 1) {
            getString(R.string.attempts_left, remainingAttempts)
        } else {
            getString(R.string.attempts_lefts, remainingAttempts)
        }
        val message = "$baseMessage\n \n$attemptsMessage"

        AppUtility.showAzureAlertDialog(
            this,
            getString(R.string.trouble_loading_App),
            message,
            getString(R.string.retry),
            "",
            false,
            true
        ) { result ->
            onRetryDialogResult(result)
        }
    }
}
