/*
 * Shows an outlet's equipment list and sends the user on to ticket creation, small parts, case
 * history or outlet lookup. onCreateView inflates the binding, initializes the view model,
 * registers the state observer, copies a one-shot "THIRSTY_ACTION" argument into pendingAction,
 * and only then calls refresh. The observer swaps the list, progress and empty views for each
 * state; on Success or NotFound it replays pendingAction through handleThirstyAction, which clears
 * it after one attempt. Adapter callbacks and suggested-action rows read the current state and
 * start an activity that carries the outlet as the "OUTLET" extra.
 */
package com.sydenex.android.cep.myCoke.view.home.newequipment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.datamodels.SmallPartData
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity
import com.sydenex.android.cep.myCoke.view.home.guestest.FindYourOutletActivity
import com.sydenex.android.cep.myCoke.view.home.guestest.equipment.EquipmentActivity
import com.sydenex.android.cep.myCoke.view.home.knowledgeArticles.view.KnowledgeArticlesActivity
import com.sydenex.android.cep.myCoke.view.home.noConnection.NoConnectionHelper
import com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity
import ae.EquipmentListener
import ae.EquipmentRequest
import d8.EquipmentBinding
import f8.Analytics
import f8.ConnectivityUtils
import f8.DateFormatHolder
import f8.SessionManager
import g8.ErrorDialogState
import mf.AppLog

/**
 * The binding exists only between onCreateView and onDestroyView, so every view access uses safe
 * calls and becomes a no-op outside that window.
 */
class EquipmentFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView so the fragment does not hold the old view tree while it is on
     * the back stack.
     */
    private var binding: EquipmentBinding? = null
    /**
     * Reset to null whenever the user picks an outlet from the list.
     */
    private var outletState: EquipmentOutletUiState? = null
    /**
     * Holds the last dialog from createErrorDialog; it is assigned only while the fragment is
     * visible.
     */
    private var errorDialog: ErrorDialogState? = null

    // Store pending thirsty action
    private var pendingAction: String = ""

    companion object

    /**
     * Created lazily on first access, with EquipmentRequest as the factory and this fragment as
     * the scope, so every caller in this class shares one instance.
     */
    private val requireViewModel: EquipmentViewModel by lazy {
        ViewModelProvider(this, EquipmentRequest()).get(
            EquipmentViewModel::class.java
        )
    }

    /**
     * Keeps the equipment tab visible and enables it only when the flag is true; onResume passes
     * false. The order tab is hidden only when the session's ticket eligibility equals
     * NOT_ELIGIBLE; any other value shows it.
     */
    private fun updateBottomMenu(calledFromOnCreate: Boolean) {
        try {
            binding?.bottomNav?.menu?.findItem(R.id.equipmentFragment)?.isVisible = true
            binding?.bottomNav?.menu?.findItem(R.id.equipmentFragment)?.isEnabled =
                calledFromOnCreate
            val orderFragmentView =
                binding?.bottomNav?.menu?.findItem(R.id.orderFragment)

            // Example: an eligibility result of NOT_ELIGIBLE hides the order tab. If findItem
            // returns null, the else branch's safe call does nothing.
            if (orderFragmentView != null && SessionManager.getInstance().getCreateTicketEligibilityResult()
                == DateFormatHolder.NOT_ELIGIBLE
            ) {
                orderFragmentView.isVisible = false
            } else {
                orderFragmentView?.isVisible = true
            }
        } catch (exception: Exception) {
            // Failures are logged and swallowed, so a missing menu never interrupts onResume.
            AppLog.instance.error("Unable to find Bottom Menu$exception")
        }
    }

    // Handle thirsty action
    private fun handleThirstyAction(action: String?) {
        // Observer emissions with nothing pending pass "" here and return at once.
        if (action.isNullOrEmpty()) return

        // An unrecognised action matches no branch, so pendingAction keeps its value and will be
        // retried on the next Success or NotFound.
        when (action) {
            "Thirsty_Create_Ticket" -> {
                // 🔹 Ideal State: Outlet Loaded
                val state = requireViewModel.state.value
                // A Success state opens ticket creation with the loaded outlet. NotFound sends the
                // user to find an outlet with the same feature type. Any other state only logs.
                if (state is EquipmentViewModel.State.Success) {
                    val outlet = state.outlet
                    openEquipment(outlet, "PLANNED REQUEST")
                }
                // 🔹 Missing Outlet → Redirect to Find Outlet
                else if (state is EquipmentViewModel.State.NotFound) {
                    openFindOutlet("PLANNED REQUEST")
                }
                // 🔹 Loading / Error / Empty
                else {
                    AppLog.instance.debug("failed to open details. outlet not found")
                }

                // Cleared in every outcome, including the log-only one, so a later state emission
                // cannot run the action a second time.
                pendingAction = ""
            }
            "Thirsty_Small_Parts" -> {
                // Follows the same Success and NotFound split as ticket creation, but opens the
                // small-part catalog or searches with "SMALL PART".
                val state = requireViewModel.state.value
                if (state is EquipmentViewModel.State.Success) {
                    val outlet = state.outlet
                    openSmallParts(outlet)
                }
                else if (state is EquipmentViewModel.State.NotFound) {
                    openFindOutlet("SMALL PART")
                }
                else {
                    AppLog.instance.debug("failed to open details. outlet not found")
                }
                pendingAction = ""
            }
            "Thirsty_Case_History" -> {
                // Case history has no NotFound redirect: any state other than Success only logs.
                val state = requireViewModel.state.value
                if (state is EquipmentViewModel.State.Success) {
                    val outlet = state.outlet
                    openCaseHistory(outlet)
                } else {
                    AppLog.instance.debug("failed to open details. outlet not found")
                }
                pendingAction = ""
            }
        }
    }

    // ---------------- Adapter ----------------

    private val adapter = EquipmentAdapter(object : EquipmentListener {
        /**
         * Called when outlet is selected manually from the UI
         */
        override fun onOutletSelected(outlet: OutletResultUIModel) {
            // Selection is ignored unless an outlet is already loaded. Otherwise the outlet number
            // goes to the session first, then the view model gets the selection and starts loading
            // its equipment.
            if (requireViewModel.state.value is EquipmentViewModel.State.Success) {
                outletState = null
                SessionManager.getInstance().setOutletId(outlet.outletNumber)
                // Set outlet into ViewModel
                requireViewModel.setSelectedOutlet(outlet)
                // handleThirstyAction() will be called by the state observer
                // Trigger data load
                requireViewModel.loadEquipment(outlet)
            }
        }

        // The list buttons act only on a loaded outlet; unlike the thirsty actions they never
        // redirect to outlet search.
        override fun onCaseHistoryClicked(view: View) {
            val state = requireViewModel.state.value
            if (state is EquipmentViewModel.State.Success) {
                openCaseHistory(state.outlet)
            } else {
                AppLog.instance.debug("failed to open details. outlet not found")
            }
        }

        override fun onSmallPartsClicked(view: View) {
            val state = requireViewModel.state.value
            if (state is EquipmentViewModel.State.Success) {
                openSmallParts(state.outlet)
            } else {
                AppLog.instance.debug("failed to open details. outlet not found")
            }
        }

        override fun onCreateTicketClicked(view: View) {
            val state = requireViewModel.state.value
            if (state is EquipmentViewModel.State.Success) {
                openEquipment(state.outlet, "PLANNED REQUEST")
            } else {
                AppLog.instance.debug("failed to open details. outlet not found")
            }
        }

        // ACTION_DIAL opens the dialer with the number filled in and places no call. If no
        // installed app can handle it, an alert is shown instead.
        override fun onCallSupport(supportPhoneNumber: String) {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${supportPhoneNumber}"))
            val packageManager = requireContext().packageManager
            // resolveActivity returns null when nothing can handle the intent, and starting it
            // then would throw.
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                ConnectivityUtils.showAlertDialog(
                    requireContext(),
                    getString(R.string.phone_call_app_not_found_title),
                    getString(R.string.phone_call_app_not_found_message),
                    getString(R.string.ok)
                )
            }
        }
    })

    // ---------------- Navigation ----------------

    private fun openCaseHistory(model: OutletResultUIModel){
        // The "OUTLET" key is shared with openEquipment and openSmallParts, so the receiving
        // activities read the outlet under one name.
        val intent = Intent(context, CaseHistoryActivity::class.java)
        intent.putExtra("OUTLET", model)
        startActivity(intent)
    }

    private fun openFindOutlet(featureType: String){
        // Callers pass either "PLANNED REQUEST" or "SMALL PART" as the feature type for the outlet
        // search.
        val intent = Intent(requireContext(), FindYourOutletActivity::class.java)
        intent.putExtra("CREATE_TICKET_FEATURE_TYPE", featureType)
        requireContext().startActivity(intent)
    }

    private fun openEquipment(outlet: OutletResultUIModel, featureType: String) {
        // Besides the outlet and feature type, the outlet's sourceType is passed separately under
        // its own key.
        val intent = Intent(context, EquipmentActivity::class.java)
        intent.putExtra("OUTLET", outlet)
        intent.putExtra(
            "EQUIPMENT_SOURCE_TYPE",
            outlet.sourceType
        )
        intent.putExtra("CREATE_TICKET_FEATURE_TYPE", featureType)
        startActivity(intent)
    }

    private fun openSmallParts(model: OutletResultUIModel){
        // The session's small-part data is replaced with empty data before the catalog opens, so
        // it starts without an earlier selection.
        SessionManager.getInstance().setSmallPartData(SmallPartData.getEmptyData())
        val intent = Intent(context, SmallPartActivity::class.java)
        intent.putExtra("OUTLET", model)
        startActivity(intent)
    }

    // ---------------- UI Helpers ----------------

    fun showLoading() = setLoadingVisible(true)
    /**
     * Guarded by isAdded so a late call after detachment does not touch views.
     */
    fun hideLoading() {
        if (isAdded) {
            setLoadingVisible(false)
        }
    }

    /**
     * true shows the progress view and also the empty view unless showEmpty is false; false hides
     * both. Every call in this class uses the default, so the empty view always follows the
     * progress view.
     */
    private fun setLoadingVisible(animated: Boolean, showEmpty: Boolean = true) {
        if (animated) {
            binding?.progress?.visibility = View.VISIBLE

            if (showEmpty) {
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.emptyView?.visibility = View.GONE
            }
        } else {
            binding?.progress?.visibility = View.GONE
            binding?.emptyView?.visibility = View.GONE
        }
    }

    /**
     * The state observer is bound to viewLifecycleOwner, so it is removed with the view and added
     * again on each onCreateView.
     */
    private fun setupObservers() {

        // Observe the ViewModel state
        requireViewModel.state.observe(viewLifecycleOwner) { state ->

            if (!isResumed) return@observe

            // States that arrive while the fragment is not resumed are skipped, so a pending
            // action waits for a Success or NotFound that is delivered while resumed.
            when (state) {

                /**
                 * SCREEN READY FOR USER INTERACTION
                 */
                is EquipmentViewModel.State.Loading -> {
                    // Loading hides both the progress and empty views, leaving the screen ready
                    // for input.
                    setLoadingVisible(false)
                }

                /**
                 * NO OUTLET SELECTED
                 */
                is EquipmentViewModel.State.Empty -> {
                    // Empty detaches the adapter so the list shows no stale rows, then shows
                    // progress and the empty view.
                    binding?.equipmentList?.adapter = null
                    setLoadingVisible(true)
                }

                /**
                 * OUTLET LOADED SUCCESSFULLY
                 */
                is EquipmentViewModel.State.Success -> {

                    // Reattached because an earlier Empty state may have set the adapter to null.
                    binding?.equipmentList?.adapter = adapter

                    setLoadingVisible(false)

                    // Rows are built by the view model from the outlet and its source, then passed
                    // to the adapter as a full list.
                    adapter.setItems(
                        requireViewModel.buildEquipmentItems(
                            state.outlet,
                            state.source
                        )
                    )

                    // Run any pending thirsty action now that the outlet is known
                    handleThirstyAction(pendingAction)

                }

                /**
                 * ERROR HANDLING
                 */
                is EquipmentViewModel.State.Error -> {

                    setLoadingVisible(false)

                    if (isVisible) {
                        // The dialog text comes from the error's message via toString, so a null
                        // message appears as the text "null".
                        errorDialog = createErrorDialog(
                            AnalyticError(
                                getString(R.string.equipment_title),
                                state.error.message.toString()
                            ), state.error
                        )
                    }
                    setLoadingVisible(false)

                }

                is EquipmentViewModel.State.NotFound -> {
                    // NotFound still replays the pending action, so ticket and small-part actions
                    // can redirect to outlet search.
                    setLoadingVisible(false)

                    // Run any pending thirsty action for the missing outlet
                    handleThirstyAction(pendingAction)
                }

                else -> {
                    // Catches any other State subtype the when does not list.
                    AppLog.instance.error("no action found")
                }
            }
        }

        binding?.suggestedActions?.plannedRequestItem?.root?.setOnClickListener {
                           // Clicks are dropped while isClickBlocked is true. The row starts
                           // outlet search rather than using a loaded outlet.
                           if (!ConnectivityUtils.isClickBlocked()){
                                openFindOutlet("PLANNED REQUEST")
                            }
        }

        binding?.suggestedActions?.smallPartItem?.root?.setOnClickListener {
            if (!ConnectivityUtils.isClickBlocked()){
                openFindOutlet("SMALL PART")
            }
        }

        binding?.suggestedActions?.suggestedText?.text = getString(R.string.suggested_actions_small)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.menu_equipment, menu)
        val menuSize = menu.size()
        // Items with a custom action view do not pass clicks to onOptionsItemSelected on their
        // own, so each view's click is forwarded by hand.
        for (i in 0 until menuSize) {
            val menuItem = menu.getItem(i)
            val actionView = menuItem.actionView
            actionView?.setOnClickListener {
                onOptionsItemSelected(
                    menuItem
                )
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    // ---------------- Fragment Lifecycle ----------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mc_fragment_new_equipment,
            container,
            false
        )
        binding?.setFragment(this)
        binding?.setViewModel(requireViewModel)
        binding?.signInCard?.setup(this)
        binding?.equipmentList?.layoutManager =
            LinearLayoutManager(context)
        // With no item animator, replacing the rows through setItems shows no change animations.
        binding?.equipmentList?.itemAnimator = null

        requireViewModel.initialize(viewLifecycleOwner, context)
        binding?.equipmentList?.adapter = adapter

        val activity = activity
        if (activity is HomeActivity) {
            activity.showBottomNavigation()
        }

        // Observers are registered before the arguments are read. A state delivered in between
        // finds pendingAction still empty and does nothing.
        setupObservers()

        setupToolbar(binding?.toolbar, R.string.equipment_title)
        setupBottomNavigation(binding?.bottomNav)

        Analytics.getInstance().logScreen("SCREEN_KEY_EQUIPMENT")

        // Capture thirsty action from arguments
        // Check if action was passed via arguments
        if (arguments != null && requireArguments().containsKey(
                "THIRSTY_ACTION")) {
            // The action is read once, then removed from both the arguments and the host
            // activity's intent, so recreating the view does not repeat it.
            pendingAction = requireArguments().getString(
                "THIRSTY_ACTION"
            ).orEmpty()
            // Clear it so it doesn't get reused
            activity?.intent?.removeExtra(
                "THIRSTY_ACTION"
            )
            requireArguments().remove(
                "THIRSTY_ACTION"
            )
        }

        // refresh runs last, after pendingAction is set, so the states it produces can replay the
        // action.
        requireViewModel.refresh()
        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The FAQ item opens knowledge articles and reports the event as handled; other items go
        // to the default handling.
        if (itemId == R.id.action_faq) {
            val v = binding?.root
            v?.let {
                val intent = Intent(v.context, KnowledgeArticlesActivity::class.java)
                v.context.startActivity(intent)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The selected tab is set only when it differs, so an already selected tab is not selected
        // again.
        val isFragmentAlreadySelected =
            binding?.bottomNav?.selectedItemId == R.id.equipmentFragment
        if (!isFragmentAlreadySelected) {
            binding?.bottomNav?.selectedItemId = R.id.equipmentFragment
        }

        // Passing false leaves the equipment tab visible but disabled while this screen is shown.
        updateBottomMenu(false) // calledFromOnCreate
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, not only on destroy, so the adapter's release runs each time the
        // screen leaves the foreground.
        adapter.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped.
        binding?.equipmentList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback shows the no-connection UI on the host activity only while the fragment is
        // attached; when activity is null it does nothing.
        NoConnectionHelper.register("Equipment Screen") { responseType ->
            val activity = activity
            activity?.let {
                NoConnectionHelper.showNoConnectionType(it, responseType)
            }
        }
    }
}
