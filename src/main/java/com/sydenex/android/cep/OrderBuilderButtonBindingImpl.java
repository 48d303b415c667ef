/*
 * Maps the order-builder button layout into a four-slot array. The three views with ids go to the
 * base class, and slot 0 is kept as the root. The view-model variable is only stored, and there
 * are no observed fields, so executeBindings writes nothing. Its one job is to clear dirty bit
 * 0x2, which comes from invalidateAll.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBarViewModel;

public class OrderBuilderButtonBindingImpl extends OrderBuilderButtonBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the array constructor: left_area 1, label 2,
        // start button 3.
        sViewsWithIds.put(R.id.left_area, 1);
        sViewsWithIds.put(R.id.text_order_builder_button, 2);
        sViewsWithIds.put(R.id.button_order_builder_start, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderBuilderButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrderBuilderButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (FCButton) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (FCTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag any method sets here.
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
        // 81 is the view-model id. Any other id returns false.
        if (81 == variableId) {
            setViewModel((SearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit, notifying or requesting a rebind, so setting
     * it changes nothing on screen.
     */
    public void setViewModel(@Nullable SearchBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags so hasPendingBindings returns false. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
