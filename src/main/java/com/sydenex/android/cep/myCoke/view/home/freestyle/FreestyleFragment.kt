/*
 * Shows the equipment screen and routes taps from its lists to dispenser details, dispenser
 * pairing or settings. onCreateView binds two RecyclerViews, one with freestyleAdapter and one
 * with equipmentAdapter, registers the observers and asks the view model to load outlets. The
 * outletsState and dispensersState observers join those states with dispenserColorState in
 * updateUiState, and the resulting uiEvent fills both lists, runs any pending notification
 * redirect and may show the notification alert. Dispenser taps either navigate straight to the
 * detail screen or go through openDispenserDetails, whose NavigationEvent later drives the
 * navigation. The notification alert's buttons lead into the permission request chain, which ends
 * in refreshNotificationAlert.
 */
package com.sydenex.android.cep.myCoke.view.home.freestyle

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import a9.NavigationRouter
import ae.DispenserHelpNavigation
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.FCCustomPermissionsAlertDialog
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.FreestyleNotificationAlertDataModel
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.noConnection.NoConnectionDialog
import d8.FragmentFreestyleBinding
import f8.Analytics
import f8.ConnectivityUtils
import f8.DateFormatHolder
import f8.LocationPermissionChecker
import f8.NotificationAction
import f8.NotificationActionHolder
import f8.NotificationManagerHolder
import f8.SessionManager
import g8.ErrorDialogState
import h9.NavigationHelper
import j8.MigrationError
import k8.AccountErrorCode
import k8.MigrationErrorCode
import kd.EquipmentClickListener
import kd.FreestyleViewModelFactory
import l8.BreadcrumbLogger
import m9.DispenserColorHelper
import mf.AppLog
import n9.DispensersLoader.DispensersState
import n9.FreestyleDispenserRepository

/** ****************************************************************************
 * Displays a list of Freestyle dispenser or outlet equipment list
 * ***************************************************************************** */
class FreestyleFragment : BaseFragment() {

    companion object

    /**
     * Assigned in onCreateView. Every access uses safe calls, so any code that runs before the
     * view is inflated leaves the UI unchanged.
     */
    private var binding: FragmentFreestyleBinding? = null

    /**
     * Holds the error dialog created for UiEvent.Failed, so that onResume can dismiss it if it is
     * still showing.
     */
    private var alertDialog: ErrorDialogState? = null

    private var alertDialogFragment: FCAlertDialogFragment? = null

    /**
     * Keeps the dialog returned by the most recent showNotificationAlert call.
     */
    private var permissionsDialog: FCCustomPermissionsAlertDialog? = null

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use. Because the provider uses this
     * fragment as owner, the same FreestyleViewModel is returned across view re-creation.
     */
    private val viewModel: FreestyleViewModel by lazy {
        ViewModelProvider(this, FreestyleViewModelFactory()).get(FreestyleViewModel::class.java)
    }

