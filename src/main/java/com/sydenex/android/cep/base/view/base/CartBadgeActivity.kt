/*
 * Keeps the cart icon in an activity's options menu in step with the signed-in user, the current
 * outlet and the cart state. Observers registered in onCreate write the flags below and call
 * invalidateOptionsMenu, and onPrepareOptionsMenu then reads those flags to show or hide the item,
 * enable its action view and set the badge through updateBadgeCount. A tap on the cart item goes
 * to one of two mediators, chosen by the flag that subclasses set with setNonOrdering.
 */
package com.sydenex.android.cep.base.view.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationMediator
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogMediator
import java.util.Locale

abstract class CartBadgeActivity : BaseActivity() {

    /**
     * setupBadgeValue overwrites this on every cart state, so a value given through
     * setOutletSwitched lasts only until the next state arrives.
     */
    private var outletSwitched: Boolean = false
    private var cartLoading: Boolean = false
    private var outletEmpty: Boolean = false
    private var nonOrdering: Boolean = false
    private var cartBadgeText: TextView? = null
    private var totalCartItemCount: Int = 0
    private var menuCartItem: MenuItem? = null
    private var userLoggedIn: Boolean = false
    /**
     * Starts true, so a signed-in user sees an enabled icon until a cart state says otherwise.
     */
    var cartIconEnabled: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the menu already exists, a null user hides the cart item at once; otherwise
        // userLoggedIn is applied the next time onPrepareOptionsMenu runs.
        UserRepository.getInstance().user.observe(this) { _user ->
            userLoggedIn = _user != null
            menuCartItem?.isVisible = _user != null
        }

        AddressRepository.getInstance().currentOutlet.observe(this) {
            if (it == null) {
                outletEmpty = true
                invalidateOptionsMenu()
            } else {
                outletEmpty = false
                invalidateOptionsMenu()
            }
        }

        CartRepository.getInstance().getCartState().observe(this) {
            setupBadgeValue(it)
        }
    }

    fun setNonOrdering(nonOrdering: Boolean) {
        this.nonOrdering = nonOrdering
    }

    fun setOutletSwitched(outletSwitched: Boolean) {
        this.outletSwitched = outletSwitched
    }

    /**
     * Maps each cart state to the flags and count that the menu reads. Only Available carries a
     * count, so a total of 7 gives 7; every other state sets the count to 0.
     */
    fun setupBadgeValue(cartState: CartState) {
        when (cartState) {
             CartState.UnAuth, CartState.Loading, CartState.Error -> {
                invalidateOptionsMenu()
                // With no outlet the icon is disabled and onPrepareOptionsMenu takes its
                // outletEmpty branch. With an outlet it stays enabled while loading, but the badge
                // stays hidden because cartLoading is true.
                cartIconEnabled = !outletEmpty
                totalCartItemCount = 0
                cartLoading = (cartState == CartState.Loading)
                 outletSwitched = cartLoading
            }

            is CartState.Available -> {
                invalidateOptionsMenu()
                cartIconEnabled = true
                totalCartItemCount = cartState.total
                cartLoading = false
                outletSwitched = false
            }

            CartState.EmptyCart -> {
                invalidateOptionsMenu()
                cartIconEnabled = true
                totalCartItemCount = 0
                cartLoading = false
                outletSwitched = false
            }

            CartState.Disable -> {
                invalidateOptionsMenu()
                totalCartItemCount = 0
                cartLoading = false
                outletSwitched = false
                cartIconEnabled = false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuCartItem = menu.findItem(R.id.action_cart)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_cart -> {
                // Ordering users reach the cart through the catalog mediator and the tap is
                // reported as handled. Non-ordering users go through the order-information
                // mediator, and the call still falls through to super.
                if (!nonOrdering) {
                    CatalogMediator().handleNavigation(this, "TO_CART")
                    return true
                } else {
                    OrderInformationMediator().handleNavigation(
                        this,
                        "TO_CART"
                    )
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menuCartItem = menu?.findItem(R.id.action_cart)
        cartBadgeText = menuCartItem?.actionView?.findViewById(R.id.cart_badge)
        val iconCartView = menuCartItem?.actionView?.findViewById<ImageView>(R.id.iv_cart)

        // A signed-out user never sees the item. When the icon is enabled, the badge is hidden
        // first and updateBadgeCount shows it again only if there are items to show.
        if (userLoggedIn) {
            menuCartItem?.isVisible = true
            if (cartIconEnabled) {

                // Enable icon and update count of product in cart
                iconCartView?.isEnabled = true
                menuCartItem?.actionView?.isEnabled = true
                cartBadgeText?.visibility = View.INVISIBLE
                updateBadgeCount()
            } else {

                // If we change the outlet.
                when {
                    // An empty outlet takes priority. A pending switch or load keeps the icon
                    // tappable while the cart is fetched, and any other disabled state, such as
                    // Disable, turns it off.
                    outletEmpty -> {
                        iconCartView?.isEnabled = false
                        menuCartItem?.actionView?.isEnabled = false
                    }

                    (outletSwitched || cartLoading) -> {
                        iconCartView?.isEnabled = true
                        menuCartItem?.actionView?.isEnabled = true
                    }

                    else -> {
                        iconCartView?.isEnabled = false
                        menuCartItem?.actionView?.isEnabled = false
                    }
                }
                cartBadgeText?.visibility = View.INVISIBLE
            }
        } else {
            menuCartItem?.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    private fun updateBadgeCount() {
        if (totalCartItemCount > 0 && !outletSwitched && !cartLoading) {
            cartBadgeText?.run {
                visibility = View.VISIBLE
            }
        } else {
            cartBadgeText?.run {
                visibility = View.INVISIBLE
            }
        }

        // The text is set even while the badge is hidden. Counts of 100 or more show
        // biggest_cart_value, so 100 and 150 look the same; smaller counts are formatted with the
        // default locale's digits.
        if (totalCartItemCount >= 100) {
            cartBadgeText?.text = getString(R.string.biggest_cart_value)
        } else {
            cartBadgeText?.text = java.lang.String.format(Locale.getDefault(), "%d", totalCartItemCount)
        }
    }
}
