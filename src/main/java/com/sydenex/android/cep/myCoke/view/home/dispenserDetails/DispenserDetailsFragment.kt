/*
 * Shows one dispenser's details as a tabbed pager and opens a product from it, switching the
 * session's outlet first when the product belongs to a different outlet. onCreateView wires
 * everything: navigation args feed the view model, a TabLayoutMediator ties tabs to the pager and
 * may jump to a tab named by a pending notification, and LiveData observers drive the header and
 * product selection. A product from another outlet starts a cart check whose CartStateHandler
 * either switches outlet and navigates after a delay, or shows the outlet switch dialog, whose
 * result feeds back into the same cart flow. Cart-state observers are removed before each new flow
 * and after navigating, so only one handler reacts.
 */
package com.sydenex.android.cep.myCoke.view.home.dispenserDetails

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.viewpager2.widget.ViewPager2
import analytics.SurveyTracker
import bindings.FragmentDispenserDetailsBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.home.cart.CartStateHolder
import com.sydenex.android.cep.myCoke.view.home.dispenserDetails.cleaning.DispenserCleaningFragment
import com.fullstory.FS
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import dialogs.OutletSwitchHelper
import dispenserdetails.DispenserDetailsFragmentArgs
import dispenserdetails.DispenserDetailsNavigator
import dispenserdetails.DispenserDetailsPagerAdapter
import dispenserdetails.DispenserDetailsViewModel
import dispensers.DispenserRepository
import extensions.findCurrentFragment
import kotlin.jvm.internal.Lambda
import logging.Logger
import outlets.OutletRepository
import session.NotificationActionManager
import session.NotificationActionState
import session.SessionManager

class DispenserDetailsFragment : BaseFragment() {

    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls, so calls
     * made before inflation do nothing.
     */
    private var binding: FragmentDispenserDetailsBinding? = null

    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes
     * together with the fragment.
     */
    private val viewModel : DispenserDetailsViewModel by lazy { ViewModelProvider(this).get(DispenserDetailsViewModel::class.java) }

    /**
     * Only set on the outlet switch path in the selected-product observer; while it is null,
     * handleOutletChange shows no dialog.
     */
    private var helper : OutletSwitchHelper? = null

    /**
     * Built on first access by the shared DispenserHelperFactory, so each fragment instance gets
     * its own navigator.
     */
    private val navigator: DispenserDetailsNavigator by lazy(DispenserHelperFactory.instance)

    /**
     * Parsed on first access from the fragment's arguments bundle; ArgumentsProvider throws
     * IllegalStateException when no bundle was set.
     */
    private val args : DispenserDetailsFragmentArgs by NavArgsLazy(DispenserDetailsFragmentArgs::class, ArgumentsProvider(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_dispenser_details,container,false)

        // Lets the bound layout observe LiveData and stop when this fragment's lifecycle ends.
        binding?.setLifecycleOwner(this)

        val  viewPagerAdapter = DispenserDetailsPagerAdapter(this@DispenserDetailsFragment)

        binding?.viewPager?.adapter = viewPagerAdapter
        binding?.setOutletId(args.getOutletId())
        // Keeps every page but the current one alive off screen; for example, with four pages the
        // limit is three, so all pages stay created and findCurrentFragment can find them.
        binding?.viewPager?.offscreenPageLimit = viewPagerAdapter.itemCount - 1
        // The view model gets every navigation argument, with the product array copied into a
        // list, before any observer below is registered.
        viewModel.initialize(args.getDispenser(), args.getOutletId(), args.getCategory(), args.getProducts().toList(), args.getSource())


        /**
         * Attaching the tab to the viewpager tabs adapter
         */

        val tabLayout = binding?.tabLayout

        if(tabLayout!= null)
        {
            val viewPager = binding?.viewPager

            val tab : TabLayoutMediator? = if (viewPager!=null) {
                // The mediator calls this block once per tab position when it attaches, titling
                // each tab from the adapter.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.setText(viewPagerAdapter.getTabTitle(position))

                    // Runs for every tab being configured; only a SelectTab state reaches
                    // clearState, so the first configured tab consumes a pending selection.
                    syncTabWithNotificationState(viewPager)

                }
            } else null
            // Attaching builds the tabs and runs the block above; the selected position read next
            // comes from the tabs it created.
            tab?.attach()
            val selectedTabPosition = tabLayout.selectedTabPosition
            val tabView = tabLayout.getTabAt(selectedTabPosition)
            val selectedTypeface = FS.typefaceCreateDerived(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.tccc_unitytext_bold
                ), Typeface.BOLD
            )
            // The listener below only fires on later changes, so the tab already selected is made
            // bold here by hand.
            applyTabTypeface(tabView, selectedTypeface)

