/*
 * Shows the equipment screen for the current outlet and drives its list, loader and network error
 * panel from the view model's outlet state. List taps, empty-state cells and an optional action
 * passed in the arguments open the small parts, service request, case history, outlet search and
 * help article screens. onCreateView wires the binding, starts the account fetch and attaches the
 * observer, and each state then decides which of the list, loader and error panel are shown. A
 * pending action from the arguments is kept in thirstyAction and handled once the state is
 * Available or NoOutlet, either by the observer while resumed or by onResume. Handlers that need
 * an outlet read the current state and act only on Available, logging an error otherwise.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.EquipmentFragmentNewBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.noConnection.ConnectionManager
import com.sydenex.android.cep.thirsty.model.SmallPartData
import com.sydenex.android.cep.thirsty.view.findoutlet.FindYourOutletActivity
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentActivity
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.view.KnowledgeArticlesActivity
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui.SmallPartActivity
import com.sydenex.android.cep.thirsty.view.support.casehistory.CaseHistoryActivity
import com.sydenex.android.loggingsdk.util.LogUtil

class EquipmentFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access is null-checked, so view
     * updates arriving after the view is gone do nothing.
     */
    private var binding: EquipmentFragmentNewBinding? = null
    private var newOutlet: EquipmentOutletUiState? = null
    /**
     * Action name read from the THIRSTY_ACTION argument, where empty means nothing is pending. It
     * is reset after one of the three known actions is attempted, so a later resume or state
     * change does not navigate again.
     */
    private var thirstyAction: String = ""

    /**
     * Created lazily and scoped to this fragment through ViewModelProvider(this, ...), so the same
     * instance is kept across configuration changes.
     */
    private val viewModel: EquipmentViewModel by lazy {
        val factory = EquipmentViewModelFactory()
        ViewModelProvider(this, factory).get(EquipmentViewModel::class.java)
    }

    /**
     * Created once per fragment instance and reattached to each new view. Its listener routes list
     * events to navigation, and most of these events need the current state to be Available.
     */
    private val listAdapter =
        EquipmentListAdapter(object : EquipmentEventListener {
            override fun onCallSupport(supportPhoneNumber: String) {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does
                // not place the call; for example, 12345 becomes tel:12345.
                val number = "tel:" + supportPhoneNumber
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(number))
                val packageManager = requireContext().packageManager
                // resolveActivity returns null when no installed app handles the dial intent, and
                // starting it anyway would throw ActivityNotFoundException, so an alert is shown
                // instead.
                if (packageManager != null && callIntent.resolveActivity(packageManager) != null) {
                    startActivity(callIntent)
                } else {
                    AppUtility.showSimpleAlertDialog(requireContext(),
                        getString(R.string.phone_call_app_not_found_title),
                        getString(R.string.phone_call_app_not_found_message),
                        getString(R.string.ok))
                }
            }

            override fun onOutletSelected(outlet: OutletResultUIModel) {
                // The phone number is stored in AppUtility.storedValue before the state check, so
                // it is kept even when the state is not Available.
                AppUtility.storedValue = outlet.primaryPhoneNumber
                // A selection is applied only while the state is Available. The outlet number is
                // saved as the current outlet, then the image base URL is loaded for it and the
                // state is updated to the chosen outlet.
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        newOutlet = null
                        AppPreferences.instance.currentThirstyOutletId = outlet.outletNumber
                        viewModel.loadImageBaseUrl(outlet)
                        viewModel.updateAvailableOutlet(outlet)
                    }
                }
            }

            override fun onSmallPartsOrderClicked(view: View) {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        navigateToSmallParts(it.currentOutlet)
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }

            }

            override fun onRequestServiceClicked(view: View) {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        // This opens the equipment screen in planned-request mode for the outlet
                        // currently shown.
                        navigateToGuestEquipment(it.currentOutlet, "PLANNED REQUEST")
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }
            }

            override fun onRequestHistoryClicked(view: View) {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        navigateToCaseHistory(it.currentOutlet)
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }
            }

            override fun onCaseNumberClicked(caseNumber: String) {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        // Passes the tapped case number to case history together with the current
                        // outlet.
                        navigateToCaseHistory(it.currentOutlet, caseNumber)
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }
            }
        })

    /**
     * Runs a navigation requested through the THIRSTY_ACTION argument. Null or empty input returns
     * at once, and an unknown name matches no branch and leaves thirstyAction unchanged. Small
     * parts and ticket creation fall back to outlet search with the matching feature type when
     * there is no outlet, while case history has no such fallback and only logs.
     */
    private fun handleThirstyAction(action: String?) {
        if (action.isNullOrEmpty()) return
        when (action) {
            "Thirsty_Small_Parts" -> {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        navigateToSmallParts(it.currentOutlet)
                    } else if (it is EquipmentViewModel.ThirstyOutletState.NoOutlet) {
                        navigateToFindOutlet("SMALL PART")
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }
                // Cleared after the attempt, whatever the outcome, so the same action is not run
                // again by onResume or the observer.
                thirstyAction = ""
            }
            "Thirsty_Create_Ticket" -> {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        navigateToGuestEquipment(it.currentOutlet, "PLANNED REQUEST")
                    } else if (it is EquipmentViewModel.ThirstyOutletState.NoOutlet) {
                        navigateToFindOutlet("PLANNED REQUEST")
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }
                thirstyAction = ""
            }
            "Thirsty_Case_History" -> {
                viewModel.outletState.value.let {
                    if (it is EquipmentViewModel.ThirstyOutletState.Available) {
                        navigateToCaseHistory(it.currentOutlet)
                    } else {
                        LogUtil.e("failed to open details. outlet not found")
                    }
                }
                thirstyAction = ""
            }
        }
    }

    /**
     * caseNumber defaults to empty, which the history button relies on. The extra is always put,
     * even when it is empty.
     */
    private fun navigateToCaseHistory(outlet: OutletResultUIModel, caseNumber: String = "") {
        val intent = Intent(context, CaseHistoryActivity::class.java)
        intent.putExtra("OUTLET", outlet)
        intent.putExtra("CASE_NUMBER", caseNumber)
        startActivity(intent)
    }

    private fun navigateToFindOutlet(featureType: String) {
        val intent = Intent(requireContext(), FindYourOutletActivity::class.java)
        // The callers here pass "SMALL PART" or "PLANNED REQUEST" under
        // CREATE_TICKET_FEATURE_TYPE.
        intent.putExtra("CREATE_TICKET_FEATURE_TYPE", featureType)
        requireContext().startActivity(intent)
    }

    /**
     * Sends the outlet, its source type and the feature type. Every caller in this class passes
     * "PLANNED REQUEST".
     */
    private fun navigateToGuestEquipment(outlet: OutletResultUIModel, featureType: String) {
        val intent = Intent(context, EquipmentActivity::class.java)
        intent.putExtra("OUTLET", outlet)
        intent.putExtra("EQUIPMENT_SOURCE_TYPE", outlet.sourceType)
        intent.putExtra("CREATE_TICKET_FEATURE_TYPE", featureType)
        startActivity(intent)
    }

    private fun navigateToSmallParts(outlet: OutletResultUIModel) {
        // Resets the stored small part data to empty before the catalog opens, so values saved by
        // an earlier visit are not reused.
        AppPreferences.instance.smallPartData = SmallPartData.emptyData
        val intent = Intent(context, SmallPartActivity::class.java)
        intent.putExtra("OUTLET", outlet)
        startActivity(intent)
    }

    /**
     * The loading view and the empty title text are shown together unless isLoaderText is false,
     * which keeps the text hidden. Hiding always hides both, so setLoaderVisibility(true, false)
     * shows only the loading view.
     */
    private fun setLoaderVisibility(isVisible: Boolean, isLoaderText: Boolean = true) {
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
     * Must run after binding is set, because the click listeners and header text are attached
     * through it. With a null binding they would be skipped without notice.
     */
    private fun setupObserver() {
        viewModel.outletState.observe(viewLifecycleOwner) {
            // A pending action is acted on only while the fragment is resumed, so it cannot
            // open another screen while this one is not in front. onResume handles it otherwise.
            run {
                when (it) {
                    is EquipmentViewModel.ThirstyOutletState.Empty -> {
                        setLoaderVisibility(false)
                        binding?.networkError?.rootLayout?.visibility = View.GONE
                    }
                    is EquipmentViewModel.ThirstyOutletState.Loading -> {
                        // Detaching the adapter keeps rows from the previous data off screen while
                        // loading.
                        binding?.equipmentList?.adapter = null
                        binding?.networkError?.rootLayout?.visibility = View.GONE
                        setLoaderVisibility(true)
                    }
                    is EquipmentViewModel.ThirstyOutletState.Available -> {
                        // Reattaches the same adapter instance, since Loading and Error detach it.
                        // It then replaces the items with models built from the current outlet and
                        // the full outlet list.
                        binding?.equipmentList?.adapter = listAdapter
                        binding?.equipmentList?.visibility = View.VISIBLE
                        binding?.networkError?.rootLayout?.visibility = View.GONE
                        setLoaderVisibility(false)
                        listAdapter.replaceItems(viewModel.buildItemModels(it.currentOutlet, it.outlets))
                        if (isResumed) handleThirstyAction(thirstyAction)
                    }
                    is EquipmentViewModel.ThirstyOutletState.Error -> {
                        binding?.equipmentList?.adapter = null
                        // INVISIBLE, unlike GONE, keeps the list's space in the layout while the
                        // error panel is shown.
                        binding?.equipmentList?.visibility = View.INVISIBLE
                        setLoaderVisibility(false)
                        binding?.networkError?.rootLayout?.visibility = View.VISIBLE
                    }
                    is EquipmentViewModel.ThirstyOutletState.NoOutlet -> {
                        // NoOutlet only hides the loader and may run a pending action, which for
                        // small parts and tickets opens outlet search.
                        setLoaderVisibility(false)
                        if (isResumed) handleThirstyAction(thirstyAction)
                    }
                    else -> LogUtil.i("no action found")
                }
            }
        }

        // The empty-state cells open outlet search with the matching feature type and ignore taps
        // while AppUtility.isClickThrottled() returns true.
        binding?.emptyState?.estCreateTicketCell?.root?.setOnClickListener {
            if (!AppUtility.isClickThrottled())
                navigateToFindOutlet("PLANNED REQUEST")
        }
        binding?.emptyState?.createSmallPartsOrderCell?.root?.setOnClickListener {
            if (!AppUtility.isClickThrottled())
                navigateToFindOutlet("SMALL PART")
        }
        binding?.emptyState?.equipmentHeader?.text = getString(R.string.suggested_actions_small)
    }

    /**
     * Public, so it can be called from outside the fragment. It does nothing unless the fragment
     * is added.
     */
    fun hideFragmentLoader() {
        if (isAdded) setLoaderVisibility(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hands the view model to data binding so layout expressions can read it, and sets up the
        // sign-in card with this fragment.
        binding = DataBindingUtil.inflate<EquipmentFragmentNewBinding>(inflater, R.layout.mc_fragment_new_equipment, container, false)
            ?.apply {
                lifecycleOwner = this@EquipmentFragment
                viewModel = this@EquipmentFragment.viewModel
                signInCard?.setup(this@EquipmentFragment)
            }
        binding?.equipmentList?.layoutManager = LinearLayoutManager(context)
        // Without an item animator, replacing all items at once redraws them without animation.
        binding?.equipmentList?.itemAnimator = null
        // The fetch starts before setupObserver attaches the observer. LiveData delivers its
        // latest value on observe, so a state set in between is not lost.
        viewModel.fetchThirstyAccounts(viewLifecycleOwner, context)
        binding?.equipmentList?.adapter = listAdapter
        (activity as? HomeActivity)?.lockDrawer()
        setupObserver()
        // Each showError change invalidates the options menu, so onCreateMenu runs again and
        // re-reads the flag to enable or dim the help item.
        viewModel.showError.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        setupToolbar(binding?.toolbar, R.string.equipment_title)
        setupBottomNavigation(binding?.bottomNavigation)
        Analytics.instance.trackEventByKey("SCREEN_KEY_EQUIPMENT")
        binding?.networkError?.retryButton?.setOnClickListener {
            // Retry repeats the same fetch, which moves the state out of Error again.
            viewModel.fetchThirstyAccounts(viewLifecycleOwner, context)
        }
        if ((arguments != null) && requireArguments().containsKey("THIRSTY_ACTION")) {
            // check if the activity was started with intent action
            thirstyAction = requireArguments().getString("THIRSTY_ACTION") ?: ""
            // nullify the intent action so it cannot be handled multiple times
            activity?.intent?.removeExtra("THIRSTY_ACTION")
            requireArguments().remove("THIRSTY_ACTION")
        }
        viewModel.qualtricsSurveyFeedback()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Picks up an action the observer skipped because the fragment was not resumed. Like the
        // observer, it acts only in the Available and NoOutlet states.
        viewModel.outletState.value.let {
            if (it is EquipmentViewModel.ThirstyOutletState.Available ||
                it is EquipmentViewModel.ThirstyOutletState.NoOutlet)
                handleThirstyAction(thirstyAction)
        }
        val bottomView = binding?.bottomNavigation
        // Setting selectedItemId runs the bottom bar's selection listener, so it is set only when
        // a different item is selected.
        if (bottomView?.selectedItemId == R.id.equipmentFragment)
            return
        else
            bottomView?.selectedItemId = R.id.equipmentFragment
    }

    override fun onStop() {
        super.onStop()
        // Closes the adapter's outlet selector whenever the fragment stops.
        listAdapter.dismissOutletSelector()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped to keep the old RecyclerView from holding it.
        binding?.equipmentList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The network check is tagged with this screen's name. Its callback shows the
        // no-connection view only while the fragment still has an activity.
        ConnectionManager.checkNetworkConditionWithRandomAPICall("Equipment Screen") {
            activity?.let { act -> ConnectionManager.showNoConnection(act, it) }
        }

        // Tied to viewLifecycleOwner at RESUMED, so the menu items are added when the view resumes
        // and removed when it falls below that state or is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_equipment, menu)
                val selectedMenuItem = menu.findItem(R.id.action_faq)
                val actionView = selectedMenuItem?.actionView
                // A menu item with its own action view does not pass taps to onMenuItemSelected,
                // so the click is forwarded by hand and only while the view is enabled.
                if (selectedMenuItem != null && actionView != null)
                    actionView.setOnClickListener {
                        if (actionView.isEnabled) onMenuItemSelected(selectedMenuItem)
                    }

                // A null showError counts as no error. With an error, the help item is disabled
                // and drawn at 0.4 alpha; otherwise it is enabled at full alpha.
                val hasError = viewModel.showError.value == true
                if (actionView != null) {
                    actionView.isEnabled = !hasError
                    actionView.alpha = when (hasError) {
                        true -> 0.4f
                        false -> 1f
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_faq) {
                    // Returns true only for the help item. Other ids return false, so other menu
                    // handlers can take them.
                    binding?.root?.let { root ->
                        val intent = Intent(root.context, KnowledgeArticlesActivity::class.java)
                        root.context.startActivity(intent)
                    }
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Passing false keeps the equipment item visible but disabled in the bottom bar.
        handleBottomNavigationView(false)
    }

    fun showFragmentLoader() {
        setLoaderVisibility(true)
    }

    /**
     * Always shows the equipment item and sets its enabled flag. The order item is hidden only
     * when the user type equals Constants.thirstyName. Any exception from the menu lookup is
     * logged and not rethrown.
     */
    private fun handleBottomNavigationView(enable: Boolean) {
        try {
            binding?.bottomNavigation?.menu?.findItem(R.id.equipmentFragment)?.isVisible = true
            binding?.bottomNavigation?.menu?.findItem(R.id.equipmentFragment)?.isEnabled = enable
            if (UserProfileManager.userType == Constants.thirstyName) {
                binding?.bottomNavigation?.menu?.findItem(R.id.orderFragment)?.isVisible = false
            } else {
                binding?.bottomNavigation?.menu?.findItem(R.id.orderFragment)?.isVisible = true
            }
        } catch (e: Exception) {
            LogUtil.i("Unable to find Bottom Menu" + e)
        }
    }

    companion object {
        const val TAG = "EQUIPMENT_FRAGMENT_TAG"
        private var fragment : EquipmentFragment? = null
    }
}
