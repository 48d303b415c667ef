/*
 * Connects the radio alert dialog layout to its binding fields without variables or expressions.
 * The constructor maps five views, passes the four with ids to the parent and keeps the root
 * ConstraintLayout as mboundView0. The dirty-flag cycle still runs: invalidateAll sets bit 0x1 and
 * executeBindings only clears it, so hasPendingBindings is true only until the first bind.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class FCRadioAlertDialogFragmentBindingImpl extends FCRadioAlertDialogFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view with an id gets a fixed slot from 1 to 4; slot 0 is the root, which
        // mapBindings finds through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_alert_dialog_title, 1);
        sViewsWithIds.put(R.id.radio_alert_dialog_radio_group, 2);
        sViewsWithIds.put(R.id.radio_alert_dialog_confirm, 3);
        sViewsWithIds.put(R.id.radio_alert_dialog_cancel, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FCRadioAlertDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FCRadioAlertDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the parent takes cancel, confirm, group and
        // title, which sit in slots 4, 3, 2 and 1.
        super(bindingComponent, root, 0
            , (FCButton) bindings[4]
            , (FCButton) bindings[3]
            , (RadioGroup) bindings[2]
            , (FCTextView) bindings[1]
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
            // No view depends on a variable, so the only work is clearing the bits, which is what
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
