/*
 * Runs the shopping cart screen. It builds a view model over a database-backed virtual cart
 * repository and the address repository, and then drives the whole UI from LiveData states it
 * observes. Loading starts in loadCart, which waits for a running cart sync or for the outlet to
 * arrive, sends credit-blocked outlets to an empty state, and otherwise asks the view model for
 * cart items. Item states bind the product list adapter, the sort header and the footer button,
 * while subtotal states bind the subtotal component and lead to checkout or to error dialogs.
 * Flags from the view model become snackbars that are queued and shown one at a time, and the
 * errorDialogShown and syncFailed fields stop onResume from reloading the cart.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.ShoppingCartActivityBinding
import com.sydenex.android.cep.myCoke.model.MCSnackbarModel
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.SnackbarType
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartListItemInteract
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListAdapter
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalModel
import com.sydenex.android.cep.myCoke.view.components.slideCellButtons.SwipeControllerShoppingCart
import com.sydenex.android.cep.myCoke.view.home.cart.model.SubTotalView
import com.sydenex.android.cep.myCoke.view.home.cart.snackbar.MCSnackbar
import com.sydenex.android.cep.myCoke.view.home.cart.sorting.OnSortInteraction
import com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingBottomSheet
import com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingModel
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The lateinit binding, view model and mediator are all assigned in onCreate before any observer
 * or click listener is registered, so every callback below can use them without checks.
 */
class ShoppingCartActivity : BaseActivity() {
    lateinit var binding: ShoppingCartActivityBinding
    private lateinit var viewModel: ShoppingCartViewModel
    private lateinit var mediator: ShoppingCartMediator
    /**
     * Created by bindProductList on the first items state it receives and reused after that
     * through submitItems. While it is null, every `productListAdapter?.` call elsewhere does
     * nothing.
     */
    private var productListAdapter: ShoppingCartProductListAdapter? = null
    /**
     * Collector of the view model's exception flow. Each Available items state cancels the
     * previous job before it launches a new one, so only one collector reacts to exceptions, and
     * that collector holds the most recent item list.
     */
    private var exceptionCollectorJob: Job? = null
    /**
     * True only while the sync-timeout dialog from showSyncErrorDialog is open. onResume checks it
     * so that coming back to the screen while the dialog is up does not start another load.
     */
    private var errorDialogShown = false
    private var sortBottomSheet: SortingBottomSheet? = null
    /**
     * Set when the subtotal fails with a CONA_ERROR technical exception and cleared by the next
     * subtotal Success. While it is true, onResume skips loadCart.
     */
    private var syncFailed = false


    /**
     * Snackbars waiting to be shown. playAllSnackBarRequest shows the head and removes it, and the
     * dismiss callback of that snackbar shows the next one.
     */
    private val snackbarQueue: MutableList<MCSnackbarModel> = mutableListOf()

    /**
     * Sort choices shared with the bottom sheet. The Int is the sort value passed to
     * viewModel.sortList and read back from preferences, and each value from 0 to 7 appears once.
     * The isSelected flags on these instances mark the current choice, and 0 (product description)
     * is the fallback for any unknown value.
     */
    private val sortOptions: List<SortingModel> = listOf(
        SortingModel(R.string.product_description, 0),
        SortingModel(R.string.brand, 1),
        SortingModel(R.string.package_type, 2),
        SortingModel(R.string.sort_option_article_code, 3),
        SortingModel(R.string.upc, 4),
        SortingModel(R.string.unit_size, 5),
        SortingModel(R.string.price, 6),
        SortingModel(R.string.quantity, 7),
    )

    /**
     * Credit-blocked outlets get no cart load. The view model's progress and empty-cart flags are
     * set, the footer button and subtotal are hidden, and a limited-stock check is started with a
     * null argument.
     */
    private fun showCreditBlockedState() {
        viewModel.getProgressVisible().set(true)
        viewModel.isCartEmpty().set(true)
        binding.btnContinueShopping.visibility = View.GONE
        binding.shoppingCartSubtotal.visibility = View.GONE
        DeliveryDatesRepository.getInstance().checkLimitedStock(null)
    }

    /**
     * Logs a begin_checkout analytics event built from the current cart items, then opens order
     * details. It passes a subtotal model copied from the Checkout state, along with the
     * limited-stock flag and the first end date, which becomes an empty string when the view model
     * has none.
     */
    private fun navigateToOrderDetails(subTotalView: SubTotalView) {
        Analytics.getInstance().trackEventBundle(
            "begin_checkout",
            viewModel.buildAnalyticsBundle(viewModel.getCartItems())
        )
        val model = ShoppingCartSubtotalModel(
            subTotalView.totalItems,
            subTotalView.subTotalValue,
            subTotalView.savingsValue,
            false
        )
        mediator.triggerNewIntent(
            this@ShoppingCartActivity,
            "TO_ORDER_DETAILS",
            viewModel.getAnalyticsBundles(),
            model,
            viewModel.isLimitedStock(),
            viewModel.getFirstEndDate() ?: ""
        )
    }

