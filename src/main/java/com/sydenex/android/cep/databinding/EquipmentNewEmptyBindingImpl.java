/*
 * Builds the empty-equipment binding from an inflated view tree and keeps its two included cell
 * bindings in step with it. The first constructor collects views into a six-slot array through
 * mapBindings, using the include and id tables from the static block, and the second casts the
 * slots into fields. The binding has no variables of its own. Rebinding therefore only clears the
 * dirty flags and forwards execution to the two child bindings, which are watched as local fields
 * 0 and 1 and are invalidated, checked and given a lifecycle owner along with this binding.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class EquipmentNewEmptyBindingImpl extends EquipmentNewEmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 6 matches the mapBindings call below: slot 0 is the ScrollView root, 1 the
        // ConstraintLayout, 2 and 3 the included cells, and 4 and 5 the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both layouts are included inside the view at slot 1, and their bindings land in slots 2
        // and 3 of the array.
        sIncludes.setIncludes(1, 
            new String[] {"est_create_ticket_cell", "create_small_parts_order_cell"},
            new int[] {2, 3},
            new int[] {R.layout.est_create_ticket_cell, R.layout.create_small_parts_order_cell});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.equipment_header, 4);
        sViewsWithIds.put(R.id.addDispenserGuideline, 5);
    }
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;

    public EquipmentNewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EquipmentNewEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1, which onFieldChange maps to the ticket cell
        // and the small parts order cell.
        super(bindingComponent, root, 2
            , (EstCreateTicketCellBinding) bindings[2]
            , (CreateSmallPartsOrderCellBinding) bindings[3]
            , (View) bindings[5]
            , (FCTextView) bindings[4]
            );
        // Registering each include as a contained binding ties its rebinds to this binding, so
        // they run from executeBindings below.
        setContainedBinding(this.estCreateTicketCell);
        setContainedBinding(this.createSmallPartsOrderCell);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set here; the children keep their own flags, so each
                // one is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        estCreateTicketCell.invalidateAll();
        createSmallPartsOrderCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (estCreateTicketCell.hasPendingBindings()) {
            return true;
        }
        if (createSmallPartsOrderCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        estCreateTicketCell.setLifecycleOwner(lifecycleOwner);
        createSmallPartsOrderCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEstCreateTicketCell((EstCreateTicketCellBinding) object, fieldId);
            case 1 :
                return onChangeCreateSmallPartsOrderCell((CreateSmallPartsOrderCellBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEstCreateTicketCell(EstCreateTicketCellBinding EstCreateTicketCell, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the dirty bit and returns true; a narrower
        // property change is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCreateSmallPartsOrderCell(CreateSmallPartsOrderCellBinding CreateSmallPartsOrderCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view in this binding takes an expression, so after the flags are cleared the only
            // work is running the pending bindings of both includes, ticket cell first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(estCreateTicketCell);
        executeBindingsOn(createSmallPartsOrderCell);
    }
    // 0x1: ticket cell changed, 0x2: small parts order cell changed, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