    /**
     * Click handling for the freestyle dispenser list. It shares the outlet-selection and pairing
     * logic with equipmentAdapter, but it also tracks analytics and treats not-found dispensers
     * differently.
     */
    private val freestyleAdapter = FreestyleAdapter(object : EquipmentClickListener {
        override fun onSupportPhoneClicked(supportPhoneNumber: String) {
            val phoneUri = "tel:$supportPhoneNumber"
            // ACTION_DIAL only opens a dialer prefilled with the number, for example "tel:123". It
            // does not place the call itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri))
            // startActivity is called only when some app resolves the intent, so a device without
            // a dialer gets an alert instead of an exception.
            if (requireContext().packageManager?.let { intent.resolveActivity(it) } != null) {
                startActivity(intent)
            } else  {
                ConnectivityUtils.showAlert(requireContext(),getString(R.string.phone_call_app_not_found_title),
                        getString(R.string.phone_call_app_not_found_message), getString(R.string.ok)
                )
            }
        }

        override fun onPairDispenserClicked(view: View) {
            // While ConnectivityUtils.isClickBlocked() returns true, the tap is dropped without
            // starting pairing.
            if (ConnectivityUtils.isClickBlocked()) {
                return
            }

            startDispenserPairing(view)
        }

        override fun onDispenserClicked(view: View, freestyleDispenser: FreestyleDispenser) {
            // The selection is tracked and logged before the click-block check, so a blocked tap
            // is still counted.
            viewModel.trackDispenserSelection()
            AppLog.info("dispenser selected ${freestyleDispenser.serialNumber}. opening details")

            if (ConnectivityUtils.isClickBlocked()) {
                return
            }

            val outletsState = viewModel.outletsState.value
            // selectedOutlet is a pair. Its first value is the outlet passed along for details,
            // and its second flag chooses between view-model navigation and direct navigation
            // below.
            val outLetState = viewModel.selectedOutlet.value

            val dispensersState = viewModel.dispensersState.value

            // Both the outlet and the dispenser list must have loaded successfully. Otherwise the
            // tap only logs an error.
            if (outletsState is OutletsState.Success && dispensersState is DispensersState.Success) {
                val outlet = outletsState.outlet
                // Computed from the loaded list, not the tapped item. For example, a list of
                // exactly one dispenser passes true to the detail screen.
                val hasOneDispenser = dispensersState.dispensers.size == 1
                val isDispenserNotFound = freestyleDispenser.isDispenserNotFound

                viewModel.trackDispenserOpened(outlet.ids, freestyleDispenser.serialNumber)
                // A found dispenser with the flag set goes through openDispenserDetails, and
                // navigation then happens when NavigationEvent.Details arrives in
                // observeViewModel. A not-found dispenser always navigates directly, with an empty
                // product array, even when the flag is set.
                if (!isDispenserNotFound && outLetState != null && outLetState.second) {
                    outLetState.first?.let { viewModel.openDispenserDetails(it, freestyleDispenser) }
                } else {
                    val direction = FreestyleFragmentDirections.actionFreestyleFragmentToFreestyleDetailFragment(freestyleDispenser, outlet, hasOneDispenser, emptyArray(), outLetState?.first)
                    // Navigating is skipped when this fragment is no longer the current
                    // destination. Without the guard, a navigate call made after leaving the
                    // screen could throw IllegalArgumentException.
                    if(NavigationHelper.isCurrentDestination(this@FreestyleFragment, R.id.freestyleFragment)) {
                        Navigation.findNavController(view).navigate(direction)
                    }

                }
            } else {
                AppLog.error("failed to open details. outlet not found")
            }
        }

        override fun onOutletSelected(outlet: EquipmentOutletUiState) {
            val state = viewModel.outletsState.value

            // Only freestyle outlets are handled, and only once outletsState is Success. Selecting
            // a non-freestyle outlet here does nothing.
            if (state is OutletsState.Success && outlet.isFreestyle) {

                // If the outlet shown before was non-freestyle, the application-wide non-freestyle
                // flag is cleared before switching.
                if (currentOutletState?.isFreestyle?.not() == true) {
                    ApplicationEx.getInstance().setNonFreestyleOutletSelected(false)
                }

                detailOutletState = null
                // The repository singleton is updated before the view model, so both hold the same
                // selected outlet.
                FreestyleDispenserRepository.getInstance().setSelectedOutlet(outlet.getFreestyleOutletModel())
                viewModel.selectOutlet(outlet)
            }
        }
    })

    /**
     * Click handling for the generic equipment list. The support-phone tap does nothing here, no
     * selection or opening analytics are sent, and dispenser taps do not check
     * isDispenserNotFound.
     */
    private val equipmentAdapter = EquipmentAdapter(object : EquipmentClickListener {
        override fun onSupportPhoneClicked(supportPhoneNumber: String) {
        }

        override fun onPairDispenserClicked(view: View) {
            if (ConnectivityUtils.isClickBlocked()) {
                return
            }

            startDispenserPairing(view)
        }

        override fun onDispenserClicked(view: View, dispenser: FreestyleDispenser) {
            AppLog.info("dispenser selected ${dispenser.serialNumber}. opening details")

            if (ConnectivityUtils.isClickBlocked()) {
                return
            }

            val outletsState = viewModel.outletsState.value
            val outLetState = viewModel.selectedOutlet.value

            val dispensersState = viewModel.dispensersState.value

            if (outletsState is OutletsState.Success && dispensersState is DispensersState.Success) {
                val outlet = outletsState.outlet
                val hasOneDispenser = dispensersState.dispensers.size == 1

                // Without the not-found check, the selected-outlet flag alone decides between
                // openDispenserDetails and direct navigation.
                if (outLetState != null && outLetState.second) {
                    outLetState.first?.let { viewModel.openDispenserDetails(it, dispenser) }
                } else {
                    val direction = FreestyleFragmentDirections.actionFreestyleFragmentToFreestyleDetailFragment(dispenser, outlet, hasOneDispenser, emptyArray(), outLetState?.first)
                    if(NavigationHelper.isCurrentDestination(this@FreestyleFragment, R.id.freestyleFragment)) {
                        Navigation.findNavController(view).navigate(direction)
                    }
                }
            } else {
                AppLog.error("failed to open details. outlet not found")
            }
        }

        override fun onOutletSelected(outlet: EquipmentOutletUiState) {
            val state = viewModel.outletsState.value

            if (state is OutletsState.Success && outlet.isFreestyle) {
                // Same outlet switch as in freestyleAdapter: clear the non-freestyle flag, reset
                // detailOutletState, update the repository, then the view model.
                if (currentOutletState?.isFreestyle?.not() == true) {
                    ApplicationEx.getInstance().setNonFreestyleOutletSelected(false)
                }

                detailOutletState = null
                FreestyleDispenserRepository.getInstance().setSelectedOutlet(outlet.getFreestyleOutletModel())
                viewModel.selectOutlet(outlet)
            }
        }
    })