    // Extracts the material number from the error detail of the first error in the response body
    private fun parseMaterialNumber(exception: TechnicalException?): String? {
        if (exception == null) return null

        val jsonBody: String = exception.description
        if (jsonBody.isEmpty()) return null

        // The body must have the shape response.data.errors[0].errorDetail. Invalid JSON or any
        // missing object or array throws, and the catch turns that into null.
        return try {
            val jsonObject = JSONObject(jsonBody)

            val response = jsonObject.getJSONObject("response")
            val data = response.getJSONObject("data")
            val errorsArray = data.getJSONArray("errors")

            if (errorsArray.length() == 0) return null

            // optString returns an empty string when errorDetail is absent. The regex then finds
            // no match and the method returns null.
            val errorDetail = errorsArray.getJSONObject(0).optString("errorDetail")

            // Only the first match counts. For example, errorDetail "Material 12345 not found"
            // gives group 1 = "12345", which is later compared against each item's sku.
            val regex = "Material\\s+(\\d+)".toRegex()
            val matchResult = regex.find(errorDetail)

            matchResult?.groupValues?.get(1)

        } catch (e: Exception) {
            null
        }
    }

    /**
     * Maps a sort value to its label resource. A value matching no option, such as 9, falls back
     * to the product description label.
     */
    private fun getSortLabelResId(sortType: Int): Int {
        return sortOptions.firstOrNull { it.sortByValue == sortType }?.sortBy
            ?: R.string.product_description
    }

    /**
     * Shows or hides the loading indicator and the empty-cart title text together; they never take
     * opposite states here.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.loading.show()
            binding.cartEmptyTitleText.visibility = View.VISIBLE
        } else {
            binding.loading.hide()
            binding.cartEmptyTitleText.visibility = View.GONE
        }
    }

    /**
     * Registered only when loadCart finds a sync in progress. On Success or Failure it detaches
     * itself and then takes one of three paths: it waits for the outlet if none is known yet,
     * shows the credit-blocked state for a blocked outlet, or reloads the cart data. During
     * InProgress it shows loading, and it shows the empty title only when the continue-shopping
     * button is gone. Any other state just detaches it.
     */
    private val syncStateObserver: Observer<ShoppingCartSyncManager.SyncState> = Observer { state ->
        val syncStateChanged =
            state is ShoppingCartSyncManager.SyncState.Success || state is ShoppingCartSyncManager.SyncState.Failure
        if (syncStateChanged) {
            removeSyncObserver()
            // With no outlet yet, outletSelectedObserver takes over the load. It passes the outlet
            // to loadCartData once a non-null one is emitted.
            if (viewModel.getOutletLiveData().value == null) {
                viewModel.getOutletLiveData().observe(this, outletSelectedObserver)
                return@Observer
            }
            val currentOutlet = viewModel.getOutletLiveData().value
            if (currentOutlet != null && currentOutlet.creditBlock) {
                showCreditBlockedState()
                return@Observer
            }
            // A sync finished and the outlet is known, so the view model reloads cart data without
            // an explicit outlet, unlike the outletSelectedObserver path.
            viewModel.loadCartData()
        } else if (state is ShoppingCartSyncManager.SyncState.InProgress) {
            binding.loading.show()
            binding.cartEmptyTitleText.visibility =
                if (binding.btnContinueShopping.visibility == View.GONE) View.VISIBLE else View.GONE
        } else {
            removeSyncObserver()
        }
    }

    /**
     * One-shot observer used by loadCart when no outlet is known yet. It ignores null emissions,
     * removes itself on the first non-null outlet, and then either shows the credit-blocked state
     * or loads the cart items.
     */
    private val outletReadyObserver: Observer<Outlet?> = Observer { outlet ->
        if (outlet == null) return@Observer
        viewModel.getOutletLiveData().removeObserver(outletReadyObserver)
        val currentOutlet = viewModel.getOutletLiveData().value
        if (currentOutlet != null && currentOutlet.creditBlock) {
            showCreditBlockedState()
            return@Observer
        }

        viewModel.loadShoppingCartItems()
    }

    /**
     * One-shot observer for the post-sync path. It checks creditBlock on the emitted outlet itself
     * and calls loadCartData with that outlet instead of loadShoppingCartItems.
     */
    private val outletSelectedObserver: Observer<Outlet?> = Observer { outlet ->
        if (outlet == null) return@Observer
        viewModel.getOutletLiveData().removeObserver(outletSelectedObserver)
        if (outlet.creditBlock) {
            showCreditBlockedState()
            return@Observer
        }
        viewModel.loadCartData(outlet)
    }

