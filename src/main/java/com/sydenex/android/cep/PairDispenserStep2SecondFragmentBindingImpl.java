/*
 * Wires up the views of the second screen of pair-dispenser step 2. mapBindings fills a six-slot
 * array that the constructor casts into the superclass's typed fields, and the binding starts out
 * marked dirty. The view model, reachable through setVariable id 81 or setViewModel, is only
 * stored, because no view reads it. executeBindings therefore just resets mDirtyFlags.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairDispenserStep2SecondFragmentBindingImpl extends PairDispenserStep2SecondFragmentBinding {

    /**
     * Null because no layout is mapped as an include; slot 1 is turned into a toolbar binding by
     * hand in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 plus the root in slot 0 give the size of six used by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pairDispenserStep2SecondToolbar, 1);
        sViewsWithIds.put(R.id.dispenser5Setting1Text, 2);
        sViewsWithIds.put(R.id.pairDispenserStep1Image, 3);
        sViewsWithIds.put(R.id.pairDispenserNextStepButton, 4);
        sViewsWithIds.put(R.id.pairDispenserSkipScanButton, 5);
    }

    public PairDispenserStep2SecondFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings leaves a slot null for any id it cannot find under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PairDispenserStep2SecondFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes follow sViewsWithIds, so bindings[4] is the next-step button and
        // bindings[5] is the skip-scan button. If slot 1 is empty, the toolbar field gets null
        // instead of a binding.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (bindings[1] != null) ? com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root tag consumed during mapping, then links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first pass.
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
        // Any id other than 81 is rejected with false and leaves the model unchanged.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2SecondViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2SecondViewModel ViewModel) {
        // Stores the reference and changes no dirty flag.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
