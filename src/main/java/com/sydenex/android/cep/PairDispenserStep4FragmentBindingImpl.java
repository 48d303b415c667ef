/*
 * Binds the pair-dispenser step 4 layout and keeps the loading view's visibility in step with the
 * view model's isPairingStarted LiveData. Setting the model, a LiveData change or invalidateAll
 * each set one bit in mDirtyFlags and lead to a binding pass. executeBindings snapshots and clears
 * the flags under a lock, then re-reads the LiveData. It re-registers the binding on that LiveData
 * and shows or hides loading. The LiveData is tracked in watched-field slot 0, which ties
 * onFieldChange to the registration made in executeBindings.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairDispenserStep4FragmentBindingImpl extends PairDispenserStep4FragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the toolbar is bound by hand from slot 2 rather than as an include.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is missing here because the loading view holds a binding expression and is found
        // by its layout tag instead. The root in slot 0 plus slots 1 to 7 give the size of 8.
        sViewsWithIds.put(R.id.pairDispenserStep4Toolbar, 2);
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.top_view_overlay, 4);
        sViewsWithIds.put(R.id.middle_view_overlay, 5);
        sViewsWithIds.put(R.id.bottom_view_overlay, 6);
        sViewsWithIds.put(R.id.footer_view_overlay, 7);
    }

    public PairDispenserStep4FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PairDispenserStep4FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one watched-field slot, used for the
        // isPairingStarted LiveData. Casts follow the superclass order, for example bindings[6] is
        // the bottom overlay and bindings[1] is loading.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[1]
            , (android.view.View) bindings[5]
            , (bindings[2] != null) ? com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.camera.view.PreviewView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // Both loading and the root carry layout tags used by mapBindings, so both are cleared
        // once mapping is done.
        this.loading.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer's all-ones value is replaced by 0x4, which falls within 0x7, so the
        // first pass evaluates visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 81 is accepted; any other id returns false with no state changed.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep4ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the model change so the next pass re-reads isPairingStarted from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 81 and then schedules a pass.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A value change arrives with fieldId 0; it sets bit 0x1 and returns true so a rebind follows.
     * Any other fieldId returns false.
     */
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPairingStarted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock lets changes that arrive during the pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPairingStarted = null;
        int viewModelIsPairingStartedViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsPairingStartedGetValue = null;
        com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep4ViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPairingStartedGetValue = false;

        // Bits 0x1, 0x2 and 0x4 (LiveData value, model, invalidateAll) all lead to re-evaluation,
        // so any of them recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPairingStarted
                    viewModelIsPairingStarted = viewModel.isPairingStarted();
                }
                // Moves the slot 0 observer onto the current LiveData. When the model or its
                // LiveData is null, this drops the old observer so a previous model's LiveData no
                // longer triggers passes.
                updateLiveDataRegistration(0, viewModelIsPairingStarted);


                if (viewModelIsPairingStarted != null) {
                    // read viewModel.isPairingStarted.getValue()
                    viewModelIsPairingStartedGetValue = viewModelIsPairingStarted.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPairingStarted.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPairingStartedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPairingStartedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPairingStartedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPairingStarted.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsPairingStartedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPairingStartedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is applied only when one of the three source bits was set, so a pass with
            // no relevant change leaves the view alone.
            this.loading.setVisibility(viewModelIsPairingStartedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPairingStarted
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isPairingStarted.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isPairingStarted.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
