/*
 * Fills the minimum-quantity banner message by inserting the quantity string into a string
 * resource. setQuantity stores the value, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 for a full pass. executeBindings formats and sets the text whenever either bit is
 * set.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;

public class ReviewOrderMinimumQuantityBannerBindingImpl extends ReviewOrderMinimumQuantityBannerBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new  android.util.SparseIntArray();
        // Only the icon is found by id; the message text at slot 1 is tagged because it carries
        // the bound expression, and slot 0 is the root.
        sViewsWithIds.put(R.id.image_icon_information, 2);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReviewOrderMinimumQuantityBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReviewOrderMinimumQuantityBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and message views carry layout tags and are cleared here; the icon, found by
        // id, needs no clearing.
        this.messageText.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a String fails the cast.
        if (31 == variableId) {
            setQuantity((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@androidx.annotation.Nullable java.lang.String Quantity) {
        this.mquantity = Quantity;
        synchronized(this) {
            // Bit 0x1 on its own is enough to rebuild the message, since executeBindings tests
            // mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formattedMessage = null;
        java.lang.String quantity = mquantity;

        // Mask 0x3 combines a quantity change (0x1) with a full rebind (0x2), so the message is
        // rebuilt in both cases.
        if ((dirtyFlags & 0x3L) != 0) {

                // The resource is looked up through the view's Resources on every pass, and
                // quantity is passed as the only format argument.
                formattedMessage = String.format(messageText.getResources().getString(R.string.add_2_more_items_to_avoid_minimum_order_charge), quantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, formattedMessage);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
