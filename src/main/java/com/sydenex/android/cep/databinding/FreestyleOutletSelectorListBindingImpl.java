/*
 * Binds the outlet selector list layout: a root ConstraintLayout, a list container holding an
 * included dispenser pair cell, and eight views found by id. The constructor maps the tree into
 * eleven slots, passes them to the base class in its parameter order, and registers the include. A
 * view model and a selected position can be set through setVariable by numeric id. executeBindings
 * evaluates no expressions: it only clears mDirtyFlags and forwards to the include. Bit 0 tracks
 * changes reported by the include, and bit 3 marks a full invalidation.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class FreestyleOutletSelectorListBindingImpl extends FreestyleOutletSelectorListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0, list container 1, include 2, id-found views 3 to 10. The include
        // is declared inside slot 1, so its parent index is 1, not the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"est_pair_dispenser_cell"}, new int[]{2}, new int[]{R.layout.est_pair_dispenser_cell});
        // These slot numbers must match the casts in the three-argument constructor. For example,
        // the cancel button's id maps to slot 10, which becomes cancelButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dispenserStartCell, 3);
        sViewsWithIds.put(R.id.dispenserNotPairedText, 4);
        sViewsWithIds.put(R.id.dispenserOncePairedText, 5);
        sViewsWithIds.put(R.id.address_list_title, 6);
        sViewsWithIds.put(R.id.address_list_subtitle, 7);
        sViewsWithIds.put(R.id.freestyle_address_list_recyclerView, 8);
        sViewsWithIds.put(R.id.btnContainer, 9);
        sViewsWithIds.put(R.id.address_list_btn_cancel, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreestyleOutletSelectorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FreestyleOutletSelectorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.sydenex.android.cep.databinding.EstPairDispenserCellBinding) bindings[2]
            , (android.widget.Button) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        setContainedBinding(this.dispenserCell);
        // The list container has no id entry and is found by tag during mapping, so its tag is
        // cleared like the root's.
        this.listContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the full-invalidation flag here; the flag mapping below names
                // only bits 0 and 3.
                mDirtyFlags = 0x8L;
        }
        dispenserCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dispenserCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 and 58 are the variable ids for the view model and the selected position. An unknown
        // id returns false. A value of the wrong type for a known id throws ClassCastException at
        // the cast.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel) variable);
        }
        else if (58 == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model read through mViewModel. Null is accepted.
     */
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Stores the selected position as given; null is accepted.
     */
    public void setSelectedPosition(@Nullable java.lang.Integer SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so both bindings observe under one owner.
        dispenserCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDispenserCell((com.sydenex.android.cep.databinding.EstPairDispenserCellBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and returns true to ask for a rebind; other ids return false.
     */
    public final boolean onChangeDispenserCell(com.sydenex.android.cep.databinding.EstPairDispenserCellBinding DispenserCell, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the include runs its own pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dispenserCell);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dispenserCell
        flag 3 (0x8L): null
    flag mapping end*/
}
