/*
 * Shows one dispenser's details as a tabbed ViewPager2 with a TabLayout and a toolbar, and runs
 * the add-to-cart flow that can switch the current outlet. onCreateView reads the dispenser,
 * outlet UI state and single-dispenser flag from the arguments and hands them to the view model,
 * together with the outlet and products taken from the host activity. When the view model's
 * addToCart pair names an outlet other than the saved current address, it starts a virtual cart
 * sync for the existing outlet and observes syncState. On success it saves the new outlet and,
 * after a 2-second delay, navigates to product detail through the mediator. On failure it shows
 * CartSyncFailureAlert choices. onAttach must run before onCreateView, because onCreateView reads
 * homeActivity.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.sydenex.android.cep.DispenserDetailsFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningFragment
import com.sydenex.android.cep.myCoke.extensions.findFragmentForCurrentItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartSyncFailureAlert
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult

/**
 * Must be attached to a HomeActivity, because onCreateView takes the saved outlet and the product
 * list from it.
 */
class DispenserDetailsFragment : BaseFragment() {
    /**
     * Assigned only in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the tab pages and this fragment
     * share state through the same instance for the fragment's lifetime.
     */
    private val viewModel: DispenserDetailsViewModel by lazy {
        ViewModelProvider(this).get(DispenserDetailsViewModel::class.java)
    }
    /**
     * Used here only to open the product detail screen.
     */
    private val mediator by lazy { DispenserIngredientsMediator() }

    /**
     * address and products are snapshots read from the activity once per onCreateView and then
     * passed to the view model.
     */
    private var address : Outlet? = null
    private var products : Array<Product>? = null
    /**
     * Null until onCreateView inflates the layout, which is why every access goes through a safe
     * call.
     */
    private var binding: DispenserDetailsFragmentBinding? = null
    /**
     * These three are filled from the arguments Bundle, and stay null when no arguments were
     * given.
     */
    var freestyledispenser : FreestyleDispenser? = null
    var currentOutlet : EquipmentOutletUiState? = null
    var singleDispenserInOutlet : Boolean? = null
    /**
     * Replaced each time an outlet mismatch starts a sync, so the success reset and the failure
     * dialog always act on the most recent alert.
     */
    private var cartSyncFailureAlert: CartSyncFailureAlert? = null

    /**
     * Waits for the running sync to finish, then navigates to the pending product detail.
     * The loader is shown while the sync is in progress.
     */
    private val syncStateObserver = Observer<Boolean> { isSyncInProgress ->
        if (isSyncInProgress) {
            // Show loading or disable UI
            setLoaderVisibility(true)
        } else {
            // Sync completed either successfully or with failure
            setLoaderVisibility(false)

            // If navigateToProductDetail already cleared the pair to (null, null), this call logs
            // and returns at the product null check, so one add-to-cart never navigates twice.
            val pairValue = viewModel.addToCart.value
            navigateToProductDetail(pairValue?.first, pairValue?.second)

            // Stop observing further progress till next time
            removeVirtualSyncObserver()
        }
    }

    /**
     * Without removal, every later true-to-false change of syncInProgress would navigate to
     * product detail again.
     */
    private fun removeVirtualSyncObserver() {
        viewModel.syncInProgress.removeObserver(syncStateObserver)
    }

