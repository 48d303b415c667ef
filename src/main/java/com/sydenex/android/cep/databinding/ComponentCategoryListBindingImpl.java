/*
 * Binds a layout made of a root ConstraintLayout and one RecyclerView, which is found by its id,
 * and holds a CategoryViewModel that no layout expression reads. The only state is dirtyFlags,
 * guarded by the instance lock. Construction and invalidateAll set the full-invalidation bit and
 * schedule a rebind, and executeBindings only clears that bit because no view value depends on
 * data.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentCategoryListBindingImpl extends ComponentCategoryListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the RecyclerView's id to slot 1 of the bindings array; the root fills slot 0.
        sViewsWithIds.put(R.id.categoryRecyclerView, 1);
    }

    // 0x2: everything invalidated
    public long dirtyFlags = -1L;
    
    public ComponentCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 2-slot array, one slot per view, which the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ComponentCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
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
            setViewModel((com.sydenex.android.cep.myCoke.view.components.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.category.CategoryViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is scheduled.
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
        // The local field count passed to super is 0, so no observable ever reports a change here.
        return false; 
    }
}
