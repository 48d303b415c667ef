/*
 * Keeps the about row's views in step with its item model. setItem stores the item and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. After a rebind request, executeBindings takes and
 * clears the bits under the object's lock, then writes the texts, the text colour, the arrow
 * visibility and the click listener. A click on the value view comes back through onClicked, which
 * hands the current item to the item's link event. The dirty flags are the only state that the
 * setters and the binding pass share.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutEvent;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutModel;

public class FreestyleDispenserAboutItemBindingImpl extends FreestyleDispenserAboutItemBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FreestyleDispenserAboutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four binding slots: 0 is the root, 1 the title, 2 the value and 3 the icon,
        // matching the casts in the next constructor. This layout has no included layouts and no
        // id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FreestyleDispenserAboutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields because nothing in this layout is observable. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // One listener is created per binding and reused for every item. The id 1 comes back to
        // onClicked as sourceViewId, which onClicked does not read.
        mCallback5 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. That bit also reinstalls the click listener
                // in executeBindings.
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
        // 37 is the same variable id that setItem reports through notifyPropertyChanged. Any other
        // id returns false, telling the caller that the variable does not belong to this layout.
        if (37 == variableId) {
            setItem((DispenserAboutModel.DispenserAboutItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DispenserAboutModel.DispenserAboutItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copies and clears the flags under the lock. A setItem that arrives during the pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemExternalLinkColor = null;
        java.lang.String itemValue = null;
        java.lang.String itemDisplayName = null;
        int valueColorFromResourceValueAndroidColorAboutItemValue = 0;
        boolean itemShowRightArrow = false;
        int safeUnboxValueColorFromResourceValueAndroidColorAboutItemValue = 0;
        DispenserAboutModel.DispenserAboutItemModel item = mItem;
        boolean valueColorFromResourceValueAndroidColorAboutItemValueItemExternalLinkColorJavaLangObjectNull = false;

        // Mask 0x3 runs this block after setItem (0x1) or invalidateAll (0x2). With a null item
        // every read keeps its default: null texts, a false arrow flag and no link colour.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.externalLinkColor
                    itemExternalLinkColor = item.getExternalLinkColor();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.showRightArrow
                    itemShowRightArrow = item.getShowRightArrow();
                }


                // read item.externalLinkColor != null
                valueColorFromResourceValueAndroidColorAboutItemValueItemExternalLinkColorJavaLangObjectNull = (itemExternalLinkColor) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which colour branch is taken: 0x8 for a link colour,
                // 0x4 for the resource fallback.
                if(valueColorFromResourceValueAndroidColorAboutItemValueItemExternalLinkColorJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: a non-null link colour such as 0xFF0000FF is unboxed and used as is. A
                // null colour selects the about_item_value resource instead, so safeUnbox is never
                // handed a null here.
                if (!valueColorFromResourceValueAndroidColorAboutItemValueItemExternalLinkColorJavaLangObjectNull) {
                    // fall back to the default value color
                    valueColorFromResourceValueAndroidColorAboutItemValue = androidx.databinding.ViewDataBinding.getColorFromResource(value, R.color.about_item_value);
                }
                // read safeUnbox(item.externalLinkColor != null ? item.externalLinkColor : @color/about_item_value)
                safeUnboxValueColorFromResourceValueAndroidColorAboutItemValue = androidx.databinding.ViewDataBinding.safeUnbox(valueColorFromResourceValueAndroidColorAboutItemValueItemExternalLinkColorJavaLangObjectNull ? itemExternalLinkColor : valueColorFromResourceValueAndroidColorAboutItemValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes false whenever the item is null or its showRightArrow is false.
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.icon, itemShowRightArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, itemValue);
            this.value.setTextColor(safeUnboxValueColorFromResourceValueAndroidColorAboutItemValue);
        }
        // Only bit 0x2 from invalidateAll installs the listener, so setItem alone does not
        // reattach it. The listener reads mItem at click time, so it does not need to change for
        // each item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.value.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClicked(int sourceViewId, android.view.View callbackArg_0) {
        // Reads the item at click time, so a click acts on the item most recently set. A null item
        // or a null link event makes the click do nothing.
        DispenserAboutModel.DispenserAboutItemModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            DispenserAboutEvent linkEvent = item.getLinkEvent();
            final Boolean linkEventJavaLangObjectNull = (linkEvent) != (null);
            if (linkEventJavaLangObjectNull) {

                linkEvent.onItemClick(item);
            }
        }
    }
    // pending change bits; all set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
