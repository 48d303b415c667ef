/*
 * Keeps one process-wide shopping cart state and a loading flag, both exposed as LiveData. On
 * construction it observes the user and the current outlet. An outlet whose customer persona
 * contains "FS Ordering" but not "FS DDCO" starts a sync through ShoppingCartSyncManager, and a
 * successful sync reloads items from the local virtual cart table. Any other outlet, as well as a
 * logout, an outlet error or a loading outlet, maps straight to a matching CartState. Loads and
 * syncs each keep one Job, and starting a new one cancels the previous one.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import androidx.lifecycle.LiveData
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartRepository {
    private var cartDisabled = false
    /**
     * Holds the latest sync so that a newer outlet update cancels it before launching another.
     */
    private var syncJob: Job? = null
    /**
     * Holds the latest local load so that overlapping loads never both write state; each new load
     * cancels the one before it.
     */
    private var loadJob: Job? = null
    private val cartState = MutableLiveData<CartState>(CartState.UnAuth)
    /**
     * Lazy, so the database and DAO are opened only on the first load, not when the singleton is
     * built.
     */
    private val virtualCartRepository by lazy { createVirtualCartRepository() }
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, so later loads and syncs
     * still run; Main lets launched blocks assign LiveData values directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val cartStateLiveData: LiveData<CartState> = cartState

    /**
     * Starts true, so observers see loading until the first local load completes.
     */
    private val loadingFlag = MutableLiveData(true)
    private val loadingLiveData: LiveData<Boolean> = loadingFlag
    fun setEmptyCart() {
        cartState.setOrPost(CartState.EmptyCart)
    }

    fun loadCart(outlet: Outlet) {
        this.loadCartFromLocal(outlet)
    }

    fun getCartState(): LiveData<CartState> = cartStateLiveData

    val loading: LiveData<Boolean> get() = loadingLiveData

    /**
     * Examples: persona ["FS Ordering"] gives true; ["FS Ordering", "fs ddco"] gives false because
     * the match ignores case; a null or empty list gives false.
     */
    private fun isOrderingAllowed(outlet: Outlet): Boolean {
        val outletCustomerPersona = outlet.customerPersona

        if (outletCustomerPersona == null) {
            return false
        }

        val isDDCO = outletCustomerPersona.any { it.contains("FS DDCO", ignoreCase = true) }
        val isFSOrdering = outletCustomerPersona.any { it.contains("FS Ordering", ignoreCase = true) }

        return isFSOrdering && !isDDCO
    }

    /**
     * If a newer load cancels this one, the flag is not cleared here and stays true until that
     * newer load finishes.
     */
    private fun loadCartFromLocal(outlet: Outlet) {
        loadJob?.cancel() // 取消之前的加载任务
        loadingFlag.setOrPost(true) // 开始加载
        loadJob = scope.launch {
            cartState.value = CartState.Loading
            val shoppingCartItems = withContext(Dispatchers.IO) {
                virtualCartRepository.loadCartItems()
            }
            populateCart(outlet, shoppingCartItems)
            loadingFlag.value = false // 加载完成
        }
    }

    /**
     * Reads from the repository passed in, not the lazy one, and sets Available without checking
     * the outlet persona; items with quantities 2 and 3 give totalQuantity 5.
     */
    suspend fun updateCartValue(virtualCartRepository: VirtualCartRepository) {
        val shoppingCartItems = withContext(Dispatchers.IO) {
            virtualCartRepository.loadCartItems()
        }
        val cartListItems = shoppingCartItems.map { OrderItem(it) }
        val totalQuantity = shoppingCartItems.sumOf { it.quantity }
        LogUtil.i("Total Items in Local Cart: $totalQuantity")
        cartState.setOrPost(CartState.Available(cartListItems, totalQuantity))
    }

    /**
     * Runs after cartState, scope and loadingFlag are initialized, because the observers it
     * registers use them.
     */
    init {
        setupOutletObserver()
    }

    /**
     * observeForever must be called on the main thread, so registration is launched on the Main
     * scope; the observers are never removed and live as long as the singleton.
     */
    private fun setupOutletObserver() {
        LogUtil.i("Init")
        scope.launch {
            LogUtil.i("Switch to main thread")

            UserRepository.getInstance().user.observeForever { user ->
                if (user == null) {
                    LogUtil.i("No user update, state to un auth")
                    cartState.value = CartState.UnAuth
                } else {
                    // 根据当前状态更新
                    if (cartState.value == CartState.UnAuth) {
                        LogUtil.i("User update and state was un auth, change to loading")
                        cartState.value = CartState.Loading
                    } else {
                        LogUtil.i("User update but state was already not un auth, unchanged state")
                    }
                }
            }

            // 订阅 AddressRepository 的状态
            AddressRepository.getInstance().state.observeForever { result ->
                when (result) {
                    is OutletState.Available -> {
                        val currentOutlet = result.currentOutlet
                        // A null persona makes both flags null, and the == true and != true checks
                        // then treat the outlet as not allowed to order.
                        val isDDCO =
                            currentOutlet.customerPersona?.any { it.contains("FS DDCO", ignoreCase = true) }
                        val isFSOrdering =
                            currentOutlet.customerPersona?.any { it.contains("FS Ordering", ignoreCase = true) }

                        if (isFSOrdering == true && isDDCO != true) {
                            cartDisabled = false
                            syncCart(currentOutlet)
                        } else {
                            cartDisabled = true
                            cartState.value = CartState.Disable
                        }
                    }
                    OutletState.UnAuth -> cartState.value = CartState.UnAuth
                    is OutletState.Error -> cartState.value = CartState.Disable
                    OutletState.Loading -> cartState.value = CartState.Loading
                }
            }
        }
    }

    private fun syncCart(outlet: Outlet?) {
        // 检查当前同步状态
        if (ShoppingCartSyncManager.syncState is ShoppingCartSyncManager.SyncState.InProgress) {
            return
        }

        // 确保 outlet 不为 null
        if (outlet == null) {
            return // 不进行同步
        }

        syncJob?.cancel() // 取消之前的同步任务
        // Runs on IO, so the failure branch posts through setOrPost; loadCartFromLocal launches
        // its own coroutine on the scope's Main dispatcher.
        syncJob = scope.launch(Dispatchers.IO) { // 使用 IO 线程进行同步
            val updatedState = ShoppingCartSyncManager.syncCart(outlet)
            if (updatedState is ShoppingCartSyncManager.SyncState.Success) {
                // 如果同步成功，重新加载购物车数据
                loadCartFromLocal(outlet)
            } else {
                // 同步失败，更新为错误状态
                cartState.setOrPost(CartState.Error)
            }
        }
    }

    /**
     * Does not change cartState itself.
     */
    fun clearVirtualCart() {
        scope.launch {
            ShoppingCartSyncManager.clearCart()
        }
    }

    /**
     * Must run on the main thread because it assigns value directly. Items with quantities 1 and 4
     * give two OrderItems and a total of 5; for an outlet not allowed to order they are discarded
     * and the state becomes Disable.
     */
    private fun populateCart(outlet: Outlet, shoppingCartItems: List<ShoppingCartProductListModel>) {
        val itemCount = shoppingCartItems.size
        val cartListItems = ArrayList<OrderItem>(itemCount)
        var totalQuantity = 0

        for (item in shoppingCartItems) {
            cartListItems.add(OrderItem(item))
            totalQuantity += item.quantity
        }

        if (isOrderingAllowed(outlet)) {
            cartState.value = CartState.Available(cartListItems, totalQuantity)
        } else {
            cartState.value = CartState.Disable
        }
    }

    companion object {
        /**
         * Created eagerly with the companion, so the first getInstance call also runs init and
         * registers the observers.
         */
        private val INSTANCE = CartRepository()

        @JvmStatic
        fun getInstance(): CartRepository = INSTANCE

        private fun createVirtualCartRepository(): VirtualCartRepository {
            // Needs the application instance to exist already; the lazy property defers this call
            // until the first load.
            val applicationContext = ApplicationEx.getInstance()
            val virtualCartDao = AppDatabase.getDatabase(applicationContext).getVirtualCartDao()
            return VirtualCartRepository(virtualCartDao)
        }
    }
}
