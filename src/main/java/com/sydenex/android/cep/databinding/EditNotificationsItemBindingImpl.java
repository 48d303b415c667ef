/*
 * Binds one notification permission row. setPermissionItem stores the item, sets flag 0x1,
 * notifies observers and requests a rebind. executeBindings then snapshots and clears the flags
 * under the lock, reads the item's state and display name, and pushes them to the switch and the
 * label through the standard binding adapters. No view ids are mapped, so the two views come from
 * their binding tags.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditNotificationsItemBindingImpl extends EditNotificationsItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table is used because the switch and the text are both bound views, so
        // mapBindings finds them by their binding tags instead of by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditNotificationsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the text at 1 and the switch at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EditNotificationsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            );
        // The binding tags are cleared once the views have been mapped.
        this.notificationSwitch.setTag(null);
        this.displayNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag in the mapping, and the 0x3 mask in executeBindings
                // covers it together with the item flag.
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
        // 40 is the binding variable id of the permission item
        if (40 == variableId) {
            setPermissionItem((com.sydenex.android.cep.myCoke.model.NotificationPermissionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPermissionItem(@Nullable com.sydenex.android.cep.myCoke.model.NotificationPermissionItem PermissionItem) {
        this.mPermissionItem = PermissionItem;
        synchronized(this) {
            // OR-ing keeps any flag that is already pending instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // Schedules executeBindings, which is what actually updates the switch and the text.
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets a fresh flag and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the item is null: the switch ends up unchecked and the text
        // is set to null.
        boolean permissionItemState = false;
        java.lang.String permissionItemDisplayName = null;
        com.sydenex.android.cep.myCoke.model.NotificationPermissionItem permissionItem = mPermissionItem;

        // The mask matches either flag. Right after construction the flags are 0x2, and 0x2 & 0x3
        // = 2, so the views are filled even before any item is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (permissionItem != null) {
                    // read permissionItem.state
                    permissionItemState = permissionItem.getState();
                    // read permissionItem.displayName
                    permissionItemDisplayName = permissionItem.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written in the same pass, so the switch state and the label always
            // come from the same item snapshot.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, permissionItemState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, permissionItemDisplayName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permissionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
