/*
 * Wires the edit-notifications screen layout. The include table places the toolbar and
 * disabled-panel layouts at slots 1 and 2 inside the root at slot 0, and the id table puts the
 * recycler and loading view at slots 3 and 4. Both included bindings are registered as local
 * fields 0 and 1, so their changes come back through onFieldChange and set flags 0x1 and 0x2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both children, which keeps the parent and its includes in step.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class EditNotificationsActivityBindingImpl extends EditNotificationsActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five slots of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The leading 0 means both includes sit inside the view at index 0, and the layout names,
        // slot indices and layout ids line up position by position.
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke", "activity_edit_notifications_disabled"},
                new int[] {1, 2},
                new int[] {com.sydenex.android.cep.R.layout.toolbar_custom_my_coke,
                        com.sydenex.android.cep.R.layout.activity_edit_notifications_disabled});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_notification_recycler, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditNotificationsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two included bindings and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EditNotificationsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one field per included binding, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[1]
            , (com.sydenex.android.cep.databinding.EditNotificationsDisabledBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included binding to this one, so a rebind request from a child goes through
        // the parent.
        setContainedBinding(this.toolbarCustomMyCoke);
        setContainedBinding(this.editNotificationsDisabled);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind, and this value is separate from the
                // two child flags.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the children as well makes a full refresh reach their views too.
        toolbarCustomMyCoke.invalidateAll();
        editNotificationsDisabled.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child is pending, even after its own flags are
        // cleared.
        if (toolbarCustomMyCoke.hasPendingBindings()) {
            return true;
        }
        if (editNotificationsDisabled.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the binding variable id of the view model
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.editNotifications.EditNotificationsViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings share the same lifecycle owner as the screen.
        toolbarCustomMyCoke.setLifecycleOwner(lifecycleOwner);
        editNotificationsDisabled.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.editNotifications.EditNotificationsViewModel ViewModel) {
        // Only stores the model: no dirty flag is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the registration order, with 0 for the toolbar and 1 for the
        // disabled panel. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCustomMyCoke((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
            case 1 :
                return onChangeEditNotificationsDisabled((com.sydenex.android.cep.databinding.EditNotificationsDisabledBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCustomMyCoke(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding ToolbarCustomMyCoke, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 records that the toolbar changed, and returning true tells the
                    // framework a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditNotificationsDisabled(com.sydenex.android.cep.databinding.EditNotificationsDisabledBinding EditNotificationsDisabled, int fieldId) {
        // Follows the same rule for the disabled panel: only field id 0 counts, and it sets flag
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, because this binding has no views of
            // its own to update.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of each child, toolbar first.
        executeBindingsOn(toolbarCustomMyCoke);
        executeBindingsOn(editNotificationsDisabled);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCustomMyCoke
        flag 1 (0x2L): editNotificationsDisabled
    flag mapping end*/
}
