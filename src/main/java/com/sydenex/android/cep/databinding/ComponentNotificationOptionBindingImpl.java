/*
 * Binds a root ConstraintLayout and a RecyclerView found by its id, and keeps a
 * NotificationOptionViewModel that no layout expression uses. The only state is dirtyFlags,
 * guarded by the instance lock. Construction and invalidateAll set the full-invalidation bit and
 * schedule a rebind, and executeBindings only clears it because no view value depends on data.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentNotificationOptionBindingImpl extends ComponentNotificationOptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 1 of the 2-slot array built in
        // the constructor.
        sViewsWithIds.put(R.id.notificationOptionRecyclerView, 1);
    }

    // 0x2: everything invalidated
    public long dirtyFlags = -1L;
    
    public ComponentNotificationOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ComponentNotificationOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only the root's binding tag needs clearing, because the RecyclerView was found by its
        // id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first pass after construction or invalidateAll clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 81 is handled, and it is routed to setViewModel; any other id returns false.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.notificationOption.NotificationOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.notificationOption.NotificationOptionViewModel viewModel) {
        // Stores the reference alone, with no dirty bit and no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; 
    }
}
