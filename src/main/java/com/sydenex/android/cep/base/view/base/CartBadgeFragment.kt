/*
 * Does the same cart-badge bookkeeping for a fragment, but only while its view exists.
 * onViewCreated ties the user, outlet and cart-state observers to viewLifecycleOwner and registers
 * a MenuProvider on the host activity that is active only while that owner is at least RESUMED.
 * The observers update the flags and invalidate the activity's menu. onPrepareMenu then reads
 * those flags to show or enable the cart item and calls setCartCount for the badge.
 */
package com.sydenex.android.cep.base.view.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogMediator
import java.util.Locale

abstract class CartBadgeFragment : BaseFragment() {

    /**
     * Public so callers can mark an outlet change. setupBadgeValue clears it on Available,
     * EmptyCart and Disable, but leaves it as set on UnAuth, Loading and Error.
     */
    var isOutletSwitched: Boolean = false
    private var isCartLoading: Boolean = false
    private var isOutletEmpty: Boolean = false
    /**
     * Starts false, so until the first cart state arrives a visible item is disabled unless a
     * switch or load is flagged.
     */
    private var cartIconEnabled: Boolean = false
    /**
     * Reset to false on each cart state, and set to true only by setCartCount when the badge is
     * shown.
     */
    var isItemsAvailableInCart: Boolean = false
        private set
    private var isNonOrdering: Boolean = false
    private var textCartItemCount: TextView? = null
    private var totalCartItemCount: Int = 0
    private var menuCartItem: MenuItem? = null
    private var isUserLoggedIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserRepository.getInstance().user.observe(viewLifecycleOwner) { _user ->
            isUserLoggedIn = _user != null
            requireActivity().invalidateOptionsMenu()
        }

        AddressRepository.getInstance().currentOutlet.observe(viewLifecycleOwner) { outlet ->
            if (outlet == null) {
                isOutletEmpty = true
                requireActivity().invalidateOptionsMenu()
            } else {
                // The block receives a boolean that is kept as isNonOrdering. A non-ordering
                // outlet hides the cart item in onPrepareMenu.
                AppUtility.runIfEligibleOutlet(outlet) {
                    isNonOrdering = it
                    isOutletEmpty = false
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }
        CartRepository.getInstance().getCartState().observe(viewLifecycleOwner) {
            setupBadgeValue(it)
        }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_order, menu)

                // Each item's action view gets its own click listener, which forwards the item to
                // onMenuItemSelected so that taps on the custom view reach the navigation below.
                for (i in 0 until menu.size()) {
                    val item: MenuItem = menu.getItem(i)
                    item.actionView?.setOnClickListener {
                        onMenuItemSelected(item)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_cart -> {
                        CatalogMediator().handleNavigation(requireActivity(), "TO_CART")
                        return true
                    }
                }
                return false
            }

            override fun onPrepareMenu(menu: Menu) {
                menuCartItem = menu.findItem(R.id.action_cart)
                textCartItemCount = menuCartItem?.actionView?.findViewById(R.id.cart_badge)
                val iconCartView = menuCartItem?.actionView?.findViewById<ImageView>(R.id.iv_cart)

                // The item is shown only when all three hold: the user is signed in, the outlet is
                // an ordering one and an outlet is selected. For example, a signed-in user with
                // isNonOrdering true sees no cart.
                if (isUserLoggedIn && !isNonOrdering && !isOutletEmpty) {
                    menuCartItem?.isVisible = true

                    if (cartIconEnabled) {
                        iconCartView?.isEnabled = true
                        menuCartItem?.actionView?.isEnabled = true
                        textCartItemCount?.visibility = View.INVISIBLE
                        setCartCount()
                    } else {
                        // With the icon disabled, a pending switch or load keeps it tappable, and
                        // otherwise, as after Disable, it is turned off. The badge stays hidden
                        // either way.
                        when {
                            (isOutletSwitched || isCartLoading) -> {
                                iconCartView?.isEnabled = true
                                menuCartItem?.actionView?.isEnabled = true
                            }

                            else -> {
                                iconCartView?.isEnabled = false
                                menuCartItem?.actionView?.isEnabled = false

                            }
                        }

                        textCartItemCount?.visibility = View.INVISIBLE
                    }

                } else {
                    menuCartItem?.isVisible = false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Maps each cart state to the icon flag, count and loading flag that onPrepareMenu reads.
     * isItemsAvailableInCart is cleared first and stays false until onPrepareMenu runs
     * setCartCount again.
     */
    private fun setupBadgeValue(cartState: CartState) {
        isItemsAvailableInCart = false
        when (cartState) {
            CartState.UnAuth, CartState.Loading, CartState.Error -> {
                requireActivity().invalidateOptionsMenu()
                // While loading with an outlet selected, the icon stays enabled, but setCartCount
                // keeps the badge hidden.
                cartIconEnabled = !isOutletEmpty
                totalCartItemCount = 0
                isCartLoading = (cartState == CartState.Loading)
            }

            is CartState.Available -> {
                requireActivity().invalidateOptionsMenu()
                cartIconEnabled = true
                totalCartItemCount = cartState.total
                isCartLoading = false
                isOutletSwitched = false
            }

            CartState.EmptyCart -> {
                requireActivity().invalidateOptionsMenu()
                cartIconEnabled = true
                totalCartItemCount = 0
                isCartLoading = false
                isOutletSwitched = false
            }

            CartState.Disable -> {
                requireActivity().invalidateOptionsMenu()
                cartIconEnabled = false
                totalCartItemCount = 0
                isCartLoading = false
                isOutletSwitched = false
            }
        }
    }

    /**
     * Reads the textCartItemCount reference that onPrepareMenu sets, so before the menu is
     * prepared it only updates isItemsAvailableInCart. A count above 0 with no load or switch
     * pending shows the badge. Counts of 100 or more show biggest_cart_value, and smaller counts
     * use the default locale's digits.
     */
    fun setCartCount() {
        if (totalCartItemCount > 0 && !isCartLoading && !isOutletSwitched) {
            isItemsAvailableInCart = true
            textCartItemCount?.run {
                visibility = View.VISIBLE
            }
        } else {
            isItemsAvailableInCart = false
            textCartItemCount?.run {
                visibility = View.INVISIBLE
            }
        }

        if (totalCartItemCount >= 100) {
            textCartItemCount?.text = getString(R.string.biggest_cart_value)
        } else {
            textCartItemCount?.text = java.lang.String.format(Locale.getDefault(), "%d", totalCartItemCount)
        }
    }
}
