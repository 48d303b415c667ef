/*
 * Shows or hides the loading view from a boolean LiveData that the view model returns from
 * isLoading(). Setting the view model sets bit 0x2, a LiveData change sets bit 0x1 and
 * invalidateAll sets bit 0x4, and each schedules a rebind. executeBindings copies and clears the
 * flags under the lock. If any of the three bits was set, it re-registers the LiveData in observed
 * slot 0, unboxes its value and applies View.VISIBLE or View.GONE directly.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DispenserCleaningFragmentBindingImpl extends DispenserCleaningFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is located by id, in slot 2. The root layout and loading view in slots 0
        // and 1 are found through their binding tags.
        sViewsWithIds.put(R.id.dispenserCleaningRecycler, 2);
    }

    public DispenserCleaningFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DispenserCleaningFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved. Slot 0 carries the view model's LiveData, and
        // onFieldChange dispatches on that same slot number.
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
                // Leaves only bit 0x4 set, which is inside the 0x7 mask that executeBindings
                // tests, so the first pass reads the view model.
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
            setViewModel((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock before requesting the rebind, so the pass that runs
            // sees bit 0x2 and re-reads the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsCleaning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the notice that the LiveData value changed. It sets bit 0x1 and
     * returns true so the base class schedules a rebind.
     */
    public final boolean onChangeViewModelIsCleaning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCleaning, int fieldId) {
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
        int viewModelIsCleaningViewVISIBLEViewGONE = 0;
        com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCleaning = null;
        java.lang.Boolean viewModelIsCleaningGetValue = null;
        boolean safeUnboxViewModelIsCleaningGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsCleaning = viewModel.isLoading();
                }
                // Re-registering on each pass moves the observer to the current LiveData. When the
                // view model or its LiveData is null, the slot is cleared instead.
                updateLiveDataRegistration(0, viewModelIsCleaning);


                if (viewModelIsCleaning != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsCleaningGetValue = viewModelIsCleaning.getValue();
                }


                // read safe_unbox(viewModel.isCleaning.getValue())
                safeUnboxViewModelIsCleaningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCleaningGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewModelIsCleaningGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safe_unbox(viewModel.isCleaning.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsCleaningViewVISIBLEViewGONE = ((safeUnboxViewModelIsCleaningGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a value of true gives View.VISIBLE, while false or a null value gives
            // View.GONE.
            this.loading.setVisibility(viewModelIsCleaningViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