    /**
     * The grant result is passed on; notifications are marked enabled only when it is granted.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * Created in onCreateView from the context and the session. It is not initialized before the
     * view exists, so it must not be read earlier.
     */
    private lateinit var dispenserColorHelper: DispenserColorHelper

    /**
     * Updated from every UiEvent.Loaded. It decides the geofencing branch in onResume, the divider
     * colour and whether outlet switches clear the non-freestyle flag.
     */
    private var currentOutletState: EquipmentOutletUiState? = null

    /**
     * Reset to null whenever a freestyle outlet is selected.
     */
    private var detailOutletState: EquipmentOutletUiState? = null

    /**
     * Request and result codes are ignored. Any returning result re-evaluates the notification
     * alert.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLog.info("onActivityResult() $resultCode)")
        viewModel.refreshNotificationAlert()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pair_dispenser, menu)

        // Menu items with an action view do not route their clicks to onOptionsItemSelected. Each
        // action view therefore gets a listener that forwards the click through onMenuItemClicked.
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            item.actionView?.setOnClickListener { view ->
                onMenuItemClicked(item, view)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Rebuilt on every view creation from the current context and the SessionManager
        // singleton.
        dispenserColorHelper = DispenserColorHelper(
                requireContext(),
                SessionManager.getInstance())

        binding = DataBindingUtil.inflate<FragmentFreestyleBinding>(inflater,
                R.layout.mc_fragment_freestyle,
                container,
                false).apply {
            // The lifecycle owner lets LiveData expressions in the layout update, and the view
            // model is exposed to the layout as a binding variable.
            this.lifecycleOwner = this@FreestyleFragment
            this.viewModel = this@FreestyleFragment.viewModel
            // equipments and dispensers are nullable bindings. Each list is set up only if the
            // inflated layout contains it.
            equipments?.layoutManager = LinearLayoutManager(context)
            // Removing the item animator means resubmitted lists replace rows without change
            // animations.
            equipments?.itemAnimator = null
            equipments?.adapter = equipmentAdapter

            dispensers?.layoutManager = LinearLayoutManager(context)
            dispensers?.itemAnimator = null
            dispensers?.adapter = freestyleAdapter
        }

        // Bottom navigation is set up only when the host is HomeActivity. Any other host skips
        // this step.
        if (activity is HomeActivity) {
            val activity = activity as HomeActivity
            activity.setupBottomNavigation()
        }

        setTitle(binding?.tvTitle, R.string.createDisplayNameTitle)
        setToolbar(binding?.navView)
        // Observers are registered before loadOutlets and checkNotificationAlert start the work
        // whose results they consume.
        observeViewModel()
        viewModel.loadOutlets()
        Analytics.getInstance().logEvent("SCREEN_KEY_EQUIPMENT")
        viewModel.checkNotificationAlert()
        return binding?.root
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item navigates to the dispenser help destination and reports the event as
        // consumed. Other items fall through to the superclass.
        if (item.itemId == R.id.action_dispenser_help) {
            AppLog.info("Clicked on Dispenser Help")
            binding?.root?.let { view ->
                val dispenserHelpDirections = DispenserHelpNavigation.actionToDispenserHelp()
                if(NavigationHelper.isCurrentDestination(this, R.id.freestyleFragment)) {
                    Navigation.findNavController(view).navigate(dispenserHelpDirections)
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Error dialogs left open when the screen was paused are dismissed on return.
        alertDialog?.takeIf { it.isShowing() }?.dismiss()
        alertDialogFragment?.takeIf { it.isVisible }?.dismissDialog()

        viewModel.onScreenResumed()

        context?.let { context ->
            if (LocationPermissionChecker.geofencePending && LocationPermissionChecker.getInstance().hasLocationPermission(context)) {
                if (currentOutletState?.isFreestyle == true) {
                    LocationPermissionChecker.geofencePending = false
                    FreestyleDispenserRepository.getInstance().startGeofencing(context)
                } else {
                    viewModel.refresh()
                }
            } else {
                viewModel.refresh()
            }
        }

        // The selected bottom item is written only when it differs from the equipment item.
        if (binding?.navView?.selectedItemId != R.id.freestyleFragment) {
            binding?.navView?.selectedItemId = R.id.freestyleFragment
        }
        // The equipment item stays visible but is disabled while this screen is shown.
        updateBottomMenu(false)
    }

    /**
     * Always shows the equipment item and enables it according to selected. The order item is
     * hidden only for accounts of type ACCOUNT_TYPE_NO_ORDERING. Any exception from the menu
     * lookups is logged and ignored.
     */
    private fun updateBottomMenu(selected: Boolean) {
        try {
            binding?.navView?.menu?.findItem(R.id.freestyleFragment)?.isVisible = true
            binding?.navView?.menu?.findItem(R.id.freestyleFragment)?.isEnabled = selected

            if (SessionManager.getInstance().getAccountType() == DateFormatHolder.ACCOUNT_TYPE_NO_ORDERING) {
                binding?.navView?.menu?.findItem(R.id.orderFragment)?.isVisible = false
            } else {
                binding?.navView?.menu?.findItem(R.id.orderFragment)?.isVisible = true
            }
        } catch (ex: Exception) {
            AppLog.info("Unable to find Bottom Menu$ex")
        }
    }

