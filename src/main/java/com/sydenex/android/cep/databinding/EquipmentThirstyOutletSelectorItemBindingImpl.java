/*
 * Concrete outlet selector item binding. mapBindings finds the root and the included outlet
 * selector through the include table, and the included binding is registered as a contained child
 * and watched as local field 0. The item binds no expressions itself. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings therefore mostly forward to the child,
 * and the outlet result is only stored.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel;

public class EquipmentThirstyOutletSelectorItemBindingImpl extends EquipmentThirstyOutletSelectorItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root ConstraintLayout and 1 is the include placed directly inside
        // it, since setIncludes targets index 0. There are no id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"outlet_selector_include"},
            new int[] {1},
            new int[] {R.layout.outlet_selector_include});
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public EquipmentThirstyOutletSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EquipmentThirstyOutletSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (OutletSelectorIncludeBinding) bindings[1]
            );
        setContainedBinding(this.outletSelectorInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty flags, so it needs its own invalidation alongside this
        // binding's full-rebind bit.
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
        if (outletSelectorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; other ids return false.
        if (52 == variableId) {
            setOutletResult((OutletResultUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutletResult(@Nullable OutletResultUIModel OutletResult) {
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings passes nothing from it to the include.
        this.outletResult = OutletResult;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include observe any LiveData it binds, using the same
        // lifecycle.
        outletSelectorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutletSelectorInclude((OutletSelectorIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutletSelectorInclude(OutletSelectorIncludeBinding OutletSelectorInclude, int fieldId) {
        // A whole-object change of the include sets 0x1 and returns true, so a new pass is
        // scheduled.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(outletSelectorInclude);
    }
    // 0x1: included outlet selector changed, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