    /**
     * Called from onCreate unless the "reorder flag" extra is true, and from every onResume unless
     * errorDialogShown or syncFailed is set. The checks run in a fixed order: a running sync
     * first, then a missing outlet, then a credit block, and only then the load. LiveData ignores
     * a second observe of the same observer for the same owner, so repeated resumes while waiting
     * add no duplicate observers.
     */
    private fun loadCart() {
        val syncIsRunning =
            ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress
        if (syncIsRunning) {
            viewModel.getSyncState().observe(this, syncStateObserver)
            return
        }
        if (viewModel.getOutletLiveData().value == null) {
            viewModel.getOutletLiveData().observe(this, outletReadyObserver)
            return
        }
        val currentOutlet = viewModel.getOutletLiveData().value
        if (currentOutlet != null && currentOutlet.creditBlock) {
            showCreditBlockedState()
            // Only this direct path also hides the loading indicator and the empty title after
            // entering the credit-blocked state. The observer paths leave them as they are.
            setProgressVisible(false)
            return
        }
        viewModel.loadShoppingCartItems()
    }

    /**
     * Turns view-model flags into snackbars. LIMITED_STOCK adds an information message with
     * duration 4000, BOGO_APPLIED a success message with 4000, and EASY_ORDER an easy-order
     * message with 5000. Missing or false keys add nothing. The queue is then played with a reset,
     * which dismisses any visible snackbar, and the view model is asked to clear its flags.
     */
    private fun queueSnackbars(flags: Map<String, Boolean>) {
        if (flags["LIMITED_STOCK"] == true) {
            snackbarQueue.add(
                MCSnackbarModel(
                    SnackbarType.INFORMATION,
                    getString(R.string.order_soon_items_limited),
                    4000
                )
            )
        }
        if (flags["BOGO_APPLIED"] == true) {
            snackbarQueue.add(
                MCSnackbarModel(
                    SnackbarType.SUCCESS,
                    getString(R.string.promotion_applied),
                    4000
                )
            )
        }
        if (flags["EASY_ORDER"] == true) {
            snackbarQueue.add(
                MCSnackbarModel(
                    SnackbarType.EASYORDER,
                    getString(R.string.easy_order_toast_label),
                    5000
                )
            )
        }
        playAllSnackBarRequest(true)
        viewModel.clearFlags()
    }

    /**
     * Plays the queue one snackbar at a time. It shows the head, removes it, and, when that
     * snackbar is dismissed, the callback calls this method again with no reset, until the queue
     * is empty. Each call sorts the queue by snackbarType's natural order first, so with all three
     * flags set the order follows the type order, not the order in which they were added.
     */
    private fun playAllSnackBarRequest(isResetRequired: Boolean = false) {

        if (snackbarQueue.isEmpty()) {
            return
        }

        if (snackbarQueue.size > 1) {
            snackbarQueue.sortBy { it.snackbarType }
        }

        // If the outlet selector's inner binding is missing, nothing is shown, but the head is
        // still removed below, so that message is not shown.
        val parentView = binding.addressSelection.binding?.viewOutletSelector
        if (parentView != null) {
            // The snackbar is positioned using the height of the selector's linear layout, or 0
            // when that layout is unavailable.
            val actionBarHeight = binding.addressSelection.binding?.linearLayout?.height ?: 0

            if (isResetRequired) {
                MCSnackbar.dismissAll()
            }

            MCSnackbar.createInCoordinator(parentView, snackbarQueue.first(), actionBarHeight)
                ?.setAction(true) { }
                ?.setCallback(object : MCSnackbar.Callback() {
                    override fun onShown(sb: MCSnackbar?) {}

                    override fun onDismissed(transientBottomBar: MCSnackbar?, event: Int) {
                        playAllSnackBarRequest()
                    }
                })
                ?.show()
        }

        // Removal happens right after show() is requested, so the dismiss callback's recursive
        // call already sees the next message at the head.
        if (snackbarQueue.isNotEmpty()) {
            snackbarQueue.removeAt(0)
        }
    }

    private fun removeSyncObserver() {
        viewModel.getSyncState().removeObserver(syncStateObserver)
    }