    override fun onStop() {
        super.onStop()
        // Release is paired with onStop and runs each time the fragment stops.
        freestyleAdapter.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the connection watcher under the "Equipment Screen" label. When connectivity
        // is reported lost, the dialog is shown only while the fragment is attached to an
        // activity.
        NoConnectionDialog.observeConnection(
                "Equipment Screen",
                onNoConnectionResponse =  {
                activity?.let { activity ->
                    NoConnectionDialog.showNoConnection(activity,
                        it)
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The checker receives the activity, which may be null if the fragment is detached. The
        // alert is re-evaluated afterwards, whatever the outcome.
        LocationPermissionChecker.getInstance().handlePermissionsResult(activity, requestCode, grantResults)
        viewModel.refreshNotificationAlert()
    }

    /**
     * Wires four LiveData sources to the view lifecycle, then the toolbar and pull-to-refresh
     * listeners, and starts an equipment sync if needed.
     */
    private fun observeViewModel() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.Details -> {
                    val outletsState = viewModel.outletsState.value
                    val dispensersState = viewModel.dispensersState.value

                    showLoading(false)

                    if (outletsState is OutletsState.Success && dispensersState is DispensersState.Success) {
                        val outlet = outletsState.outlet
                        val hasOneDispenser = dispensersState.dispensers.size == 1

                        val direction = FreestyleFragmentDirections.actionFreestyleFragmentToFreestyleDetailFragment(
                                event.dispenser,
                                outlet,
                                hasOneDispenser,
                                event.products.toTypedArray(),
                                event.outlet)
                        if(NavigationHelper.isCurrentDestination(this@FreestyleFragment, R.id.freestyleFragment)) {
                            view?.let { Navigation.findNavController(it).navigate(direction) }
                            // The event is marked Consumed only after navigating. LiveData replays
                            // the last value to a new observer, so without this a re-created view
                            // would navigate again. If the fragment was not the current
                            // destination, the event is left unconsumed.
                            viewModel.updateNavigationEvent(NavigationEvent.Consumed)
                        }
                    }
                }
                is NavigationEvent.Error -> {
                    showLoading(false)
                    val outletsState = viewModel.outletsState.value
                    val dispensersState = viewModel.dispensersState.value

                    showLoading(false)

                    if (outletsState is OutletsState.Success && dispensersState is DispensersState.Success) {
                        val outlet = outletsState.outlet
                        val hasOneDispenser = dispensersState.dispensers.size == 1

                        // The error path opens the same detail screen, but with no products.
                        val direction = FreestyleFragmentDirections.actionFreestyleFragmentToFreestyleDetailFragment(
                                event.dispenser,
                                outlet,
                                hasOneDispenser,
                                emptyArray(),
                                event.outlet)
                        if(NavigationHelper.isCurrentDestination(this@FreestyleFragment, R.id.freestyleFragment)) {
                            view?.let { Navigation.findNavController(it).navigate(direction) }
                            viewModel.updateNavigationEvent(NavigationEvent.Consumed)
                        }
                    }
                }
                is NavigationEvent.Dismiss -> {
                    // Shows the spinner without the empty view.
                    showLoading(true, false)
                }

                else -> Unit
            }
        }

        // Success outlets feed updateUiState only when they are freestyle, and only if
        // dispensersState and dispenserColorState already hold values. A non-freestyle Success
        // does nothing here.
        viewModel.outletsState.observe(viewLifecycleOwner) {
                    when (it) {
                        is OutletsState.Success -> {
                            if (it.outlet.isFreestyle) {
                                val dispensersState = viewModel.dispensersState.value
                                if (dispensersState != null) {
                                    val dispenserColorState = viewModel.dispenserColorState.value
                                    if (dispenserColorState != null) {
                                        viewModel.updateUiState(it, dispensersState, dispenserColorState)
                                    }
                                }
                            }
                        }
                        else -> {

                            // The migration screen opens only when the code is MIGRATION_REQUIRED
                            // and the error is a MigrationError. Its description is passed along
                            // and the observer returns early. Other errors fall through to the
                            // deactivated check.
                            if (it is OutletsState.Error && it.error.code == MigrationErrorCode.MIGRATION_REQUIRED) {
                                if (it.error is MigrationError) {
                                    val link = (it.error as MigrationError).description
                                    NavigationRouter().openScreen(context, "TO_MIGRATION_SCREEN", false, link)
                                    return@observe
                                }
                            }
                            if (it is OutletsState.Error && it.error.code == AccountErrorCode.DEACTIVATED_USER_TYPE) {
                                // Any shared error dialog is closed before the deactivated screen
                                // opens, so it is not left above it.
                                if (ErrorDialogState.dialog?.isShowing == true) {
                                    ErrorDialogState.dialog?.dismiss()
                                }
                                NavigationRouter().openScreen(context, "TO_DEACTIVATED_SCREEN", true)
                            } else {
                                // Any other non-success state is still passed to updateUiState, so
                                // loading and error outcomes reach uiEvent.
                                val dispensersState = viewModel.dispensersState.value
                                if (dispensersState != null) {
                                    val dispenserColorState = viewModel.dispenserColorState.value
                                    if (dispenserColorState != null) {
                                        viewModel.updateUiState(it, dispensersState, dispenserColorState)
                                    }
                                }
                            }
                        }
                    }
                }

        // Mirrors the outlet observer: whichever of the two states arrives last triggers
        // updateUiState. Only a freestyle Success outlet qualifies. A change to
        // dispenserColorState alone triggers nothing.
        viewModel.dispensersState.observe(viewLifecycleOwner) {
            val outLetState = viewModel.outletsState.value
            if (outLetState != null) {
                val dispensersColor = viewModel.dispenserColorState.value
                if (dispensersColor != null) {
                    if (outLetState is OutletsState.Success && outLetState.outlet.isFreestyle) {
                        viewModel.updateUiState(outLetState, it, dispensersColor)
                    }
                }
            }
        }

        viewModel.uiEvent.observe(viewLifecycleOwner) {
            when (it) {
                is UiEvent.Loaded -> {
                    // The alert is shown only while no alert dialog is open. This stops a second
                    // Loaded event from stacking another dialog.
                    val freestyleNotificationAlertDataModel = viewModel.notificationAlert.value
                    if (freestyleNotificationAlertDataModel != null) {
                        if (!dialogShowing.value) {
                            showNotificationAlert(freestyleNotificationAlertDataModel)
                        }
                    }
                    val uiModels = viewModel.dispenserColorModels
                    // Colour models are set before the items are submitted, so rows are bound with
                    // the current colours.
                    freestyleAdapter.setColorModels(uiModels)
                    // Kotlin plus returns a new list, so both adapters receive a list instance
                    // separate from the event's own items.
                    val equipments = emptyList<EquipmentListItem>()
                            .plus(it.items)

                    freestyleAdapter.submitItems(equipments)
                    equipmentAdapter.submitItems(equipments)
                    // Runs with the event's own outlet state, before currentOutletState is updated
                    // below.
                    redirectToDispenser(it.outletState, it.dispensers)

                    binding?.swipeRefreshLayout?.isRefreshing = false
                    currentOutletState = it.outletState
                    viewModel.updateDispensers( it.dispensers)


                    AppLog.info("i came first")
                    // Each header overwrites the divider colour, so the last header in the list
                    // decides it. A freestyle current outlet then forces the grey colour
                    // regardless of the headers.
                    it.items.forEach { data ->
                        if (data is EquipmentListItem.Header) {
                            if (data.highlighted) {
                                binding?.divider?.setBackgroundColor(
                                    resources.getColor(R.color.mc_grey_gallery, null))
                            } else {
                                binding?.divider?.setBackgroundColor(resources.getColor(R.color.white, null))
                            }
                        }
                    }
                    if (currentOutletState?.isFreestyle == true) {
                        binding?.divider?.setBackgroundColor(
                            resources.getColor(R.color.mc_grey_gallery, null))
                    }
                    showLoading(false, true)
                }
                is UiEvent.Failed -> {
                    if (it.error.code == AccountErrorCode.DEACTIVATED_USER_TYPE) {
                        if (ErrorDialogState.dialog?.isShowing == true) {
                            ErrorDialogState.dialog?.dismiss()
                        }
                        NavigationRouter().openScreen(context, "TO_DEACTIVATED_SCREEN", true)
                    } else {
                        // The error dialog is created only while the fragment is visible. The
                        // loading indicators are cleared in either case.
                        if (isVisible) {
                            val title = getString(R.string.equipment_title)
                            val analyticError = AnalyticError(title, it.error.code.toString())
                            alertDialog = createErrorDialog(analyticError, it.error)
                        }
                        showLoading(false, true)
                    }
                }
                is UiEvent.Loading -> showLoading(true, true)
                is UiEvent.Idle -> showLoading(false, true)
                else -> Unit
            }
        }

        // The listeners are attached here, after the binding exists.
        binding?.toolbarSub?.connect?.root?.setOnClickListener { onEquipmentButtonClicked(it) }
        binding?.swipeRefreshLayout?.setOnRefreshListener { onPullToRefresh() }
        // The sync runs only while the session reports the equipment as not yet synced.
        if(!SessionManager.getInstance().isEquipmentSynced()) {
            viewModel.syncEquipment()
        }
    }

