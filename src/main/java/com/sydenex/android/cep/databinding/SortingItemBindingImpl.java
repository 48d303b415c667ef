/*
 * Binds one sorting-option row from three inputs: a label string, a sorting model and a click
 * handler. Each setter stores its value, sets a bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings takes and clears those bits under the lock, then updates only
 * the views whose inputs changed. A click on the root view goes through mCallback9 into onClicked,
 * which hands the model's sort key to the interaction. The constructor calls invalidateAll, so the
 * first pass is a full rebind that also attaches the click listener.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class SortingItemBindingImpl extends SortingItemBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and stored at these indexes of the
        // bindings array; index 0 (root) and index 1 (label text) come from tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sorting_radio_button, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // 0x1: sortLabel, 0x2: sortingModel, 0x4: sortInteraction, 0x8: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public SortingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, one for each index 0 to 3 used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SortingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate bound views are cleared once the views have been captured.
        this.mboundView0.setTag(null);
        this.sortNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit makes the first executeBindings run every branch: background, click
        // listener and label text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the pending bits, which is enough because every
                // mask in executeBindings (0xa, 0x8, 0x9) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the constructor finishes, because the field starts at -1L
            // with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 16, 71 and 34 match the notifyPropertyChanged calls in the three setters. Any
        // other id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (16 == variableId) {
            setSortLabel((String) variable);
        }
        else if (71 == variableId) {
            setSortingModel((com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingModel) variable);
        }
        else if (34 == variableId) {
            setSortInteraction((com.sydenex.android.cep.myCoke.view.home.cart.sorting.OnSortInteraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortLabel(@Nullable String SortLabel) {
        // Bit 0x1 is covered only by the 0x9 mask, so a new label rewrites the text and nothing
        // else.
        this.mSortLabel = SortLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSortingModel(@Nullable com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingModel SortingModel) {
        // Bit 0x2 is covered by the 0xa mask, so a new model recomputes only the background color.
        this.mSortingModel = SortingModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setSortInteraction(@Nullable com.sydenex.android.cep.myCoke.view.home.cart.sorting.OnSortInteraction SortInteraction) {
        // Bit 0x4 is in no mask in executeBindings, because onClicked reads the interaction when
        // the click happens and no view depends on it.
        this.mSortInteraction = SortInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sortLabel = mSortLabel;
        com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingModel sortingModel = mSortingModel;
        int sortingModelIsSelectedBackgroundColor = 0;
        boolean sortingModelIsSelected = false;

        // If the model is null, isSelected stays false and the row gets the unselected color.
        if ((dirtyFlags & 0xaL) != 0) {

                if (sortingModel != null) {
                    // read sortingModel.isSelected()
                    sortingModelIsSelected = sortingModel.isSelected();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(sortingModelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (sortingModel.isSelected()) ? (@color/address_list_background_selected) : (@color/address_list_background)
                sortingModelIsSelectedBackgroundColor = ((sortingModelIsSelected) ? (getColorFromResource(mboundView0, R.color.address_list_background_selected)) : (getColorFromResource(mboundView0, R.color.address_list_background)));
        }
        // The chosen color is wrapped in a drawable and set as the root background.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(sortingModelIsSelectedBackgroundColor));
        }
        // mCallback9 is final, so the listener only needs setting on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortNameText, sortLabel);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time; a click before either is set does nothing.
        com.sydenex.android.cep.myCoke.view.home.cart.sorting.SortingModel sortingModel = mSortingModel;
        com.sydenex.android.cep.myCoke.view.home.cart.sorting.OnSortInteraction sortInteraction = mSortInteraction;

        if ((sortInteraction != null) && (sortingModel != null)) {
            sortInteraction.onSortSelected(sortingModel.getSortBy());
        }
    }
}
