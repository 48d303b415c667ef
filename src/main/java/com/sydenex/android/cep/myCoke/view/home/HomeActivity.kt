package com.sydenex.android.cep.myCoke.view.home

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.sydenex.android.cep.MyCokeHomeActivityBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleFragment
import com.sydenex.android.cep.myCoke.model.MenuItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationLocalDataSource
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.HomeViewModel.HomeViewState
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermission
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * The home screen: a drawer with the menu links, the nav host with the tab fragments (order,
 * account, equipment, freestyle) and what they open, and the sign-in that the tabs, the settings
 * and the welcome screen ask for. Starters pick a tab with TAB_ITEM and pass their extras on to it.
 */
class HomeActivity : BaseActivity() {

    private var binding: MyCokeHomeActivityBinding? = null
    private var navController: NavController? = null
    private val homeMediator = HomeMediator()

    /** Set by checkOutletAndNavigate while the cart is synced before signing out. */
    private var logoutAfterCartSync = false

    /**
     * Created through its factory on first use in onCreate, before any tab asks the activity's
     * store for it.
     */
    val viewModel: HomeViewModel by lazy {
        val authRepository = AuthenticationRepository(
            AuthenticationLocalDataSource(
                AppPreferences.getInstance(),
                JWTTokenManager.getInstance(),
                Analytics.getInstance(),
                AuthenticationImpl(this)
            )
        )
        ViewModelProvider(
            this,
            HomeViewModelFactory(application, authRepository, AddressRepository.getInstance(), ThirstyRepository())
        )[HomeViewModel::class.java]
    }

    /** Outlet and products of the freestyle dispenser being opened, for the details screen. */
    var outlet: Outlet? = null
    private var products: Array<Product>? = null

    fun getProducts(): Array<Product>? = products

    fun setDispenserData(products: Array<Product>?, address: Outlet?) {
        this.products = products
        outlet = address
    }

    /** The shared dispenser data belongs to the outlet that was left. */
    fun onOutletChanged() {
        products = null
        outlet = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoutAfterCartSync = savedInstanceState?.getBoolean(KEY_LOGOUT_AFTER_CART_SYNC, false) ?: false
        binding = DataBindingUtil.setContentView(this, R.layout.mc_activity_home)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.mobile_navigation, intent.extras).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.navHostFragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        binding?.composeContainer?.setContent { MCAppTheme { DrawerMenu() } }

        viewModel.viewStateLiveData.observe(this) { onViewState(it) }
        ShoppingCartSyncManager.syncStateData.observe(this) { state ->
            if (logoutAfterCartSync && (state is ShoppingCartSyncManager.SyncState.Success ||
                        state is ShoppingCartSyncManager.SyncState.Failure)
            ) {
                logoutAfterCartSync = false
                viewModel.logout(this)
            }
        }
        if (savedInstanceState == null) {
            handleIntent(intent, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_LOGOUT_AFTER_CART_SYNC, logoutAfterCartSync)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pairing steps' location-settings dialog (request code 3) answers here.
        PairDispenserPermission.onActivityResult(this, requestCode, resultCode)
    }

    /**
     * The tab named by the extras (TAB_ITEM, or the tab an extra belongs to) gets the extras as
     * its arguments (the start tab has them already when the activity is new); then the sign-in
     * requests, the deactivation notices and the deep link.
     */
    private fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        val extras = intent.extras
        val tab = when {
            intent.hasExtra("TAB_ITEM") -> intent.getIntExtra("TAB_ITEM", R.id.orderFragment)
            intent.hasExtra("SETTING_CHANGE_PASSWORD") -> R.id.accountFragment
            intent.hasExtra("THIRSTY_ACTION") -> R.id.equipmentFragment
            !intent.action.isNullOrEmpty() && intent.action != Intent.ACTION_MAIN -> R.id.orderFragment
            AppUtility.hasDefaultUserType() -> R.id.equipmentFragment
            else -> null
        }
        tab?.let { navigateToTab(it, if (isNewIntent || it != navController?.currentDestination?.id) extras else null) }