    /**
     * With visible false, both views are hidden whatever showEmpty says. For example,
     * showLoading(true, false) shows only the spinner, and showLoading(false, true) hides both.
     */
    fun showLoading(visible: Boolean,
                    showEmpty: Boolean = true) {
        if (visible) {
            binding?.loading?.visibility = View.VISIBLE
            if (showEmpty) {
                binding?.empty?.visibility = View.VISIBLE
            } else {
                binding?.empty?.visibility = View.GONE
            }
        } else {
            binding?.loading?.visibility = View.GONE
            binding?.empty?.visibility = View.GONE
        }
    }

    private fun onEquipmentButtonClicked(view: View) {
        if (ConnectivityUtils.isClickBlocked()) {
            return
        }

        startDispenserPairing(view)
    }

    private fun startDispenserPairing(view: View) {
        // The start time and analytics event are recorded before the destination check, so they
        // are written even when navigation is skipped.
        SessionManager.getInstance().setDispenserPairingStartTime(System.currentTimeMillis())
        Analytics.getInstance().logEvent("DISPENSER_PAIRING_BEGIN")
        AppLog.info("User not logged and don't have dispensers, create username")
        val navDirections = FreestyleFragmentDirections.actionFreestyleFragmentToDispenserPairing()
        if(NavigationHelper.isCurrentDestination(this, R.id.freestyleFragment)) {
            try {
                Navigation.findNavController(requireView()).navigate(navDirections)
            } catch (illegalArgument: IllegalArgumentException) {
                AppLog.info("Ignore action because the screen is no longer valid")
            }
        }

    }

