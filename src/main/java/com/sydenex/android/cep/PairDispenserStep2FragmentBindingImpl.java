/*
 * Binds the pair-dispenser step 2 layout. The two-argument constructor maps the inflated views
 * into an array, passes them to the superclass as typed fields, and leaves the binding marked
 * dirty. The view model is the only variable it accepts. executeBindings writes nothing to any
 * view, so a binding pass only clears mDirtyFlags, after which hasPendingBindings reports false.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairDispenserStep2FragmentBindingImpl extends PairDispenserStep2FragmentBinding {

    /**
     * Null because nothing is mapped as an include; the toolbar in slot 1 is bound separately
     * through its own bind call in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so
        // slots 1 to 7 plus the root give the size of 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pairDispenserStep2Toolbar, 1);
        sViewsWithIds.put(R.id.dispenser5Setting1Text, 2);
        sViewsWithIds.put(R.id.pairDispenserStep1Image, 3);
        sViewsWithIds.put(R.id.dispenser5Setting2Text, 4);
        sViewsWithIds.put(R.id.pairDispenserStep2_1Image, 5);
        sViewsWithIds.put(R.id.pairDispenserNextStepButton, 6);
        sViewsWithIds.put(R.id.pairDispenserSkipScanButton, 7);
    }

    public PairDispenserStep2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an 8-element array using the
        // slot numbers in sViewsWithIds; a view that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PairDispenserStep2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match its entry in sViewsWithIds, for example bindings[6] is the
        // next-step button. The local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (bindings[1] != null) ? com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mapBindings has already found the root, so its tag is cleared; setRootTag then attaches
        // this binding to root so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; invalidateAll replaces that with
        // 0x2 and requests the first binding pass.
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
        // Id 81 is the only one this binding handles. Any other id returns false, which tells the
        // caller the variable was not taken.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change callback never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings uses means a finished pass
            // reports no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
