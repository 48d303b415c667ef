/*
 * Binds the order screen's views to an OrderViewModel and redraws only the parts whose inputs
 * changed. The constructor maps the inflated hierarchy into sixteen slots, five of them included
 * sub-layout bindings. Setting the view model, or a change in an observed LiveData, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears that mask under
 * the lock, reads the view model's LiveData values, re-registers observers by local field id, and
 * sets visibilities and background colours. The included bindings get the same lifecycle owner,
 * invalidation and execution, and hasPendingBindings asks them too.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.User;
import com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel;

public class MyCokeOrderFragmentBindingImpl extends MyCokeOrderFragmentBinding  {

    /**
     * Declares sixteen binding slots. Slot 0 (the root) holds the toolbar include at index 9, and
     * slot 2 holds four includes at indices 10 to 13. The name, index and layout arrays must line
     * up by position.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {9}, new int[] {R.layout.toolbar_custom_my_coke});
        sIncludes.setIncludes(2, new String[] {"orders_feature_error_view", "non_ordering_display", "network_error_item", "order_history_nav_component"},
            new int[] {10, 11, 12, 13},
            new int[] {R.layout.orders_feature_error_view, R.layout.non_ordering_display,
                R.layout.network_error_item, R.layout.order_history_nav_component});
        // These two views have ids but no binding expressions; slots 14 and 15 let mapBindings
        // still place them in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rapidOrder_recyclerView, 14);
        sViewsWithIds.put(R.id.orderBottomNavigation, 15);
    }
    /**
     * Container for the four includes at slot 2. Only its tag is touched here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Group whose visibility is worked out from the signed-in user and the status flag (mask
     * 0x6208).
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView6;

    public MyCokeOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-element array, indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public MyCokeOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the local field count and matches ids 0 to 12 in onFieldChange. Each cast index
        // must match the slot that holds that view.
        super(bindingComponent, root, 13
            , (com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.databinding.OrdersFeatureErrorViewBinding) bindings[10]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[8]
            , (com.sydenex.android.cep.databinding.NetworkErrorItemBinding) bindings[12]
            , (com.sydenex.android.cep.databinding.NonOrderingDisplayBinding) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView) bindings[15]
            , (com.sydenex.android.cep.databinding.OrderHistoryNavComponentBinding) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBar) bindings[3]
            , (com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard) bindings[4]
            );
        // Tags from the layout mark views for mapBindings. Clearing them once the views are bound
        // leaves setTag free for other use.
        this.cardViewOrders.setTag(null);
        this.emptyStateGroup.setTag(null);
        this.fragmentOrders.setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests are
        // routed through this one.
        setContainedBinding(this.ordersFeatureErrorBinding);
        this.ordersLoadingIndicator.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.orderslNetworkErrorItemBinding);
        setContainedBinding(this.orderslNonOrderingDisplayBinding);
        setContainedBinding(this.orderslOrderHistoryNavBinding);
        this.orderslParentNestedScrollView.setTag(null);
        setContainedBinding(this.orderslToolbarBinding);
        this.searchBarOrders.setTag(null);
        this.signInCardOrders.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 is bit 14, just above the 13 field bits and the
                // view-model bit 0x2000. Every first-level mask in executeBindings (0x7f19,
                // 0x6008, 0x6010, 0x6200 and so on) contains it, so one invalidate recomputes
                // every property.
                mDirtyFlags = 0x4000L;
        }
        // Includes are invalidated as well, so a full rebind also redraws their contents.
        orderslToolbarBinding.invalidateAll();
        ordersFeatureErrorBinding.invalidateAll();
        orderslNonOrderingDisplayBinding.invalidateAll();
        orderslNetworkErrorItemBinding.invalidateAll();
        orderslOrderHistoryNavBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first. Then any include with pending work makes the
        // answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderslToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (ordersFeatureErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (orderslNonOrderingDisplayBinding.hasPendingBindings()) {
            return true;
        }
        if (orderslNetworkErrorItemBinding.hasPendingBindings()) {
            return true;
        }
        if (orderslOrderHistoryNavBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the only variable id this layout accepts, and the same id goes to
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so their LiveData observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        orderslToolbarBinding.setLifecycleOwner(lifecycleOwner);
        ordersFeatureErrorBinding.setLifecycleOwner(lifecycleOwner);
        orderslNonOrderingDisplayBinding.setLifecycleOwner(lifecycleOwner);
        orderslNetworkErrorItemBinding.setLifecycleOwner(lifecycleOwner);
        orderslOrderHistoryNavBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field owns bit 1 << localFieldId; for example, field 4 sets 0x10. Ids outside
        // 0 to 12 return false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderHistoryNavBindingStatusFlagData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrderHistoryNavBinding((com.sydenex.android.cep.databinding.OrderHistoryNavComponentBinding) object, fieldId);
            case 2 :
                return onChangeNetworkErrorItem((com.sydenex.android.cep.databinding.NetworkErrorItemBinding) object, fieldId);
            case 3 :
                return onChangeOrderHistoryNavBindingSignedInFlagData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeNonOrderingDisplay((com.sydenex.android.cep.databinding.NonOrderingDisplayBinding) object, fieldId);
            case 6 :
                return onChangeOrdersFeatureErrorView((com.sydenex.android.cep.databinding.OrdersFeatureErrorViewBinding) object, fieldId);
            case 7 :
                return onChangeToolbarLayout((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
            case 8 :
                return onChangeViewModelEmptyStateData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelUserData((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.User>) object, fieldId);
            case 10 :
                return onChangeViewModelCartData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelOrderFlagData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPromoFlagData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows this pattern: only a BR._all notification marks its bit and
     * returns true. Field 0 holds getFeatureFlagData, and bit 0x1 feeds masks 0x7309, 0x7301 and
     * 0x7201 (the background colours).
     */
    public final boolean onChangeOrderHistoryNavBindingStatusFlagData(androidx.lifecycle.LiveData<java.lang.Boolean> StatusFlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderHistoryNavBinding(com.sydenex.android.cep.databinding.OrderHistoryNavComponentBinding OrderHistoryNavBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkErrorItem(com.sydenex.android.cep.databinding.NetworkErrorItemBinding NetworkErrorItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 holds getShowOrderButton. Bit 0x8 feeds 0x6008 (search bar) and 0x6208
     * (mboundView6).
     */
    public final boolean onChangeOrderHistoryNavBindingSignedInFlagData(androidx.lifecycle.LiveData<java.lang.Boolean> SignedInFlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 holds getLoaderVisible. Bit 0x10 is tested only in 0x6010 (the loading indicator).
     */
    private boolean onChangeViewModelLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNonOrderingDisplay(com.sydenex.android.cep.databinding.NonOrderingDisplayBinding NonOrderingDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrdersFeatureErrorView(com.sydenex.android.cep.databinding.OrdersFeatureErrorViewBinding OrdersFeatureErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 holds the second getShowOrderButton registration, used for the scroll colour. Bit
     * 0x100 sits in 0x7f19, 0x7309 and 0x7301.
     */
    public final boolean onChangeViewModelEmptyStateData(androidx.lifecycle.LiveData<java.lang.Boolean> EmptyStateData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 holds getUser. Bit 0x200 reaches the card visibilities (0x6200), mboundView6
     * (0x6208) and both background masks.
     */
    private boolean onChangeViewModelUserData(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.User> UserData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 holds isAnyOutletUnavailable. Bit 0x400 drives only emptyStateGroup (0x6400).
     */
    public final boolean onChangeViewModelCartData(androidx.lifecycle.LiveData<java.lang.Boolean> CartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 holds getShowNetworkError. Bit 0x800 drives only the network error include
     * (0x6800).
     */
    public final boolean onChangeViewModelOrderFlagData(androidx.lifecycle.LiveData<java.lang.Boolean> OrderFlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 holds getGreyBackgroundFlag. Bit 0x1000 sits in 0x7f19 and 0x7301 (the scroll
     * background).
     */
    public final boolean onChangeViewModelPromoFlagData(androidx.lifecycle.LiveData<java.lang.Boolean> PromoFlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null view model gives null LiveData, and safeUnbox turns
        // that into false.
        OrderViewModel viewModel = mViewModel;
        LiveData<Boolean> statusFlagData;
        Boolean statusFlagValue;
        boolean statusFlag;
        int searchBarVisibility;
        boolean loading;
        boolean noUser;
        boolean hasUser;
        boolean showSignInCard;
        int groupVisibility;
        int networkErrorVisibility;
        // 0x7f19 is the union of every input bit this block reads. When none is set, all of its
        // results fall back to 0 or false.
        if ((dirtyFlags & 0x7f19L) != 0) {
            long statusDirtyFlags = dirtyFlags & 0x6008L;
            if (statusDirtyFlags != 0) {
                if (viewModel != null) {
                    statusFlagData = viewModel.getShowOrderButton();
                } else {
                    statusFlagData = null;
                }
                // Points observer slot 3 at this LiveData, or clears it when null, so later
                // changes arrive as onFieldChange(3).
                updateLiveDataRegistration(3, statusFlagData);
                if (statusFlagData != null) {
                    statusFlagValue = statusFlagData.getValue();
                } else {
                    statusFlagValue = null;
                }
                // safeUnbox maps null to false. Example: view model null, so no LiveData, so
                // statusFlag false and the search bar is GONE.
                statusFlag = ViewDataBinding.safeUnbox(statusFlagValue);
                if (statusDirtyFlags != 0) {
                    if (statusFlag) {
                        // Bits above 14 only record which branch was taken, for later blocks in
                        // this pass. They live in the local dirtyFlags and never reach
                        // mDirtyFlags.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                searchBarVisibility = statusFlag ? View.VISIBLE : View.GONE;
            } else {
                searchBarVisibility = 0;
                statusFlag = false;
                statusFlagData = null;
                statusFlagValue = null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoaderVisible();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x7309L) != 0) {
                LiveData<User> userData;
                if (viewModel != null) {
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(9, userData);
                User user;
                if (userData != null) {
                    user = userData.getValue();
                } else {
                    user = null;
                }
                // Both values are evaluated only under 0x6200 and are opposites. Example: a null
                // user gives hasUser false and showSignInCard true, so the sign-in card shows and
                // cardViewOrders hides.
                hasUser = (dirtyFlags & 0x6200L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(user != null)) : false;
                noUser = user == null;
                // The user-present branch bits act as gates later: 0x8000000 re-reads the status
                // flag, 0x20000000 decides the scroll colour, and 0x80000000 decides the top
                // colour.
                if ((dirtyFlags & 0x6208L) != 0) {
                    if (noUser) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x7301L) != 0) {
                    if (noUser) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x7201L) != 0) {
                    if (noUser) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                showSignInCard = (dirtyFlags & 0x6200L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(noUser)) : false;
            } else {
                noUser = false;
                hasUser = false;
                showSignInCard = false;
            }
            long groupDirtyFlags = dirtyFlags & 0x6400L;
            if (groupDirtyFlags != 0) {
                LiveData<Boolean> groupVisibleData;
                if (viewModel != null) {
                    groupVisibleData = viewModel.isAnyOutletUnavailable();
                } else {
                    groupVisibleData = null;
                }
                updateLiveDataRegistration(10, groupVisibleData);
                boolean groupVisible = ViewDataBinding.safeUnbox(groupVisibleData != null ? groupVisibleData.getValue() : null);
                if (groupDirtyFlags != 0) {
                    dirtyFlags |= groupVisible ? 0x40000L : 0x20000L;
                }
                groupVisibility = groupVisible ? View.VISIBLE : View.GONE;
            } else {
                groupVisibility = 0;
            }
            long networkErrorDirtyFlags = dirtyFlags & 0x6800L;
            if (networkErrorDirtyFlags != 0) {
                LiveData<Boolean> networkErrorItemFlag;
                if (viewModel != null) {
                    networkErrorItemFlag = viewModel.getShowNetworkError();
                } else {
                    networkErrorItemFlag = null;
                }
                updateLiveDataRegistration(11, networkErrorItemFlag);
                boolean networkError = ViewDataBinding.safeUnbox(networkErrorItemFlag != null ? networkErrorItemFlag.getValue() : null);
                if (networkErrorDirtyFlags != 0) {
                    dirtyFlags |= networkError ? 0x400000000L : 0x200000000L;
                }
                networkErrorVisibility = networkError ? View.VISIBLE : View.GONE;
            } else {
                networkErrorVisibility = 0;
            }
        } else {
            networkErrorVisibility = 0;
            searchBarVisibility = 0;
            loading = false;
            noUser = false;
            hasUser = false;
            showSignInCard = false;
            groupVisibility = 0;
            statusFlag = false;
            statusFlagData = null;
            statusFlagValue = null;
        }
        boolean featureFlagOff;
        // 0xa8000000 combines those three user-present bits, so this block runs only when a user
        // exists and one of those choices is dirty.
        if ((dirtyFlags & 0xa8000000L) != 0) {
            long featureDirtyFlags = dirtyFlags & 0xa0000000L;
            if (featureDirtyFlags != 0) {
                LiveData<Boolean> featureFlagData;
                if (viewModel != null) {
                    featureFlagData = viewModel.getFeatureFlagData();
                } else {
                    featureFlagData = null;
                }
                updateLiveDataRegistration(0, featureFlagData);
                boolean featureFlag = ViewDataBinding.safeUnbox(featureFlagData != null ? featureFlagData.getValue() : null);
                // A false or missing feature flag sets 0x1000000, which later lets the
                // grey-background flag be read.
                featureFlagOff = !featureFlag;
                if (featureDirtyFlags != 0) {
                    if (!featureFlag) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                featureFlagOff = false;
            }
            // Reached via 0x6208 with a user present. If only the user bit 0x200 changed, the
            // first block skipped the status flag, so it is read here for mboundView6.
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (viewModel != null) {
                    statusFlagData = viewModel.getShowOrderButton();
                }
                updateLiveDataRegistration(3, statusFlagData);
                statusFlag = ViewDataBinding.safeUnbox(statusFlagData != null ? statusFlagData.getValue() : statusFlagValue);
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (statusFlag) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
        } else {
            featureFlagOff = false;
        }
        // mboundView6 shows when no user exists or the status flag is true. Example: user present
        // and flag false gives GONE.
        long groupSixDirtyFlags = dirtyFlags & 0x6208L;
        int mboundView6Visibility;
        if (groupSixDirtyFlags != 0) {
            // shown when no user is signed in or the status flag is set
            if (noUser) {
                statusFlag = true;
            }
            if (groupSixDirtyFlags != 0) {
                dirtyFlags |= statusFlag ? 0x1000000000L : 0x800000000L;
            }
            mboundView6Visibility = statusFlag ? View.VISIBLE : View.GONE;
        } else {
            mboundView6Visibility = 0;
        }
        boolean whiteBackground;
        // Read only when the feature flag is off. whiteBackground is the negation of the grey
        // flag, with null counting as not grey.
        if ((dirtyFlags & 0x1000000L) != 0) {
            LiveData<Boolean> greyBackgroundFlag;
            if (viewModel != null) {
                greyBackgroundFlag = viewModel.getGreyBackgroundFlag();
            } else {
                greyBackgroundFlag = null;
            }
            updateLiveDataRegistration(12, greyBackgroundFlag);
            whiteBackground = !ViewDataBinding.safeUnbox(greyBackgroundFlag != null ? greyBackgroundFlag.getValue() : null);
        } else {
            whiteBackground = false;
        }
        int topLayoutColor;
        // A true feature flag forces grey. Example: user present, feature flag false, grey flag
        // false gives white. The colour is resolved only under 0x80000000, and is 0 otherwise.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            if (!featureFlagOff) {
                whiteBackground = false;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                dirtyFlags |= whiteBackground ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= whiteBackground ? 0x4000000L : 0x2000000L;
            }
            topLayoutColor = (dirtyFlags & 0x80000000L) != 0
                    ? whiteBackground ? getColorFromResource(fragmentOrders, R.color.white)
                    : getColorFromResource(fragmentOrders, R.color.mc_grey_gallery) : 0;
        } else {
            topLayoutColor = 0;
            whiteBackground = false;
        }
        // A missing user overrides to grey. When 0x7201 is clear, the colour is 0 and the
        // background is not applied.
        if ((dirtyFlags & 0x7201L) != 0) {
            if (noUser) {
                topLayoutColor = getColorFromResource(fragmentOrders, R.color.mc_grey_gallery);
            }
        } else {
            topLayoutColor = 0;
        }
        boolean statusFlagOff;
        // Reached only when the top area resolved white with a user present (0x4000000).
        // statusFlagOff is the negation of getShowOrderButton, observed on slot 8.
        if ((dirtyFlags & 0x4000000L) != 0) {
            LiveData<Boolean> emptyStateData;
            if (viewModel != null) {
                emptyStateData = viewModel.getShowOrderButton();
            } else {
                emptyStateData = null;
            }
            updateLiveDataRegistration(8, emptyStateData);
            statusFlagOff = !ViewDataBinding.safeUnbox(emptyStateData != null ? emptyStateData.getValue() : null);
        } else {
            statusFlagOff = false;
        }
        long scrollDirtyFlags = dirtyFlags & 0x20000000L;
        int scrollColor;
        // The scroll area turns white only when the background is white and the status flag is
        // off. Every other case gives grey.
        if (scrollDirtyFlags != 0) {
            if (!whiteBackground) {
                statusFlagOff = false;
            }
            if (scrollDirtyFlags != 0) {
                dirtyFlags |= statusFlagOff ? 0x10000L : 0x8000L;
            }
            NestedScrollView orderslParentNestedScrollView = this.orderslParentNestedScrollView;
            scrollColor = statusFlagOff ? getColorFromResource(orderslParentNestedScrollView, R.color.white)
                    : getColorFromResource(orderslParentNestedScrollView, R.color.mc_grey_gallery);
        } else {
            scrollColor = 0;
        }
        // No user means grey; otherwise the scroll colour above applies. A clear mask gives 0, and
        // the write below is skipped.
        long scrollBackgroundDirtyFlags = dirtyFlags & 0x7301L;
        int scrollBackgroundColor = scrollBackgroundDirtyFlags != 0
                ? noUser ? getColorFromResource(this.orderslParentNestedScrollView, R.color.mc_grey_gallery) : scrollColor : 0;

        // Each write is guarded by the same mask as its computation, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewUtils.setVisible(this.cardViewOrders, hasUser);
            ViewUtils.setVisible(this.signInCardOrders, showSignInCard);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.emptyStateGroup.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x7201L) != 0) {
            ViewBindingAdapter.setBackground(this.fragmentOrders, Converters.convertColorToDrawable(topLayoutColor));
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            ViewUtils.setVisible(this.ordersLoadingIndicator, loading);
        }
        if ((dirtyFlags & 0x6208L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.orderslNetworkErrorItemBinding.getRoot().setVisibility(networkErrorVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The included display binding gets the view model again whenever the view-model or
            // invalidate-all bit is set.
            this.orderslNonOrderingDisplayBinding.setViewModel(viewModel);
        }
        if (scrollBackgroundDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.orderslParentNestedScrollView, Converters.convertColorToDrawable(scrollBackgroundColor));
        }
        // No field drives the hint, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.searchBarOrders.setHint(this.searchBarOrders.getResources().getString(R.string.search_hint));
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.searchBarOrders.setVisibility(searchBarVisibility);
        }
        // Includes run their own pending bindings after this binding has applied its values.
        executeBindingsOn(orderslToolbarBinding);
        executeBindingsOn(ordersFeatureErrorBinding);
        executeBindingsOn(orderslNonOrderingDisplayBinding);
        executeBindingsOn(orderslNetworkErrorItemBinding);
        executeBindingsOn(orderslOrderHistoryNavBinding);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x4000.
     */
    public long mDirtyFlags = -1L;
}