    /**
     * Gives action-view taps the same handling as normal menu selection.
     */
    private fun onMenuItemClicked(item: MenuItem, view: View) {
        onOptionsItemSelected(item)
    }

    private fun onPullToRefresh() {
        BreadcrumbLogger.log("Pull to refresh equipment list")
        // The refresh indicator is turned off again when UiEvent.Loaded arrives.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.refresh()
    }

    /**
     * Set true when an alert is shown and false on any button press. UiEvent.Loaded reads it to
     * avoid opening a second alert.
     */
    private val dialogShowing = mutableStateOf(false)

    fun showNotificationAlert(
            freestyleNotificationAlertDataModel: FreestyleNotificationAlertDataModel?) {
        // A null model shows nothing and leaves dialogShowing unchanged.
        if (freestyleNotificationAlertDataModel != null) {
            dialogShowing.value = true
            permissionsDialog = ConnectivityUtils.showFreestyleCustomPermissionsAlertDialog(
                    requireActivity(),
                    freestyleNotificationAlertDataModel.title,
                    freestyleNotificationAlertDataModel.description,
                    freestyleNotificationAlertDataModel.showIcon,
                    freestyleNotificationAlertDataModel.primaryButton.labelName,
                    freestyleNotificationAlertDataModel.secondaryButton.labelName,
                    freestyleNotificationAlertDataModel.dontShowAgainButton.labelName,
                    freestyleNotificationAlertDataModel.highlightpoints,
                    false,
                    PermissionDialogListener(freestyleNotificationAlertDataModel))
        }
    }

