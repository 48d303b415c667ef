/*
 * Binds the catalog screen. A loading LiveData from the view model shows or hides both the loading
 * view and the overlay. The toolbar and network-error layouts are included bindings owned by this
 * one. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to those
 * two bindings, so they refresh with the parent. Changes only set bits in mDirtyFlags under the
 * lock; executeBindings takes them, updates the two views, then runs the included bindings.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomSearchBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.overlay.Overlay;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogViewModel;

public class CatalogActivityDataBindingImpl extends CatalogActivityDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 6 matches the slot count. Both includes sit under the root at index 0 and fill
        // slots 3 and 4 from the toolbar_custom_search and network_error_item layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_custom_search", "network_error_item"}
        , new int[] {3, 4}
                , new int[] {R.layout.toolbar_custom_search
                        , R.layout.network_error_item});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and placed in slot 5; the loading and overlay views come
        // from tags in slots 1 and 2.
        sViewsWithIds.put(R.id.recycler_catalog, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public CatalogActivityDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CatalogActivityDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for the loading LiveData, 1 for the toolbar binding and 2 for
        // the network-error binding, matching onFieldChange.
        super(bindingComponent, root, 3
                , (ToolbarCustomSearchBinding) bindings[3]
                , (Loading) bindings[1]
                , (NetworkErrorItemBinding) bindings[4]
                , (Overlay) bindings[2]
                , (RecyclerView) bindings[5]
        );
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests go through the parent.
        setContainedBinding(this.toolbarBinding);
        this.loadingView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.networkErrorBinding);
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so the first pass rebinds the toolbar and
        // error layouts as well as this layout.
        toolbarBinding.invalidateAll();
        networkErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either included binding still has work, even when its
        // own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (networkErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layouts is observed with the same lifecycle
        // owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData registered in executeBindings; slots 1 and 2 are the
        // included bindings. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((ToolbarCustomSearchBinding) object, fieldId);
            case 2 :
                return onChangeNetworkErrorBinding((NetworkErrorItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingData(MutableLiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not in mask 0x19, so a toolbar change requests a rebind but changes no view here;
     * the toolbar updates itself through executeBindingsOn.
     */
    public final boolean onChangeToolbarBinding(ToolbarCustomSearchBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNetworkErrorBinding(NetworkErrorItemBinding NetworkErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoadingData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingData = false;
        Boolean androidxDatabindingViewDataBindingSafeUnboxLoadingData1 = null;

        // 0x19 is all, view model and loading data; the included-binding bits 0x2 and 0x4 do not
        // enter it.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingData = viewModel.isLoading();
                }
                // With no view model, null is registered, which stops observation in slot 0.
                updateLiveDataRegistration(0, viewModelLoadingData);

                if (viewModelLoadingData != null) {
                    androidxDatabindingViewDataBindingSafeUnboxLoadingData1 = viewModelLoadingData.getValue();
                }
                // A null loading value counts as false and hides both views.
                androidxDatabindingViewDataBindingSafeUnboxLoadingData = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxLoadingData1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setVisible(this.loadingView, androidxDatabindingViewDataBindingSafeUnboxLoadingData);
            // The overlay follows the loading view exactly: true shows both and false hides both.
            ViewUtils.setVisible(this.overlayView, androidxDatabindingViewDataBindingSafeUnboxLoadingData);
        }
        // The included bindings run after this binding's own views, and each acts only if it has
        // pending changes.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(networkErrorBinding);
    }
    // bits: 0x1 loading data, 0x2 toolbar, 0x4 network error, 0x8 view model, 0x10 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
