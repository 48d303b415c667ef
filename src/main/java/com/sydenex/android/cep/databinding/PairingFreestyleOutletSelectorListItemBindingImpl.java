/*
 * Binds a PairingOutletSelectorListModel to one pairing outlet row. The setter stores the model,
 * raises dirty bit 0x1 and requests a rebind. executeBindings later reads the model's outlet,
 * display name and selected flag, then writes text, background color and store-number visibility.
 * mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and the bind
 * pass, each touching it under the instance lock. The radio button is only looked up, never
 * written.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector.PairingOutletSelectorListModel;
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState;

public class PairingFreestyleOutletSelectorListItemBindingImpl extends PairingFreestyleOutletSelectorListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio button is located by id, into slot 4; mapBindings fills the five slots as
        // 0 container, 1 name, 2 store number, 3 address, 4 radio button.
        sViewsWithIds.put(R.id.outletSelectorRadiobutton, 4);
    }

    public PairingFreestyleOutletSelectorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PairingFreestyleOutletSelectorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (FCTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FCTextView) bindings[1]
            , (AppCompatRadioButton) bindings[4]
            , (FCTextView) bindings[2]
            );
        this.addressText.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        // Clears the tags mapBindings used to find the bound views.
        this.storeNumberText.setTag(null);
        setRootTag(root);
        // Runs after field initialization has set every dirty bit; invalidateAll replaces them
        // with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 alone passes every 0x3 test in
                // executeBindings.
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
        // Only variable id 37 is accepted; other ids return false, and an object of the wrong type
        // under id 37 throws ClassCastException at the cast.
        if (37 == variableId) {
            setPairingOutletSelectorListModel((PairingOutletSelectorListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPairingOutletSelectorListModel(@Nullable PairingOutletSelectorListModel PairingOutletSelectorListModel) {
        this.mPairingOutletSelectorListModel = PairingOutletSelectorListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change immediately, while the views only update in the scheduled
        // pass.
        notifyPropertyChanged(37);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock: a set that arrives during the pass raises a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        PairingOutletSelectorListModel pairingOutletSelectorListModel = mPairingOutletSelectorListModel;
        String name = null;
        String address = null;
        String storeNumberLabel = null;
        int containerColor = 0;
        int storeNumberVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            EquipmentOutletUiState pairingOutlet = null;
            boolean selected = false;
            String storeNumber = null;

            // With a null model, outlet, name and selected stay at their defaults: null texts, the
            // unselected color, and a label formatted from a null store number.
            if (pairingOutletSelectorListModel != null) {
                // read pairingOutletSelectorListModel.outlet
                pairingOutlet = pairingOutletSelectorListModel.getOutlet();
                // read pairingOutletSelectorListModel.displayName
                name = pairingOutletSelectorListModel.getDisplayName();
                // read pairingOutletSelectorListModel.selected
                selected = pairingOutletSelectorListModel.getSelected();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
            }

            if (pairingOutlet != null) {
                address = pairingOutlet.getFormattedAddress();
                storeNumber = pairingOutlet.getStoreNumber();
            }

            // read (pairingOutletSelectorListModel.isSelected) ? (@color/address_list_background_selected) : (@color/address_list_background)
            containerColor = selected ? ViewDataBinding.getColorFromResource(container, R.color.address_list_background_selected) : ViewDataBinding.getColorFromResource(container, R.color.address_list_background);
            // read @string/store_number
            storeNumberLabel = String.format(storeNumberText.getResources().getString(R.string.store_number), storeNumber);

            // Only the exact empty string hides the label: "" gives GONE, while null or " " gives
            // VISIBLE. Calling equals on the literal means a null storeNumber cannot throw here.
            boolean storeNumberBlank = "".equals(storeNumber);
            if ((dirtyFlags & 0x3L) != 0) {
                    if (storeNumberBlank) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
            }
            // read (pairingOutletSelectorListModel.pairingOutlet.storeNumber is empty) ? (View.GONE) : (View.VISIBLE)
            storeNumberVisibility = storeNumberBlank ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when the model changed or all was invalidated; the address is
            // set whatever its value and is never hidden.
            TextViewBindingAdapter.setText(this.addressText, address);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.storeNumberText, storeNumberLabel);
            this.storeNumberText.setVisibility(storeNumberVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
