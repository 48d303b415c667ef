/*
 * Binds an orders error layout whose root is a FrameLayout: mapBindings fills six slots from root,
 * five views go to the parent and slot 0 stays here as rootLayout. The layout has no variables or
 * observed fields. A rebind therefore only sets and clears a dirty flag, through invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class OrdersFeatureErrorViewBindingImpl extends OrdersFeatureErrorViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 5 in layout order; slot 0 is the root, which is why mapBindings gets a
        // size of 6.
        sViewsWithIds.put(R.id.orders_empty_title, 1);
        sViewsWithIds.put(R.id.orders_error_description, 2);
        sViewsWithIds.put(R.id.orders_error_description_one, 3);
        sViewsWithIds.put(R.id.orders_error_description_two, 4);
        sViewsWithIds.put(R.id.btn_login_myCoke, 5);
    }
    /**
     * A FrameLayout here rather than a ConstraintLayout, so the cast of slot 0 must match that
     * type.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public OrdersFeatureErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OrdersFeatureErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button sits in slot 5 but leads the argument list, because the parent takes it
        // first; the text views follow in slots 1 to 4.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to root and invalidateAll
        // schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass, overwriting the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id and value, and nothing is stored, because there is no
        // variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marking the binding clean is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
