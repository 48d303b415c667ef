/*
 * Binds the dispenser selector item layout: a root ConstraintLayout, one included outlet selector
 * cell and four views found by id, with no binding expressions of its own. The constructor maps
 * the view tree into a six-slot array and passes the slots to the superclass. It also registers
 * the included cell, so the cell's changes and rebinds pass through this binding. mDirtyFlags
 * records pending work: invalidateAll and the cell's change callback set bits, and executeBindings
 * clears them and forwards to the cell.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class FreestyleDispenserSelectorItemBindingImpl extends FreestyleDispenserSelectorItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots hold the root at 0, the included cell at 1 and the id-found views at 2 to 5.
        // The include is declared directly under the root, so its parent index is 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"outlet_selector_cell"}, new int[]{1}, new int[]{R.layout.outlet_selector_cell});
        // Views that have ids but no expressions are found by id and stored at the listed slot.
        // These indexes must match the casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.suggestedAction_header, 2);
        sViewsWithIds.put(R.id.dispenserNotPairedText, 3);
        sViewsWithIds.put(R.id.dispenserOncePairedText, 4);
        sViewsWithIds.put(R.id.addDispenserGuideline, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreestyleDispenserSelectorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FreestyleDispenserSelectorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 belongs to the included cell,
        // which is why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (com.sydenex.android.cep.databinding.OutletSelectorCellBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        // Registers the include as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.outletSelectorCell);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used to find the root during mapping is cleared, and setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here by 0x2, so a first full rebind
        // is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation. Plain assignment drops any pending bit 0,
                // since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind in the same pass.
        outletSelectorCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include counts as pending here, even when this binding's own
        // flags are zero.
        if (outletSelectorCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        outletSelectorCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutletCell((com.sydenex.android.cep.databinding.OutletSelectorCellBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, the all-properties change, after setting bit 0. Any other
     * field id returns false and requests no rebind.
     */
    public final boolean onChangeOutletCell(com.sydenex.android.cep.databinding.OutletSelectorCellBinding OutletCell, int fieldId) {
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
        // With no expressions of its own, a pass here is just clearing the flags and then running
        // the include's pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(outletSelectorCell);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outletCell
        flag 1 (0x2L): null
        flag mapping end*/
}
