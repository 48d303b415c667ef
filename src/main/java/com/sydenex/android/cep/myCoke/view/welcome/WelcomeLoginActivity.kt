package com.sydenex.android.cep.myCoke.view.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.view.home.HomeActivity

/**
 * The first screen of a new (or signed-out) user: sign in, create an account or continue as a
 * guest. Each choice marks the welcome screen as shown, so the next start goes straight to home,
 * and opens home, which runs the sign-in. IS_SIGN_PAGE_OPEN (from the splash) opens the sign-in at
 * once.
 */
class WelcomeLoginActivity : BaseActivity() {

    private val welcomeViewModel: WelcomeLoginScreenViewModel by lazy {
        ViewModelProvider(this)[WelcomeLoginScreenViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's view model holds no state of its own; it lives as long as the screen.
        welcomeViewModel
        if (intent.getBooleanExtra("IS_SIGN_PAGE_OPEN", false)) {
            openHome("IS_SIGN_PAGE_OPEN")
            return
        }
        setContent {
            MCAppTheme {
                WelcomeLoginScreen(
                    onSignIn = { openHome("IS_SIGN_PAGE_OPEN") },
                    onSignUp = { openHome("IS_SIGN_UP_FLOW") },
                    onGuest = { openHome(null) }
                )
            }
        }
    }

    /**
     * Home gets the launch action (a shortcut) and, unless the user goes on as a guest, the flag
     * that starts the sign-in there.
     */
    private fun openHome(signInExtra: String?) {
        AppPreferences.getInstance().setWelcomeScreenShown(true)
        val home = Intent(this, HomeActivity::class.java).apply {
            action = intent.action
            signInExtra?.let { putExtra(it, true) }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(home)
        finish()
    }
}
