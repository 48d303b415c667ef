/*
 * Connects the rapid-order builder item layout to its view fields. mapBindings collects thirteen
 * views: the root card, which is tagged, and twelve views found by id alone, which the second
 * constructor casts and hands to the superclass. The layout has no observed fields and
 * executeBindings writes to no view, so the dirty flags only record whether a pass is still
 * pending.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class RapidOrderBuilderItemBindingImpl extends RapidOrderBuilderItemBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and every view except the root is located by id alone.
        sIncludes = null;
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.proposed_order_layout, 1);
        sViewsWithIds.put(R.id.rapidorder_new_image, 2);
        sViewsWithIds.put(R.id.rapidorder_new_title, 3);
        sViewsWithIds.put(R.id.rapidorder_new_subtitle, 4);
        sViewsWithIds.put(R.id.rapidorder_image, 5);
        sViewsWithIds.put(R.id.rapidorder_title, 6);
        sViewsWithIds.put(R.id.rapidorder_subtitle, 7);
        sViewsWithIds.put(R.id.order_download_layout, 8);
        sViewsWithIds.put(R.id.order_download_bg_image, 9);
        sViewsWithIds.put(R.id.order_download_image, 10);
        sViewsWithIds.put(R.id.order_download_title, 11);
        sViewsWithIds.put(R.id.order_download_subtitle, 12);
    }

    public RapidOrderBuilderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 slots: the card at 0 and the id-mapped views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RapidOrderBuilderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever observed and onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[12]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            );
        // Only the root card carries a layout tag, so it is the only tag cleared.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit ever set. executeBindings clears every bit without
                // reading any, so hasPendingBindings turns false after the first pass.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout does not declare that
        // variable.
        if (70 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@androidx.annotation.Nullable java.lang.Integer Quantity) {
        // Stores the value for getQuantity only: no dirty bit is set and no rebind is requested,
        // and executeBindings reads nothing from it.
        this.mquantity = Quantity;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