    /**
     * Navigate to product detail.
     *
     * @param product The product to navigate to.
     * @param newOutlet The new outlet.
     */
    private fun navigateToProductDetail(product: Product?, newOutlet: Outlet?) {
        // The two early returns only log, so they leave the loader and the observers as the caller
        // left them.
        if (product == null) {
            LogUtil.i("Product is not available")
            return
        }
        val outlet = newOutlet
        if (outlet == null) {
            LogUtil.i("Outlet is not available")
            return
        }
        context?.let {
            // The string is the action key the mediator uses to choose the product detail
            // destination.
            mediator.navigate(it, "TO_PRODUCT_DETAIL", product, outlet)
            // Clearing the pair makes the addToCart observer see a null outlet and skip both
            // branches when the value is delivered again.
            viewModel.updateAddToCartValue(Pair(null, null))
            // Drops the observer added by observeCartSync, so later sync states cannot trigger
            // navigation again.
            viewModel.syncState.removeObservers(viewLifecycleOwner)
            setLoaderVisibility(false)
        } ?: LogUtil.i("Outlet is not available")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a HomeActivity fails here with a descriptive ClassCastException
            // rather than later, at first use.
            homeActivity = context as HomeActivity
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement HomeActivity")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dispenser_details, container, false)
        binding?.setLifecycleOwner(this)
        val pagerAdapter = DispenserDetailsPagerAdapter(this)


        // API 33 and later use the typed getParcelable, and older versions use the deprecated
        // untyped overload. Both return null for a missing key.
        if(arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                freestyledispenser = arguments?.getParcelable(FREESTYLEDISPENSER, FreestyleDispenser::class.java)
                currentOutlet = arguments?.getParcelable(CURRENTOUTLET, EquipmentOutletUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                freestyledispenser = arguments?.getParcelable(FREESTYLEDISPENSER)
                currentOutlet = arguments?.getParcelable(CURRENTOUTLET)
            }
            // getBoolean yields false for an absent key, so this stays null only when there are no
            // arguments at all.
            singleDispenserInOutlet = arguments?.getBoolean(SINGLEDISPENSERINOUTLET)
        }

            binding?.viewPager?.adapter = pagerAdapter
            binding?.setUiState(currentOutlet)
            // Keeps every page but the visible one alive. For example, with four pages the limit
            // is 3, so switching tabs never recreates a page.
            binding?.viewPager?.offscreenPageLimit = pagerAdapter.itemCount - 1

        address = homeActivity.outlet
        products = homeActivity.getProducts()
        // Null inputs are replaced with empty defaults, so the view model always receives non-null
        // dispenser, outlet state, flag and product list.
        viewModel.setDetails(
            freestyledispenser ?: FreestyleDispenser(null, null),
            currentOutlet ?: EquipmentOutletUiState(FreestyleOutlet(null)),
            singleDispenserInOutlet ?: false,
            products?.asList() ?: listOf(),
            address
        )

        val tabLayout = binding?.tabLayout
        if (tabLayout != null) {
            binding?.viewPager?.let {

                // The configuration lambda runs for each tab when attach() builds the tabs. The
                // first call to verifyDeepLinkNotification applies any pending deep link and
                // resets it, so later calls find the Empty state.
                TabLayoutMediator(tabLayout, it ) { tab, position ->
                    tab.text = pagerAdapter.getTitle(position)
                    verifyDeepLinkNotification(it)
                }.attach()
            }
            // The selection listener only fires on changes, so the tab selected at start is made
            // bold here by hand.
            val currentTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
            val typeface =
                FS.typefaceCreateDerived(
                    ResourcesCompat.getFont(requireContext(), R.font.tccc_unitytext_bold), Typeface.BOLD
                )
            setTabTypeface(currentTab, typeface)

            // Selected tabs get the bold font and unselected ones the regular font, derived
            // through FullStory's FS helper. Reselection changes nothing.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val boldTypeface =
                        FS.typefaceCreateDerived(
                            ResourcesCompat.getFont(requireContext(), R.font.tccc_unitytext_bold), Typeface.BOLD
                        )
                    setTabTypeface(tab, boldTypeface)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val regularTypeface =
                        FS.typefaceCreateDerived(
                            ResourcesCompat.getFont(requireContext(), R.font.tccc_unitytext_regular), Typeface.NORMAL
                        )
                    setTabTypeface(tab, regularTypeface)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        // The title is the name of the repository dispenser whose serial number matches. With no
        // match the title is empty, and in states other than Available the toolbar is not set up.
        FreestyleDispenserRepository.getInstance().state.observe(viewLifecycleOwner) { freestyleDispenserRepositoryState ->
            when (freestyleDispenserRepositoryState) {
                is FreestyleDispenserRepository.State.Available -> {
                    val name = freestyleDispenserRepositoryState.dispensers
                        .find { it.serialNumber == freestyledispenser?.serialNumber }?.name.orEmpty()
                    setupToolbar(
                        customToolbar = binding?.toolbar,
                        toolbarTitle = name,
                        showBackButton = true
                    )
                }

                else -> {}
            }
        }


        viewModel.addToCart.observe(viewLifecycleOwner) { pairValue ->
            val currentAddress =
                AppPreferences.getInstance().currentAddress?.external.let { addressId ->
                    if (addressId != null) {
                        AddressRepository
                            .getInstance()
                            .findOutletByExternalNumber(addressId)
                    } else {
                        null
                    }
                }
            // Skips everything when there is no current address or no target outlet, which
            // includes the cleared (null, null) pair.
            if(currentAddress != null && pairValue.second != null) {
                    // Same external number means no outlet switch is needed, so it navigates at
                    // once without syncing.
                    if (currentAddress.ids.external == pairValue.second?.ids?.external) {
                        context?.let {
                            navigateToProductDetail(
                                product = pairValue.first,
                                newOutlet = pairValue.second
                            )
                        }
                    } else {
                        val existingOutlet = currentAddress
                        val newOutlet = pairValue.second
                        val product = pairValue.first

                        // Stays null without a context, and then the later reset and failure
                        // dialog calls are skipped.
                        cartSyncFailureAlert = context?.let {
                            CartSyncFailureAlert(
                                context = it,
                                appPreferences = AppPreferences.getInstance(),
                            )
                        }

                        setLoaderVisibility(true)
                        // Removes any earlier sync observer before starting a new sync, so only
                        // the one added by observeCartSync below reacts to its states.
                        viewModel.syncState.removeObservers(viewLifecycleOwner)
                        // The sync is started before observing. The states it produces then reach
                        // the observer registered on the next line.
                        viewModel.triggerVirtualSyncForExistingOutlet(existingOutlet)

                        observeCartSync(newOutlet, product, existingOutlet)
                    }
            }

        }

        // Entering the cleaning page shows a no-translation alert when the dispenser's media
        // language is not supported. Callback results 1 and 3 move the pager back to the
        // ingredients tab.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val currentFragment = binding?.viewPager?.findFragmentForCurrentItem(childFragmentManager)
                if(currentFragment is DispenserCleaningFragment) {
                    val mediaLanguageNotSupported = freestyledispenser?.isMediaLanguageNotSupported() ?: false
                    LogUtil.i("isMediaLanguageNotSupported " + mediaLanguageNotSupported)
                    if(mediaLanguageNotSupported) {
                        currentFragment.showNoTranslationAlert(
                            callback = {
                                if (it == 1 || it == 3) {
                                    binding?.viewPager?.setCurrentItem(DISPENSER_DETAILS_TAB_INGREDIENTS, true)
                                }
                            }
                        )
                    }
                } else {
                    // Any page other than cleaning reaches this branch, so the error log appears
                    // on every such page change.
                    LogUtil.e("DispenserCleaningFragment not found or another fragment has been selected on view pager")
                }
                super.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        // Evaluated once per view creation. The targeting results arrive later in
        // QualtricsEvaluationCallback.
        Qualtrics.instance().evaluateProject(QualtricsEvaluationCallback())

        return binding?.root
    }

    /**
     * After the Sync process, this method will observe if everything went [ShoppingCartSyncManager.SyncState] and save by [viewModel] or waiting for the "to cart button" process to stop.
     *
     * @param newOutlet to check if it is empty and save to [viewModel]
     * @param product to add to cart if all its ok
     * @param existingOutlet to show in case of failure
     */
    private fun observeCartSync(
        newOutlet: Outlet?,
        product: Product?,
        existingOutlet: Outlet?
    ) {
        // With a null newOutlet every state is ignored. InProgress shows the loader, and any
        // unlisted state hides it.
        viewModel.syncState.observe(viewLifecycleOwner, { syncState ->
           newOutlet?.let { outlet ->
               when (syncState) {
                   is ShoppingCartSyncManager.SyncState.Success -> {
                       setLoaderVisibility(false)
                       // The order on success is save the new outlet, clear the stored
                       // simulate-order response, reset the alert's sync manager, and then wait
                       // for any remaining sync before navigating.
                       viewModel.saveOutlet(outlet)
                       AppPreferences.getInstance().saveSimulateOrderResponse(null, null)
                       cartSyncFailureAlert?.resetSyncManager()
                       observeSync {
                           context?.let {
                               navigateToProductDetail(
                                   product = product,
                                   newOutlet = outlet
                               )
                           }
                       }
                   }
                   is ShoppingCartSyncManager.SyncState.Failure -> {
                       setLoaderVisibility(false)
                       // The dialog needs both outlets: the existing one to retry the sync, the
                       // new one to switch with a cleared cart.
                       showAlertDialog(existingOutlet, outlet)
                   }

                   is ShoppingCartSyncManager.SyncState.InProgress -> {
                       setLoaderVisibility(true)
                   }

                   else -> {
                       setLoaderVisibility(false)
                   }
               }
           }
        })
    }

    /**
     * observing the process of the "to cart button" process.
     *
     * @param callback an instance of a Function: promise
     */
    private fun observeSync(callback: () -> Unit) {
        // The view is checked because the fragment's view may be destroyed during the delay. If a
        // sync is still running, it waits on syncStateObserver instead of navigating now.
        val runnable = Runnable {
            if (view == null) return@Runnable
            if (ShoppingCartSyncManager.syncState !is ShoppingCartSyncManager.SyncState.InProgress) {
                callback()
            } else {
                viewModel.syncInProgress.observe(viewLifecycleOwner, syncStateObserver)
            }
        }
        // Removing syncState observers first stops a repeated Success from scheduling a second
        // delayed navigation.
        viewModel.syncState.removeObservers(viewLifecycleOwner)
        // The global ShoppingCartSyncManager state is checked 2000 ms after the success, on the
        // main thread.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 2000)
    }

    private fun setTabTypeface(tab: TabLayout.Tab?, typeface: Typeface) {
        // A null tab gives a count of 0, so the call does nothing. Every direct TextView child of
        // the tab view gets the typeface.
        val tabChildCount = tab?.view?.childCount ?: 0
        for (i in 0 until tabChildCount) {
            val tabViewChild = tab?.view?.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
            }
        }
    }

