/*
 * Binds a layout that has no variables and observes no data. Its root layout and seven views found
 * by id are located once and kept as fields. The one-argument constructor maps the view tree into
 * an eight-slot array. The second constructor hands slots 1 to 7 to the superclass, keeps slot 0
 * as the root layout and schedules a first pass. The dirty flag only records that a pass is
 * pending, and executeBindings clears it without touching any view.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomTabsFragmentBindingImpl extends CustomTabsFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is paired with its slot in the bindings array, and the constructor casts by
        // slot: slot 5 becomes a button, slot 7 a checkbox, slot 6 a plain View. These numbers and
        // the casts must change together.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.fix_button, 3);
        sViewsWithIds.put(R.id.fix_summary, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.dont_ask_again_checkbox, 7);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public CustomTabsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CustomTabsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // has no slot to handle and returns false.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCCheckBox) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with the single bit 0x1, so a pass is requested
        // and hasPendingBindings reports true until executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
