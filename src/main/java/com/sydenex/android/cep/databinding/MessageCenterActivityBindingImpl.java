/*
 * Binds the message-center screen so that the loading indicator follows the view model's loading
 * LiveData, and forwards lifecycle, invalidation and binding passes to the included toolbar
 * binding. Two local fields are observed: field 0 is the loading LiveData and field 1 is the
 * toolbar binding. Their changes set dirty bits through onFieldChange, and executeBindings then
 * decides from those bits whether to read loading again. setViewModel sets a bit as well, so
 * swapping the view model moves the LiveData registration to the new model.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class MessageCenterActivityBindingImpl extends MessageCenterActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The root, slot 0, contains one include of the small-toolbar layout,
        // placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom_my_coke"},
            new int[] {2},
            new int[] {R.layout.toolbar_custom_my_coke});
        sViewsWithIds = new android.util.SparseIntArray();
        // The message list is slot 3, found by id. Slot 1, the loading view, is found through its
        // tag.
        sViewsWithIds.put(R.id.message_center_list, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MessageCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 reserves observer slots for the loading LiveData (0) and the toolbar
        // binding (1).
        super(bindingComponent, root, 2
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[2]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the toolbar as a child binding, so that its changes reach onFieldChange as
        // local field 1.
        setContainedBinding(this.toolbarBinding);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Forwards the invalidation, so the toolbar also rebinds fully.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 forces executeBindings to re-read loading from the new model and move the
            // LiveData registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the included toolbar gets the same
        // owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or reserved for the
        // toolbar. Returning true marks this binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding toolbarBinding, int fieldId) {
        // fieldId 0 means the whole binding changed. Other field changes return false and are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not in the 0xd mask, so a toolbar change does not re-read
                    // loading. The toolbar rebinds through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: loading posts true, so bit 0x1 is set. In executeBindings, 0x1 &
                    // 0xd = 0x1, so loading is read again and the view is shown.
                    mDirtyFlags |= 0x1L;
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
        com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0xd combines 0x1 (loading changed), 0x4 (view model replaced) and 0x8 (full refresh).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registers slot 0 on the current LiveData, or on null when there is no view
                // model, so only the current model's loading reports changes.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.loadingView, viewModelLoadingGetValueBoolean0);
        }
        // Runs the toolbar's pending bindings in the same pass as this binding's.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