    /**
     * Show an alert dialog with different actions depending on which option was selected
     *
     * @param existingOutlet to rollback or reset the resources
     * @param newOutlet to virtual sync or fetch the new address
     */
    private fun showAlertDialog(
        existingOutlet: Outlet?,
        newOutlet: Outlet?,
    ) {
        // Result 3 shows the loader and switches to the new outlet with a cleared cart. Result 2
        // retries the sync, and its states still reach the observer from observeCartSync. Any
        // other result only hides the loader.
        cartSyncFailureAlert?.handleSyncFailure(
            callback = { result ->
                when (result) {
                    // Change to the new outlet
                    3 -> {
                        if (newOutlet != null) {
                            setLoaderVisibility(true)
                            viewModel.changeOutletWithClearCart(newOutlet)
                        }
                    }

                    // Retry the virtual sync with the existing outlet
                    2 -> {
                        if (existingOutlet != null && newOutlet != null) {
                            // Only existingOutlet is used, but the retry also requires newOutlet,
                            // which that observer needs to act on the result.
                            viewModel.triggerVirtualSyncForExistingOutlet(existingOutlet)
                        }
                    }

                    else -> {
                        setLoaderVisibility(false)
                    }
                }
            })
    }

    /**
     * If exist a Deep link notification action then change to the corresponding tab.
     */
    private fun verifyDeepLinkNotification(viewPager: ViewPager2){
        // Empty returns before reset. Every other state is reset at the end, so a deep link
        // switches tabs only once.
        when (NotificationActionManager.getSharedInstance().state) {
            is NotificationActionState.Empty -> {
                LogUtil.i("NotificationActionState is empty.")
                return
            }
            is NotificationActionState.DeepLinkToDispenserDetails -> {
                val state = NotificationActionManager.getSharedInstance().state as NotificationActionState.DeepLinkToDispenserDetails
                LogUtil.i("Changing to selected tab " + state.selectedTab)
                // A null tab becomes an empty string. Matching compares against localized title
                // resources, so the deep link must carry the displayed title text.
                when (state.selectedTab ?: "") {
                    getString(R.string.dispenserDetailsIngredientsTitle)->{
                        viewPager.setCurrentItem(DISPENSER_DETAILS_TAB_INGREDIENTS, true)
                    }
                    getString(R.string.dispenserDetailsCleaningTitle)->{
                        viewPager.setCurrentItem(DISPENSER_DETAILS_TAB_CLEANING, true)
                    }
                    getString(R.string.dispenserDetailsTrainingTitle)->{
                        viewPager.setCurrentItem(DISPENSER_DETAILS_TAB_TRAINING, true)
                    }
                    getString(R.string.dispenserDetailsAboutTitle)->{
                        viewPager.setCurrentItem(DISPENSER_DETAILS_TAB_ABOUT, true)
                    }
                }
            }
            else -> {
                LogUtil.i("State not available ${NotificationActionManager.getSharedInstance().state}")
            }
        }
        NotificationActionManager.getSharedInstance().reset()
    }

