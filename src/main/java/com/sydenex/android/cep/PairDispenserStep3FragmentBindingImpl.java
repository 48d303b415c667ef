/*
 * Binds the pair-dispenser step 3 layout. mapBindings fills six slots, the constructor casts them
 * into the superclass's fields and marks the binding dirty, and setViewModel only stores the
 * model. executeBindings evaluates no expressions and just clears mDirtyFlags, so
 * hasPendingBindings is true only between invalidateAll and the next pass.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairDispenserStep3FragmentBindingImpl extends PairDispenserStep3FragmentBinding {

    /**
     * Null because the toolbar is not mapped as an include; slot 1 is bound by hand instead.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are 1 to 5 with the root in slot 0. The ids include step 1 and step 2
        // names, and the constructor uses these slots exactly as listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pairDispenserStep3Toolbar, 1);
        sViewsWithIds.put(R.id.pairDispenserStep1Image, 2);
        sViewsWithIds.put(R.id.pairDispenserStep2NavigateToAppText, 3);
        sViewsWithIds.put(R.id.pairDispenserStep2DescriptionText, 4);
        sViewsWithIds.put(R.id.pairDispenserStep3ScanCodeButton, 5);
    }

    public PairDispenserStep3FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-element array in which missing views are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PairDispenserStep3FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: bindings[4] goes to
        // descriptionText and bindings[3] to navigateToAppText, matching sViewsWithIds. The local
        // field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[5]
            , (bindings[1] != null) ? com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the root tag used during mapping and attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 81 is accepted; for any other id the method returns false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep3ViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no callback can dirty the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