            // Add a tab selection listener to update the typeface of selected tabs
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Not used
                }

                // Selected tabs get the bold font and unselected ones the regular font, so exactly
                // the current tab reads as bold.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Called when a tab is selected
                    val typeface = FS.typefaceCreateDerived(
                        ResourcesCompat.getFont(
                            this@DispenserDetailsFragment.requireContext(),
                            R.font.tccc_unitytext_bold
                        ), Typeface.BOLD
                    )
                    applyTabTypeface(tab, typeface)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Called when a tab is unselected
                    val typeface = FS.typefaceCreateDerived(
                        ResourcesCompat.getFont(
                            this@DispenserDetailsFragment.requireContext(),
                            R.font.tccc_unitytext_regular
                        ), Typeface.NORMAL
                    )
                    applyTabTypeface(tab, typeface)
                }
            })
        }

        // Show the name of the matching dispenser in the header
        DispenserRepository.getInstance().getDispensersState().observe(
            viewLifecycleOwner,
            object : Observer<DispenserRepository.DispensersState> {
                // Only a Loaded state updates the header; every other state leaves it as it is.
                override fun onChanged(it: DispenserRepository.DispensersState?) {
                    when (it) {
                        is DispenserRepository.DispensersState.Loaded -> {

                            // Matches by serial number against the dispenser passed in the
                            // navigation args.
                            val dispenser = it.getDispensers().find { item -> item.getSerialNumber() == args.getDispenser().getSerialNumber() }
                            // With no matching dispenser the header shows an empty name.
                            super@DispenserDetailsFragment.setupHeader(binding?.header, dispenser?.getName() ?: "", true)
                        }

                        else -> {

                        }
                    }
                }
            }
        )

        viewModel.getSelectedProduct().observe(viewLifecycleOwner,object : Observer<Pair<Product?, Outlet?>> {
            // Nothing happens unless the session has an external outlet id that OutletRepository
            // can resolve and the selection carries an outlet.
            override fun onChanged(it: Pair<Product?, Outlet?>) {
                val outletId = SessionManager.getInstance().getOutletIds()
                val visitedOutlet = if (outletId?.getExternal() != null) {OutletRepository.getInstance().findOutlet(outletId.getExternal()!!)} else null
                // Same outlet: open the product directly; otherwise check the cart before switching outlets
                visitedOutlet?.let {outlet->

                    val selectedOutlet = it.second
                    if (selectedOutlet != null) {
                        // Outlets are compared by external id: equal ids navigate at once,
                        // different ids start the cart check before switching.
                        if (outlet.getIds().getExternal()  == selectedOutlet.getIds().getExternal()) {

                            if (context != null) {
                                navigateToProductDetail(it.first, it.second)
                            }
                        }

                        else {
                            // Needs a context; without one the helper stays null and the dialog in
                            // handleOutletChange is skipped.
                            helper = context?.let { ctx -> OutletSwitchHelper(ctx, SessionManager.getInstance()) }
                            setLoading(true)
                            // Drops any cart observer left from an earlier selection so only the
                            // new handler reacts to this check.
                            viewModel.getCartState().removeObservers(viewLifecycleOwner)
                            viewModel.checkCart(outlet)
                            // The cart handler receives the selected outlet first and the visited
                            // outlet third; CartStateHandler relies on this order.
                            observeSelectionResult(it.second, it.first, outlet)
                        }
                    }
                }

            }
        })

        binding?.viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // Only the cleaning page reacts; it is told to show the unsupported-language
                // notice when the dispenser's media language is not supported.
                override fun onPageSelected(position: Int) {
                    // Find the fragment currently shown by the view pager
                    val dispenserCleaningFragment = binding?.viewPager?.findCurrentFragment(childFragmentManager)

                    when (dispenserCleaningFragment) {
                        is DispenserCleaningFragment -> {
                            // Tell the cleaning page that its media language is not supported
                            val showMissingLanguageView = args.getDispenser().isMediaLanguageNotSupported()

                            Logger.info("isMediaLanguageNotSupported $showMissingLanguageView")

                            if (showMissingLanguageView) {
                                // PageResetHandler lets the cleaning page send the pager back to
                                // the first page.
                                dispenserCleaningFragment.showLanguageNotSupported(PageResetHandler(this@DispenserDetailsFragment))
                            }

                        }
                        else -> {
                            // Handle the case when the DispenserCleaningFragment instance is not found
                            Logger.debug("DispenserCleaningFragment not found or another fragment has been selected on view pager")

                        }
                    }
                    super.onPageSelected(position)
                }
            }
        )

        // Targeting is evaluated each time the view is created; the result arrives in
        // QualtricsCallback.
        Qualtrics.instance().evaluateProject(QualtricsCallback())

        return binding?.root
    }

    private inner class QualtricsCallback : IQualtricsProjectEvaluationCallback {


        /**
         * A null map is ignored; otherwise each passed result is checked against one fixed
         * intercept id.
         */
        override fun run(map: Map<String, TargetingResult?>?) {
            map?.let {
                for ((id, result) in it) {
                   if (result?.passed() == true) {
                        if (id == "SI_INTERCEPT_ID_PLACEHOLDER") {
                            // Showing the intercept is followed by recording the display with
                            // SurveyTracker.
                            Qualtrics.instance().displayIntercept(activity, id)
                            SurveyTracker.getInstance().onInterceptDisplayed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates only when product, outlet and context are all present, then resets the selection
     * and clears cart observers and the loading view.
     */
    private fun navigateToProductDetail(itProduct: Product?, outlet: Outlet?) {
        itProduct?.let { product ->
            outlet?.let { selectedOutlet ->
                context?.let {
                    navigator.navigate(it, "TO_PRODUCT_DETAIL", product, selectedOutlet)
                    // Resetting to (null, null) fires the selected-product observer again, but a
                    // null outlet makes it return without acting, so the same product is not
                    // reopened.
                    viewModel.setSelectedProduct(Pair(null,null))
                    viewModel.getCartState().removeObservers(viewLifecycleOwner)
                    setLoading(false)
                }
            } ?: run {
                Logger.info("Outlet is not available")
            }
        } ?: run {
            Logger.info("Product is not available")
        }
    }

    /**
     * The outlet is the one the product was picked for, outlet1 the outlet visited in the session.
     */
    private fun observeSelectionResult(
        outlet: Outlet?,
        itProduct: Product?,
        outlet1: Outlet?
    ) {
        val cartStateHandler = CartStateHandler(outlet, this@DispenserDetailsFragment, outlet1, itProduct)
        // Each cart state is forwarded to the handler until the observers are removed by
        // navigation or by postDelayedAction.
        viewModel.getCartState().observe(
            viewLifecycleOwner,
            Observer<CartStateHolder.CartState> { state -> cartStateHandler.invoke(state) }
        )
    }

    /**
     * Passed to the cleaning page; results 1 and 3 smooth-scroll the pager to page 0 and all other
     * values do nothing.
     */
    private class PageResetHandler(
        private val fragment: DispenserDetailsFragment
    ) : Lambda<Unit>(1), Function1<Int, Unit> {
        override fun invoke(state: Int) {
            when (state) {
                // Results 1 and 3 send the pager back to the first page
                1, 3 -> {
                    fragment.binding?.viewPager?.setCurrentItem(0, true)
                }
                else -> {
                    // Other results keep the current page
                }
            }
        }
    }

    /**
     * One shared instance serves as the lazy initializer for every fragment; each call builds a
     * new navigator.
     */
    private class DispenserHelperFactory() : Lambda<DispenserDetailsNavigator>(0), Function0<DispenserDetailsNavigator> {
        override fun invoke(): DispenserDetailsNavigator {
            return DispenserDetailsNavigator()
        }

        companion object {
            val instance: DispenserHelperFactory = DispenserHelperFactory()
        }
    }

    /**
     * The runnable checks that the fragment still has a view after 2000 ms, so no navigation
     * happens after the view is gone.
     */
    private fun postDelayedAction(callback: Function0<Unit>) {
        val runnable = Runnable{
            if (view != null) runDelayedAction(callback)
        }
        // Cart observers are dropped before waiting, so later cart states cannot start a second
        // navigation.
        viewModel.getCartState().removeObservers(viewLifecycleOwner)
        // Continue on the main thread after a 2 second delay
        Handler(Looper.getMainLooper()).postDelayed(runnable,2000L)
    }

    /**
     * While the cart is still loading, navigation waits for the loading flag to turn false;
     * otherwise the callback runs at once.
     */
    private fun runDelayedAction(callback: Function0<Unit>) {
        return when (CartStateHolder.getState()) {
            is CartStateHolder.CartState.Loading -> {
                viewModel.getLoading().observe(viewLifecycleOwner,loadingObserver)
            }
            else -> {
                callback.invoke()
            }
        }
    }

    private fun removeLoadingObserver()
    {
        viewModel.getLoading().removeObserver(loadingObserver)
    }

    /**
     * Shows or hides the full-screen loading view; it is a no-op when the binding is null.
     */
    fun setLoading(loading: Boolean) {
        if (loading)
            binding?.loadingView?.setVisibility(View.VISIBLE)
        else binding?.loadingView?.setVisibility(View.GONE)
    }

    /**
     * On false it hides the loading view, navigates with the product and outlet currently stored
     * in the view model, then unregisters itself so it fires only once.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            setLoading(true)
        } else {
            setLoading(false)
            val product = viewModel.getSelectedProduct().getValue()?.first
            val outlet = viewModel.getSelectedProduct().getValue()?.second
            navigateToProductDetail(product, outlet)
            removeLoadingObserver()
        }
    }

    /**
     * Changes the typeface of the TextView children directly under the tab's view; a null tab
     * gives a count of zero and nothing changes.
     */
    private fun applyTabTypeface(tab: TabLayout.Tab?, typeface: Typeface) {
        val tabTextView = tab?.view?.getChildCount() ?: 0
        for (i in 0 until tabTextView) {
            val tabItem = tab?.view?.getChildAt(i)
            if (tabItem is TextView) {
                tabItem.setTypeface(typeface)
            }
        }
    }

    /**
     * The dialog's status is passed on to handleSelectionAction with both outlets in the order
     * given here.
     */
    private fun handleOutletChange(outlet: Outlet?, outlet1: Outlet?) {
        if (helper != null) {
            helper?.showOutletSwitchDialog{
                    status: Int ->  handleSelectionAction(outlet, outlet1, status)
            }
        }
    }

    /**
     * Status 3 shows loading and clears the cart of outlet1, status 2 checks the cart of outlet
     * again, and any other status hides the loading view; the cart observer stays registered, so
     * the resulting state returns to CartStateHandler.
     */
    private fun handleSelectionAction(outlet: Outlet?, outlet1: Outlet?, status: Int) {
        when (status) {
            3 -> {
                if (outlet1!= null) {
                    setLoading(true)
                    viewModel.clearCart(outlet1)
                }
            }
            2 -> {
                if (outlet != null && outlet1 != null) {
                    viewModel.checkCart(outlet)
                }
            }
            else -> {
                setLoading(false)
            }
        }
    }

    /**
     * Moves the pager to the page whose title matches the tab name in a pending notification;
     * unknown names leave the page unchanged.
     */
    private fun syncTabWithNotificationState(viewPager: ViewPager2) {
        val model = NotificationActionManager.Companion
        model.getInstance().getState().let {
            when (it) {
                is NotificationActionState.Empty -> {
                    Logger.info("NotificationActionState is empty.")
                    // Returns from the whole method, so clearState below is skipped when there is
                    // nothing pending.
                    return
                }
                is NotificationActionState.SelectTab -> {
                    Logger.info("Changing to selected tab ${it.getTabName()}")
                    // A null tab name becomes empty text, which matches no title and falls into
                    // the empty branch.
                    when (it.getTabName() ?: "") {
                        getString(R.string.dispenserDetailsIngredientsTitle) -> {
                            viewPager.setCurrentItem(0, true)
                        }
                        getString(R.string.dispenserDetailsCleaningTitle) -> {
                            viewPager.setCurrentItem(1, true)
                        }
                        getString(R.string.dispenserDetailsTrainingTitle) -> {
                            viewPager.setCurrentItem(2, true)
                        }
                        getString(R.string.dispenserDetailsAboutTitle) -> {
                            viewPager.setCurrentItem(3, true)
                        }
                        else -> {

                        }
                    }
                }
               else -> Logger.info("State not available $it")
            }
        }
        // Reached for SelectTab and any other non-empty state, so a pending tab request is handled
        // once.
        model.getInstance().clearState()
    }

    /**
     * Holds both outlets and the product for one selection; outlet is the outlet the product was
     * picked for, outlet1 the visited one.
     */
    private class CartStateHandler(
        private val outlet: Outlet?,
        private val fragment: DispenserDetailsFragment,
        private val outlet1: Outlet?,
        private val product: Product?
    ) : Lambda<Unit>(1), Function1<CartStateHolder.CartState, Unit> {

        override fun invoke(p1: CartStateHolder.CartState): Unit {
            onCartState(p1)
            return Unit
        }

        /**
         * Deferred navigation passed to postDelayedAction; it does nothing once the fragment has
         * no context.
         */
        private class NavigateToProductAction(
            private val fragment: DispenserDetailsFragment,
            private val product: Product?,
            private val outlet: Outlet?
        ) : Lambda<Unit>(0), Function0<Unit> {

            override fun invoke(): Unit {
                navigate()
                return Unit
            }

            private fun navigate() {
                fragment.context?.let {
                    fragment.navigateToProductDetail(
                        product,
                        outlet
                    )
                }
            }
        }

        fun onCartState(cartState : CartStateHolder.CartState) {

            // Without a target outlet every cart state is ignored, including the loading view.
            val state = outlet ?: return

            when (cartState) {
                is CartStateHolder.CartState.Success -> {
                    fragment.setLoading(false)
                    // On success the session moves to the target outlet, the stored selection is
                    // cleared, any open dialog is closed and navigation is scheduled.
                    fragment.viewModel.switchOutlet(state)
                    SessionManager.getInstance().setSelection(null, null)
                    fragment.helper?.dismiss()
                    fragment.postDelayedAction(NavigateToProductAction(fragment,product,state))
                }
                is CartStateHolder.CartState.Error -> {
                    fragment.setLoading(false)
                    // On error the outlets are passed swapped, so in handleSelectionAction status
                    // 3 clears the target outlet's cart and status 2 rechecks the visited one.
                    fragment.handleOutletChange(outlet1, state)
                }

                is CartStateHolder.CartState.Loading -> {
                    fragment.setLoading(true)
                }
                else -> fragment.setLoading(false)
            }
        }
    }

    private class ArgumentsProvider(
        private val fragment: Fragment
    ) : Lambda<Bundle>(0), Function0<Bundle> {

        override fun invoke(): Bundle {
            // NavArgsLazy calls this when args is first read; fragments created without arguments
            // fail here.
            return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
