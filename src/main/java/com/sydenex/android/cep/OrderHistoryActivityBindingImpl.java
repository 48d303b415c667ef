/*
 * Binds the order history screen by mapping the inflated view tree into the parent's fields, then
 * toggling the empty text and the order list with the view model's loading LiveData. The setters
 * and field-change callbacks record changes as bits in mDirtyFlags. executeBindings later reads
 * and clears those bits under a lock and applies the visibility changes. It then runs the pending
 * bindings of the nested toolbar and network error bindings. invalidateAll and setLifecycleOwner
 * forward to both nested bindings so they stay in step with this one.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public class OrderHistoryActivityBindingImpl extends OrderHistoryActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers 7 view slots. At slot 0, the root, two layouts are included,
        // and they fill slots 3 and 4 with the toolbar and network error bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_custom_my_coke", "network_error_item"},
            new int[] {3, 4},
            new int[] {R.layout.toolbar_custom_my_coke,
                R.layout.network_error_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have only ids, not bound expressions, get fixed slots 5 and 6 in the array
        // that mapBindings returns.
        sViewsWithIds.put(R.id.order_history_track_loading, 5);
        sViewsWithIds.put(R.id.order_history_container, 6);
    }

    public OrderHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OrderHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to its view type in the order the parent constructor expects;
        // for example, slot 1 is the list and slot 2 the empty text. The 3 is the count of locally
        // observed fields.
        super(bindingComponent, root, 3
            , (ToolbarCustomMyCokeBinding) bindings[3]
            , (NetworkErrorItemBinding) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayoutCompat) bindings[6]
            , (FCTextView) bindings[2]
            , (RecyclerView) bindings[1]
            , (Loading) bindings[5]
            );
        setContainedBinding(this.toolbarCustomMyCoke);
        setContainedBinding(this.networkErrorItem);
        // Clears the tags that mapBindings used to locate these bound views; the root gets its
        // binding tag from setRootTag.
        this.rootContainer.setTag(null);
        this.orderHistoryEmptyText.setTag(null);
        this.orderHistoryList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own means a full rebind. It lies inside the 0x1c mask, so
                // executeBindings re-reads the loading state.
                mDirtyFlags = 0x10L;
        }
        toolbarCustomMyCoke.invalidateAll();
        networkErrorItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in either nested binding counts; the nested bindings are
            // checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCustomMyCoke.hasPendingBindings()) {
            return true;
        }
        if (networkErrorItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 81 is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (81 == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x1c mask, so a new view model makes executeBindings fetch its
            // loading LiveData again and re-register the observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCustomMyCoke.setLifecycleOwner(lifecycleOwner);
        networkErrorItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the nested bindings, and id 2 is the loading LiveData registered
        // in executeBindings; any other id returns false. A true return reports that the change
        // affects this binding.
        switch (localFieldId) {
            case 0 :
                return onNetworkErrorChanged((NetworkErrorItemBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarCustomMyCokeBinding) object, fieldId);
            case 2 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onNetworkErrorChanged(NetworkErrorItemBinding NetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x1c mask, so this change on its own updates no views
                    // in this binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies in the 0x1c mask, so a new loading value re-runs the two
                    // visibility calls.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelILoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelILoadingViewModelRvIsVisibleInverse = false;
        com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoaderVisibleLive();
                }
            // Registering under local id 2 moves the observer to the current LiveData. If the view
            // model or its LiveData is null, the observer is dropped instead.
            updateLiveDataRegistration(2, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelILoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
            }
            if((dirtyFlags & 0x1cL) != 0) {
                // Records the unboxed loading value as bit 0x40 when true or bit 0x20 when false.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelILoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.isLoading.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelILoadingViewModelRvIsVisibleInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelILoading;
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: loading true calls showIf on the empty text with true and setVisibleIf on
            // the list with false. With no view model, loading reads as false, so the empty text
            // gets false and the list gets true.
            ViewUtils.showIf(this.orderHistoryEmptyText, androidxDatabindingViewDataBindingSafeUnboxViewModelILoading);
            ViewUtils.setVisibleIf(this.orderHistoryList, androidxDatabindingViewDataBindingSafeUnboxViewModelILoadingViewModelRvIsVisibleInverse);
        }
        // The nested bindings run their own pending work after this binding's views are set.
        executeBindingsOn(toolbarCustomMyCoke);
        executeBindingsOn(networkErrorItem);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkErrorItem
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll()
        flag 5 (0x20L): !viewModel.isLoading.getValue()
        flag 6 (0x40L): viewModel.isLoading.getValue()
    flag mapping end*/
}
