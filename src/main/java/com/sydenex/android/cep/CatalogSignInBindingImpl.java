/*
 * Implements the sign-in cart binding. setCartVisible stores the flag, sets bit 0x1 and requests a
 * rebind, and executeBindings then applies it to the root ConstraintLayout's visibility. The root
 * is bound at slot 0, and the image and text are found by id at slots 1 and 2. No layouts are
 * included and no fields are observed, so onFieldChange always returns false.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CatalogSignInBindingImpl extends CatalogSignInBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_image, 1);
        sViewsWithIds.put(R.id.cart_text, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means cartVisible changed and 0x2 means a full rebind. The initial -1 is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CatalogSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CatalogSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only id 30 (cartVisible) is accepted; any other id returns false.
        if (30 == variableId) {
            setCartVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartVisible(@Nullable java.lang.Boolean CartVisible) {
        this.mCartVisible = CartVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean cartVisible = mCartVisible;
        // 0 equals View.VISIBLE, and it is kept when the flag is true.
        int containerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, so an unset value hides the root just like false does.
            boolean cartVisibleValue = ViewDataBinding.safeUnbox(cartVisible);
            if ((dirtyFlags & 0x3L) != 0) {
                if (cartVisibleValue) {
                        // 0x4 and 0x8 only record which branch was taken; nothing below tests
                        // them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the root is hidden unless the cart is visible
            if (!cartVisibleValue) {
                containerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(containerVisibility);
        }
    }
}
