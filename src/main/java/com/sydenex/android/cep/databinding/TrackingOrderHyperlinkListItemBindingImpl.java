/*
 * Binds the tracking-order list item and applies its one variable. setVisible stores the Boolean,
 * sets dirty bit 0x1 and requests a rebind, and executeBindings then shows the item group or makes
 * it invisible. Bit 0x2 comes from invalidateAll and forces the same update using whatever value
 * is stored. The shimmer region is wrapped in its own binding at construction, while the group and
 * root come from slots not listed in the id table.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class TrackingOrderHyperlinkListItemBindingImpl extends TrackingOrderHyperlinkListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (root) and 1 (item group) are absent from this table, so mapBindings finds those
        // two views by their binding tags and the rest by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.CategoryItem, 2);
        sViewsWithIds.put(R.id.tracking_number_title_text, 3);
        sViewsWithIds.put(R.id.dividerBottom, 4);
    }

    public TrackingOrderHyperlinkListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TrackingOrderHyperlinkListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bind is called only when slot 2 was found; otherwise shimmerLayout is null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? LayoutForTrackingOrderStatusShimmerBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        // The tags on the group and root are reset once the views are located.
        this.itemGroup.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate, kept separate from 0x1, which marks a change to
                // visible; executeBindings reacts to either bit.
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
        // 68 is the same id that setVisible passes to notifyPropertyChanged; any other id returns
        // false, and a value that is not a Boolean fails the cast.
        if (68 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // The OR keeps any pending invalidate bit 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        // Schedules executeBindings instead of updating the group directly.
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
            // Reading and resetting together means a setVisible that arrives during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        int groupVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns null into false, so an unset or null visible leaves the
                    // group invisible.
                    boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
                    // Bits 0x4 and 0x8 record which branch was taken; nothing below reads them.
                    dirtyFlags |= visibleUnboxed ? 0x8L : 0x4L;
                    // hidden items keep their space (INVISIBLE)
                    if (!visibleUnboxed) {
                        groupVisibility = 4;
                    }
        }
        // For example, setVisible(true) gives dirtyFlags 0x1 and visibleUnboxed true, so the group
        // gets 0 (VISIBLE); after only invalidateAll, dirtyFlags is 0x2 and the stored value is
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemGroup.setVisibility(groupVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
