/*
 * Shows the equipment screen for freestyle outlets. It binds a dispenser list and an outlet list
 * to two adapters, and both receive the same item list whenever the view model's state reports
 * Available. Taps reach the adapters' listener objects, which either navigate (pairing flow,
 * dispenser details) or ask the view model to load more data; the results come back through the
 * LiveData observers registered in setupObservers. Dispenser details open in one of two ways: when
 * viewModel.sapOutlet holds a pair whose second is true, products load first and the
 * productsUiState observer navigates; otherwise navigation happens at once with an empty product
 * array. Permission prompts, settings results and notification-alert choices each end by calling
 * viewModel.applyCurrentState.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.FreestyleFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.common.GeofencePermissionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.base.infrastructure.common.NotificationPermissionManager
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.FCCustomPermissionsAlertDialog
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.base.CartBadgeActivity
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleNotificationAlertDataModel
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.cart.CartSyncFailureAlert
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.noConnection.ConnectionManager
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentFragmentDirections
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * The host must be a HomeActivity, which onAttach enforces. Every view access goes through the
 * nullable binding with safe calls, so view updates are skipped while binding is null.
 */
class FreestyleFragment : BaseFragment() {

    companion object {
        const val tag = "FREESTYLE_FRAGMENT_TAG"
        private var fragment: FreestyleFragment? = null
    }

