/*
 * Fills an empty recommended-order page by mapping its four views, observing the view model's
 * selected-tab LiveData and setting the icon drawable from it. setViewModel and tab changes only
 * set dirty bits and request a rebind. executeBindings takes and clears those bits, re-registers
 * the tab LiveData and sets the icon once.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel;

/**
 * Shows an icon chosen from the view model's selected tab. Tab 1 gives the lightbulb drawable;
 * anything else, including a null tab, gives the past-orders drawable. Dirty bits: 0x1 tab,
 * 0x2 view model, 0x4 full rebind.
 */
public class RecommendedOrderEmptyPageBindingImpl extends RecommendedOrderEmptyPageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 and 3 are views without bindings and are found by id. Index 0 is the root
        // layout and index 1 is the icon.
        sViewsWithIds.put(R.id.recommended_order_layout, 2);
        sViewsWithIds.put(R.id.textview_order_builder_empty_order, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RecommendedOrderEmptyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecommendedOrderEmptyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, local id 0, which is the selected-tab LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the icon and the root.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty bits at 0x4, so the first pass reads the view model and sets the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits, and 0x4 lies inside the 0x7
                // mask that executeBindings tests.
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
        // 81 is the view model's variable id. Any other id returns false, and a value of the wrong
        // type makes the cast throw.
        if (81 == variableId) {
            setViewModel((RecommendedPastOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendedPastOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the selected-tab LiveData from the new view model
            // and register it in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made in executeBindings. Returning true requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // fieldId 0 means the selected tab changed. Other ids are ignored.
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock, so a change during the pass sets new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatus = null;
        int androidxAppcompatResourcesGetDrawableIconContextViewModelLightbulbIdViewModelListener = 0;
        com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableIconContextViewModelLightbulbIdViewModelListener1 = null;
        java.lang.Integer viewModelStatusValue = null;
        boolean viewModelStatusValueEquals1 = false;

        // Any of the three bits triggers the same recompute, because the icon is the only bound
        // value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelStatus = viewModel.getSelectedTab();
                }
                // With no view model this registers null, which stops observing the previous
                // selected tab.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // A LiveData with no value set yet returns null here.
                    viewModelStatusValue = viewModelStatus.getValue();
                }


                // safeUnbox turns a null tab into 0, which does not equal 1.
                viewModelStatusValueEquals1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusValue)) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 records the tab-1 branch and 0x8 the other branch. Both are set only on the
                // local copy.
                if(viewModelStatusValueEquals1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The choice is a resource id, which is turned into a drawable through
                // AppCompatResources using the icon's own context.
                androidxAppcompatResourcesGetDrawableIconContextViewModelLightbulbIdViewModelListener = ((viewModelStatusValueEquals1) ? (R.drawable.ic_lightbulb_grey) : (R.drawable.ic_pastorders_grey));

                androidxAppcompatResourcesGetDrawableIconContextViewModelLightbulbIdViewModelListener1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), androidxAppcompatResourcesGetDrawableIconContextViewModelLightbulbIdViewModelListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable is set only when one of the three bits was dirty, so a pass with no
            // changes leaves the icon as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, androidxAppcompatResourcesGetDrawableIconContextViewModelLightbulbIdViewModelListener1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
