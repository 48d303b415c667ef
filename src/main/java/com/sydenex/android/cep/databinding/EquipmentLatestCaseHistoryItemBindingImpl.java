/*
 * Concrete binding for the case-history card. A static table gives each view that has an id a slot
 * in a 25-slot array, mapBindings fills that array starting from the root, and the constructor
 * hands the slots to the abstract binding in its parameter order. No variables or expressions are
 * bound, so the single dirty bit only drives one pass after construction that changes no view.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class EquipmentLatestCaseHistoryItemBindingImpl extends EquipmentLatestCaseHistoryItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 24 come from view ids. Slot 0 is the root layout, which has no entry
        // because it is found through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_container, 1);
        sViewsWithIds.put(R.id.statusIcon, 2);
        sViewsWithIds.put(R.id.caseHistoryStatus, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.dispenserIcon, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.caseHistoryTitle, 7);
        sViewsWithIds.put(R.id.caseHistoryNumber, 8);
        sViewsWithIds.put(R.id.description_container, 9);
        sViewsWithIds.put(R.id.caseHistorySubmittedOn, 10);
        sViewsWithIds.put(R.id.caseHistorySubmittedOnDate, 11);
        sViewsWithIds.put(R.id.description_container1, 12);
        sViewsWithIds.put(R.id.caseHistoryAccountName, 13);
        sViewsWithIds.put(R.id.caseHistoryAccountNameData, 14);
        sViewsWithIds.put(R.id.description_container2, 15);
        sViewsWithIds.put(R.id.caseHistoryAccountNumber, 16);
        sViewsWithIds.put(R.id.caseHistoryAccountNumberData, 17);
        sViewsWithIds.put(R.id.description_container3, 18);
        sViewsWithIds.put(R.id.caseHistoryStoreNumber, 19);
        sViewsWithIds.put(R.id.caseHistoryStoreNumberData, 20);
        sViewsWithIds.put(R.id.description_container4, 21);
        sViewsWithIds.put(R.id.caseHistoryCaseType, 22);
        sViewsWithIds.put(R.id.caseHistoryCaseTypeData, 23);
        sViewsWithIds.put(R.id.viewMoreButton, 24);
    }
    public long mDirtyFlags = -1L;

    public EquipmentLatestCaseHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root and the 24 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public EquipmentLatestCaseHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not numeric order. For example, slot 13
        // (the account-name label) is passed first, slot 0 (the root) seventh and slot 24 (the
        // button) last.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[13]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[14]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[16]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[17]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[22]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[19]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[20]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[24]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
