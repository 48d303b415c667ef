/*
 * Builds the account screen's state. It fetches Freestyle outlets, redirect configuration, menu
 * options and feature flags, and exposes the results through LiveData. fetchFreestyleData passes
 * the outlet result to applyOutletState, which records hasFreestyleOutlets and then starts the
 * menu load and the feature-flag load side by side. The feature-flag callback feeds loadItemList,
 * which reads that flag, so the flag is always set before the list is built. Every LiveData write
 * goes through postEventOnResume, so observers receive values only once the given LifecycleOwner
 * reaches RESUMED.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.FeatureFlags
import com.sydenex.android.cep.myCoke.model.Menu
import com.sydenex.android.cep.myCoke.model.MenuItem
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.RedirectDataUIModel
import com.sydenex.android.cep.myCoke.provider.featureFlag.GetFeatureFlagsOperation
import com.sydenex.android.cep.myCoke.provider.menu.GetMenuOperation
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.account.AccountItemModel.AccountCategoriesModel
import com.sydenex.android.cep.myCoke.view.home.account.AccountItemModel.AccountMyCokeRefesh
import com.sydenex.android.cep.myCoke.view.home.account.AccountItemModel.AccountSignInModel
import com.sydenex.android.cep.myCoke.view.home.account.AccountState.Available
import com.sydenex.android.cep.myCoke.view.home.account.data.RedirectRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccountViewModel(application: Application, private val repository: RedirectRepository) :
    AndroidViewModel(application) {
    /**
     * Read only by the signed-out branch of loadItemList, which shows the outlets entry when it is
     * true; applyOutletState writes it before starting the loads.
     */
    private var hasFreestyleOutlets = false
    private val menuItems: MutableLiveData<List<MenuItem>> = MutableLiveData()
    private val accountState = MutableLiveData<AccountState>()
    private val redirectData = MutableLiveData<RedirectDataUIModel>()
    /**
     * Taken once from the repository singleton when the view model is constructed; getUser hands
     * out this same LiveData.
     */
    private val user = UserRepository.getInstance().user

    /**
     * Starts true and is cleared in loadItemList once a list has been built, or by any caller
     * through setLoading.
     */
    private var loading = true

    fun getAccountState(): LiveData<AccountState> {
        return accountState
    }

    /**
     * Returns the mutable instance itself, so holders of the result can also write menu items.
     */
    fun getMenuItems(): MutableLiveData<List<MenuItem>> {
        return menuItems
    }

    fun getLoading(): Boolean {
        return loading
    }

    fun getRedirectData(): LiveData<RedirectDataUIModel> = redirectData

    fun getUser(): LiveData<User> = user

    fun loadConaConfigData(lifecycleOwner: LifecycleOwner) {

        viewModelScope.launch(Dispatchers.Main) {
            // A Success with null data still yields a default RedirectDataUIModel. A Failure is
            // sent to accountState as an Error, which replaces any Available list the screen was
            // showing.
            when (val redirectConfig = repository.fetchConfigFromBackup()) {
                is Success -> {
                    lifecycleOwner.postEventOnResume {
                        redirectData.value = redirectConfig.data?.let { RedirectDataUIModel(it) } ?: RedirectDataUIModel()
                    }
                }
                is Failure -> lifecycleOwner.postEventOnResume {
                    accountState.value = AccountState.Error(
                        redirectConfig.failure
                    )
                }
            }
        }
    }

    fun applyOutletState(
        isCheckRequired: Boolean,
        list: List<FreestyleOutlet>,
        lifecycleOwner: LifecycleOwner
    ) {
        // When no check is required the outlets entry is enabled whatever the list holds. For
        // example, isCheckRequired=false with an empty list gives true, while isCheckRequired=true
        // with an empty list gives false.
        if (!isCheckRequired) {
            hasFreestyleOutlets = true
        } else {
            hasFreestyleOutlets = list.isNotEmpty()
        }
        // The two loads run independently, so menuItems and accountState may arrive in either
        // order.
        loadMenuOption(lifecycleOwner)
        loadFeatureFlags(lifecycleOwner)
    }

    private fun loadFeatureFlags(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.Main) {
            GetFeatureFlagsOperation(object : Listener<FeatureFlags>() {
                override fun onError(exception: FCException) {
                    LogUtil.e("Could not retrieve FAQ option menu flag")
                    LogUtil.e(exception)

                    // A failed flag lookup hides the FAQ entry rather than leaving the screen
                    // without a list.
                    loadItemList(false, lifecycleOwner)
                }

                override fun onSuccess(result: FeatureFlags) {
                    LogUtil.i("FAQ option menu will be displayed: " + result.showFaq)

                    loadItemList(result.showFaq, lifecycleOwner)
                }

            }).executeInNewThread()
        }
    }

    /**
     * Launches on Dispatchers.Main whichever thread the listener callback used, then builds the
     * entries in display order from sign-in status, user type, showFAQ and hasFreestyleOutlets.
     */
    private fun loadItemList(showFAQ: Boolean, lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.Main) {
            val isSignedIn = AppPreferences.getInstance().getLoggedUser() != null

            val listItems = mutableListOf<AccountItemModel>()

            // Signed-out users get a sign-in card first. For example, with no outlets and
            // showFAQ=false the list is SignIn, Settings, Support, three entries.
            if (AppPreferences.getInstance().getLoggedUser() == null) {
                listItems.add(AccountSignInModel(isSignedIn))
                listItems.add(
                    AccountCategoriesModel(
                        R.drawable.ic_icon_settings, R.string.settings_title
                    )
                )
                if (hasFreestyleOutlets) {
                    listItems.add(
                        AccountCategoriesModel(
                            R.drawable.ic_icon_outlets, R.string.accounts
                        )
                    )
                }

                if (showFAQ) {
                    listItems.add(AccountCategoriesModel(R.drawable.ic_icon_faq, R.string.faqs))
                }
                listItems.add(
                    AccountCategoriesModel(
                        R.drawable.ic_mc_support_active, R.string.support
                    )
                )

            } else {
                // The signed-in branch always lists Accounts and ignores hasFreestyleOutlets. A
                // default-type user with showFAQ=true gets Settings, Accounts, FAQ, Support and
                // Sign out, five entries. A non-default user also gets Order history and Payment
                // after Accounts and the refresh entry at the end, eight in all.
                listItems.add(
                    AccountCategoriesModel(
                        R.drawable.ic_icon_settings, R.string.settings_title
                    )
                )
                listItems.add(
                    AccountCategoriesModel(
                        R.drawable.ic_icon_outlets, R.string.accounts
                    )
                )
                if (!AppUtility.hasDefaultUserType()) {
                    listItems.add(
                        AccountCategoriesModel(
                            R.drawable.ic_icon_order_history, R.string.nav_drawer_order_history
                        )
                    )
                    listItems.add(
                        AccountCategoriesModel(
                            R.drawable.ic_icon_wallet, R.string.nav_drawer_payment_information
                        )
                    )
                }

                if (showFAQ) {
                    listItems.add(AccountCategoriesModel(R.drawable.ic_icon_faq, R.string.faqs))
                }
                listItems.add(
                    AccountCategoriesModel(
                        R.drawable.ic_mc_support_active, R.string.support
                    )
                )
                listItems.add(
                    AccountCategoriesModel(
                        R.drawable.ic_icon_signout, R.string.nav_drawer_sign_out
                    )
                )

                // The refresh entry is the only non-category item and is always placed last.
                if (!AppUtility.hasDefaultUserType()) {
                    listItems.add(AccountMyCokeRefesh(R.string.bottler_accounts))
                }
            }
            // Loading is cleared at once, while the Available state may still be waiting for
            // RESUMED, so getLoading can report false before observers see the list.
            setLoading(false)
            lifecycleOwner.postEventOnResume {
                accountState.value = Available(listItems)
            }
        }
    }


    fun fetchFreestyleData(lifecycleOwner: LifecycleOwner) {

        viewModelScope.launch(Dispatchers.Main) {

            // The outlet fetch is awaited before branching, so applyOutletState runs only after a
            // result or failure exists.
            when (val result =
                async { FreestyleOutletRepository.getInstance().fetchOutlets() }.await()) {

                is com.sydenex.android.cep.myCoke.model.datamodels.Success<*> -> {

                    // Signed-in users without the default user type skip the outlet check
                    val checkStoreRequired =
                        !(!AppUtility.hasDefaultUserType() && AppPreferences.getInstance()
                            .getLoggedUser() != null)

                    // With a signed-in, non-default user, checkStoreRequired is false, so the
                    // outlets flag becomes true even if the fetched list is empty.
                    applyOutletState(
                        checkStoreRequired,
                        result.data as List<FreestyleOutlet>,
                        lifecycleOwner
                    )
                }

                else -> {
                    // Any non-Success result counts as an empty list with the check on. Signed-out
                    // users then lose the outlets entry, while signed-in users keep Accounts.
                    applyOutletState(true, listOf(), lifecycleOwner)
                }
            }

        }
    }

    private fun loadMenuOption(lifecycleOwner: LifecycleOwner) {

        viewModelScope.launch(Dispatchers.Main) {
            GetMenuOperation(object : Listener<Menu>() {
                override fun onError(exception: FCException) {
                    LogUtil.i("GetMenuOptions failed.")
                    LogUtil.e(exception)
                    lifecycleOwner.postEventOnResume {
                        // Posting an empty list still gives observers a value on failure instead
                        // of leaving menuItems unset.
                        menuItems.value = listOf()
                    }
                }

                override fun onSuccess(result: Menu) {
                    LogUtil.i("GetMenuOptions success. menu size: " + result.items.size)

                    // The filter is chosen from the sign-in state at the moment the menu arrives,
                    // not from the state when the load started.
                    val filter: (MenuItem) -> Boolean =
                        if (AppPreferences.getInstance().getLoggedUser() != null) MenuItem::showAuthenticated
                        else MenuItem::showNotAuthenticated

                    val resultList = result.items.filter(filter)
                    lifecycleOwner.postEventOnResume {
                        menuItems.value = resultList
                    }
                }

            }).executeInNewThread()
        }

    }

    /**
     * Runs in viewModelScope, so a pending event is dropped when the view model is cleared.
     * repeatOnLifecycle returns without running the block if the lifecycle is destroyed first. The
     * block is only ever called with true.
     */
    fun LifecycleOwner.postEventOnResume(block: (triggered: Boolean) -> Unit) {
        viewModelScope.launch {
            LogUtil.i("postEventOnResume function called with state ${lifecycle.currentState}")
            // repeatOnLifecycle waits for RESUMED; the enclosing coroutine is cancelled after the
            // first run, so each posted value is delivered once and the coroutine then ends.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                block(true)
                LogUtil.i("postEventOnResume function triggered with resume state")
                this@launch.cancel()
            }
        }
    }

    /**
     * Public so the screen can raise the flag again before a reload; nothing here sets it back to
     * true.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }


}
