/*
 * Lays out the welcome screen as a centred column: a title, a message and three choices. Each
 * control only calls the callback it is given, so the screen holds no state and the host decides
 * what every choice does.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

/**
 * The welcome screen's content; the empty top bar is the one kept in ComposableSingletons.
 */
@Composable
internal fun WelcomeLoginScreen(onSignIn: () -> Unit, onSignUp: () -> Unit, onGuest: () -> Unit) {
    // The Scaffold's inner padding is applied first and the 24 dp after it, so the content clears
    // the top bar and still keeps its own margin on every side.
    Scaffold(
        topBar = ComposableSingletons.WelcomeLoginActivityKt.`lambda-1`,
        backgroundColor = colorResource(id = R.color.white)
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GetTextView(
                text = stringResource(id = R.string.welcome_title),
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                textColor = colorResource(id = R.color.black)
            )
            // 12 dp above and 32 dp below set the message off from the title and leave a wider gap
            // before the buttons.
            GetTextView(
                modifier = Modifier.padding(top = 12.dp, bottom = 32.dp),
                text = stringResource(id = R.string.welcome_message),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                textColor = colorResource(id = R.color.black)
            )
            // Each button pads 6 dp above and below, so the two buttons stand 12 dp apart.
            GetRoundedFilledButton(
                text = stringResource(id = R.string.welcome_sign_in),
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                onClick = onSignIn
            )
            // A white fill with a black border sets sign-up apart from the filled sign-in button
            // above it.
            GetRoundedFilledButton(
                text = stringResource(id = R.string.welcome_sign_up),
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                backgroundColor = colorResource(id = R.color.white),
                borderColor = colorResource(id = R.color.black),
                onClick = onSignUp
            )
            // Continue as guest is a plain text button below the two rounded ones, with 12 dp
            // above it; its only action is onGuest.
            TextButton(modifier = Modifier.padding(top = 12.dp), onClick = onGuest) {
                GetTextView(
                    text = stringResource(id = R.string.welcome_continue_as_guest),
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    textColor = colorResource(id = R.color.coke_red)
                )
            }
        }
    }
}
