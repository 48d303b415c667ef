/*
 * Keeps the loading view's visibility in step with a boolean LiveData from the view model. Setting
 * a view model, or a change in that LiveData, sets a dirty bit and schedules a rebind.
 * executeBindings then re-reads the LiveData, re-registers it in observed slot 0 and passes its
 * unboxed value to ViewUtils.setVisible. The dirty bits are 0x1 for a LiveData change, 0x2 for a
 * replaced view model and 0x4 for full invalidation. Each pass copies and clears them under the
 * object's lock.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;

public class DispenserAboutFragmentBindingImpl extends DispenserAboutFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is located by id, in slot 2. The root layout (slot 0) and the loading view
        // (slot 1) are bound views and are located through their binding tags.
        sViewsWithIds.put(R.id.dispenserAboutRecycler, 2);
    }

    public DispenserAboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DispenserAboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 is used for the view model's boolean
        // LiveData in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit 0x4, which lies inside the 0x7 mask, so the
                // scheduled pass reads the view model and updates the loading view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the binding variable id of the view model
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads the LiveData from the
            // new view model, even when the new model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelUnpairing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1. Returning true lets the base class
     * schedule a rebind, while any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelUnpairing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUnpairing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnpairing = null;
        boolean safeUnboxViewModelUnpairingGetValue = false;
        java.lang.Boolean viewModelUnpairingGetValue = null;
        com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isUnpairing
                    viewModelUnpairing = viewModel.isUnpairing();
                }
                // Registration happens before the value is read. Observing the current LiveData,
                // or dropping the old observer when it is null, stops a replaced view model's
                // LiveData from triggering passes.
                updateLiveDataRegistration(0, viewModelUnpairing);


                if (viewModelUnpairing != null) {
                    // read viewModel.isUnpairing.getValue()
                    viewModelUnpairingGetValue = viewModelUnpairing.getValue();
                }


                // read safe_unbox(viewModel.unpairing.getValue())
                safeUnboxViewModelUnpairingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnpairingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, a null LiveData and a null value all unbox to false. For example,
            // before setViewModel is called, setVisible receives false.
            ViewUtils.setVisible(this.loading, (boolean) safeUnboxViewModelUnpairingGetValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
