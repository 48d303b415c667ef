/*
 * Maps the successful-pair dialog layout onto its parent's view fields and takes a showImage value
 * through setVariable or setShowImage, which stores it in mShowImage. Construction fills seven
 * slots, clears the root's binding tag and calls invalidateAll, which sets bit 0x2 and requests
 * the first bind. executeBindings clears the dirty bits without updating any view.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class FCSuccessfulPairAlertDialogFragmentImpl extends FCSuccessfulPairAlertDialogFragment  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six views with ids get slots 1 to 6 in the order listed; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_dialog_exit, 1);
        sViewsWithIds.put(R.id.alert_dialog_image, 2);
        sViewsWithIds.put(R.id.alert_dialog_title, 3);
        sViewsWithIds.put(R.id.alert_dialog_message, 4);
        sViewsWithIds.put(R.id.alert_dialog_positive_action, 5);
        sViewsWithIds.put(R.id.alert_dialog_negative_action, 6);
    }
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FCSuccessfulPairAlertDialogFragmentImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FCSuccessfulPairAlertDialogFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by position: the negative action comes from slot 6 and
        // the positive from slot 5, the reverse of their sViewsWithIds order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (FCTextView) bindings[4]
            , (FCButton) bindings[6]
            , (FCButton) bindings[5]
            , (FCTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 63 is cast to Boolean; null passes, while a value of another type throws
        // ClassCastException.
        if (63 == variableId) {
            setShowImage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowImage(@Nullable Boolean ShowImage) {
        this.mShowImage = ShowImage;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is what lets hasPendingBindings return false after the first bind.
            mDirtyFlags = 0;
        }
    }
}
