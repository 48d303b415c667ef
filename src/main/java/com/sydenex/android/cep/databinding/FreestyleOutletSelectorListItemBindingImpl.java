/*
 * Fills one outlet selector row from an OutletSelectorListModel. The title comes from the display
 * name, the address and store number from the model's outlet, the row background from the selected
 * state, and the store number's visibility from whether it is empty. setModel, called directly or
 * through setVariable with id 37, stores the model, sets bit 0 and requests a rebind;
 * invalidateAll sets bit 1. executeBindings snapshots and clears the flags under the lock, then
 * computes and applies every value when bit 0 or 1 is set. The radio button is mapped but has no
 * bound value.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class FreestyleOutletSelectorListItemBindingImpl extends FreestyleOutletSelectorListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the radio button is found by id, at slot 4; slots 0
        // to 3 are the tagged views that get bound values.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outletSelectorRadiobutton, 4);
    }

    public FreestyleOutletSelectorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: row layout 0, title 1, store number 2, address 3, radio button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FreestyleOutletSelectorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        // The four views with bound values are found by tag, so their tags are cleared once
        // mapping is done.
        this.addressText.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.storeNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 37 is the model's variable id, the same id setModel reports through
        // notifyPropertyChanged.
        if (37 == variableId) {
            setModel((com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListModel Model) {
        this.mModel = Model;
        // Bit 0 makes the next executeBindings recompute every row value, and requestRebind
        // schedules that pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and every field change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setModel that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOutletStoreNumber = null;
        boolean modelSelected = false;
        com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState modelOutlet = null;
        java.lang.String addressTextGetFormattedAddress = null;
        int storeNumberVisibility = 0;
        java.lang.String modelDisplayName = null;
        java.lang.String storeNumberTextResourcesGetStringStoreNumberN = null;
        int itemLayoutBackgroundColor = 0;

        com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListModel model = mModel;
        boolean modelOutletEqualsEmptyString = false;

        // Mask 0x3 is bit 0 (model set) or bit 1 (full invalidation). With neither bit set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves outlet and name null and selected false, so the row gets
                // null title and address and the unselected colour.
                if (model != null) {
                    // read model.outlet
                    modelOutlet = model.getOutlet();
                    // read model.displayName
                    modelDisplayName = model.getDisplayName();
                    // read model.selected
                    modelSelected = model.getSelected();
                }
            // Bits 4 and 5 record the colour branch only in the local copy. They never reach
            // mDirtyFlags and nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // A null outlet leaves both the address and the store number null; the store
                // number format below then receives null.
                if (modelOutlet != null) {
                    // read model.outlet.formattedAddress
                    addressTextGetFormattedAddress = modelOutlet.getFormattedAddress();
                    // read model.outlet.storeNumber
                    modelOutletStoreNumber = modelOutlet.getStoreNumber();
                }

                // read model.selected ? @color/address_list_background_selected : @color/dropdown_background
                itemLayoutBackgroundColor = ((modelSelected) ? (getColorFromResource(itemLayout, R.color.address_list_background_selected)) : (getColorFromResource(itemLayout, R.color.dropdown_background)));


                // read @string/store_number
                storeNumberTextResourcesGetStringStoreNumberN = java.lang.String.format(storeNumberText.getResources().getString(R.string.store_number), modelOutletStoreNumber);
            // read model.outlet.storeNumber == empty
            modelOutletEqualsEmptyString = "".equals(modelOutletStoreNumber);
            // Bits 2 and 3 likewise record the visibility branch only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOutletEqualsEmptyString) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Examples: a store number of "" gives GONE, and "0421" gives VISIBLE. A null
                // store number, from a missing model or outlet, is not equal to "" and also gives
                // VISIBLE.
                storeNumberVisibility = (modelOutletEqualsEmptyString) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressTextGetFormattedAddress);
            // The resolved colour int is wrapped in a drawable and set as the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLayoutBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNumberText, storeNumberTextResourcesGetStringStoreNumberN);
            // Text and visibility are applied in the same masked block, so both reflect the same
            // model snapshot.
            this.storeNumberText.setVisibility(storeNumberVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.outlet.storeNumber == empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.outlet.storeNumber == empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.selected ? @color/address_list_background_selected : @color/dropdown_background
        flag 5 (0x20L): model.selected ? @color/address_list_background_selected : @color/dropdown_background
    flag mapping end*/
}
