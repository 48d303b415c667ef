/*
 * Binds the views of a tracking-number list layout that has no data variables. The static table
 * maps ten view ids to slots 1 through 10 of the bindings array. The second constructor casts each
 * slot into the matching field of TrackOrderHyperlinkListBinding and keeps slot 0 as the root
 * layout. With no variables, the rebind cycle tracks a single dirty bit: invalidateAll sets it,
 * and executeBindings clears it without touching any view.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class TrackOrderHyperlinkListBindingImpl extends TrackOrderHyperlinkListBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array; these slot numbers
        // decide which cast in the second constructor receives which view, so the two must stay in
        // step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tracking_number_title, 1);
        sViewsWithIds.put(R.id.dividers, 2);
        sViewsWithIds.put(R.id.tracking_number_list, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.error_msg_container, 5);
        sViewsWithIds.put(R.id.info_icon, 6);
        sViewsWithIds.put(R.id.tracking_number_error_message, 7);
        sViewsWithIds.put(R.id.endView, 8);
        sViewsWithIds.put(R.id.btn_retry, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TrackOrderHyperlinkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots: slot 0 for the root and slots 1 to 10 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TrackOrderHyperlinkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order; for
        // example, the bottom layout is slot 4 but comes first. The 0 is the count of observable
        // local fields, and there are none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is reset to null before setRootTag stores this binding against the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it replaces the all-ones
                // starting value.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
