/*
 * Builds the order tab from a data-bound layout and drives it from the fragment's OrderViewModel;
 * the activity's HomeViewModel is used here by clearNotificationDeepLink. onViewCreated wires
 * views and observers first, then starts the config load and the outlet fetch, and onOutletState
 * turns a chosen outlet into product, recent-order and support loads. The recent-order fetch waits
 * on the config job kept in configLoad. The tracking bottom sheet lives in trackSheet, which the
 * tap handler, the trackingStatus observer and the sheet's own dismiss callback all share. The
 * binding is nulled in onDestroyView, so callbacks that touch views check it first.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.MyCokeOrderFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.base.CartBadgeFragment
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.RapidOrderBuilderItem
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetOrderTrack
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderRecentBottomSheetCTAListener
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderRecentHistoryAdapter
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderRecentTracking
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.ChangeOutletState
import com.sydenex.android.cep.myCoke.view.components.rapidreorder.RAPID_ORDER_TYPE
import com.sydenex.android.cep.myCoke.view.components.rapidreorder.RapidOrderBuilderAdapter
import com.sydenex.android.cep.myCoke.view.home.HomeViewModel
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The order tab: outlet choice, search, rapid-order cards and the latest orders of the outlet.
 * Guests see the sign-in card; signed-in users without ordering see the feature error view.
 */
class OrderFragment : CartBadgeFragment(), OrderRecentTracking {

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run after the view is
     * gone reads it with ?. or copies it to a local and returns early.
     */
    var binding: MyCokeOrderFragmentBinding? = null
    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * to the new RecyclerView by setupViews each time the view is rebuilt.
     */
    val adapter = RapidOrderBuilderAdapter()
    /**
     * Receives this fragment as its OrderRecentTracking listener, so order taps come back to
     * onOrderDetailsClicked and onTrackOrderClicked.
     */
    private val recentOrdersAdapter = OrderRecentHistoryAdapter(this)
    private val mediator = OrderMediator()
    /**
     * At most one tracking sheet is held: a new track tap dismisses the old one, the sheet's
     * onDismiss callback clears the field, and onDestroyView dismisses it too.
     */
    private var trackSheet: BottomSheetOrderTrack? = null
    /**
     * Job of the config load started in onViewCreated; onOutletState joins it before fetching
     * recent orders, and while it is null the join is skipped and the fetch runs at once.
     */
    private var configLoad: Job? = null
    /**
     * The pending outlet reload after a sign-in, held so that a later user update can cancel it
     * before launching its own.
     */
    private var outletReload: Job? = null

    /**
     * Scoped to this fragment; the virtual cart is the Room cart of the app database.
     */
    val viewModel: OrderViewModel by lazy {
        // The factory is consulted only when this fragment's ViewModelStore has no OrderViewModel
        // yet, so after a configuration change the existing instance and its repository are
        // reused.
        val factory = OrderViewModelFactory(
            VirtualCartRepository(AppDatabase.getDatabase(requireContext()).getVirtualCartDao())
        )
        ViewModelProvider(this, factory)[OrderViewModel::class.java]
    }

