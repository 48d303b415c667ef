/*
 * Binds the pair-dispenser permission layout, which has no binding expressions. The constructor
 * only resolves views into the base fields and clears the root tag. setViewModel stores the view
 * model, and executeBindings just clears the dirty flags, so no view ever receives a value from
 * the binding.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class McFragmentPairDispenserPermissionBindingImpl extends McFragmentPairDispenserPermissionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 come from these ids. Slot 0 is the root layout, found through its tag.
        sViewsWithIds.put(R.id.pairDispenserToolbar, 1);
        sViewsWithIds.put(R.id.pairDispenserStep3Image, 2);
        sViewsWithIds.put(R.id.pairDispenserStep2NavigateToAppText, 3);
        sViewsWithIds.put(R.id.pairDispenserStep2DescriptionText, 4);
        sViewsWithIds.put(R.id.pairDispenserPermissionOpenSettingsButton, 5);
    }

    public McFragmentPairDispenserPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public McFragmentPairDispenserPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is tracked. The toolbar slot is wrapped
        // with ToolbarCustomMyCokeSmallSizeBinding.bind when present and becomes null when the
        // slot is empty.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , bindings[1] != null ? ToolbarCustomMyCokeSmallSizeBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is slot 0, so clearing its tag clears the tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses, and executeBindings never tests it. It
                // only makes hasPendingBindings report true until the next pass.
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
        // Only id 81, the view model, is accepted. Every other id returns false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags without touching any view, because no layout value depends on the
            // view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
