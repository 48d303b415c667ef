/*
 * Binds one dispenser card. It holds a dispenser item model and a name string. On rebind it copies
 * the model's type, status label, cleaning tasks and not-available text into text views, shows or
 * hides views depending on whether that text is empty, dims the icon, and loads the icon image
 * from the name joined with the model's name. Each setter sets a dirty bit under the lock and asks
 * for a rebind. executeBindings later takes and clears those bits in one step and updates only the
 * views whose inputs changed. Bit 0x1 marks the model, 0x2 the name and 0x4 a full refresh.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class EquipmentFreestyleDispenserItemBindingImpl extends EquipmentFreestyleDispenserItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Each number is the view's slot in the
        // array that mapBindings fills, so the text container, status text and manage button land
        // in slots 8, 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.equipmentFreestylTextContainer, 8);
        sViewsWithIds.put(R.id.dispenser_card_status_text, 9);
        sViewsWithIds.put(R.id.btn_dispenser_manage, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x4
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public EquipmentFreestyleDispenserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: slots 0 through 10, one for the root and one for
        // each view tagged or found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public EquipmentFreestyleDispenserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The slots are passed by
        // position, so their order must match the superclass parameters: slot 5 becomes
        // flavorText, slot 7 the icon image and slot 8 the text container.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        // Clears the binding tags on the views that take expressions, once mapBindings has placed
        // them in their slots.
        this.flavorText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every bound view even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough, because the two masks tested in executeBindings, 0x7
                // and 0x5, both include it.
                mDirtyFlags = 0x4L;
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
        // An unknown id leaves both fields untouched and makes the method return false.
        if (37 == variableId) {
            setDispenserItemModel((com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentFreestyleDispenserItemModel) variable);
        }
        else if (12 == variableId) {
            setDispenserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDispenserItemModel(@Nullable com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentFreestyleDispenserItemModel DispenserItemModel) {
        this.mDispenserItemModel = DispenserItemModel;
        synchronized(this) {
            // Bit 0x1 falls inside both the 0x5 mask (texts, visibility and alpha) and the 0x7
            // mask (image load), so a new model refreshes everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setDispenserName(@Nullable java.lang.String DispenserName) {
        this.mDispenserName = DispenserName;
        synchronized(this) {
            // Bit 0x2 falls only inside the 0x7 mask, so a name change reloads the image and
            // leaves the texts, visibility and alpha as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and causes a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentFreestyleDispenserItemModel dispenserItemModel = mDispenserItemModel;
        java.lang.String dispenserName = mDispenserName;
        boolean dispenserItemModelCartridgeDescriptionNotEmpty = false;
        java.lang.String dispenserNameDispenserItemModelName;
        java.lang.String dispenserItemModelCartridgeAlert;
        java.lang.String dispenserItemModelCartridgeDescription;
        boolean dispenserItemModelCartridgeAlertNotEmpty;
        float dispenserItemModelDimmAlpha;
        java.lang.String dispenserItemModelTitle;
        java.lang.String dispenserItemModelCartridgeStatus;

        // Worked case: after only setDispenserName, dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so
        // the image path is built. 0x2 & 0x5 is zero, so the text values take the else
        // placeholders, and those are never written because the view block guarded by 0x5 is
        // skipped as well.
        if ((dirtyFlags & 0x7L) != 0) {
            // read (dispenserName) + (dispenserItemModel.name)
            dispenserNameDispenserItemModelName = (dispenserName) + (dispenserItemModel != null ? dispenserItemModel.getName() : null);
            long dispenserItemModelDirty = dirtyFlags & 0x5L;
            if (dispenserItemModelDirty != 0) {
                boolean dispenserItemModelDimm;
                // With a null model every text becomes null and the dim flag stays false. The
                // views are then cleared and the icon alpha resolves to 1.0f.
                if (dispenserItemModel != null) {
                    dispenserItemModelCartridgeAlert = dispenserItemModel.getNotAvailable();
                    dispenserItemModelDimm = dispenserItemModel.getHasOpacity();
                    dispenserItemModelTitle = dispenserItemModel.getType();
                    dispenserItemModelCartridgeStatus = dispenserItemModel.getStatusLabel();
                    dispenserItemModelCartridgeDescription = dispenserItemModel.getCleaningTasks();
                } else {
                    dispenserItemModelDimm = false;
                    dispenserItemModelCartridgeDescription = null;
                    dispenserItemModelCartridgeAlert = null;
                    dispenserItemModelTitle = null;
                    dispenserItemModelCartridgeStatus = null;
                }
                if (dispenserItemModelDirty != 0) {
                    dirtyFlags |= dispenserItemModelDimm ? 0x10L : 0x8L;
                }
                // The subtitle and the footer both take their visibility from this one flag.
                dispenserItemModelCartridgeAlertNotEmpty = !"".equals(dispenserItemModelCartridgeAlert);
                // read (dispenserItemModel.dimm) ? (0.3f) : (1.0f)
                dispenserItemModelDimmAlpha = dispenserItemModelDimm ? 0.3f : 1.0f;
                // flavorText and detailText share this flag. It keeps its initial false when the
                // description equals the empty string.
                if (!"".equals(dispenserItemModelCartridgeDescription)) {
                    dispenserItemModelCartridgeDescriptionNotEmpty = true;
                }
            } else {
                dispenserItemModelCartridgeAlertNotEmpty = false;
                dispenserItemModelCartridgeDescription = null;
                dispenserItemModelTitle = null;
                dispenserItemModelCartridgeStatus = null;
                dispenserItemModelDimmAlpha = 0F;
                dispenserItemModelCartridgeAlert = null;
            }
        } else {
            dispenserItemModelCartridgeAlertNotEmpty = false;
            dispenserItemModelCartridgeDescription = null;
            dispenserItemModelTitle = null;
            dispenserItemModelCartridgeStatus = null;
            dispenserNameDispenserItemModelName = null;
            dispenserItemModelDimmAlpha = 0F;
            dispenserItemModelCartridgeAlert = null;
        }
        // Text and visibility updates run only when the model changed or a full refresh is
        // pending, which are bits 0x1 and 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.flavorText, dispenserItemModelCartridgeDescriptionNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, dispenserItemModelCartridgeStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, dispenserItemModelCartridgeDescription);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.detailText, dispenserItemModelCartridgeDescriptionNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dispenserItemModelCartridgeAlert);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.subtitleText, dispenserItemModelCartridgeAlertNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dispenserItemModelTitle);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.footerText, dispenserItemModelCartridgeAlertNotEmpty);
            // View.setAlpha is available from API level 11, so the dimming is applied only on
            // builds at that level or above.
            if(getBuildSdkInt() >= 11) {

                this.iconImage.setAlpha(dispenserItemModelDimmAlpha);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs when either the model or the name changes, because the image path is built
            // from both values.
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.loadImage(this.iconImage, dispenserNameDispenserItemModelName, null);
        }
    }
}