    private fun redirectToDispenser(outletStatusUiModel: EquipmentOutletUiState,
                            dispensers: List<FreestyleDispenser>) {
        // Pending redirects come from the NotificationActionHolder singleton. An Empty action
        // returns at once, and any other non-Pending action is only logged.
        val action = NotificationActionHolder.getInstance().getAction()
        if (action is NotificationAction.Empty) {
            AppLog.info("NotificationActionState is empty.")
            return
        }
        if (action is NotificationAction.Pending) {
            AppLog.info("Checking if the dispenser is available, and then redirect to its details")

            val hasOneDispenser = dispensers.size == 1
            val dispenserSN = action.dispenserSerialNumber ?: ""
            val event = viewModel.navigationEvent.value
            val outlet = viewModel.selectedOutlet.value
            // Redirects only while the current navigation event is Details, because its products
            // are passed to the detail screen.
            if (event is NavigationEvent.Details) {
                // The dispenser is matched by serial number. If none matches, the action stays
                // pending and is tried again on the next Loaded event. For example, an action for
                // serial B with dispensers A and B opens B with hasOneDispenser false.
                val dispenser = dispensers.firstOrNull { it.serialNumber == dispenserSN }
                if (dispenser != null && binding?.root != null) {
                    var direction : NavDirections? = null
                    // A direction is built only when a selected outlet exists, so without one the
                    // redirect is dropped.
                    if(outlet != null) {
                        val selectedOutlet = outlet.first
                        if (selectedOutlet != null) {
                            direction = FreestyleFragmentDirections.actionFreestyleFragmentToFreestyleDetailFragment(dispenser,
                                outletStatusUiModel,
                                hasOneDispenser,
                                event.products.toTypedArray(),
                                selectedOutlet)
                        }
                    }
                    if(NavigationHelper.isCurrentDestination(this, R.id.freestyleFragment)  && direction != null) {
                        Navigation.findNavController(binding!!.root).navigate(direction)
                    }
                    // Cleared once the dispenser is found, even if the direction was null or the
                    // destination check failed.
                    NotificationActionHolder.getInstance().clearAction()
                }
            }
        } else {
            AppLog.info("State not available $action")
        }
    }

