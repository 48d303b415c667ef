/*
 * Shows a FilterItemModel's name in an FCTextView. setFilterItem sets dirty bit 0x2 and requests a
 * rebind. executeBindings then snapshots and clears dirtyFlags under the instance lock and writes
 * the name when that bit or the full-invalidation bit 0x4 is set. The click handler is only
 * stored, and the binding pass never reads it.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentFiltersItemBindingImpl extends ComponentFiltersItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The remove image is found by its id into slot 2; the text view reaches slot 1 through
        // its tag, and the root fills slot 0.
        sViewsWithIds.put(R.id.image_remove_filter, 2);
    }

    // 0x2: filterItem, 0x4: everything invalidated
    public long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    
    public ComponentFiltersItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ComponentFiltersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.text.setTag(null);
        // Cast from slot 0 after super returns, since the base constructor takes only the text and
        // image views.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Id 45 routes to setClickHandler and id 17 routes to setFilterItem; any other id returns
        // false.
        if (45 == variableId) {
            setClickHandler((com.sydenex.android.cep.myCoke.view.components.filter.filtersList.OnClickFilters) variable);
        }
        else if (17 == variableId) {
            setFilterItem((com.sydenex.android.cep.myCoke.model.FilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItem(@Nullable com.sydenex.android.cep.myCoke.model.FilterItemModel filterItem) {
        this.mFilterItem = filterItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.sydenex.android.cep.myCoke.view.components.filter.filtersList.OnClickFilters clickHandler) {
        // Unlike setFilterItem, this sets no dirty bit and requests no rebind.
        this.mClickHandler = clickHandler;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under one lock keeps a concurrent setFilterItem from being
            // lost: its bit lands after the clear and triggers another pass.
            this.dirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.model.FilterItemModel filterItem = mFilterItem;
        java.lang.String filterItemName = null;

        // 0x6 is filterItem (0x2) plus full invalidation (0x4). For example, after setFilterItem
        // alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the name is read again.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the name null, and that null is passed on to the text view as
                // is.
                if (filterItem != null) {
                    // read filterItem.name
                    filterItemName = filterItem.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, filterItemName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; 
    }
}
