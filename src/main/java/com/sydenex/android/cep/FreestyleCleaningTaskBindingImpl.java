/*
 * Fills the cleaning task row's view fields from nine binding slots and keeps the root
 * ConstraintLayout as mboundView0. The layout has no variables, so the dirty-flag cycle only marks
 * the binding as pending after construction. The first executeBindings clears that mark.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class FreestyleCleaningTaskBindingImpl extends FreestyleCleaningTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eight views with ids take slots 1 to 8 in the order listed; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freestyleCleaningPrimaryAction, 1);
        sViewsWithIds.put(R.id.freestyleCleaningComplete, 2);
        sViewsWithIds.put(R.id.freestyleCleaningText, 3);
        sViewsWithIds.put(R.id.freestyleCleaningUsernameCompleted, 4);
        sViewsWithIds.put(R.id.freestyleCleaningUsernameOverdue, 5);
        sViewsWithIds.put(R.id.freestyleCleaningSecondaryAction, 6);
        sViewsWithIds.put(R.id.freestyleCleaningVideo, 7);
        sViewsWithIds.put(R.id.freestyleCleaningPdf, 8);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FreestyleCleaningTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FreestyleCleaningTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot-to-parameter match: the first parameter, the complete button, takes
        // slot 2, and the second, the PDF button, takes slot 8.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (FCTextView) bindings[3]
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[5]
            , (AppCompatImageButton) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; it means a full refresh is due.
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
        synchronized(this) {
            // With no expressions to evaluate, clearing the bits is the whole bind and turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
