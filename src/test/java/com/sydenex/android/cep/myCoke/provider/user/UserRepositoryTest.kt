package com.sydenex.android.cep.myCoke.provider.user

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.Login
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-in user as UserRepository keeps it: renamed by the account screens, cleared by the sign-out. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val repository get() = UserRepository.getInstance()

    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewNameIsStoredAndTheSignOutClearsTheSessionAndOpensTheWelcomeScreen() {
        repository.updateUserName("Sammy")
        idle()
        assertEquals("Sammy", repository.user.value?.displayName)
        assertEquals("Sammy", AppPreferences.getInstance().loggedUser?.displayName)

        // signed in, the outlet's cart has been loaded (no sync is still running)
        val end = System.currentTimeMillis() + 20_000
        while (CartRepository.getInstance().getCartState().value !is CartState.Available && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        val account = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        repository.logoutUser(account)
        idle()
        val welcome = shadowOf(account).nextStartedActivity
        assertEquals(WelcomeLoginActivity::class.java.name, welcome.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, welcome.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertNull(repository.user.value)
        assertNull(AppPreferences.getInstance().loggedUser)
        assertNull(JWTTokenManager.getInstance().currentUser)
        // the repositories that follow the user drop the outlets and the cart
        assertEquals(OutletState.UnAuth, AddressRepository.getInstance().state.value)
        assertNull(AppPreferences.getInstance().currentAddress)
        assertEquals(CartState.UnAuth, CartRepository.getInstance().getCartState().value)
    }

    /** The mock sign-in (LoginViewModel's) makes a user of what it is given: no name is an empty one, emoji are dropped. */
    @Test
    fun mockSignInMakesTheUserOfWhatItIsGiven() {
        var signedIn: User? = null
        repository.loginWithMock("idp-1", "Sam \uD83D\uDE00 Diner", null, "sam@outlet.example", object : Listener<User?>() {
            override fun onSuccess(result: User?) { signedIn = result }
            override fun onError(fcException: FCException) = Unit
        })
        // read at once: the mock token is no real one, so the first call that needs a JWT signs this user out again
        assertEquals(User("Sam  Diner", "", "sam@outlet.example", "idp-1"), signedIn)
        assertEquals(signedIn, repository.user.value)
        assertEquals(signedIn, JWTTokenManager.getInstance().currentUser)
    }

    /** The login screen's call (LoginViewModel's) outside mock mode gives the named user's identity. */
    @Test
    fun loginCallGivesTheNamedUser() {
        var login: Login? = null
        LoginOperation("sam", "Secret123", object : Listener<Login>() {
            override fun onSuccess(result: Login?) { login = result }
            override fun onError(fcException: FCException) = Unit
        }).executeInCurrentThread()
        val end = System.currentTimeMillis() + 20_000
        while (login == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertEquals("Sam Taylor", login?.name)
    }
}