    /**
     * Moves the continue-shopping button. It is pinned to the parent bottom when the cart is empty
     * and placed below the product list otherwise. Each branch removes the opposite rule first so
     * the two never apply together, and assigning layoutParams back makes the view lay out again.
     */
    private fun positionFooter(isEmptyOrNull: Boolean) {
        val layoutParams = binding.btnContinueShopping.layoutParams as RelativeLayout.LayoutParams
        if (isEmptyOrNull) {
            layoutParams.removeRule(RelativeLayout.BELOW)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.BELOW, R.id.recyclerview_products_shopping_cart)
        }
        binding.btnContinueShopping.layoutParams = layoutParams
    }

    /**
     * Restores the saved sort choice, default 0, by flagging the matching option. If the saved
     * value matches no option, for example 12, product description (0) is flagged instead, so
     * exactly one option ends up selected.
     */
    private fun selectDefaultSortOption() {
        val defaultSortOption =
            AppPreferences.getInstance().getShoppingCartSelectedSortOption(0)
        sortOptions.forEach {
            it.isSelected = it.sortByValue == defaultSortOption
        }
        if (sortOptions.firstOrNull { it.isSelected } == null) {
            sortOptions.forEach {
                it.isSelected = it.sortByValue == 0
            }
        }
    }

    /**
     * The first call builds the adapter with the item callbacks and attaches it with a vertical
     * layout manager. Later calls submit a fresh mutable copy with the shimmer flag. On the first
     * call the showShimmer argument is not passed to the adapter.
     */
    private fun bindProductList(items: List<ShoppingCartProductListModel>, showShimmer: Boolean) {
        if (productListAdapter == null) {
            productListAdapter = ShoppingCartProductListAdapter(
                lifecycleOwner = this,
                cartItemList = items.toMutableList(),
                onListItemInteract = object : ShoppingCartListItemInteract {
                    // Only bundle items react to this callback: a non-null bundleDetail opens the
                    // bundle catalog using its SEO keyword, and other items are ignored.
                    override fun onItemAdded(cartItem: ShoppingCartProductListModel) {
                        val bundleProduct = cartItem.bundleDetail
                        if (bundleProduct != null) {
                            mediator.triggerNewIntent(
                                this@ShoppingCartActivity, "TO_CATALOG_BUNDLE_PRODUCTS",
                                bundleProduct.SEOKeyword
                            )
                        }
                    }

                    // The footer is repositioned from the view model's list after the change, so
                    // deleting the last item pins the button to the bottom.
                    override fun onItemDeleted(deletedItem: ShoppingCartProductListModel) {
                        viewModel.onShoppingCartItemModified(deletedItem, true)
                        positionFooter(viewModel.getCartItems().isEmpty())
                    }

                    override fun onItemUpdated(updatedItem: ShoppingCartProductListModel) {
                        viewModel.onShoppingCartItemModified(updatedItem, false)
                    }

                    override fun onContinueShopping() {
                        mediator.triggerNewIntent(
                            this@ShoppingCartActivity, "TO_CONTINUE_SHOPPING"
                        )
                    }
                },
            )

            binding.recyclerviewProductsShoppingCart.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerviewProductsShoppingCart.adapter = productListAdapter
        } else {
            productListAdapter?.submitItems(items.toMutableList(), showShimmer)
        }
    }

    /**
     * Rebinds the outlet selector to the outlet list and the current outlet. The outlet observer
     * in onCreate calls this on every non-null outlet emission.
     */
    private fun setupOutletSelector() {
        binding.addressSelection.setup(
            this,
            outletList = viewModel.getOutletListData(),
            current = viewModel.getOutletLiveData() as LiveData<Outlet>
        )
    }

    /**
     * Passes the subtotal state's value at the moment of setup. The component's Boolean callback
     * goes to onClearCartResult, where true means clear cart and false means checkout.
     */
    private fun setupSubtotal() {
        binding.shoppingCartSubtotal.setup(this, viewModel.getSubTotalState().value) {
            this.onClearCartResult(it)
        }
    }

    /**
     * Attaches swipe handling through ItemTouchHelper and turns off item change animations, then
     * observes the item states that drive the list, the sort header and the footer.
     */
    private fun setupProductList() {
        val swipeController = SwipeControllerShoppingCart()
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(binding.recyclerviewProductsShoppingCart)
        binding.recyclerviewProductsShoppingCart.itemAnimator = null
        viewModel.getItemsState().observe(this, Observer { state ->
            when (state) {
                is ShoppingCartViewModel.ShoppingCartItemsUIState.Loading -> {
                    LogUtil.i("loding state called")
                }

                is ShoppingCartViewModel.ShoppingCartItemsUIState.Default -> {}

                is ShoppingCartViewModel.ShoppingCartItemsUIState.Available -> {
                    // region: suspended flow
                    exceptionCollectorJob?.cancel()
                    // Captures this Available state, so the exception handler below filters this
                    // state's itemsList. collectLatest cancels a handler that is still running
                    // when a newer exception arrives.
                    exceptionCollectorJob = lifecycleScope.launch {
                        viewModel.getExceptionFlow().collectLatest { exception ->
                            if (exception != null) {
                                // A REST failure whose TechnicalException errorType id is 500
                                // keeps the items visible but switches the list and the sort
                                // header to shimmer with prices hidden.
                                if (exception.errorType == TechnicalErrorType.REST_API_FAILED
                                    && (exception as? TechnicalException)?.errorType?.id == 500
                                ) {
                                    productListAdapter?.setDisplayOptions(
                                        showShimmerAnimation = true,
                                        showPriceInfo = false
                                    )
                                    updateSubtotalState(
                                        showShimmerAnimation = true,
                                        showPriceInfo = false
                                    )
                                } else if (exception is TechnicalException) {
                                    // Any other technical error is treated as an unavailable
                                    // material. The parsed number selects the failing item by sku
                                    // for the dialog text, and the remaining items become
                                    // OrderItems for a new simulation. Exceptions that are not
                                    // technical are ignored.
                                    val errorCode = parseMaterialNumber(exception)
                                    val errorProduct =
                                        state.itemsList.firstOrNull { it.sku == errorCode }
                                    val errorProductName = errorProduct?.name

                                    val filteredItems =
                                        state.itemsList.filter { it.sku != errorCode }
                                    val modifiedList = filteredItems.map {
                                        OrderItem(it)
                                    }
                                    // show alert
                                    AppUtility.showAlertDialogFragment(
                                        this@ShoppingCartActivity,
                                        getString(R.string.sorry),
                                        getString(
                                            R.string.unavailability_cart_title,
                                            errorCode,
                                            errorProductName
                                        ),
                                        getString(R.string.ok),
                                        ""
                                    ) { whichDialogButtonWasPressed ->
                                        if (whichDialogButtonWasPressed == 2) {
                                            // Only dialog result 2 resubmits the simulation, and
                                            // only when an outlet is present. Other results leave
                                            // the cart as it is.
                                            viewModel.getOutletLiveData().value?.run {
                                                viewModel.updateSimulateOrderResponse(
                                                    outlet = this, changes = modifiedList
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // endregion
                    setProgressVisible(false)
                    // Shimmer is shown while the list is not yet a simulate-API response.
                    bindProductList(state.itemsList, !state.isSimuateAPIResponse)
                    // The saved sort is applied only once a non-empty simulate response arrives.
                    // Earlier lists stay in the order they were received.
                    if (state.itemsList.isNotEmpty() && state.isSimuateAPIResponse) {
                        selectDefaultSortOption()
                        val selectedSortOption = sortOptions.firstOrNull { it.isSelected }
                        viewModel.sortList(selectedSortOption?.sortByValue ?: 0)
                    }

                    // For example, with 3 items and isSimuateAPIResponse false, this gives shimmer
                    // true and price info false, so the sort header is hidden and loading. With
                    // the simulate response it gives shimmer false and the sort header visible.
                    updateSubtotalState(
                        state.itemsList.isNotEmpty() && !state.isSimuateAPIResponse,
                        state.isSimuateAPIResponse && state.itemsList.isNotEmpty()
                    )
                    binding.shoppingCartSubtotal.setLoading(true)

                    binding.btnContinueShopping.visibility = View.VISIBLE
                    binding.setSubtotalVisible(state.itemsList.isNotEmpty())

                    positionFooter(state.itemsList.isEmpty())

                    // Items that are not available open the shop-similar dialog. When every item
                    // is unavailable, the subtotal action is also disabled.
                    if (state.hasUnAvailableItems) {
                        showSimilarShopDialog()
                        if (state.isAllItemsUnAvailable) {
                            binding.shoppingCartSubtotal.setActionEnabled(false)
                        }
                    }
                }

                is ShoppingCartViewModel.ShoppingCartItemsUIState.Failed -> {
                    showCartError(state.exception, state.isClearCart)
                }

                is ShoppingCartViewModel.ShoppingCartItemsUIState.Modified -> {
                    // After a local change, prices and shimmer are hidden in both the list and the
                    // sort header.
                    productListAdapter?.setDisplayOptions(false, false)
                    updateSubtotalState(showShimmerAnimation = false, showPriceInfo = false)
                }

                is ShoppingCartViewModel.ShoppingCartItemsUIState.SortedProduct -> {
                    // The "by" label is updated only for a non-empty result, but the list is
                    // always replaced, without shimmer.
                    if (state.sortedItems.isNotEmpty()) {
                        binding.sortingViewLayout.sortTypeText.text = String.format(
                            getString(R.string.by),
                            getString(getSortLabelResId(state.sortBy))
                        )
                    }
                    productListAdapter?.submitItems(state.sortedItems.toMutableList(), false)
                }
            }
        })
    }

    /**
     * Hides the keyboard first. True asks for clear-cart confirmation. False proceeds to checkout,
     * and if the cart is empty it first hides the footer button and the sort header and shows
     * progress.
     */
    private fun onClearCartResult(isClearCartClicked: Boolean) {
        AppUtility.hideKeyboard(this, binding.root)
        if (isClearCartClicked) {
            showClearCartDialog()
        } else {
            if (viewModel.getCartItems().isEmpty()) {
                binding.btnContinueShopping.visibility = View.GONE
                updateSubtotalState(showShimmerAnimation = false, showPriceInfo = false)
                binding.shoppingCartSubtotal.setLoading(false)
                setProgressVisible(true)
            }
            viewModel.proceedToCheckout()
        }
    }

    /**
     * Only dialog result 2 clears the cart; any other result leaves it unchanged.
     */
    private fun showClearCartDialog() {
        showAlertDialog(

            getString(R.string.clear_cart_alert_title),
            getString(R.string.clear_cart_alert_message),
            getString(R.string.clear_cart),
            getString(R.string.cancel), false, false
        ) { waysDialogComplete ->
            if (waysDialogComplete == 2) {
                viewModel.clearCart()
            }
        }
    }

    /**
     * Called through AppUtility.runIfEligibleOutlet; it opens the non-ordering screen only when
     * the flag it receives is true.
     */
    private fun navigateToNonOrdering(isNonOrdering: Boolean) {
        if (isNonOrdering) {
            mediator.triggerNewIntent(this@ShoppingCartActivity, "TO_NON_ORDERING")
        }
    }

    /**
     * The binding, view model and mediator are created first, then the listeners and observers,
     * and loadCart runs only after the items and subtotal observers are attached. The view model
     * gets its repositories through the factory, with the cart DAO taken from the app database.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mc_activity_shopping_cart)
        val db = AppDatabase.getDatabase(this@ShoppingCartActivity)
        val repository = VirtualCartRepository(db.getVirtualCartDao())
        val factory = ShoppingCartViewModelFactory(
            application, AddressRepository.getInstance(), repository
        )
        viewModel =
            ViewModelProvider(this, factory).get(
                ShoppingCartViewModel::class.java
            )
        viewModel.setFreestyleText(getString(R.string.freestyle_outlet))

        mediator = ShoppingCartMediator()

        super.setupToolbar(binding.toolbar.toolbar)
        setTitle(R.string.your_cart)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        binding.btnContinueShopping.setOnClickListener {
            mediator.triggerNewIntent(
                this@ShoppingCartActivity, "TO_CONTINUE_SHOPPING"
            )
        }
        // Retry restores the views that a data error hid, shows the loader through the view model,
        // and fetches outlet details again, which feeds the outlet observer below.
        binding.networkErrorCart.retryButton.setOnClickListener {
            viewModel.getLoaderVisibilityData().value = true
            binding.networkErrorCart.rootLayout.visibility = View.GONE
            binding.addressSelection.visibility = View.VISIBLE
            binding.sortingViewLayout.rootLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            binding.btnContinueShopping.visibility = View.VISIBLE
            viewModel.fetchOutletDetails()
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        viewModel.fetchOutletDetails()
        // Unlike the one-shot load observers, this one runs on every non-null outlet. It performs
        // the non-ordering check, loads the minimum order quantity for the outlet's customer
        // class, and rebinds the selector.
        viewModel.getOutletLiveData().observe(this, Observer<Outlet?> { outlet ->
            if (outlet == null) {
                return@Observer
            }
            AppUtility.runIfEligibleOutlet(
                viewModel.getOutletLiveData().value
            ) { eligible: Boolean -> navigateToNonOrdering(eligible) }
            viewModel.loadMinimumOrderQty(
                isCustomerClass22 = outlet.isCustomerClass22
            )
            setupOutletSelector()
        })

        // Pads the bottom of the product list by the system bar inset so the last rows can scroll
        // clear of the navigation bar. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.recyclerviewProductsShoppingCart
        ) { view: View, insets: WindowInsetsCompat ->
            view.setPadding(
                0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
        // Deactivated-user and missing-address errors each open their own screen, reset the
        // exception state and stop. Other errors switch to the network error panel only when the
        // pair's second value is true. When it is false, nothing changes and the exception state
        // is not reset.
        val exceptionStateObserver =
            Observer { errorInfo: Pair<FCException?, Boolean>? ->
                if (errorInfo != null) {
                    val exception = errorInfo.first
                    if (exception != null) {
                        if (exception.errorType.equals(
                                BusinessErrorType.DEACTIVATED_USER_TYPE
                            )
                        ) {

                            BaseMediator().triggerNewIntent(
                                this@ShoppingCartActivity, "TO_DEACTIVATED_SCREEN", true
                            )
                            viewModel.resetExceptionState()
                            return@Observer

                        } else if (exception.errorType.equals(TechnicalErrorType.MISSING_ADDRESS)) {
                            mediator.triggerNewIntent(
                                this@ShoppingCartActivity, "TO_CONTINUE_SHOPPING"
                            )
                            viewModel.resetExceptionState()
                            return@Observer
                        }
                        val isLoaderVisible = errorInfo.second
                        if (isLoaderVisible) {
                            //DATA ERROR
                            binding.networkErrorCart.rootLayout.visibility = View.VISIBLE
                            binding.addressSelection.visibility = View.GONE
                            binding.sortingViewLayout.rootLayout.visibility = View.GONE
                            binding.btnContinueShopping.visibility = View.GONE
                            viewModel.resetExceptionState()
                        }
                    }
                }
            }
        viewModel.getExceptionStateData().observe(this, exceptionStateObserver)

        val minOrderQtyObserver = Observer { minOrderQty: Int ->
            binding.shoppingCartSubtotal.setMinOrderQty(minOrderQty)
        }
        viewModel.getMinOrderQtyData().observe(this, minOrderQtyObserver)

        setupSubtotal()

        setupProductList()

        val loaderVisibilityObserver =
            Observer { isVisible: Boolean -> setLoadingVisible(isVisible) }
        viewModel.getLoaderVisibilityData().observe(this, loaderVisibilityObserver)

        // Waits 2 seconds (2000 ms) in lifecycleScope before queuing, and only when at least one
        // flag is true. The pending wait is cancelled if the activity is destroyed.
        val flagsObserver =
            Observer { showFlags: Map<String, Boolean> ->
                if (showFlags.isNotEmpty() && showFlags.values.any { it }) {
                    lifecycleScope.launch {
                        delay(TimeUnit.SECONDS.toMillis(2))
                        queueSnackbars(showFlags)
                    }
                }
            }

        viewModel.getFlagsData().observe(this, flagsObserver)
        val extras = intent.extras
        // A true "reorder flag" skips only this initial load. onResume still calls loadCart after
        // onCreate unless errorDialogShown or syncFailed is set.
        val isReorderFlow = extras?.getBoolean("reorder flag") ?: false
        if (!isReorderFlow) {
            loadCart()
        }

        viewModel.getSubTotalState().observe(this, subTotalObserver)

        // The sheet receives the same sortOptions instances whose isSelected flags
        // selectDefaultSortOption updates, and each pick is sent straight to viewModel.sortList.
        sortBottomSheet =
            SortingBottomSheet(this, sortingModels = sortOptions, object : OnSortInteraction {
                override fun onSortSelected(sortBy: Int) {
                    viewModel.sortList(sortBy)
                }

            })
    }

    /**
     * Used by the loader LiveData. The empty title is shown only while loading and only when the
     * continue-shopping button is gone; otherwise it is hidden.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.loading.updateVisibility(isVisible)
        binding.cartEmptyTitleText.visibility =
            if (isVisible) {
                if (binding.btnContinueShopping.visibility == View.GONE) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
    }

    /**
     * Reloads every time the screen returns to the foreground, except while the sync-timeout
     * dialog is open or after a CONA_ERROR sync failure.
     */
    override fun onResume() {
        super.onResume()
        if (!errorDialogShown && !syncFailed) {
            loadCart()
        }
    }

    /**
     * Closes the outlet selector dialog, and the sort sheet if it is showing, so neither stays
     * attached while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        binding.addressSelection.dismissDialog()
        sortBottomSheet?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Shown for Available states with unavailable items and for CONA_ERROR subtotal failures. The
     * dialog cannot be cancelled, so the user has to confirm, and the confirmation goes to
     * acknowledgeSimilarShopAlert.
     */
    fun showSimilarShopDialog() {
        val dialog = FCAlertDialogFragment.newInstance(
            false,
            getString(R.string.shopping_cart_alert_shop_similar_title),
            getString(R.string.shopping_cart_alert_shop_similar_message),
            getString(R.string.text_continue),
            null
        )
        dialog.isCancelable = false
        dialog.getConfirmation().observe(
            this
        ) { value -> acknowledgeSimilarShopAlert(value) }

        val ft = supportFragmentManager.beginTransaction()
        dialog.show(ft, "FCAlertDialogFragment")
    }

    private fun acknowledgeSimilarShopAlert(aBoolean: Boolean) {

    }

    /**
     * errorDialogShown is set before the dialog opens and cleared on any answer, before the answer
     * is handled. Answer 1 closes the screen, 2 opens the central site and then closes it, and 3
     * retries the failed simulation.
     */
    private fun showSyncErrorDialog(subTotalView: SubTotalView) {
        errorDialogShown = true
        showAlertDialog(

            getString(R.string.sorry),
            subTotalView.errorMessage,
            getString(R.string.go_to_my_coke_website),
            getString(R.string.tryAgain),
            false,
            false,
        ) { answer ->
            errorDialogShown = false
            if (answer == 1) {
                finish()
            } else if (answer == 2) {
                AppUtility.openCentralSite(this)
                finish()
            } else if (answer == 3) {
                viewModel.retryFailedSimulation()
            }
        }
    }

    fun showSortBottomDialog(view: View) {
        sortBottomSheet?.show()
    }

    /**
     * Affects only the sort header: it is hidden whenever price info is not shown, and its shimmer
     * follows the first flag.
     */
    private fun updateSubtotalState(showShimmerAnimation: Boolean, showPriceInfo: Boolean) {
        binding.sortingViewLayout.setSortingHidden(!showPriceInfo)
        binding.sortingViewLayout.setSortingLoading(showShimmerAnimation)
    }

    /**
     * A null exception does nothing. A clear-cart failure offers a retry, and result 2 runs
     * clearCart again. Other failures mark the cart empty, hide the loader and place the
     * continue-shopping button for the current item count.
     */
    private fun showCartError(exception: FCException?, isClearCart: Boolean) {
        if (exception != null) {
            if (isClearCart) {
                showAlertDialog(

                    getString(R.string.order_builder_error_title),
                    getString(R.string.order_builder_error_message),
                    getString(R.string.tryAgain),
                    "",
                    false,
                    false
                ) { waysDialogComplete ->
                    if (waysDialogComplete == 2) {
                        viewModel.clearCart()
                    }
                }
            } else {
                binding.btnContinueShopping.visibility = View.VISIBLE
                viewModel.isCartEmpty().set(true)
                viewModel.getLoaderVisibilityData().value = false
                binding.btnContinueShopping.visibility = View.VISIBLE
                positionFooter(viewModel.getCartItems().isEmpty())
            }
        }
    }

    /**
     * Drives the subtotal component, list pricing and sort header from subtotal states, and also
     * handles sync errors and checkout navigation.
     */
    private val subTotalObserver = Observer<ShoppingCartViewModel.SubTotalUIState> { subTotalUIState ->
        when (subTotalUIState) {
            is ShoppingCartViewModel.SubTotalUIState.Loading -> {
                binding.shoppingCartSubtotal.bindUiState(subTotalUIState)
                productListAdapter?.setDisplayOptions(showShimmerAnimation = true, showPriceInfo = false)

                // The sort header shows shimmer only when the cart has items; the list shimmers
                // regardless.
                if (viewModel.getCartItems().isNotEmpty()) {
                    updateSubtotalState(showShimmerAnimation = true, showPriceInfo = false)
                }
            }

            is ShoppingCartViewModel.SubTotalUIState.Success -> {
                // A successful pricing clears syncFailed, so later resumes load the cart again.
                syncFailed=false
                binding.shoppingCartSubtotal.bindUiState(subTotalUIState)
                productListAdapter?.setDisplayOptions(showShimmerAnimation = false, showPriceInfo = true)

                updateSubtotalState(showShimmerAnimation = false, showPriceInfo = true)
            }

            is ShoppingCartViewModel.SubTotalUIState.Failed -> {
                // A sync timeout only opens the retry dialog and leaves the subtotal component as
                // it is.
                if (subTotalUIState.exception.errorType == TechnicalErrorType.APP_SYNC_TIME_OUT) {
                    showSyncErrorDialog(subTotalUIState.subTotalView)
                } else if (subTotalUIState.exception.errorType == TechnicalErrorType.CONA_ERROR && subTotalUIState.exception is TechnicalException) {
                    // A CONA_ERROR blocks reloads on resume until the next Success, keeps the
                    // subtotal visible with prices hidden, and offers similar products.
                    syncFailed=true
                    binding.shoppingCartSubtotal.bindUiState(subTotalUIState)
                    productListAdapter?.setDisplayOptions(showShimmerAnimation = false, showPriceInfo = false)

                    updateSubtotalState(showShimmerAnimation = false, showPriceInfo = false)

                    binding.shoppingCartSubtotal.setLoading(true)
                    binding.setSubtotalVisible(true)

                    positionFooter(viewModel.getCartItems().isEmpty())
                    showSimilarShopDialog()
                } else {
                    binding.shoppingCartSubtotal.bindUiState(subTotalUIState)
                    productListAdapter?.setDisplayOptions(showShimmerAnimation = false, showPriceInfo = false)

                    updateSubtotalState(showShimmerAnimation = false, showPriceInfo = false)

                    binding.shoppingCartSubtotal.setLoading(true)
                    // INVISIBLE rather than GONE keeps the button's space in the layout. The
                    // empty-title checks elsewhere compare only against GONE.
                    binding.btnContinueShopping.visibility = View.INVISIBLE
                    binding.setSubtotalVisible(true)

                    positionFooter(viewModel.getCartItems().isEmpty())
                }
            }

            is ShoppingCartViewModel.SubTotalUIState.Checkout -> {
                // Checkout is reached from proceedToCheckout, through onClearCartResult when the
                // subtotal callback passes false.
                navigateToOrderDetails(subTotalUIState.subTotalView)
            }

            is ShoppingCartViewModel.SubTotalUIState.Modified -> {
                binding.shoppingCartSubtotal.bindUiState(subTotalUIState)
                productListAdapter?.setDisplayOptions(showShimmerAnimation = false, showPriceInfo = false)

                updateSubtotalState(showShimmerAnimation = false, showPriceInfo = false)
            }

            else -> {
                binding.shoppingCartSubtotal.bindUiState(subTotalUIState)
            }
        }
    }
}
