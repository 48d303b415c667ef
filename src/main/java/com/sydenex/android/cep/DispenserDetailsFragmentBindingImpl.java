/*
 * Binds the dispenser details header to an EquipmentOutletUiState and hosts an included toolbar
 * binding. The constructor maps the inflated view tree into a ten-slot array, passes the typed
 * views to the superclass and marks everything dirty, so the first pass binds all views.
 * setUiState stores the state, sets a dirty bit and schedules a rebind. executeBindings then reads
 * the address, the outlet name and the store number from that state, writes them into three text
 * views, and runs the toolbar's own bindings. The toolbar is observed as local field 0; its
 * changes set a separate bit that never rewrites the three texts.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DispenserDetailsFragmentBindingImpl extends DispenserDetailsFragmentBinding {

    /**
     * Root slot 0 contains one included layout whose binding is stored at array index 4; the size
     * of ten matches the array size that mapBindings is given.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions are looked up here and placed at indexes 5 to 9, so
     * the constructor can cast them out of the mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {4}, new int[] {R.layout.toolbar_custom_my_coke});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dispenser_outlet_selector, 5);
        sViewsWithIds.put(R.id.address_icon, 6);
        sViewsWithIds.put(R.id.dispenserDetailsTabLayout, 7);
        sViewsWithIds.put(R.id.dispenserDetailsViewPager, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }

    public DispenserDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills ten slots. Index 0 and indexes 1 to 3 come from
        // tagged views, index 4 from the toolbar include, and indexes 5 to 9 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DispenserDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar, which matches case 0
        // in onFieldChange. The order of the casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTabLayout) bindings[7]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        // Clears the binding tags that mapping read from the views that carry expressions.
        this.headerLayout.setTag(null);
        // Links the included toolbar binding to this one so it can be driven from here.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4. Because
                // 0x4 lies inside the 0x6 mask tested in executeBindings, the next pass rewrites
                // all three texts even if no state was ever set.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so its views also rebind on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any local bit is set or the included toolbar still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 is routed to setUiState. Any other id returns false to show it was not consumed.
        // An object of the wrong type makes the cast throw.
        if (37 == variableId) {
            setUiState((com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState UiState) {
        // A null state is accepted: the next pass leaves the address and the name null and formats
        // the store-number resource with a null argument.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to the toolbar so that its observed data follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        // Only the catch-all change id marks the toolbar dirty. A change to a specific property
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outletNameWithID = null;
        java.lang.String storeNumberString = null;
        java.lang.String formattedAddress = null;
        java.lang.String storeNumber = null;
        com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState uiState = mUiState;

        // The mask 0x6 is the uiState bit together with the invalidateAll bit. For example, after
        // only setUiState the flags are 0x2, and 0x2 & 0x6 is non-zero, so the texts refresh.
        // After only a toolbar change the flags are 0x1, and 0x1 & 0x6 is 0, so the texts are left
        // as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null state leaves all three strings null.
                if (uiState != null) {
                    // read uiState.outletNameWithID
                    outletNameWithID = uiState.getOutletNameWithID();
                    // read uiState.formattedAddress
                    formattedAddress = uiState.getFormattedAddress();
                    // read uiState.storeNumber
                    storeNumber = uiState.getStoreNumber();
                }

                // format the store number string resource with storeNumber
                storeNumberString = java.lang.String.format(statusText.getResources().getString(R.string.store_number), storeNumber);
        }
        // The title shows the formatted address, the subtitle shows the outlet name with ID, and
        // the status text shows the formatted store-number string.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, formattedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, outletNameWithID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, storeNumberString);
        }
        // The toolbar's bindings run on every pass, whatever the local dirty bits are.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts as all ones; invalidateAll in the constructor overwrites it with 0x4 before any pass
     * runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): uiState
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