        when {
            intent.getBooleanExtra("IS_SIGN_UP_FLOW", false) -> startSignUpFlow(true)
            intent.getBooleanExtra("IS_AZURE_SIGNIN_REQUIRED", false) ||
                    intent.getBooleanExtra("IS_SIGN_PAGE_OPEN", false) -> startSignUpFlow(false)
        }
        intent.removeExtra("IS_SIGN_UP_FLOW")
        intent.removeExtra("IS_AZURE_SIGNIN_REQUIRED")
        intent.removeExtra("IS_SIGN_PAGE_OPEN")

        if (intent.getBooleanExtra("IS_FROM_DEACTIVATED_FLOW", false)) {
            showHomeAlert(R.string.home_deactivated_error)
        } else if (intent.getBooleanExtra("IS_FROM_USERTYPE_DEACTIVATED_FLOW", false)) {
            showHomeAlert(R.string.home_user_type_error)
        }
        intent.removeExtra("IS_FROM_DEACTIVATED_FLOW")
        intent.removeExtra("IS_FROM_USERTYPE_DEACTIVATED_FLOW")

        handleDeepLink()
    }

    /**
     * Opens what a custom-scheme link or a notification asked for. Links that need an account
     * start the sign-in for a guest; the order tab then only shows what a guest may see.
     * The cart opens over the order tab here (the order tab checks for links only for some outlets,
     * and a reused tab not again). The order, dashboard, dispenser and message-center states stay
     * for the screens that read them.
     */
    private fun handleDeepLink() {
        val manager = NotificationActionManager.getSharedInstance()
        val state = manager.state
        if (manager.isAuthRequiredState(state) && UserRepository.getInstance().user.value == null &&
            AppPreferences.getInstance().loggedUser == null
        ) {
            viewModel.updateDeeplinkUnauthenticatedFlag(true)
            if (state !is NotificationActionState.DeepLinkToUnAuthNavigateCONA) startSignUpFlow(false)
        }
        when (state) {
            is NotificationActionState.DeepLinkToAuthOrderUser,
            is NotificationActionState.DeepLinkToOrder,
            is NotificationActionState.DeepLinkToDashboard -> navigateToTab(R.id.orderFragment, null)
            is NotificationActionState.DeepLinkToCart -> {
                navigateToTab(R.id.orderFragment, null)
                homeMediator.navigate(this, "TO_CART")
            }
            is NotificationActionState.DeepLinkToAuthEquipmentUser,
            is NotificationActionState.DeepLinkToEquipment -> navigateToTab(R.id.equipmentFragment, null)
            is NotificationActionState.DeepLinkToAuthFreestyleUser -> navigateToTab(R.id.freestyleFragment, null)
            // the tab reads the pending dispenser only when its dispensers load, so one already showing loads them again
            is NotificationActionState.DeepLinkToDispenserDetails ->
                (supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment as? FreestyleFragment)
                    ?.viewModel?.loadData() ?: navigateToTab(R.id.freestyleFragment, null)
            is NotificationActionState.DeepLinkToAuthSupportUser -> navigateToTab(R.id.accountFragment, null)
            is NotificationActionState.DeepLinkToSupport -> homeMediator.navigate(this, "TO_MC_SUPPORT")
            is NotificationActionState.DeepLinkToSupportFAQ -> homeMediator.navigate(this, "TO_MC_FAQ")
            is NotificationActionState.DeepLinkToUnAuthNavigateCONA -> viewModel.launchConaApp(this)
            is NotificationActionState.DeepLinkToMessageCenter -> {
                // the history is otherwise loaded only by the account tab, a foreground push or a sign-out
                NotificationRepository.getInstance().loadNotificationHistory()
                homeMediator.navigate(this, "TO_MESSAGE_CENTER")
            }
            is NotificationActionState.DeepLinkToExternalPage ->
                state.externalUrl?.let { homeMediator.navigate(this, "TO_BROWSER", it) }
            else -> return
        }
        when (state) {
            is NotificationActionState.DeepLinkToOrder,
            is NotificationActionState.DeepLinkToDashboard,
            is NotificationActionState.DeepLinkToDispenserDetails,
            is NotificationActionState.DeepLinkToMessageCenter -> {}
            else -> manager.reset()
        }
    }

    private fun navigateToTab(tabId: Int, args: Bundle?) {
        val controller = navController ?: return
        if (controller.graph.findNode(tabId) == null) {
            LogUtil.i("No tab $tabId in the navigation graph")
            return
        }
        if (controller.currentDestination?.id == tabId && args == null) return
        controller.navigate(
            tabId,
            args,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(controller.graph.startDestinationId, false)
                .build()
        )
    }

    private fun onViewState(state: HomeViewState) {
        binding?.loading?.visibility = if (state is HomeViewState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is HomeViewState.Error -> if (state.error) showHomeAlert(R.string.home_sign_in_error)
            is HomeViewState.UserTypeError -> showHomeAlert(R.string.home_user_type_error)
            is HomeViewState.NoOutlet -> showHomeAlert(R.string.home_no_outlet_error)
            is HomeViewState.DeactivatedUserType -> showHomeAlert(R.string.home_deactivated_error)
            is HomeViewState.ThirstyUserType -> navigateToTab(R.id.equipmentFragment, null)
            // a user of the equipment services alone goes where a start takes them (handleIntent)
            is HomeViewState.Success -> if (AppUtility.hasDefaultUserType()) navigateToTab(R.id.equipmentFragment, null)
            else -> {}
        }
    }

    private fun showHomeAlert(messageId: Int) {
        showAlertDialog(
            getString(R.string.sign_in_title),
            getString(messageId),
            getString(R.string.ok),
            "",
            false,
            true
        ) { }
    }

    /** Starts the B2C sign-in (sign-up first when asked); the view model takes the result. */
    fun startSignUpFlow(isSignUpFlow: Boolean) {
        viewModel.onLoginClick(isSignUpFlow)
    }

    /**
     * Signs out. A signed-in user with an ordering outlet first has the cart synced, so nothing
     * added on this device is lost; the sign-out follows when the sync ends.
     */
    fun checkOutletAndNavigate() {
        val currentOutlet = AddressRepository.getInstance().currentOutlet.value
        if (currentOutlet == null || AppUtility.hasDefaultUserType()) {
            viewModel.logout(this)
        } else {
            logoutAfterCartSync = true
            viewModel.syncVirtualCartBeforeLogout(currentOutlet)
        }
    }

    /** The tabs keep the drawer closed; each has its own bottom navigation. */
    fun lockDrawer() {
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /** The menu links of the remote menu, those for signed-in users or those for guests. */
    @Composable
    private fun DrawerMenu() {
        val loggedIn = viewModel.loggedInStateLiveData.observeAsState(false).value
        val items = (if (loggedIn) viewModel.menuItems else viewModel.unAuthMenuItems)
            .observeAsState(emptyList<MenuItem>()).value
        Column(modifier = Modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                val title = Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY).toString()
                GetTextView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            binding?.drawerLayout?.closeDrawers()
                            homeMediator.navigate(this@HomeActivity, "TO_MC_WEBVIEW", item.webViewUrl, title, index)
                            Analytics.getInstance().trackScreenByName(item.analyticsScreenName)
                        }
                        .padding(16.dp),
                    text = title,
                    fontSize = 16.sp,
                    textColor = colorResource(id = R.color.black)
                )
            }
        }
    }

    private companion object {
        const val KEY_LOGOUT_AFTER_CART_SYNC = "LOGOUT_AFTER_CART_SYNC"
    }
}
