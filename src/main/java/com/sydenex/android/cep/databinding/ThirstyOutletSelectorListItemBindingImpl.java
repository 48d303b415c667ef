/*
 * Fills an outlet-selector row from an OutletSelectorListModel: display name, address, formatted
 * store number and a background that depends on selection. setOutletModel stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the lock,
 * reads every value from the model in one pass, then writes the views. Bit 0x2, set by
 * invalidateAll (which the constructor calls), marks a full rebind; it also applies the fixed
 * credit-blocked label text, hides that label and sets the name color. The radio button is
 * captured but no binding here touches it.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ThirstyOutletSelectorListItemBindingImpl extends ThirstyOutletSelectorListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the radio button is found by id, at slot 5 of the six-slot array; the other slots
        // are filled from tagged views, with the container at slot 0 as the root.
        sViewsWithIds.put(R.id.outletSelectorRadiobutton, 5);
    }
    // 0x1: outletModel, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ThirstyOutletSelectorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ThirstyOutletSelectorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor: creditBlockedLabel=4, addressText=3, container=0,
        // nameText=1, radioButton=5, storeNumberText=2.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        this.creditBlockedLabel.setTag(null);
        this.addressText.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.storeNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also lies inside the 0x3 mask, so a full rebind reruns the model-driven
                // writes as well as the fixed ones.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 37 matches the notifyPropertyChanged call in setOutletModel; any other id returns
        // false.
        if (37 == variableId) {
            setOutletModel((com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutletModel(@Nullable com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListModel OutletModel) {
        // Bit 0x1 triggers only the model-driven block, not the fixed label and color writes.
        this.mOutletModel = OutletModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a concurrent setOutletModel bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel outletModelOutlet = null;
        com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListModel outletModel = mOutletModel;
        boolean outletModelIsSelected = false;
        java.lang.String outletModelOutletOutletAddress = null;
        int outletModelIsSelectedContainerAndroidColorAddressListBackgoundSelectedContainerAndroidColorAddressListBackground = 0;
        boolean textUtilsIsEmptyOutletModelOutletStoreNumber = false;
        java.lang.String stringFormatStoreNumberTextGetResourcesGetStringR_string_store_numberOutletModelOutletStoreNumber = null;
        java.lang.String outletModelOutletStoreNumber = null;
        java.lang.String outletModelDisplayName = null;
        int textUtilsIsEmptyOutletModelOutletStoreNumberVISIBLEGONE = 0;

        // Every local starts as null, false or 0. A null model therefore gives empty name and
        // address, the unselected background and a hidden store number.
        if ((dirtyFlags & 0x3L) != 0) {

                if (outletModel != null) {
                    // read outletModel.outlet
                    outletModelOutlet = outletModel.getOutlet();
                    // read outletModel.displayName
                    outletModelDisplayName = outletModel.getDisplayName();
                    // read outletModel.getSelected()
                    outletModelIsSelected = outletModel.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(outletModelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The model can have a null outlet; address and store number then stay null.
                if (outletModelOutlet != null) {
                    // read outletModel.outlet.outletAddress
                    outletModelOutletOutletAddress = outletModelOutlet.getOutletAddress();
                    // read outletModel.outlet.storeNumber
                    outletModelOutletStoreNumber = outletModelOutlet.getStoreNumber();
                }
                // read (outletModel.getSelected()) ? (@color/address_list_background_selected) : (@color/address_list_background)
                outletModelIsSelectedContainerAndroidColorAddressListBackgoundSelectedContainerAndroidColorAddressListBackground = ((outletModelIsSelected) ? (getColorFromResource(container, R.color.address_list_background_selected)) : (getColorFromResource(container, R.color.address_list_background)));
                // read TextUtils.isEmpty(outletModel.outlet.storeNumber)
                textUtilsIsEmptyOutletModelOutletStoreNumber = android.text.TextUtils.isEmpty(outletModelOutletStoreNumber);
                // read String.format(storeNumberText.getResources().getString(R.string.store_number), outletModel.outlet.storeNumber)
                stringFormatStoreNumberTextGetResourcesGetStringR_string_store_numberOutletModelOutletStoreNumber = java.lang.String.format(storeNumberText.getResources().getString(R.string.store_number), outletModelOutletStoreNumber);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOutletModelOutletStoreNumber) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(outletModel.outlet.storeNumber) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyOutletModelOutletStoreNumberVISIBLEGONE = ((textUtilsIsEmptyOutletModelOutletStoreNumber) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // These values are fixed, so they are applied only on a full rebind and not when just the
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditBlockedLabel, this.creditBlockedLabel.getResources().getString(R.string.credit_blocked_outlet_label));
            this.creditBlockedLabel.setVisibility(android.view.View.GONE);
            this.nameText.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.nameText, R.color.black));
        }
        // Example: a store number of "" makes TextUtils.isEmpty true and the view GONE; "123"
        // makes it VISIBLE and shows the text formatted with R.string.store_number.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, outletModelOutletOutletAddress);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(outletModelIsSelectedContainerAndroidColorAddressListBackgoundSelectedContainerAndroidColorAddressListBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, outletModelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNumberText, stringFormatStoreNumberTextGetResourcesGetStringR_string_store_numberOutletModelOutletStoreNumber);
            this.storeNumberText.setVisibility(textUtilsIsEmptyOutletModelOutletStoreNumberVISIBLEGONE);
        }
    }
}
