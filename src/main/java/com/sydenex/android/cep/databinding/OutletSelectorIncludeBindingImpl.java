/*
 * Implements the outlet selector include. setModel, setEnabled and setOnClickListener each store a
 * value, set one dirty bit and request a rebind. executeBindings later turns the model into texts,
 * visibilities and margins and applies the enabled state and listener. No fields of its own are
 * observed, so work starts only from those setters, from invalidateAll, or from a containing
 * binding running it directly. Bits 0x1, 0x2 and 0x4 belong to the model, listener and enabled
 * state, and 0x8 forces every update.
 */
package com.sydenex.android.cep.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel;

public class OutletSelectorIncludeBindingImpl extends OutletSelectorIncludeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no nested includes. Only the address icon is found by id, at slot 6; the other
        // views come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_icon, 6);
    }

    /**
     * The view at slot 5 shows no text; only its margin is bound from the model.
     */
    @NonNull
    public final View mboundView5;

    // Each bit marks a variable or derived value that needs rebinding
    public long mDirtyFlags = -1L;

    public OutletSelectorIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six views passed to the superclass plus mboundView5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public OutletSelectorIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots, which matches onFieldChange never having a registration to handle.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (FCTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (FCTextView) bindings[1]
                , (FCTextView) bindings[2]
        );
        this.leadingIcon.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.addressText.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.storeNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask checked in executeBindings (0x9, 0xc and 0xa), so all views are
            // updated on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each handled id goes through its typed setter, so the dirty bit and the property
        // notification happen just as for a direct call.
        if (37 == variableId) {
            setModel((OutletSelectorModel) variable);
        }
        else if (45 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable OutletSelectorModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered property callbacks that the model changed; the
        // rebind itself is only scheduled here, not run.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable reports here and nothing is invalidated.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a setter that races with this pass leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OutletSelectorModel model = this.model;
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        java.lang.Boolean enabled = this.enabled;
        // modelDirty covers a new model (0x1) or a full invalidation (0x8).
        long modelDirty = dirtyFlags & 0x9L;
        String streetAddress = null;
        int leadingIconVisibility = 0;
        String accountLabel;
        String storeNumberLabel;
        float nameTextMargin;
        float dividerMargin;
        int storeNumberVisibility;
        int addressVisibility;
        if (modelDirty != 0L) {
            String displayNumber = null;
            String storeNumber;
            if (model != null) {
                accountLabel = model.getAccountLabel();
                displayNumber = model.getDisplayNumber();
                storeNumber = model.getStoreNumber();
                streetAddress = model.getStreetAddress();
            } else {
                accountLabel = null;
                storeNumber = null;
            }
            int noDisplayNumber;
            // Only an empty display number counts. A null one, as with a null model, keeps the
            // address shown and the margin_8 margins.
            if ("".equals(displayNumber)) {
                noDisplayNumber = 1;
            } else {
                noDisplayNumber = 0;
            }
            // The store number is formatted into the store_number string even when it is empty; in
            // that case the label is hidden below.
            storeNumberLabel = String.format(this.storeNumberText.getResources().getString(R.string.store_number), storeNumber);
            boolean storeNumberEmpty = TextUtils.isEmpty(storeNumber);
            if (modelDirty != 0L) {
                dirtyFlags |= noDisplayNumber != 0 ? 2592L : 1296L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= storeNumberEmpty ? 8192L : 4096L;
            }
            Resources resources = nameText.getResources();
            // Example: an empty display number gives margin_16 on the name text and on mboundView5
            // and hides the address, while any other value gives margin_8 and shows it.
            nameTextMargin = noDisplayNumber != 0 ? resources.getDimension(R.dimen.margin_16) : resources.getDimension(R.dimen.margin_8);
            dividerMargin = noDisplayNumber != 0 ? mboundView5.getResources().getDimension(R.dimen.margin_16)
                    : mboundView5.getResources().getDimension(R.dimen.margin_8);
            storeNumberVisibility = 8;
            addressVisibility = noDisplayNumber != 0 ? 8 : 0;
            // TextUtils.isEmpty treats null and an empty string alike, so the store number line is
            // GONE (8) for either.
            if (!storeNumberEmpty) {
                storeNumberVisibility = 0;
            }
        } else {
            nameTextMargin = 0.0F;
            storeNumberLabel = null;
            accountLabel = null;
            addressVisibility = 0;
            storeNumberVisibility = 0;
            dividerMargin = 0.0F;
        }
        long enabledDirty = dirtyFlags & 0xcL;
        if (enabledDirty != 0L) {
            // safeUnbox maps a null enabled value to false, so an unset value also hides the
            // leading icon.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                dirtyFlags |= enabledValue ? 128L : 64L;
            }
            // A disabled selector hides the leading icon but keeps its space
            if (!enabledValue) {
                leadingIconVisibility = 4;
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.leadingIcon.setVisibility(leadingIconVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // All model-derived values are applied together when the model or a full invalidation
            // is dirty. With a null model, the name and address texts are cleared and the store
            // number line is hidden.
            ViewUtils.setMargin(this.mboundView5, dividerMargin);
            TextViewBindingAdapter.setText(this.addressText, streetAddress);
            this.addressText.setVisibility(addressVisibility);
            ViewUtils.setMargin(this.nameText, nameTextMargin);
            TextViewBindingAdapter.setText(this.nameText, accountLabel);
            TextViewBindingAdapter.setText(this.storeNumberText, storeNumberLabel);
            this.storeNumberText.setVisibility(storeNumberVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // The listener is set on the container, so taps on the container view reach it.
            this.container.setOnClickListener(onClickListener);
        }
    }
}
