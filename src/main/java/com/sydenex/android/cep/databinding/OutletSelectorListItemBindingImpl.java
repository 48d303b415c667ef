/*
 * Binds an OutletSelectorListModel to one outlet row. Setting the model raises dirty bit 0x1, and
 * requestRebind schedules executeBindings, which reads the model and writes name, address,
 * store-number label, margins, visibility and background into the row's views. mDirtyFlags is the
 * state shared by the setter, invalidateAll, hasPendingBindings and the bind pass, and each of
 * them touches it under the instance lock. invalidateAll replaces the flags with bit 0x2 so the
 * next pass rebinds everything. The radio button is looked up by id but never written here.
 */
package com.sydenex.android.cep.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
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
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.Outlet;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel;

public class OutletSelectorListItemBindingImpl extends OutletSelectorListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio button is located by its id, into slot 5; mapBindings fills the other
        // slots from the layout's bound views.
        sViewsWithIds.put(R.id.outletSelectorRadiobutton, 5);
    }
    @NonNull
    public final View mboundView2;

    public OutletSelectorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 container, 1 name, 2 store number, 3 address, 4 the unnamed view
        // kept as mboundView2, 5 radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OutletSelectorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the row observes no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (FCTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FCTextView) bindings[1]
            , (AppCompatRadioButton) bindings[5]
            , (FCTextView) bindings[2]
            );
        this.mboundView2 = (View) bindings[4];
        // Clears the tags that mapBindings used to locate these bound views.
        this.mboundView2.setTag(null);
        this.addressText.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.storeNumberText.setTag(null);
        setRootTag(root);
        // Forces a first full bind: field initialization has already set every dirty bit, and
        // invalidateAll narrows them to 0x2 and schedules the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped, but 0x2 alone satisfies every 0x3
                // check in executeBindings.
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
        // 37 is the only variable id this binding accepts; any other id returns false and changes
        // nothing, while a non-model object under id 37 fails the cast with ClassCastException.
        if (37 == variableId) {
            setOutletSelectorListModel((OutletSelectorListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutletSelectorListModel(@Nullable OutletSelectorListModel OutletSelectorListModel) {
        this.mOutletSelectorListModel = OutletSelectorListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told now; the view update itself waits for the scheduled
        // executeBindings pass.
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
            // Copying and zeroing the flags under the lock means a model set during this pass
            // raises a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutletSelectorListModel outletSelectorListModel = mOutletSelectorListModel;
        String storeNumber = null;
        String name = null;
        String address = null;
        String storeNumberLabel = null;
        float nameMargin = 0f;
        float viewMargin = 0f;
        int addressVisibility = 0;
        int storeNumberVisibility = 0;
        int containerColor = 0;
        boolean showAllOutlet = false;
        boolean storeNumberEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            Outlet outlet = null;
            boolean selected = false;

            // A null model leaves outlet, name, showAllOutlet and selected at their defaults, so
            // the row binds null texts, the margin_8 spacing, the dropdown_background color and a
            // hidden store number.
            if (outletSelectorListModel != null) {
                // read outletSelectorListModel.outlet
                outlet = outletSelectorListModel.getOutlet();
                // read outletSelectorListModel.nameText
                name = outletSelectorListModel.getDisplayName();
                // read outletSelectorListModel.isShowAllOutlet
                showAllOutlet = outletSelectorListModel.getShowAllOutlet();
                // read outletSelectorListModel.isSelected
                selected = outletSelectorListModel.getSelected();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showAllOutlet ? 0x8A0L : 0x450L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= selected ? 0x2000L : 0x1000L;
            }

            // Address and store number stay null when the model has no outlet.
            if (outlet != null) {
                address = outlet.getFullAddress();
                storeNumber = outlet.getStoreNumber();
            }

            // read (outletSelectorListModel.isShowAllOutlet) ? (@dimen/margin_16) : (@dimen/margin_8)
            Resources nameResources = nameText.getResources();
            // The name view and mboundView2 share one rule: margin_16 when showAllOutlet is true,
            // margin_8 otherwise; in the same mode the address line is hidden.
            nameMargin = showAllOutlet ? nameResources.getDimension(R.dimen.margin_16) : nameResources.getDimension(R.dimen.margin_8);
            // read (outletSelectorListModel.isShowAllOutlet) ? (View.GONE) : (View.VISIBLE)
            addressVisibility = showAllOutlet ? View.GONE : View.VISIBLE;
            viewMargin = showAllOutlet ? mboundView2.getResources().getDimension(R.dimen.margin_16) : mboundView2.getResources().getDimension(R.dimen.margin_8);

            // read (outletSelectorListModel.isSelected) ? (@color/address_list_background_selected) : (@color/dropdown_background)
            containerColor = selected ? ViewDataBinding.getColorFromResource(container, R.color.address_list_background_selected) : ViewDataBinding.getColorFromResource(container, R.color.dropdown_background);
            // In the local copy, bit 0x4 records that showAllOutlet is false; it gates the
            // emptiness check below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (showAllOutlet) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read @string/store_number
            storeNumberLabel = String.format(storeNumberText.getResources().getString(R.string.store_number), storeNumber);
        }
        // the store number is only checked for emptiness when the outlet details are shown
        if ((dirtyFlags & 0x4L) != 0) {
            storeNumberEmpty = TextUtils.isEmpty(storeNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: showAllOutlet true hides the label whatever the number; false with "" or
            // null hides it; false with a non-empty number such as "042" shows it.
            boolean hideStoreNumber = showAllOutlet ? true : storeNumberEmpty;
            dirtyFlags |= hideStoreNumber ? 0x200L : 0x100L;
            storeNumberVisibility = hideStoreNumber ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes happen together and only when the model changed or everything was
            // invalidated; any other pass leaves the views untouched.
            ViewUtils.setMargin(this.mboundView2, viewMargin);
            TextViewBindingAdapter.setText(this.addressText, address);
            this.addressText.setVisibility(addressVisibility);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
            ViewUtils.setMargin(this.nameText, nameMargin);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.storeNumberText, storeNumberLabel);
            this.storeNumberText.setVisibility(storeNumberVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
