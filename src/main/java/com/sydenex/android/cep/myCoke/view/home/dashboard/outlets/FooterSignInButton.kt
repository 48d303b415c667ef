/*
 * A Compose button on the outlets screen starts a biometric sign-in with Azure, and a successful
 * response refreshes the fragment's outlets. The composable invoke sends each click to
 * signInWithAzure, which passes the response to onAuthResponse. onAuthResponse stores the user
 * type before the first refresh and compares it with the value read afterwards. If the two differ,
 * it rebuilds and saves the user, clears both token managers, fetches tokens on a blocking
 * coroutine, and refreshes again with true. In both branches the dispenser-serial sent flag is
 * then set to false.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.base.OAuthManager
import com.sydenex.android.cep.base.provider.base.guest.TokenResult
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class FooterSignInButton(private val fragment: OutletsFragment) {

    companion object {
        /**
         * An ACTION_ERROR response does nothing: there is no refresh, and the dispenser flag keeps
         * its value.
         */
        private fun onAuthResponse(fragment: OutletsFragment, authResponse: AuthResponse) {
            if (authResponse.action != AuthResponse.AuthAction.ACTION_ERROR) {
                // This is taken before refreshOutlets() runs, so the comparison below compares it
                // with the value read after that call.
                val currentUserType: String? = UserProfileManager.userType
                fragment.viewModel.refreshOutlets()
                LogUtil.i("Getting response from azure Current Usertype Value  " + UserProfileManager.userType)
                // FullStory receives the value saved earlier, not the one read after the refresh.
                FullStoryManager.getSharedInstance().setUserType(currentUserType)
                // A null on one side and not the other also counts as a change.
                if (UserProfileManager.userType != currentUserType) {
                    val authResult = authResponse.authenticationResult
                    val loggedUser: User? = AppPreferences.getInstance().loggedUser
                    // Missing logged-user fields and a missing ID token become empty strings.
                    val user: User = com.sydenex.android.cep.myCoke.model.User(
                        loggedUser?.displayName ?: "",
                        loggedUser?.id ?: "",
                        loggedUser?.email ?: "",
                        authResult?.account?.idToken ?: "",
                        false
                    )

                    // The order matters: the user is saved, then set as both pending and current
                    // user, and only then are both tokens cleared with null, before the new fetch.
                    AppPreferences.getInstance().saveLoggedUser(user)

                    OAuthManager.getInstance().setPendingUser(user)
                    JWTTokenManager.getInstance().currentUser = user
                    OAuthManager.getInstance().updateToken(null)
                    JWTTokenManager.getInstance().setToken(null)

                    // runBlocking blocks the callback's thread until the fetcher finishes on
                    // Dispatchers.Default.
                    val tokenValues: TokenResult = runBlocking {
                        withContext(Dispatchers.Default) {
                            TokenValuesFetcher()()
                        }
                    }
                    // The repository gets the user only after the token fetch has returned.
                    UserRepository.getInstance().setUser(user)
                    fragment.viewModel.refreshOutlets(true)
                } else {
                    LogUtil.i("We are getting same usertype value")
                    fragment.viewModel.refreshOutlets(true)
                }
                // This runs after either branch, but only for responses that are not errors.
                AppPreferences.getInstance().setSentOutletsIdDispenserSrNo(false)
            }
        }

        private fun signInWithAzure(fragment: OutletsFragment) {
            // If the fragment has no activity, the click does nothing.
            fragment.activity?.let {
                AzureManagerWrapper.getInstance().signInWithBiometric(it, "") { authResponse ->
                    onAuthResponse(fragment, authResponse)
                }
            }
        }
    }

    @Composable
    operator fun invoke() {
        // The button is full width, white with a black border, has zero elevation and 16 padding
        // on all sides.
        GetRoundedFilledButton(
            label = stringResource(R.string.add_accounts),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_16),
                    vertical = dimensionResource(id = R.dimen.padding_16)
                )
                .fillMaxWidth(),
            backgroundColor = colorResource(id = R.color.white),
            borderColor = colorResource(id = R.color.black),
            isEnabled = true,
            labelFontWeight = FontWeight.Medium,
            labelFontSize = 14.sp,
            elevation = ButtonDefaults.elevation(
                dimensionResource(id = R.dimen.size_0),
                dimensionResource(id = R.dimen.size_0)
            ),
            labelAlignment = TextAlign.Center,
            onClick = { signInWithAzure(fragment) }
        )
    }
}
