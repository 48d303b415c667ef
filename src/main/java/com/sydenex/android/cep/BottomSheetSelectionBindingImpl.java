/*
 * Binds the bottom-sheet selection layout. The static table maps the title, list and cancel-button
 * ids to binding slots 1 to 3, and slot 0 is the root layout. The constructor casts those slots
 * into the base-class fields, and setVariable routes the view model and position into plain field
 * stores. executeBindings pushes no values into the views; it only clears the dirty flags, so
 * hasPendingBindings then reports false.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BottomSheetSelectionBindingImpl extends BottomSheetSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the three-argument constructor: 1 is
        // the title, 2 the recycler view and 3 the cancel button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_selection_title, 1);
        sViewsWithIds.put(R.id.bottom_sheet_selection_recyclerView, 2);
        sViewsWithIds.put(R.id.bottom_sheet_selection_cancel, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are allocated: slot 0 for the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BottomSheetSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has no field to handle.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers run before this call, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this binding ever sets; any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        // Id 81 is the view model and id 54 is the position. Any other id changes nothing and
        // returns false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel) variable);
        }
        else if (54 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value on the base-class field; no dirty bit is set and no rebind is
        // requested here.
        this.mSelectedPosition = Position;
    }

    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset runs under the same lock as invalidateAll, so an invalidation either
            // happens before the reset or leaves 0x4 set after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
