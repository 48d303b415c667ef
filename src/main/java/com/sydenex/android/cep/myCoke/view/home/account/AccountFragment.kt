/*
 * Shows the account screen: a scrollable list of account categories above a fixed menu, both
 * filled from AccountViewModel LiveData. onCreateView inflates the binding, loads config data,
 * sets up the toolbar, the bottom navigation and both adapters, then registers the observers. Each
 * user emission starts a freestyle data fetch, and the account state then reports it as Loading,
 * Available or Error, which drives the loader and the list contents. Category taps go to the
 * navigation graph, to AccountMediator with a string key, or to sign-out. A change-password
 * argument is read once and shows a success dialog.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.AccountFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.view.base.NotificationBadgeFragment
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.uimodels.RedirectDataUIModel
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.noConnection.ConnectionManager
import com.sydenex.android.loggingsdk.util.LogUtil

class AccountFragment : NotificationBadgeFragment(), AccountSignInEvent {
    /**
     * Set only in onCreateView; every access uses a safe call, so calls made before inflation do
     * nothing.
     */
    private var binding: AccountFragmentBinding? = null
    private var fcAlertDialog: FCAlertDialog? = null
    /**
     * Taken from the arguments; it only decides whether the password success dialog appears.
     */
    private var changePasswordFlag = false
    /**
     * Created on first use, either by setupRecyclerView or by the menu observer.
     */
    private val stickyMenuAdapter: StickyMenuAdapter by lazy {
        StickyMenuAdapter(this)
    }

    /**
     * Scoped to the fragment rather than to its view, so the same instance is kept across view
     * recreation.
     */
    internal val viewModel: AccountViewModel by lazy {
        val viewModelProviderFactory = AccountViewModelFactory()
        ViewModelProvider(this, viewModelProviderFactory).get(
            AccountViewModel::class.java
        )
    }

    /**
     * Receives a context and a string key and performs the screen change for the category entries.
     */
    private val mediator: AccountMediator = AccountMediator()

    /**
     * Built when the fragment is constructed; its callbacks read viewModel lazily, so nothing is
     * loaded until an item is tapped.
     */
    private val listAdapter = AccountListAdapter(
        this,
        object : AccountEventListener {
            override fun onMyCokeRefreshClicked(item: AccountItemModel.AccountMyCokeRefesh) {
                // Only the bottler accounts row reacts, and only if redirect data has already
                // loaded; a null value means the tap is ignored.
                if (item.text == R.string.bottler_accounts) {
                    viewModel.getRedirectData().value?.let { redirectModel ->
                        showRedirectAlert(redirectModel)
                    }
                }
            }

            override fun onCategoryClicked(item: AccountItemModel.AccountCategoriesModel) {
                // Matches on the row's string resource id; ids not listed here do nothing.
                when (item.text) {
                    // Only this entry uses the local navigation graph; every other destination
                    // goes through the mediator.
                    R.string.accounts -> {
                        view?.findNavController()
                            ?.navigate(R.id.outletsFragment)
                    }
                    R.string.settings_title -> {
                        // The context check skips navigation when the fragment is detached.
                        context?.let { mediator.navigate(it, "TO_MC_SETTINGS") }
                    }
                    R.string.faqs -> {
                        context?.let { mediator.navigate(it, "TO_MC_FAQ") }
                    }
                    R.string.nav_drawer_payment_information -> {
                        context?.let {
                            mediator.navigate(
                                it,
                                "TO_MC_PAYMENT_INFORMATION"
                            )
                        }
                    }
                    R.string.nav_drawer_order_history -> {
                        context?.let {
                            mediator.navigate(
                                it,
                                "TO_MC_ORDER_HISTORY"
                            )
                        }
                    }
                    R.string.support -> {
                        context?.let {
                            mediator.navigate(
                                it,
                                "TO_MC_SUPPORTLIST"
                            )
                        }
                    }
                    R.string.nav_drawer_sign_out -> {
                        context?.let {
                            // The user type is recorded before sign-out begins.
                            FullStoryManager.getSharedInstance().setUserType(UserProfileManager.getUserType())
                            // HomeActivity runs its own outlet check before navigating; any other
                            // host logs the user out directly.
                            if (activity != null && activity is HomeActivity) {
                                (activity as HomeActivity?)?.checkOutletAndNavigate()
                            } else {
                                UserRepository.getInstance().logoutUser(activity)
                            }
                        }
                    }
                }
            }
        }
    )

    /**
     * The empty text appears only when the loader is requested and the view model still reports
     * loading, e.g. true with getLoading() false hides the text.
     */
    private fun setLoaderVisibility(isVisible: Boolean) {
        binding?.loading?.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (isVisible && viewModel.getLoading()) {
            binding?.accountEmptyText?.visibility = View.VISIBLE
        } else {
            binding?.accountEmptyText?.visibility = View.GONE
        }
    }

    private fun setUpObserver() {
        // Every user emission shows the loader and refetches, and the result returns through the
        // account state observer below.
        viewModel.getUser().observe(viewLifecycleOwner, {
            setLoaderVisibility(true)
            viewModel.fetchFreestyleData(viewLifecycleOwner)
        })

        viewModel.getAccountState().observe(viewLifecycleOwner, { state ->
            if (!isResumed) return@observe
            when (state) {
                is AccountState.Available -> {
                    setLoaderVisibility(false)
                    listAdapter.updateItems(state.items)
                }
                is AccountState.Error -> {
                    setLoaderVisibility(false)
                    // The error dialog is shown only while the fragment is visible; the loader is
                    // hidden either way.
                    if (isVisible) {
                        fcAlertDialog = showDefaultErrorDialog(
                            AnalyticError(
                                getString(R.string.account_title),
                                state.exception.typeName
                            ),
                            state.exception
                        )
                    }
                }
                is AccountState.Loading -> {
                    setLoaderVisibility(true)
                }
            }
        })

        viewModel.getMenuItems().observe(viewLifecycleOwner, { menuItems ->
            if (!isResumed) return@observe
            // An empty list leaves the previous menu in place.
            if (menuItems.isNotEmpty()) {
                stickyMenuAdapter.setMenuList(menuItems.toMutableList())
            }
        })
    }

    /**
     * Shows an informational dialog with no title and no cancel text; the observer ignores the
     * result.
     */
    private fun setupSuccessScreenDialog() {
        val confirmText = getString(R.string.ok)
        val detailMessage = getString(R.string.updated_password_message)

        val successScreenDialog =
            showAlertDialog("", detailMessage, confirmText, "", false)

        successScreenDialog.observe(
            viewLifecycleOwner,
            Observer { _ -> }
        )
    }

    @SuppressLint("StaticFieldLeak")
    companion object {
        const val Tag: String = "ACCOUNT_ Screen"
        var fragment: AccountFragment? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the container attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.mc_fragment_account,
            container, false
        )
        // Lets LiveData bound in the layout follow the view lifecycle instead of the fragment
        // lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        viewModel.loadConaConfigData(viewLifecycleOwner)
        binding?.viewModel = viewModel
        setupToolbar(binding?.toolbar, R.string.account_title)
        setupBottomNavigation(binding?.accountBottomNavigation)
        setupRecyclerView()
        setUpObserver()
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_ACCOUNT")

        // The key is removed from both the arguments and the activity intent, so recreating the
        // view does not show the dialog again.
        if (arguments != null && requireArguments().containsKey("SETTING_CHANGE_PASSWORD")) {
            changePasswordFlag = requireArguments().getBoolean("SETTING_CHANGE_PASSWORD")
            activity?.intent?.removeExtra("SETTING_CHANGE_PASSWORD")
            requireArguments().remove("SETTING_CHANGE_PASSWORD")
            if (changePasswordFlag) {
                setupSuccessScreenDialog()
            }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // On each return to the screen, the account tab is selected again if another tab or no tab
        // is selected.
        val menuItem = binding?.accountBottomNavigation?.selectedItemId
        if (menuItem == null || menuItem != R.id.accountFragment) {
            binding?.accountBottomNavigation?.selectedItemId =
                R.id.accountFragment
        }

        // The notification history is reloaded on every resume, not only the first.
        NotificationRepository.getInstance().loadNotificationHistory()
    }

    private fun setupRecyclerView() {
        // Vertical scrolling is disabled so the bottom menu stays fixed and shows all of its rows.
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }

        binding?.accountBottomMenu?.layoutManager = linearLayoutManager

        binding?.accountBottomMenu?.adapter = stickyMenuAdapter
        binding?.accountRecyclerMenu?.layoutManager = LinearLayoutManager(this.context)
        // With no item animator, updateItems redraws rows without change animations.
        binding?.accountRecyclerMenu?.itemAnimator = null
        binding?.accountRecyclerMenu?.adapter = listAdapter
        (activity as? HomeActivity)?.lockDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Probes the network with a test call; on failure the no-connection screen is shown only
        // if an activity is attached.
        ConnectionManager.checkNetworkConditionWithRandomAPICall(
            "Account Screen"
        ) { responseType ->
            activity?.let {
                ConnectionManager.showNoConnection(
                    it,
                    responseType
                )
            }
        }
        // Passing false disables the account tab, since this screen is already showing.
        handleBottomNavigationView(false)
    }

    override fun setupAccountSignIn(card: SignInCard?) {
        card?.setup(this)
    }

    /**
     * Equipment and order tabs are shown, then the order tab is hidden for the thirstyName user
     * type; a failure is logged instead of thrown.
     */
    private fun handleBottomNavigationView(isSignIn: Boolean) {
        try {
            binding?.accountBottomNavigation?.menu?.findItem(R.id.equipmentFragment)?.isVisible = true
            binding?.accountBottomNavigation?.menu?.findItem(R.id.accountFragment)?.isEnabled = isSignIn
            binding?.accountBottomNavigation?.menu?.findItem(R.id.orderFragment)?.isVisible = true
            if (UserProfileManager.getUserType() == Constants.thirstyName) {
                binding?.accountBottomNavigation?.menu?.findItem(R.id.orderFragment)?.isVisible = false
            }
        } catch (e: Exception) {
            LogUtil.i("Unable to find Bottom Menu$e")
        }
    }

    /**
     * Confirm opens the redirect with the pair (storeUrl, webLink); cancel does nothing.
     */
    internal fun showRedirectAlert(redirectDataUIModels: RedirectDataUIModel) {
        val title = getString(R.string.mycoke_refreshed_alert_title)
        val detailMessage = getString(R.string.mycoke_Refreshed_alert_description)
        val confirmText = getString(R.string.text_continue)
        val cancelText = getString(R.string.cancel)

        val successScreenDialog =
            showAlertDialog(title, detailMessage, confirmText, cancelText, false, false)

        successScreenDialog.observe(
            viewLifecycleOwner,
            { isYesClick ->
                if (isYesClick) {
                    LogUtil.i("i got the data : ${redirectDataUIModels.webLink}")
                    LogUtil.i("i got the data : ${redirectDataUIModels.storeUrl}")
                    activity?.let { activity ->
                        AppUtility.redirectToMyCoke(
                            activity,
                            true,
                            Pair(redirectDataUIModels.storeUrl, redirectDataUIModels.webLink)
                        )
                    }
                }
            }
        )
    }
}
