/*
 * Binds one BundleInformationItem to a small row made of an icon, a label and a container. Setting
 * the item through setBundleItem or setVariable raises a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads the item's four
 * properties, substitutes defaults for nulls and pushes the results into the three views.
 * invalidateAll raises its own bit, so the first pass after construction runs even before any item
 * is set, and that pass hides the container.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BundleIndicatorItemComponentBindingImpl extends BundleIndicatorItemComponentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public BundleIndicatorItemComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views from the inflated root: slot 0 is the ConstraintLayout container,
        // slot 1 the icon and slot 2 the label, matching the casts in the other constructor. No
        // included layouts or id-only views are mapped, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BundleIndicatorItemComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are watched, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bundleIcon.setTag(null);
        this.bundleLabel.setTag(null);
        this.bundleContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the no-item state
        // (container GONE, empty text, white colors) even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate-all and bit 0x1 means a new bundle item, and
                // executeBindings checks both through the 0x3 mask. Plain assignment replaces
                // whatever bits were already set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit raised on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding variable id of the bundle item
        if (4 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false,
            // while null is accepted and clears the item.
            setBundleItem((com.sydenex.android.cep.myCoke.model.BundleInformationItem) variable);
        }
        else {
            // Unknown ids are answered with false, so the caller can tell that the variable does
            // not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBundleItem(@Nullable com.sydenex.android.cep.myCoke.model.BundleInformationItem bundleItem) {
        // The field is written before the bit is raised under the lock, so a pass that sees the
        // bit also sees the new item.
        this.bundleItem = bundleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 4 that setVariable accepts, then asks for
        // the rebind that applies the change.
        notifyPropertyChanged(4);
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
            // Copying and zeroing the flags in one locked step lets setters that run during this
            // pass raise fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bundleItemIconUrlIsNull = false;
        java.lang.String bundleItemTextColorHex = null;
        java.lang.String bundleItemText = null;
        java.lang.String bundleItemIconUrl = null;
        java.lang.String bundleItemBackgroundColorHex = null;
        boolean bundleItemTextColorHexIsNull = false;
        com.sydenex.android.cep.myCoke.model.BundleInformationItem bundleItem = this.bundleItem;
        boolean bundleItemTextIsNull = false;
        // Set below to bundleItem != null, so true means an item is present and later makes the
        // container VISIBLE.
        boolean bundleItemIsNull = false;
        boolean bundleItemBackgroundColorHexIsNull = false;
        int bundleItemTextColorHexColorParsed = 0;
        int bundleItemBackgroundColorHexColorParsed = 0;
        int bundleItemGONEBundleVISIBLE= 0;

        // 0x3 covers both the new-item bit and the invalidate-all bit; with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four strings stay null and fall through to the defaults below.
            if (bundleItem != null) {
                // read bundleItem.iconUrl
                bundleItemIconUrl = bundleItem.getIconUrl();
                // read bundleItem.text
                bundleItemText = bundleItem.getText();
                // read bundleItem.backgroundColorHex
                bundleItemBackgroundColorHex = bundleItem.getBackgroundColorHex();
                // read bundleItem.textColorHex
                bundleItemTextColorHex = bundleItem.getTextColorHex();
            }


            // read bundleItem.iconUrl == null
            bundleItemIconUrlIsNull = (bundleItemIconUrl) == (null);
            // read bundleItem.text == null
            bundleItemTextIsNull = (bundleItemText) == (null);
            // read bundleItem.backgroundColorHex == null
            bundleItemBackgroundColorHexIsNull = (bundleItemBackgroundColorHex) == (null);
            // read bundleItem.textColorHex == null
            bundleItemTextColorHexIsNull = (bundleItemTextColorHex) == (null);
            // read bundleItem != null
            bundleItemIsNull = (bundleItem) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (bundleItemIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(bundleItemIconUrlIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleItemTextIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleItemBackgroundColorHexIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleItemTextColorHexIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read bundleItem.iconUrl == null ? "" : bundleItem.iconUrl
                bundleItemIconUrl = ((bundleItemIconUrlIsNull) ? ("") : (bundleItemIconUrl));
                // read bundleItem.text == null ? "" : bundleItem.text
                bundleItemText = ((bundleItemTextIsNull) ? ("") : (bundleItemText));
                // read bundleItem.backgroundColorHex == null ? "#ffffff" : bundleItem.backgroundColorHex
                bundleItemBackgroundColorHex = ((bundleItemBackgroundColorHexIsNull) ? ("#ffffff") : (bundleItemBackgroundColorHex));
                // read bundleItem.textColorHex == null ? "#ffffff" : bundleItem.textColorHex
                bundleItemTextColorHex = ((bundleItemTextColorHexIsNull) ? ("#ffffff") : (bundleItemTextColorHex));
            // read Color.parseColor(bundleItem.backgroundColorHex == null ? "#ffffff" : bundleItem.backgroundColorHex)
            bundleItemBackgroundColorHexColorParsed = android.graphics.Color.parseColor(bundleItemBackgroundColorHex);
            // read Color.parseColor(bundleItem.textColorHex == null ? "#ffffff" : bundleItem.textColorHex)
            bundleItemTextColorHexColorParsed = android.graphics.Color.parseColor(bundleItemTextColorHex);


            // read bundleItem != null ? View.VISIBLE : View.GONE
            bundleItemGONEBundleVISIBLE = ((bundleItemIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // By this point a missing icon URL or text has become an empty string, and a missing color
        // has become #ffffff, which Color.parseColor reads as opaque white. A non-null color
        // string that parseColor cannot read throws IllegalArgumentException during binding.
        // Example: an item with only text set shows that text in white inside a visible,
        // white-tinted container, with an empty icon URL.
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage receives an empty string rather than null when the item has no icon URL.
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.loadImage(this.bundleIcon, bundleItemIconUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundleLabel, bundleItemText);
            this.bundleLabel.setTextColor(bundleItemTextColorHexColorParsed);
            // Example: after invalidateAll with no item the container becomes GONE, and setting
            // any non-null item makes it VISIBLE on the next pass.
            this.bundleContainer.setVisibility(bundleItemGONEBundleVISIBLE);

            // setBackgroundTintList exists only from API 21, so older builds skip the background
            // color while the text color is still applied.
            if (getBuildSdkInt() >= 21) {
                this.bundleContainer.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(bundleItemBackgroundColorHexColorParsed));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