    /**
     * The activity's HomeViewModel, which HomeActivity creates through its factory.
     */
    val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        ActivityViewModelStoreProvider(this)::invoke,
        ActivityViewModelCreationExtrasProvider(null, this)::invoke,
        ActivityViewModelFactoryProvider(this)::invoke
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.mc_fragment_order, container, false)
        // The view lifecycle owns the bindings, so data-bound LiveData stops updating once the
        // view is destroyed, while the fragment may live on in the back stack.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)
        setupToolbar(binding?.orderslToolbarBinding, R.string.order_catalog_title)
        setupBottomNavigation(binding?.orderslNvMenuOrders)
        // Sent on every view creation, so returning to the tab from the back stack logs the screen
        // again.
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_ORDER")
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        // The config load's Job is kept so onOutletState can join it before the recent-order
        // fetch.
        configLoad = viewModel.getBasicMyCokeConfigValues()
        // The first call in the process passes requiredCache false; the flag is set right after,
        // so every later view of the tab passes true.
        viewModel.fetchOutletDetails(viewLifecycleOwner, requiredCache)
        requiredCache = true

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them on the next start, so they run only while the view is at least
            // started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ErrorStateCollector(this@OrderFragment).invoke() }
                launch { RapidOrderTypeCollector(this@OrderFragment).invoke() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reselects this tab in the bottom bar on return from another screen; the check skips
        // setting the id when it is already selected.
        if (binding?.orderslNvMenuOrders?.selectedItemId != R.id.orderFragment) {
            binding?.orderslNvMenuOrders?.selectedItemId = R.id.orderFragment
        }
        // The current tab's menu item is disabled on each resume.
        binding?.orderslNvMenuOrders?.menu?.findItem(R.id.orderFragment)?.isEnabled = false
        viewModel.qualtricsSurveyFeedback()
    }

    override fun onDestroyView() {
        // Dismissed before binding is nulled, so the sheet does not outlive the view it was opened
        // from.
        trackSheet?.dismiss()
        trackSheet = null
        binding = null
        super.onDestroyView()
    }

    private fun setupViews() {
        // Returns early if the view is already gone; the local copy lets the rest use the binding
        // without ?.
        val binding = binding ?: return
        binding.signInCardOrders.setup(this)
        binding.cardViewOrders.setup(requireActivity(), outletStateCallback = { state ->
            if (state is ChangeOutletState.Changed) {
                viewModel.updateCurrentAddress(state.newOutlet)
            }
        })

        binding.searchBarOrders.setup(this, viewModel.loading)
        binding.searchBarOrders.onSearched = { text ->
            activity?.let { mediator.navigate(it, "TO_CATALOG_SEARCH", text, false) }
        }
        binding.searchBarOrders.onStartScan = {
            activity?.let { mediator.navigate(it, "TO_BARCODE_SCAN") }
        }

        binding.recyclerViewOrders.layoutManager = LinearLayoutManager(context)
        // Only the card is used; the second argument of the click callback is ignored.
        adapter.setOnItemClick { card, _ -> onRapidOrderCardClicked(card) }
        binding.recyclerViewOrders.adapter = adapter

        binding.orderslOrderHistoryNavBinding.latestOrderHistoryList.layoutManager =
            LinearLayoutManager(context)
        binding.orderslOrderHistoryNavBinding.latestOrderHistoryList.adapter = recentOrdersAdapter
        binding.orderslOrderHistoryNavBinding.orderHistoryNavigation.setOnClickListener {
            activity?.let { mediator.navigate(it, "TO_ORDER_HISTORY") }
        }
        binding.orderslOrderHistoryNavBinding.OrderHisConstraintLayoutQuickAction.setOnClickListener {
            activity?.let { mediator.navigate(it, "TO_CATALOG") }
        }

        binding.orderslNetworkErrorItemBinding.retryButton.setOnClickListener {
            // The exception observer skips its dialog while networkError is true, so clearing the
            // flag before reloading the outlets lets a new failure be shown.
            viewModel.updateNetworkErrorValue(false)
            viewLifecycleOwner.lifecycleScope.launch { OutletDetailsLoader(this@OrderFragment).invoke() }
        }
        binding.ordersFeatureErrorBinding.btnLoginMyCoke.setOnClickListener {
            // This route uses a new BaseMediator rather than the fragment's OrderMediator.
            activity?.let { BaseMediator().navigate(it, "TO_MC_SITE_OUTLETS") }
        }
    }

    private fun setupObservers() {
        // Every outlet state change goes through onOutletState, which decides which blocks of the
        // screen show.
        viewModel.outletState.observe(viewLifecycleOwner) { state -> onOutletState(state) }
        // A sign-in finished after the tab loaded as a guest: load the user's outlets a second later
        // (the sign-in sets the user twice; the second cancels the first, waiting, load)
        viewModel.user.observe(viewLifecycleOwner, OrderFragmentObserver { user ->
            if (user != null && viewModel.outletState.value is OutletState.UnAuth) {
                outletReload?.cancel()
                outletReload = viewLifecycleOwner.lifecycleScope.launch { OutletDetailsLoader(this@OrderFragment).invoke() }
            }
        })

        // The LiveData carries a string resource id, which setText resolves.
        viewModel.orderDescription.observe(viewLifecycleOwner) { descriptionId ->
            binding?.ordersFeatureErrorBinding?.ordersErrorDescriptionTwo?.setText(descriptionId)
        }

        // The value is passed as the format argument of non_ordering_message.
        viewModel.displayText.observe(viewLifecycleOwner) { phone ->
            binding?.orderslNonOrderingDisplayBinding?.nonOrderingTextMessage?.text =
                getString(R.string.non_ordering_message, phone)
        }

        viewModel.orderTrackHistory.observe(viewLifecycleOwner) { state ->
            val history = binding?.orderslOrderHistoryNavBinding ?: return@observe
            // Available fills the list; NoResults and Error both empty the adapter and show the
            // empty title, so orders from a previous outlet do not stay on screen. Other states
            // leave the block as it is.
            when (state) {
                is OrderTrackHistoryState.Available -> {
                    recentOrdersAdapter.setOrderList(state.orders)
                    history.latestOrderHistoryList.visibility = View.VISIBLE
                    history.OrderHistoryEmptyTitle.visibility = View.GONE
                }
                is OrderTrackHistoryState.NoResults, is OrderTrackHistoryState.Error -> {
                    recentOrdersAdapter.setOrderList(listOf())
                    history.latestOrderHistoryList.visibility = View.GONE
                    history.OrderHistoryEmptyTitle.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // Results apply only while a sheet is open; with trackSheet null they are dropped.
        // NoResults and Error redraw the sheet with its current orderStatus, Error also with the
        // failure flag.
        viewModel.trackingStatus.observe(viewLifecycleOwner) { state ->
            val sheet = trackSheet ?: return@observe
            when (state) {
                is OrderTrackingStatusState.Available -> sheet.updateContent(state.orders)
                is OrderTrackingStatusState.NoResults -> sheet.updateContent(sheet.orderStatus)
                is OrderTrackingStatusState.Error ->
                    sheet.updateContent(sheet.orderStatus, isFailure = true)
                else -> {}
            }
        }

        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            if (exception != null && isResumed && viewModel.networkError.value != true) {
                showDefaultErrorDialog(
                    AnalyticError(getString(R.string.order_builder_error_title), exception.typeName),
                    exception
                )
                viewModel.clearException()
            }
        }
    }

    /**
     * A chosen outlet loads its products, its latest orders and its bottler's phone. Guests and
     * users without ordering get the sign-in card or the feature error view instead.
     */
    private fun onOutletState(state: OutletState) {
        val binding = binding ?: return
        when (state) {
            is OutletState.Available -> {
                binding.ordersFeatureErrorBinding.root.visibility = View.GONE
                // An Available state without a current outlet stops here, after the feature error
                // view is hidden but before anything is loaded.
                val outlet = state.currentOutlet ?: return
                // isEligibleOutlet is true for an outlet without an ordering persona (FS Ordering,
                // FS DDCO): it orders through its bottler (as OutletSelector and CatalogActivity read it).
                val nonOrdering = AppUtility.isEligibleOutlet(outlet)
                viewModel.updateNonOrderingValue(nonOrdering)
                binding.orderslNonOrderingDisplayBinding.root.visibility =
                    if (nonOrdering) View.VISIBLE else View.GONE
                // The history block is shown before its data arrives; the orderTrackHistory
                // observer then picks between the list and the empty title.
                binding.orderslOrderHistoryNavBinding.root.visibility = View.VISIBLE
                viewModel.loadBasedOnOutlet(outlet)
                // the recent list is cut to the configured threshold: fetch it once that is loaded
                val context = requireContext()
                viewLifecycleOwner.lifecycleScope.launch {
                    configLoad?.join()
                    viewModel.fetchRecentOrders(context, outlet)
                }
                // Launched separately, so the support content neither waits for the config nor for
                // the recent-order fetch.
                viewLifecycleOwner.lifecycleScope.launch { loadSupportContent(viewModel, outlet) }
            }
            is OutletState.UnAuth -> {
                // A signed-in user in UnAuth state gets the feature error view; for a guest it
                // stays hidden.
                val signedIn = AppPreferences.getInstance().getLoggedUser() != null
                binding.ordersFeatureErrorBinding.root.visibility =
                    if (signedIn) View.VISIBLE else View.GONE
                binding.orderslNonOrderingDisplayBinding.root.visibility = View.GONE
                binding.orderslOrderHistoryNavBinding.root.visibility = View.GONE
                viewModel.clearProductsForUnAuthFlow()
            }
            is OutletState.Error -> {
                // Error hides only the history block; the other blocks keep their last visibility.
                binding.orderslOrderHistoryNavBinding.root.visibility = View.GONE
            }
            is OutletState.Loading -> {}
        }
    }

    private fun onRapidOrderCardClicked(card: RapidOrderBuilderItem) {
        val context = activity ?: return
        // A card without proposedOrderFeature is navigated with an empty analytics label.
        val label = card.proposedOrderFeature?.analyticsLabel ?: ""
        // Only these two card types navigate; any other card type does nothing.
        when (card.cardtype) {
            RAPID_ORDER_TYPE.ADAPTER_CARD_TYPE -> mediator.navigate(context, "TO_PROPOSED_ORDER", label)
            RAPID_ORDER_TYPE.ORDER_DOWNLOAD -> mediator.navigate(context, "TO_PROPOSED_ORDER_DOWNLOAD", label)
        }
    }

    /**
     * An unauthenticated deep link leaves only the sign-in path on screen.
     */
    fun hideComponents() {
        binding?.recyclerViewOrders?.visibility = View.GONE
        binding?.orderslOrderHistoryNavBinding?.root?.visibility = View.GONE
        binding?.orderslNonOrderingDisplayBinding?.root?.visibility = View.GONE
    }

    fun clearNotificationDeepLink() {
        homeViewModel.updateDeeplinkUnauthenticatedFlag(false)
    }

    /**
     * Opens what the app shortcut asked for: the cart or the scanner. The action and an order
     * link's state are consumed, so the target opens once (a cart link is opened by HomeActivity).
     */
    fun verifyNotificationDeepLink() {
        val activity = activity ?: return
        val intent = activity.intent
        // An intent with no action or another action opens nothing here, but the action is still
        // nulled below.
        when (intent?.action) {
            SHORTCUT_OPEN_CART -> mediator.navigate(activity, "TO_CART")
            SHORTCUT_BARCODE_SCAN -> mediator.navigate(activity, "TO_BARCODE_SCAN")
        }
        intent?.action = null
        val notificationManager = NotificationActionManager.getSharedInstance()
        // Only a DeepLinkToOrder state is reset; any other notification state is left untouched.
        if (notificationManager.state is NotificationActionState.DeepLinkToOrder) notificationManager.reset()
    }

    override fun onOrderDetailsClicked(orderStatusModel: OrderStatusModel) {
        val context = activity ?: return
        // Both the order id and its reference id go to the detail route.
        mediator.navigate(
            context,
            "ORDER_STATUS_DETAIL",
            orderStatusModel.id,
            orderStatusModel.orderReferenceId
        )
    }

    override fun onTrackOrderClicked(orderStatusModel: OrderStatusModel) {
        val context = context ?: return
        LogUtil.i("Track order ${orderStatusModel.id}")
        // Picking another order inside the sheet re-enters this method, so the old sheet is
        // dismissed and replaced by one for the new order.
        trackSheet?.dismiss()
        trackSheet = BottomSheetOrderTrack(context, object : OrderRecentBottomSheetCTAListener {
            override fun onOrderSelected(items: OrderStatusModel) {
                onTrackOrderClicked(items)
            }

            override fun onDismiss() {
                // trackingStatus results are applied only while this field is set.
                trackSheet = null
            }
        }).also { it.showItems(orderStatusModel, true) }
        // Loaded after the sheet is assigned, so the result reaches the trackingStatus observer
        // with trackSheet set.
        viewModel.loadOrderTrackingStatus(orderStatusModel)
    }

    companion object {
        /**
         * Compared with the launching intent's action in verifyNotificationDeepLink.
         */
        private const val SHORTCUT_OPEN_CART = "com.sydenex.android.cep.SHORTCUT_OPEN_CART"
        private const val SHORTCUT_BARCODE_SCAN = "com.sydenex.android.cep.BARCODE_SCAN_SHORTCUT_INTENT"

        /**
         * False until the tab has loaded the outlets once in this process; later loads of the tab
         * refresh them. Reset when the application ends.
         */
        var requiredCache: Boolean = false
    }
}