    /**
     * Assigned in onCreateView. Every use is a safe call, so a null binding turns view updates
     * into no-ops rather than crashes.
     */
    private var binding: FreestyleFragmentBinding? = null
    /**
     * Assigned in onAttach. Reading it earlier throws UninitializedPropertyAccessException. It
     * receives outlet-change notices and the dispenser data shared before each navigation to
     * details.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * Holds the error dialog returned by showDefaultErrorDialog so that onResume can dismiss it if
     * it is still showing.
     */
    private var fcAlertDialog: FCAlertDialog? = null
    /**
     * Checked in onResume and dismissed there when it is visible.
     */
    private var fcDialogAlert: FCAlertDialogFragment? = null
    /**
     * Keeps the notification/permissions dialog returned by
     * AppUtility.showCustomPermissionsDialog.
     */
    private var fcCustomAlertDialog: FCCustomPermissionsAlertDialog? = null
    /**
     * Created in onCreateView from the current context and the shared AppPreferences instance.
     */
    private var cartSyncFailureAlert: CartSyncFailureAlert? = null
    /**
     * Reset to null whenever a freestyle outlet is selected from either list.
     */
    private var newOutlet: EquipmentOutletUiState? = null
    /**
     * Set from state.selected on each Available state. A tapped outlet is compared with it to
     * decide whether to show the loader. onResume also reads it to choose between refreshing
     * geofences and reloading data.
     */
    private var existingOutlet: EquipmentOutletUiState? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it outlives configuration
     * changes of the fragment. The lazy delegate creates it on first access.
     */
    internal val viewModel: FreestyleViewModel by lazy {
        ViewModelProvider(this, FreestyleViewModelFactory()).get(FreestyleViewModel::class.java)
    }
    /**
     * Compose state used as a plain flag. showNotificationData sets it to true, and the Available
     * branch shows the notification alert only while it is false, so once the alert has appeared
     * it is not shown again by that branch.
     */
    private var isAlertVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Adapter for the dispenser list. Its callbacks read the view model's LiveData values at tap
     * time rather than receiving state as arguments, so each tap acts on whatever state is latest.
     */
    private val listAdapter = FreestyleListAdapter(
        object : FreestyleEventListener {
            override fun onViewClicked(view: View) {
                // Throttling keeps a quick double tap from pushing the pairing destination twice.
                if (AppUtility.isClickThrottled()) {
                    return
                }
                addNewOutlet(view)
            }

            override fun onDispenserSelected(
                view: View,
                freestyleDispenser: FreestyleDispenser
            ) {
                // The survey feedback is sent before the throttle check, so it is sent even for a
                // throttled tap.
                viewModel.sendQualtricsSurveyManageBtnClickFeedback()
                LogUtil.i("dispenser selected ${freestyleDispenser.serialNumber}. opening details")
                if (AppUtility.isClickThrottled()) {
                    return
                }

                // Snapshot of the three LiveData values. Navigation below needs both the outlet
                // state and the dispenser state to be Available; otherwise only an error is
                // logged.
                val outletState = viewModel.outletsUiState.value
                val sapOutletResult = viewModel.sapOutlet.value
                val dispenserState = viewModel.dispenserState.value

                if (outletState is EquipmentOutletUIState.Available && dispenserState is FreestyleDispenserRepository.State.Available) {
                    val outlet = outletState.selected
                    // True only for exactly one dispenser. For example, a list of 1 gives true,
                    // while lists of 2 or 0 give false.
                    val singleDispenserInOutlet = dispenserState.dispensers.size == 1

                    val isDispenserNotFound = freestyleDispenser.isDispenserNotFound()
                    viewModel.sendFullStoryIds(outlet.ids, freestyleDispenser.serialNumber)

                    // Comparing with false means only a dispenser that is not flagged as not-found
                    // can take the load-products path. Any other result goes straight to details
                    // with no products.
                    if (isDispenserNotFound == false) {
                        // The pair's first is an Outlet address and its second a flag. When the
                        // flag is true, products are loaded for that address and the
                        // productsUiState observer performs the navigation. If first is null, the
                        // early return means nothing loads and nothing navigates.
                        if (sapOutletResult != null && sapOutletResult.second) {
                            sapOutletResult.first?.let {
                                viewModel.loadBasedOnAddress(it, freestyleDispenser)
                            }
                            return
                        }
                    }

                    val actionToDispenserDetails =
                        FreestyleFragmentDirections.actionToDispenserDetails(
                            freestyleDispenser,
                            outlet,
                            singleDispenserInOutlet,
                            emptyArray(),
                            sapOutletResult?.first
                        )
                    // Navigation carries only these three keys. Products and the address go to
                    // HomeActivity through shareDispenserData instead.
                    val bundle = Bundle().apply {
                        putParcelable("freestyleDispenser", freestyleDispenser)
                        putParcelable("currentOutlet", outlet)
                        putBoolean("singleDispenserInOutlet", singleDispenserInOutlet)
                    }
                    // Called before navigating so that HomeActivity already holds the (here empty)
                    // products and the address when the navigation runs.
                    shareDispenserData(emptyArray(), sapOutletResult?.first)

                    // The NavController throws IllegalArgumentException for an action that the
                    // current destination does not have. This guard skips navigation once another
                    // screen is current.
                    if (this@FreestyleFragment.isAtDestination(R.id.freestyleFragment)) {
                        Navigation.findNavController(view)
                            .navigate(R.id.actionEquipmentToDispenserDetails, bundle)
                    }
                } else {
                    LogUtil.e("failed to open details. outlet not found")
                }
            }

            // homeActivity.onOutletChanged runs for every tap, before any check. Only a freestyle
            // outlet, while the outlet state is Available, goes further.
            override fun onOutletSelected(outlet: EquipmentOutletUiState) {
                homeActivity.onOutletChanged()
                if (viewModel.outletsUiState.value is EquipmentOutletUIState.Available &&
                    outlet.isFreestyle
                ) {

                    // Leaving a non-freestyle outlet clears the activity's outlet-switched flag.
                    // The as? cast turns this into a no-op when the activity is missing or is not
                    // a CartBadgeActivity.
                    if (existingOutlet != null && existingOutlet?.isFreestyle == false) {
                        (activity as? CartBadgeActivity)?.setOutletSwitched(false)
                    }
                    newOutlet = null
                    // The loader appears only when a different outlet is picked. The state observer hides it
                    // again on Available or on an error.
                    if (existingOutlet != outlet) {
                        setLoaderVisibility(true)
                    }
                    // The repository singleton learns of the selection first. The view model is
                    // updated 1500 ms later on the main thread through a delayed Handler post.
                    FreestyleOutletRepository.getInstance().selectOutlet(outlet.freestyleOutletModel)

                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.updateAvailableOutlet(outlet)
                    }, 1500)
                }
            }

            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            override fun onCallSupport(supportPhoneNumber: String) {
                val uri = "tel:$supportPhoneNumber"
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                val packageManager: PackageManager? = requireContext().packageManager
                // resolveActivity returns null when no installed app handles the dial intent. In
                // that case an alert is shown instead of calling startActivity, which would throw
                // ActivityNotFoundException.
                if (packageManager != null &&
                    intent.resolveActivity(packageManager) != null
                ) {
                    startActivity(intent)
                } else {
                    AppUtility.showSimpleAlertDialog(
                        requireContext(),
                        getString(R.string.phone_call_app_not_found_title),
                        getString(R.string.phone_call_app_not_found_message),
                        getString(R.string.ok)
                    )
                }
            }
        }
    )

    /**
     * Adapter for the outlet list. Its listener mirrors listAdapter's with differences: dispenser
     * taps send no survey feedback or ids and skip the not-found check, and support calls do
     * nothing.
     */
    private val listOutletAdapter = FreestyleOutletListAdapter(
        object : FreestyleEventListener {
            override fun onViewClicked(view: View) {
                if (AppUtility.isClickThrottled()) {
                    return
                }
                addNewOutlet(view)
            }

            override fun onDispenserSelected(
                view: View,
                freestyleDispenser: FreestyleDispenser
            ) {
                LogUtil.i("dispenser selected ${freestyleDispenser.serialNumber}. opening details")
                if (AppUtility.isClickThrottled()) {
                    return
                }

                val outletState = viewModel.outletsUiState.value
                val sapOutletResult = viewModel.sapOutlet.value
                val dispenserState = viewModel.dispenserState.value

                if (outletState is EquipmentOutletUIState.Available && dispenserState is FreestyleDispenserRepository.State.Available) {
                    val outlet = outletState.selected
                    val singleDispenserInOutlet = dispenserState.dispensers.size == 1

                    // Here the load-products path is taken whenever sapOutlet's flag is true,
                    // whether or not the dispenser is flagged as not found.
                    if (sapOutletResult != null && sapOutletResult.second) {
                        sapOutletResult.first?.let {
                            viewModel.loadBasedOnAddress(it, freestyleDispenser)
                        }
                        return
                    }

                    val actionToDispenserDetails =
                        FreestyleFragmentDirections.actionToDispenserDetails(
                            freestyleDispenser,
                            outlet,
                            singleDispenserInOutlet,
                            emptyArray(),
                            sapOutletResult?.first
                        )
                    val bundle = Bundle().apply {
                        putParcelable("freestyleDispenser", freestyleDispenser)
                        putParcelable("currentOutlet", outlet)
                        putBoolean("singleDispenserInOutlet", singleDispenserInOutlet)
                    }
                    shareDispenserData(emptyArray(), sapOutletResult?.first)

                    if (this@FreestyleFragment.isAtDestination(R.id.freestyleFragment)) {
                        Navigation.findNavController(view)
                            .navigate(R.id.actionEquipmentToDispenserDetails, bundle)
                    }
                } else {
                    LogUtil.e("failed to open details. outlet not found")
                }
            }

            override fun onOutletSelected(outlet: EquipmentOutletUiState) {
                homeActivity.onOutletChanged()
                if (viewModel.outletsUiState.value is EquipmentOutletUIState.Available &&
                    outlet.isFreestyle
                ) {

                    if (existingOutlet != null && existingOutlet?.isFreestyle == false) {
                        (activity as? CartBadgeActivity)?.setOutletSwitched(false)
                    }
                    newOutlet = null
                    // Same loader rule as in the dispenser-list listener: the loader shows only
                    // when the tapped outlet differs from existingOutlet.
                    if (existingOutlet != outlet) {
                        setLoaderVisibility(true)
                    }
                    FreestyleOutletRepository.getInstance().selectOutlet(outlet.freestyleOutletModel)

                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.updateAvailableOutlet(outlet)
                    }, 1500)
                }
            }

            override fun onCallSupport(supportPhoneNumber: String) {
            }
        }
    )


    /**
     * The cast failure is rethrown as a ClassCastException that names the context, so the fragment
     * cannot attach to any other activity type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            homeActivity = context as HomeActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement HomeActivity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val context = requireContext()
        // Built on every view creation, using the fresh context.
        cartSyncFailureAlert =
            CartSyncFailureAlert(context, AppPreferences.getInstance())
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mc_fragment_freestyle,
            container,
            false
        )

        // Lets the layout's LiveData bindings update, following this fragment's lifecycle.
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        binding?.outletList?.layoutManager = LinearLayoutManager(context)
        // With no item animator, each submitList update appears without change animations.
        binding?.outletList?.itemAnimator = null
        binding?.outletList?.adapter = listOutletAdapter

        binding?.freestyleList?.layoutManager = LinearLayoutManager(context)
        binding?.freestyleList?.itemAnimator = null
        binding?.freestyleList?.adapter = listAdapter

        // Locks the host's drawer while this screen's view exists.
        if (activity is HomeActivity) {
            (activity as HomeActivity).lockDrawer()
        }

        setupToolbar(binding?.toolbar, R.string.createDisplayNameTitle)
        setupBottomNavigation(binding?.bottomNavigationView)

        // Observers are registered here, and then loadData starts the loading that they react to.
        setupObservers()
        viewModel.loadData()
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_EQUIPMENT")
        viewModel.loadDispenserColor()
        // A true value logs the user out and opens the deactivated user-type screen. False or null
        // values are ignored.
        viewModel.busy.observe(viewLifecycleOwner) { event ->
            if (event == true) {
                UserRepository.getInstance().logoutUser(activity)
                BaseMediator().navigateTo(this.context, "TO_USERTYPE_DEACTIVATED_SCREEN", true)
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label names this screen for the check. The no-connection UI is shown only while the
        // fragment still has an activity.
        ConnectionManager.checkNetworkConditionWithRandomAPICall("Equipment Screen") { responseType ->
            activity?.let { activity -> ConnectionManager.showNoConnection(activity, responseType) }
        }
        // Because the provider is tied to viewLifecycleOwner with State.RESUMED, the help menu is
        // present only while the fragment is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returns true only for the help item, so every other menu item is left to
                    // other handlers.
                    return if (menuItem.itemId == R.id.action_dispenser_help) {
                        LogUtil.i("Clicked on Dispenser Help")
                        binding?.root?.let {
                            val action = EquipmentFragmentDirections.openMobileNavigation()
                            if (this@FreestyleFragment.isAtDestination(R.id.freestyleFragment)) {
                                Navigation.findNavController(it).navigate(action)
                            }
                        }
                        true
                    } else false
                }
            },
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        // Keeps this screen's tab visible but disabled, so tapping the current tab does nothing.
        handleBottomNavigationView(false)
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as registerForActivityResult requires. Whether the
     * permission is granted or denied, the flow continues with requestPermissionWithCallback.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            requestPermissionWithCallback()
        }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On API 33 and above
     * it is requested through the launcher, and the trailing lambda also continues the flow. Older
     * versions skip straight to requestPermissionWithCallback.
     */
    private fun handlePermissionsNotRequested() {
        activity?.let { activity ->
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GeofencePermissionManager.instance.requestPermission(
                    activity,
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                    requestPermissionLauncher
                ) {
                    requestPermissionWithCallback()
                }
            } else {
                requestPermissionWithCallback()
            }
        }
    }

    /**
     * If any location permission is missing, a dialog explains background location and its
     * positive button opens app settings. If all are granted, app settings open directly. Nothing
     * happens without an activity.
     */
    private fun handleMissingPermissions() {
        LogUtil.i("On missing permissions selected")
        activity ?: return
        val manager = GeofencePermissionManager.instance
        activity?.let { activity ->
            if (!manager.hasAllLocationPermissions(activity.baseContext)) {
                val alertDialog = FCAlertDialog(
                    activity,
                    object : FCAlertDialog.FCAlertDialogListener {
                        override fun onPositiveClick() {
                            LogUtil.i("User confirmed leaving order builder")
                            openAppSettings()
                        }

                        override fun onNegativeClick() {}
                        override fun onCancel() {}
                    }
                )

                var backgroundLocationMessage = getString(R.string.background_location_confirmation)
                // From API 30 (R), the system supplies the label of its background-location
                // option. That label is inserted into the message text, and
                // backgroundLocationLabel is null when context is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val backgroundLocationLabel: CharSequence? = context?.let {
                        it.packageManager.backgroundPermissionOptionLabel
                    }
                    backgroundLocationMessage = getString(
                        R.string.background_location_confirmation_android_11,
                        backgroundLocationLabel
                    )
                }

                // Not cancelable, so the dialog closes only through its buttons. Negative and
                // cancel do nothing; only the positive button opens settings.
                alertDialog.setCancelable(false)
                alertDialog.setContent(
                    getString(R.string.app_name),
                    backgroundLocationMessage,
                    getString(R.string.order_detail_status_ok),
                    getString(R.string.cancel)
                ).show()
            } else {
                openAppSettings()
            }
        }
    }

    /**
     * Sends the user to the outlets screen. IllegalArgumentException is caught because the
     * NavController throws it when that destination cannot be reached from the current one.
     */
    private fun handleGeofenceLimit() {
        LogUtil.i("On geofence limit selected")
        binding?.root?.let { view ->
            try {
                Navigation.findNavController(view).navigate(R.id.outletsFragment)
            } catch (e: IllegalArgumentException) {
                LogUtil.i("Ignore action because the screen is no longer valid")
            }
        }
    }

    /**
     * The hide flag is persisted before applyCurrentState runs, so the view model sees the stored
     * preference.
     */
    private fun handleDontShowAgain() {
        LogUtil.i("On notification off close selected")
        val appPreferences = AppPreferences.getInstance()
        appPreferences.setHideFreestyleNotificationOffAlert(true)
        viewModel.applyCurrentState()
    }

    /**
     * Writes false to the remind-me-later hide flag in preferences.
     */
    private fun handleNegativeAction() {
        val appPreferences = AppPreferences.getInstance()
        appPreferences.setHideRemindMeLaterOffAlert(false)
    }

    /**
     * Opens the system details page for this app, using a package: URI built from the activity's
     * package name.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts(
            "package",
            activity?.packageName,
            null
        )
        activity?.startActivity(intent)
    }

    /**
     * Order of steps: request any missing geofence permissions, mark the notification permission
     * as requested, initialise notifications, store the requested flag, then re-apply the
     * view-model state. Nothing runs without an activity.
     */
    private fun requestPermissionWithCallback() {
        activity?.let { activity ->
            GeofencePermissionManager.instance.requestMissingPermissions(activity, this)
            NotificationPermissionManager.instance.markPermissionRequested()
            NotificationPermissionManager.instance.initNotifications()
            val appPreferences = AppPreferences.getInstance()
            appPreferences.setFreestyleNotificationRequested(true)
            viewModel.applyCurrentState()
        }
    }

    /**
     * Stores the tap time in milliseconds since the epoch before the pairing-begin event is
     * tracked, then opens the create-display-name screen. The view argument appears only in the
     * log; navigation uses requireView().
     */
    private fun addNewOutlet(view: View) {
        val appPreferences = AppPreferences.getInstance()
        val analyticsTimestamp = System.currentTimeMillis()
        appPreferences.setAnalyticsPairButtonTap(analyticsTimestamp)
        Analytics.getInstance().trackEventByKey("DISPENSER_PAIRING_BEGIN")
        LogUtil.i("User not logged and don't have dispensers, create username")
        val action = FreestyleFragmentDirections.actionToCreateDisplayName()
        if (isAtDestination(R.id.freestyleFragment)) {
            try {
                Navigation.findNavController(requireView()).navigate(action)
            } catch (e: IllegalArgumentException) {
                LogUtil.i("Ignore action because the screen is no longer valid$view")
            }
        }
    }

    /**
     * applyOutletState needs three values: outlet state, dispenser state and dispenserColorState.
     * Each observer calls it only when the other two values are non-null, so the first call
     * happens once all three have arrived.
     */
    private fun setupObservers() {
        viewModel.outletsUiState.observe(viewLifecycleOwner) { entryPointState ->
            when (entryPointState) {
                is EquipmentOutletUIState.Available -> {
                    // An Available outlet state drives the list only for a freestyle outlet. Other
                    // outlets are not applied from this branch.
                    if (entryPointState.selected.isFreestyle) {
                        viewModel.dispenserState.value?.let { dispenserState ->
                            viewModel.dispenserColorState.value?.let { outlet ->
                                viewModel.applyOutletState(
                                    entryPointState,
                                    dispenserState,
                                    outlet
                                )
                            }
                        }
                    }
                }

                is EquipmentOutletUIState.Error -> {
                    // A deactivated user type first closes any shared FCAlertDialog that is
                    // showing, then opens the deactivated screen. Any other error is still passed
                    // to applyOutletState.
                    if (entryPointState.error.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        if (FCAlertDialog.currentDialog != null && FCAlertDialog.currentDialog!!.isShowing) {
                            FCAlertDialog.currentDialog!!.dismiss()
                        }
                        BaseMediator().navigateTo(
                            context,
                            "TO_DEACTIVATED_SCREEN",
                            true
                        )
                    } else {
                        viewModel.dispenserState.value?.let { dispenserState ->
                            viewModel.dispenserColorState.value?.let { outlet ->
                                viewModel.applyOutletState(
                                    entryPointState,
                                    dispenserState,
                                    outlet
                                )
                            }
                        }
                    }
                }

                else -> {
                    viewModel.dispenserState.value?.let { dispenserState ->
                        viewModel.dispenserColorState.value?.let { outlet ->
                            viewModel.applyOutletState(
                                entryPointState,
                                dispenserState,
                                outlet
                            )
                        }
                    }
                }
            }
        }

        // Dispenser updates are applied only while the outlet state is Available and freestyle.
        // Error and other outlet states are applied only when the outlet state itself changes.
        viewModel.dispenserState.observe(viewLifecycleOwner) { dispenserState ->
            viewModel.outletsUiState.value?.let { entryPointState ->
                viewModel.dispenserColorState.value?.let { outlet ->
                    if (entryPointState is EquipmentOutletUIState.Available &&
                        entryPointState.selected.isFreestyle
                    ) {
                        viewModel.applyOutletState(
                            entryPointState,
                            dispenserState,
                            outlet
                        )
                    }
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FreestyleState.Available -> {
                    // The pending notification alert is shown only if no alert has been shown yet
                    // through isAlertVisible.
                    val localNotificationAlert = viewModel.notificationAlert.value
                    if (localNotificationAlert != null && isAlertVisible.value == false) {
                        showNotificationData(localNotificationAlert)
                    }
                    listAdapter.setUrl(viewModel.getDispenserKey())

                    // Adding into a new list gives submitList a different instance each time.
                    // ListAdapter ignores a submitList call that passes the same list object it
                    // already holds.
                    val data = mutableListOf<FreestyleItemModel>() + state.itemModelList

                    listAdapter.submitList(data)
                    listOutletAdapter.submitList(data)
                    // Runs on each Available state, so a pending deep link to a dispenser opens
                    // once that dispenser's state is loaded.
                    verifyDeepLinkNotification(state.selected, state.dispensers)
                    binding?.refreshLayout?.isRefreshing = false
                    // Recorded before the background and loader updates that read it.
                    existingOutlet = state.selected
                    LogUtil.i("i came first")

                    // When several troubleshooting items exist, the last one decides the colour.
                    // Equipment available gives grey, and unavailable gives white.
                    for (freestyleItem in state.itemModelList) {
                        if (freestyleItem is FreestyleItemModel.EquipmentTroubleShootingModel) {
                            if (freestyleItem.isEquipmentAvailable) {
                                binding?.rootLayout?.setBackgroundColor(
                                    resources.getColor(
                                        R.color.mc_grey_gallery,
                                        null
                                    )
                                )
                            } else {
                                binding?.rootLayout?.setBackgroundColor(
                                    resources.getColor(
                                        R.color.white,
                                        null
                                    )
                                )
                            }
                        }
                    }
                    // A freestyle outlet always ends grey. For example, a troubleshooting item
                    // with isEquipmentAvailable false first sets white, and this check then sets
                    // grey.
                    if (existingOutlet != null && existingOutlet?.isFreestyle == true) {
                        binding?.rootLayout?.setBackgroundColor(
                            resources.getColor(
                                R.color.mc_grey_gallery,
                                null
                            )
                        )
                    }
                    setLoaderVisibility(false)
                }

                is FreestyleState.Error -> {
                    // The pull-to-refresh spinner stops on both error paths.
                    binding?.refreshLayout?.isRefreshing = false
                    if (state.exception.errorType ==
                        BusinessErrorType.DEACTIVATED_USER_TYPE
                    ) {
                        if (FCAlertDialog.currentDialog != null && FCAlertDialog.currentDialog!!.isShowing) {
                            FCAlertDialog.currentDialog!!.dismiss()
                        }
                        BaseMediator().navigateTo(
                            context,
                            "TO_DEACTIVATED_SCREEN",
                            true
                        )
                    } else {
                        // The error dialog is shown only while the fragment is visible. It is kept
                        // in fcAlertDialog so that onResume can dismiss it.
                        if (isVisible) {
                            fcAlertDialog = showDefaultErrorDialog(
                                AnalyticError(
                                    getString(R.string.equipment_title),
                                    state.exception.errorType.toString()
                                ),
                                state.exception
                            )
                        }
                        setLoaderVisibility(false)
                    }
                }

                is FreestyleState.Loading -> {
                    // The loader shows with its text while the state loads.
                    setLoaderVisibility(true)
                }

                is FreestyleState.Empty -> {
                    binding?.refreshLayout?.isRefreshing = false
                    setLoaderVisibility(false)
                }
            }
        }

        viewModel.productsUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProductState.Loading -> {
                    // The loader shows without its text while products load.
                    setLoaderVisibility(true, false)
                }

                is ProductState.Available -> {
                    val outletState = viewModel.outletsUiState.value
                    val dispenserState = viewModel.dispenserState.value

                    // The loader hides before navigating, even when the states below are not
                    // Available and no navigation happens.
                    setLoaderVisibility(false)

                    if (outletState is EquipmentOutletUIState.Available && dispenserState is FreestyleDispenserRepository.State.Available) {
                        val currentOutlet = outletState.selected
                        val singleDispenserInOutlet = dispenserState.dispensers.size == 1

                        val action = FreestyleFragmentDirections.actionToDispenserDetails(
                            state.freestyleDispenser,
                            currentOutlet,
                            singleDispenserInOutlet,
                            state.productList.toTypedArray(),
                            state.address
                        )

                        val bundle = Bundle().apply {
                            putParcelable("freestyleDispenser", state.freestyleDispenser)
                            putParcelable("currentOutlet", currentOutlet)
                            putBoolean("singleDispenserInOutlet", singleDispenserInOutlet)
                        }

                        // Passes the loaded products and the address to HomeActivity before
                        // navigating.
                        shareDispenserData(state.productList.toTypedArray(), state.address)

                        if (isAtDestination(R.id.freestyleFragment)) {
                            view?.let {
                                Navigation.findNavController(it)
                                    .navigate(R.id.actionEquipmentToDispenserDetails, bundle)
                            }

                            // Resetting to INITIAL_STATE keeps the stored Available value from
                            // being redelivered and navigating again when a new view lifecycle
                            // observes this LiveData. The reset happens only if this screen was
                            // current.
                            viewModel.updateProductState(ProductState.InitialState.INITIAL_STATE)
                        }
                    }
                }

                is ProductState.Error -> {
                    // A failed product load still opens dispenser details, this time with an empty
                    // product array.
                    setLoaderVisibility(false)
                    val outletState = viewModel.outletsUiState.value
                    val dispenserState = viewModel.dispenserState.value

                    setLoaderVisibility(false)

                    if (outletState is EquipmentOutletUIState.Available && dispenserState is FreestyleDispenserRepository.State.Available) {
                        val currentOutlet = outletState.selected
                        val singleDispenserInOutlet = dispenserState.dispensers.size == 1

                        val action = FreestyleFragmentDirections.actionToDispenserDetails(
                            state.freestyleDispenser,
                            currentOutlet,
                            singleDispenserInOutlet,
                            emptyArray(),
                            state.address
                        )

                        val bundle = Bundle().apply {
                            putParcelable("freestyleDispenser", state.freestyleDispenser)
                            putParcelable("currentOutlet", currentOutlet)
                            putBoolean("singleDispenserInOutlet", singleDispenserInOutlet)
                        }

                        shareDispenserData(emptyArray(), state.address)

                        if (isAtDestination(R.id.freestyleFragment)) {
                            view?.let {
                                Navigation.findNavController(it)
                                    .navigate(R.id.actionEquipmentToDispenserDetails, bundle)
                            }

                            viewModel.updateProductState(ProductState.InitialState.INITIAL_STATE)
                        }
                    }
                }

                is ProductState.ErrorUserType -> {
                    setLoaderVisibility(false)
                    BaseMediator().navigateTo(
                        context,
                        "TO_USERTYPE_DEACTIVATED_SCREEN",
                        true
                    )
                }

                else -> {}
            }
        }

        // The pair-dispenser cell in the empty layout starts the same pairing flow as the list's
        // add button.
        binding?.equipmentEmpty?.estPairDispenserCell?.root?.setOnClickListener { view ->
            if (AppUtility.isClickThrottled()) {
                return@setOnClickListener
            }
            addNewOutlet(view)
        }
        // isRefreshing is set here and cleared when state reports Available, Error or Empty.
        binding?.refreshLayout?.setOnRefreshListener {
            AppFlow.logFlowAction("Pull to refresh equipment list")
            binding?.refreshLayout?.isRefreshing = true
            viewModel.loadData()
        }
        // The outlet ids and serial numbers are sent only until the preference records that they
        // were sent.
        if (!AppPreferences.getInstance().isSentOutletsIdDispenserSrNo()) {
            viewModel.sendOutletIdAndSerialNo()
        }
    }

    /**
     * Opens details for a dispenser named by a pending notification deep link. For example, an
     * action with serial A1 and dispensers [A1, B2] opens A1 with singleDispenserInOutlet false.
     * If no serial matches, nothing happens and the action stays pending for later Available
     * states.
     */
    private fun verifyDeepLinkNotification(
        selectedOutlet: EquipmentOutletUiState,
        dispensers: List<FreestyleDispenser>
    ) {
        val notificationAction = NotificationActionManager.getSharedInstance().state
        if (notificationAction is NotificationActionState.Empty) {
            LogUtil.i("NotificationActionState is empty.")
        } else if (notificationAction is NotificationActionState.DeepLinkToDispenserDetails) {
            LogUtil.i("Checking if the dispenser is available, and then redirect to its details")
            val outletState = viewModel.outletsUiState.value
            val dispenserState = viewModel.dispenserState.value
            // Both the outlet state and the dispenser state must be Available in the view model,
            // in addition to the arguments taken from the emitted state.
            if (outletState is EquipmentOutletUIState.Available && dispenserState is FreestyleDispenserRepository.State.Available) {
                val singleDispenserInOutlet = dispensers.size == 1

                val dispenserSerialNumber = notificationAction.dispenserSerialNumber.orEmpty()
                val sapOutletResult = viewModel.sapOutlet.value
                val freestyleDispenser =
                    dispensers.firstOrNull { it.serialNumber == dispenserSerialNumber }

                freestyleDispenser?.let { dispenser ->
                    if (sapOutletResult != null && sapOutletResult.second) {
                        LogUtil.i("dispenser details received, fetching get aml data")
                        sapOutletResult.first?.let {
                            viewModel.loadBasedOnAddress(it, dispenser)
                        }
                        NotificationActionManager.getSharedInstance().reset()
                        return
                    } else {
                        // The action is left for the details screen, which reads its tab and
                        // clears it (the navigation's transaction runs after this call).
                        binding?.root?.let {
                            val actionToDispenserDetails =
                                FreestyleFragmentDirections.actionToDispenserDetails(
                                    dispenser,
                                    selectedOutlet,
                                    singleDispenserInOutlet,
                                    emptyArray(),
                                    sapOutletResult?.first
                                )
                            val bundle = Bundle().apply {
                                putParcelable("freestyleDispenser", dispenser)
                                putParcelable("currentOutlet", selectedOutlet)
                                putBoolean("singleDispenserInOutlet", singleDispenserInOutlet)
                            }
                            shareDispenserData(emptyArray(), sapOutletResult?.first)

                            if (this@FreestyleFragment.isAtDestination(R.id.freestyleFragment)) {
                                Navigation.findNavController(it)
                                    .navigate(R.id.actionEquipmentToDispenserDetails, bundle)
                            }
                        }
                    }
                }
            } else {
                LogUtil.e("failed to open details. outlet not found")
            }
        } else {
            LogUtil.i("State not available $notificationAction")
        }
    }

    /**
     * Ignores the request and result codes, and re-applies the view-model state after any activity
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.i("onActivityResult() $resultCode)")
        viewModel.applyCurrentState()
    }

    /**
     * Worked cases: (true) shows the spinner and its text; (true, false) shows only the spinner;
     * (false, either value) hides both.
     */
    fun setLoaderVisibility(isVisible: Boolean, isLoaderText: Boolean = true) {
        if (isVisible) {
            binding?.loading?.visibility = View.VISIBLE
            if (isLoaderText) {
                binding?.emptyTitleText?.visibility = View.VISIBLE
            } else {
                binding?.emptyTitleText?.visibility = View.GONE
            }
        } else {
            binding?.loading?.visibility = View.GONE
            binding?.emptyTitleText?.visibility = View.GONE
        }
    }

    /**
     * HomeActivity stores the products and address. Every path to dispenser details calls this
     * before navigating.
     */
    fun shareDispenserData(products: Array<Product>?, address: Outlet?) {
        homeActivity.setDispenserData(products, address)
    }

    /**
     * A null model does nothing. Action codes 1, 2 and 3 are handled and other codes are ignored.
     * Code 1 branches on data.state: "1" starts the permission requests, "2" opens the outlets
     * screen, and any other value starts the missing-permissions flow. Every handled code then
     * calls disableNotificationInfo.
     */
    fun showNotificationData(notificationAlertData: FreestyleNotificationAlertDataModel?) {
        notificationAlertData?.let { data ->
            isAlertVisible.value = true
            fcCustomAlertDialog =
                AppUtility.showCustomPermissionsDialog(requireActivity(),
                    data.title,
                    data.description,
                    data.showIcon,
                    data.primaryButton.labelName,
                    data.SecondaryButton.labelName,
                    data.dontShowAgainButton.labelName,
                    data.highlightpoints,
                    false,
                    object :
                        FCCustomPermissionsAlertDialog.CustomPermissionDialogActionCallback {
                        override fun onAction(action: Int) {
                            when (action) {
                                1 -> {
                                    when (data.state) {
                                        "1" -> {
                                            handlePermissionsNotRequested()
                                        }

                                        "2" -> {
                                            handleGeofenceLimit()
                                        }

                                        else -> {
                                            handleMissingPermissions()
                                        }
                                    }
                                    viewModel.disableNotificationInfo()
                                }

                                2 -> {
                                    handleNegativeAction()
                                    viewModel.disableNotificationInfo()
                                }

                                3 -> {
                                    handleDontShowAgain()
                                    viewModel.disableNotificationInfo()
                                }

                                else -> {}
                            }
                        }
                    }
                )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result is forwarded to GeofencePermissionManager with the current activity, which
        // may be null, and the view-model state is then re-applied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        GeofencePermissionManager.instance
            .onRequestPermissionsResult(activity, requestCode, grantResults)
        viewModel.applyCurrentState()
    }

    override fun onResume() {
        super.onResume()

        // Dialogs still showing when the screen resumes are dismissed.
        if (fcAlertDialog != null &&
            fcAlertDialog?.isShowing() == true
        ) {
            fcAlertDialog?.dismiss()
        }

        if (fcDialogAlert != null &&
            fcDialogAlert?.isVisible == true
        ) {
            fcDialogAlert?.dismiss()
        }
        viewModel.sendQualtricsSurveyFeedback()
        // If a location request was pending and location is now allowed on a freestyle outlet, the
        // pending flag is cleared and geofences are refreshed without a reload. In every other
        // case, data reloads and the pending flag is left as it was.
        context?.let { context ->
            if (GeofencePermissionManager.locationRequestPending &&
                GeofencePermissionManager.instance.isLocationAllowed(context)
            ) {
                if (existingOutlet?.isFreestyle == true) {
                    GeofencePermissionManager.locationRequestPending = false
                    FreestyleOutletRepository.getInstance().refreshGeofences(context)
                } else {
                    viewModel.loadData()
                }
            } else {
                viewModel.loadData()
            }
        }
        // Reselects this screen's tab when the bottom navigation shows another item as selected.
        binding?.bottomNavigationView?.run {
            if (selectedItemId != R.id.freestyleFragment) {
                binding?.bottomNavigationView?.selectedItemId = R.id.freestyleFragment
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the adapter's outlet selector when the fragment stops.
        listAdapter.dismissOutletSelector()
    }

    /**
     * This screen's item is always made visible, and its enabled state follows the argument. The
     * order item is hidden only when the user type equals Constants.thirstyName. Any exception is
     * logged instead of thrown.
     */
    private fun handleBottomNavigationView(enable: Boolean) {
        try {
            binding?.bottomNavigationView?.let { menu ->
                menu.menu.findItem(R.id.freestyleFragment)?.isVisible = true
                menu.menu.findItem(R.id.freestyleFragment)?.isEnabled = enable
                if (UserProfileManager.getUserType() == Constants.thirstyName) {
                    menu.menu.findItem(R.id.orderFragment)?.isVisible = false
                } else {
                    menu.menu.findItem(R.id.orderFragment)?.isVisible = true
                }
            }
        } catch (e: Exception) {
            LogUtil.i("Unable to find Bottom Menu$e")
        }
    }
}
