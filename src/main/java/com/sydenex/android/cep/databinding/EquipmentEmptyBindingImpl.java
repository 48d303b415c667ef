/*
 * Binds the empty-equipment layout. A ScrollView root at slot 0 holds a ConstraintLayout at slot
 * 1, and the include table places the pair-dispenser cell at slot 2 inside that ConstraintLayout.
 * The id table maps the two texts and the guideline to slots 3 to 5. The included cell is local
 * field 0, so its changes set flag 0x1 through onFieldChange, and invalidate, pending checks,
 * lifecycle and execution are all passed on to it.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class EquipmentEmptyBindingImpl extends EquipmentEmptyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The leading 1 places the include inside the ConstraintLayout at index 1, not inside the
        // ScrollView root.
        sIncludes.setIncludes(1, new String[] {"est_pair_dispenser_cell"},
                new int[] {2},
                new int[] {com.sydenex.android.cep.R.layout.est_pair_dispenser_cell});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dispenserNotPairedText, 3);
        sViewsWithIds.put(R.id.dispenserOncePairedText, 4);
        sViewsWithIds.put(R.id.addDispenserGuideline, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ScrollView mboundView1;

    public EquipmentEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the ScrollView, the ConstraintLayout, the included cell and three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EquipmentEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.sydenex.android.cep.databinding.EstPairDispenserCellBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            );
        // Slot 0 holds the ScrollView and slot 1 holds the ConstraintLayout, so each field name
        // carries the other slot's number.
        this.mboundView1 = (android.widget.ScrollView) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Links the included cell so that its rebind requests pass through this binding.
        setContainedBinding(this.estPairDispenserCell);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag from the mapping, and the child is invalidated
                // right after.
                mDirtyFlags = 0x2L;
        }
        estPairDispenserCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent stays pending while the included cell still has work to do.
        if (estPairDispenserCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id reports true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The cell receives the same lifecycle owner as this binding.
        estPairDispenserCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included cell, is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEstPairDispenserCell((com.sydenex.android.cep.databinding.EstPairDispenserCellBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEstPairDispenserCell(com.sydenex.android.cep.databinding.EstPairDispenserCellBinding EstPairDispenserCell, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 records a change in the included cell, and returning true requests
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the child has bound views, so this binding clears its flags and then runs the
            // cell's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(estPairDispenserCell);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): estPairDispenserCell
        flag 1 (0x2L): null
    flag mapping end*/
}
