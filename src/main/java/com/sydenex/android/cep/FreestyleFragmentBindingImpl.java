/*
 * Binds the freestyle fragment's layout to a FreestyleViewModel. Setting the model, a change in
 * one of its two observed LiveData booleans, or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then rereads only the parts those bits name, and shows or
 * hides the empty-equipment layout, the outlet list and the refresh layout. The included toolbar
 * and empty-equipment bindings follow this one: they are invalidated, checked for pending work,
 * given the lifecycle owner and executed from here.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView;
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleViewModel;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FreestyleFragmentBindingImpl extends FreestyleFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets up ten binding slots for the whole layout. Slot 0, the root, includes the toolbar
        // layout in slot 3 and the empty-equipment layout in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke", "equipment_empty"},
            new int[] {3, 4},
            new int[] {com.sydenex.android.cep.R.layout.toolbar_custom_my_coke,
                com.sydenex.android.cep.R.layout.equipment_empty});
        // Maps views that have ids but no bound expressions to slots 5 to 9. Slots 1 and 2 hold
        // the refresh layout and the outlet list, which carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydenex.android.cep.R.id.equipment_freestyle_outlet_parent, 5);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.freestyleList, 6);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.freestyleEmptyTitleText, 7);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.loading, 8);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.freestyleBottomNavigation, 9);
    }

    public FreestyleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FreestyleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes four observed slots: 0 is the toolbar, 1 the empty-state LiveData, 2 the
        // empty-equipment binding and 3 the list-state LiveData. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.databinding.EquipmentEmptyBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[1]
            , (MCBottomNavigationView) bindings[9]
            , (FCTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[3]
            , (Loading) bindings[8]
            );
        this.outletList.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.equipmentEmpty);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. It lies in both masks 0x32 and 0x38, so the
                // next pass recomputes every visibility.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, and executeBindingsOn only runs them.
        // They must be invalidated here for a full rebind to reach their views.
        toolbar.invalidateAll();
        equipmentEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because they are
        // executed only from this binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (equipmentEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the id that setViewModel reports through notifyPropertyChanged. Other ids return
        // false.
        if (81 == variableId) {
            setViewModel((FreestyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreestyleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new model, which forces both LiveData reads and registrations to be
            // redone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, because LiveData in a data binding is observed
        // only while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        equipmentEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed slot. An unknown slot returns false, so no rebind is requested
        // for it.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEquipmentEmpty((com.sydenex.android.cep.databinding.EquipmentEmptyBinding) object, fieldId);
            case 3 :
                return onChangeViewModelListState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1. No branch of executeBindings tests 0x1,
        // so its effect is the pass itself, which ends by running the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0x32, so a change to this LiveData recomputes just
                    // the empty-equipment visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEquipmentEmpty(com.sydenex.android.cep.databinding.EquipmentEmptyBinding EquipmentEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelListState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 lies only in mask 0x38, so a change here recomputes just the outlet
                    // list and refresh layout visibilities.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving mid-pass sets new bits
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelListStateViewModelGetValueViewViewGONEViewVISIBLE = 0;
        int viewModelEmptyStateGetValueViewModelEmptyStateGetValueViewInvisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        boolean viewModelListStateGetValue = false;
        boolean viewModelEmptyStateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelListState = null;
        com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleViewModel viewModel = this.viewModel;

        // 0x3a is the union of the two masks below. After setViewModel the flags hold 0x10, which
        // hits both 0x32 and 0x38, so both LiveData are read again. A lone empty-state change
        // (0x2) hits only 0x32.
        if ((dirtyFlags & 0x3aL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelEmptyState = viewModel.isEmpty();
                    }
                // Registers the current LiveData in slot 1 in place of whatever was observed
                // there, so swapping models moves observation to the new model.
                updateLiveDataRegistration(1, viewModelEmptyState);


                // read safeUnbox(viewModel.emptyState.getValue())
                viewModelEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelEmptyStateGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read safeUnbox(viewModel.emptyState.getValue()) ? View.VISIBLE : View.GONE
                viewModelEmptyStateGetValueViewModelEmptyStateGetValueViewInvisible = viewModelEmptyStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAvailable
                        viewModelListState = viewModel.isAvailable();
                    }
                updateLiveDataRegistration(3, viewModelListState);


                // read safeUnbox(viewModel.listState.getValue())
                viewModelListStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListState != null ? viewModelListState.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelListStateGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read safeUnbox(viewModel.listState.getValue()) ? View.VISIBLE : View.GONE
                viewModelListStateViewModelGetValueViewViewGONEViewVISIBLE = viewModelListStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.equipmentEmpty.getRoot().setVisibility(viewModelEmptyStateGetValueViewModelEmptyStateGetValueViewInvisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both views share one value. For example, isAvailable holding true shows both, while
            // false or null sets both to GONE.
            this.outletList.setVisibility(viewModelListStateViewModelGetValueViewViewGONEViewVISIBLE);
            this.refreshLayout.setVisibility(viewModelListStateViewModelGetValueViewViewGONEViewVISIBLE);
        }
        // The included bindings run on every pass, whatever the bits, and after this binding's own
        // views are set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(equipmentEmpty);
    }
    // pending change bits; all set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