    /**
     * @param isVisible state of View.
     */
    fun setLoaderVisibility(isVisible: Boolean){
        // GONE removes the loader from layout, rather than just hiding it.
        binding?.loading?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Inner, so it can reach the fragment's activity when displaying an intercept.
     */
    inner class QualtricsEvaluationCallback : IQualtricsProjectEvaluationCallback
    {
        override fun run(map: Map<String, TargetingResult>?)
        {
            map?.let {
                for (interceptTargetingResult in it) {
                    val interceptId = interceptTargetingResult.key
                    val targetingResult = interceptTargetingResult.value
                    // For a matching intercept that passed targeting, it is displayed and then the
                    // stored Qualtrics properties are cleared.
                    if (targetingResult?.passed() == true && interceptId == "YOUR_QUALTRICS_INTERCEPT_ID") {
                        Qualtrics.instance().displayIntercept(activity, interceptId)
                        QualtricsManager.getInstance().clearProperties()
                    }
                }
            }
        }
    }
    /**
     * The tab indices must follow the adapter's page order, and the key strings must match those
     * used when the arguments Bundle is built.
     */
    companion object {
        private const val DISPENSER_DETAILS_TAB_INGREDIENTS = 0
        private const val DISPENSER_DETAILS_TAB_CLEANING = 1
        private const val DISPENSER_DETAILS_TAB_TRAINING = 2
        private const val DISPENSER_DETAILS_TAB_ABOUT = 3
        private const val FREESTYLEDISPENSER = "freestyleDispenser"
        private const val CURRENTOUTLET = "currentOutlet"
        private const val SINGLEDISPENSERINOUTLET = "singleDispenserInOutlet"
    }
}
