/*
 * Binds an outlet selector item whose only child binding is the included selector layout. The item
 * watches that child as observed field 0. It forwards invalidation, pending-binding checks, the
 * lifecycle owner and each binding pass to the child, so rebinding the item rebinds the include
 * too. The UI state is stored on the item by setUiState.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;

public class EquipmentFreestyleOutletSelectorItemBindingImpl extends EquipmentFreestyleOutletSelectorItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized for the two binding slots. Entry 0 records that the root view holds
        // the included selector layout, which is placed in bindings slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"outlet_selector_include"}, new int[] {1}, new int[] {R.layout.outlet_selector_include});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public EquipmentFreestyleOutletSelectorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EquipmentFreestyleOutletSelectorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields: field 0 is the included binding, whose changes
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) bindings[1]
            );
        // Registering the include as a contained binding links it to this binding, so its changes
        // and rebinds reach this item.
        setContainedBinding(this.outletSelectorInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full refresh reaches its views and not only
        // this root.
        outletSelectorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are already clear.
        if (outletSelectorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setUiState((com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState UiState) {
        this.mUiState = UiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the include follows the same lifecycle owner as this item.
        outletSelectorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutletSelectorInclude((com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOutletSelectorInclude(OutletSelectorIncludeBinding OutletSelectorInclude, int fieldId) {
        // Only field id 0 reported by the include sets bit 0x1 and returns true. Any other id is
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags and then running the include's bindings is the whole pass, since this
        // binding sets no views itself.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(outletSelectorInclude);
    }
}