    /**
     * Resets dialogShowing first, then dispatches on the button number. Button 1 acts on the
     * model's state string, 2 turns the prompt off and 3 records the notification-off close. Each
     * of these then dismisses the alert in the view model. Any other number only resets the flag.
     */
    inner class PermissionDialogListener(private val freestyleNotificationAlertDataModel: FreestyleNotificationAlertDataModel) : FCCustomPermissionsAlertDialog.ButtonListener {
        override fun onButtonClicked(whichButton: Int) {
            dialogShowing.value = false
            when (whichButton) {
                1 -> {
                    // State "1" requests the notification permission, "2" opens the outlets screen
                    // and every other state goes to the missing-permissions handling.
                    if (freestyleNotificationAlertDataModel.state == "1") {
                        requestNotificationPermission()
                    } else if (freestyleNotificationAlertDataModel.state == "2") {
                        onGeofenceLimitSelected()
                    } else {
                        onMissingPermissionsSelected()
                    }
                    viewModel.dismissNotificationAlert()

                }
                2 -> {
                    dismissNotificationPrompt()
                    viewModel.dismissNotificationAlert()
                }
                3 -> {
                    onNotificationOffCloseSelected()
                    viewModel.dismissNotificationAlert()
                }
            }

        }
    }

    /**
     * Shared by permissionLauncher and the callback handed to requestPermission, so both paths end
     * in onPermissionsGranted.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        onPermissionsGranted(isGranted)
    }

    private fun onNotificationOffCloseSelected() {
        AppLog.info("On notification off close selected")
        // The close is persisted in the session before the alert is re-evaluated.
        SessionManager.getInstance().setNotificationOffClosed(true)
        viewModel.refreshNotificationAlert()
    }

    private fun onGeofenceLimitSelected() {
        AppLog.info("On geofence limit selected")
        binding?.root?.let { view ->
            try {
                // Navigates by destination id. An IllegalArgumentException from a controller that
                // cannot reach it is logged and ignored.
                Navigation.findNavController(view).navigate(R.id.outletsFragment)
            } catch (illegalArgument: IllegalArgumentException) {
                AppLog.info("Ignore action because the screen is no longer valid")
            }
        }
    }

    private fun onMissingPermissionsSelected() {
        AppLog.info("On missing permissions selected")
        activity?.let {
            val locationPermissionChecker = LocationPermissionChecker.getInstance()
            // Without background location permission, a confirmation dialog is shown whose
            // positive button opens app settings. When that permission is already held, settings
            // open at once.
            if (!locationPermissionChecker.hasBackgroundLocationPermission(it.baseContext)) {
                val builder = ErrorDialogState(it, SettingsDialogListener())
                var message = getString(R.string.background_location_confirmation)
                // On API 30 and above, the message includes the system label for the background
                // location option, read from the package manager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val label = context?.packageManager?.backgroundPermissionOptionLabel
                    message = getString(R.string.background_location_confirmation_android_11,
                            label)

                }
                builder.setCancelable(false)
                builder.create(getString(R.string.app_name),
                        message,
                        getString(R.string.order_detail_status_ok),
                        getString(R.string.cancel)
                ).show()
            } else {
                openAppSettings()
            }
        }
    }

    private fun dismissNotificationPrompt() {
        // Persists that the notification prompt should not be shown again.
        SessionManager.getInstance().setShowNotificationPrompt(false)
    }


    inner class SettingsDialogListener : ErrorDialogState.Listener {
        /**
         * Only the positive button acts: it opens the app settings. Negative and dismiss do
         * nothing.
         */
        override fun onPositiveClick() {
            AppLog.info("User confirmed leaving order builder")
            openAppSettings()
        }

        override fun onNegativeClick() = Unit

        override fun onDismiss() = Unit
    }

    private fun requestNotificationPermission() {
        // Hands POST_NOTIFICATIONS to the checker together with the launcher and
        // onPermissionResult. Nothing happens while the fragment has no activity.
        activity?.let { activity ->
            LocationPermissionChecker.getInstance().requestPermission(activity, activity, "android.permission.POST_NOTIFICATIONS", permissionLauncher,
                    ::onPermissionResult)
        }
    }

    private fun openAppSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens this app's system
        // settings page.
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        activity?.startActivity(intent)
    }

    /**
     * Asks for the next permission, then records notifications as enabled and synced (only when
     * granted) and the request as made, before re-evaluating the alert.
     */
    private fun onPermissionsGranted(isGranted: Boolean) {
        // If the fragment has no activity, nothing runs, and the request is not recorded.
        activity?.let { activity ->
            LocationPermissionChecker.getInstance().requestNextPermission(activity, this)
            if (isGranted) {
                NotificationManagerHolder.getInstance().updateNotificationsEnabled(true)
                NotificationManagerHolder.getInstance().syncNotificationSettings()
            }

            SessionManager.getInstance().setNotificationPermissionRequested(true)
            viewModel.refreshNotificationAlert()
        }
    }


}
