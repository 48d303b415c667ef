/*
 * Pushes a FilterItemModel into an FCButton. setFilterItem stores the item, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later copies the item's name to the button text and its
 * selected flag to the button's selected state and text color. Both paths touch dirtyFlags under
 * the instance lock, so a setter call made during a pass is kept for the next pass.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentFilterGridItemBindingImpl extends ComponentFilterGridItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; both views are found through the binding tags the layout
        // puts on them.
        sViewsWithIds = null;
    }

    // 0x1: filterItem, 0x2: everything invalidated
    public long dirtyFlags = -1L;
    
    public ComponentFilterGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ComponentFilterGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[1]
            );
        // Clears the binding tags on both views once mapBindings has used them.
        this.container.setTag(null);
        this.button.setTag(null);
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
        // Only id 17 is handled, and it is routed to setFilterItem; any other id returns false.
        if (17 == variableId) {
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
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the filterItem property before scheduling the view update.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set while the views are
            // being updated trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.model.FilterItemModel filterItem = mFilterItem;
        java.lang.String filterItemName = null;
        int colorToBind = 0;
        boolean filterItemSelected = false;

        // 0x3 covers a new filterItem (0x1) and full invalidation (0x2); when neither bit is set,
        // the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the name null and selected false, so the button shows no text
                // and takes the unselected color.
                if (filterItem != null) {
                    // read filterItem.name
                    filterItemName = filterItem.getName();
                    // read filterItem.selected
                    filterItemSelected = filterItem.getSelected();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(filterItemSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // A selected item picks R.color.mc_red and any other picks R.color.tundora; for
            // example, an item with selected true yields red text and setSelected(true).
            colorToBind = getColorFromResource(button, filterItemSelected ? R.color.mc_red : R.color.tundora);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, filterItemName);
            this.button.setSelected(filterItemSelected);
            this.button.setTextColor(colorToBind);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; 
    }
}
