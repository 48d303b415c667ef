/*
 * Binds the order toggle page to a recommended-past-orders view model. It drives two buttons whose
 * background and start icon show which tab the view model's selectedTab LiveData holds, and whose
 * clicks call back into the view model. Changes to the view model or to the tab value set dirty
 * bits and request a rebind, and executeBindings turns the tab number into a selected or
 * unselected look for each button. Clicks go through two callback objects that forward a source id
 * to onClicked, which reads the current view model at click time.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel;

public class OrderTogglePageBindingImpl extends OrderTogglePageBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups: the three views are found by their binding tags in slots
        // 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mboundView2;
    /**
     * These hold click callbacks, not views. mboundView2 carries source id 2 and goes on the
     * past-orders button; mboundView3 carries id 1 and goes on the lightbulb button.
     */
    @Nullable
    public final android.view.View.OnClickListener mboundView3;

    public OrderTogglePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderTogglePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers observed field 0, the selectedTab LiveData.
        super(bindingComponent, root, 1
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.pastOrdersButton.setTag(null);
        this.lightbulbButton.setTag(null);
        this.pageContainer.setTag(null);
        setRootTag(root);
        // Each callback forwards clicks to onClicked with its source id, so none needs replacing
        // when the view model changes.
        mboundView2 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 2);
        mboundView3 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is the full-invalidate bit, 0x1 marks a tab change and 0x2 a new view model;
     * executeBindings recomputes both buttons' look when any of these three (mask 0x7) is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 81, the view model, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((RecommendedPastOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which falls inside mask 0x7, so the tab LiveData is re-read from the new model
     * and its observer moved there.
     */
    @Override
    public void setViewModel(@Nullable RecommendedPastOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelStateChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData update reports, marks the tab bit; returning true asks the
     * base class to rebind.
     */
    public final boolean onViewModelStateChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any reads, so an update during the pass
     * schedules another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSelectedTab = null;
        int viewModelSelectedTabGetValue = 0;
        boolean lightbulbSelected = false;
        boolean pastOrdersSelected = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedTab1 = null;
        android.graphics.drawable.Drawable pastOrdersButtonDrawable = null;
        android.graphics.drawable.Drawable lightbulbButtonDrawable1 = null;
        android.graphics.drawable.Drawable pastOrdersButtonDrawable4 = null;
        android.graphics.drawable.Drawable lightbulbButtonDrawable2 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedTab
                    viewModelSelectedTab1 = viewModel.getSelectedTab();
                }
                // Registering a null value drops the observer on the previous model's tab
                // LiveData.
                updateLiveDataRegistration(0, viewModelSelectedTab1);


                if (viewModelSelectedTab1 != null) {
                    // read viewModel.selectedTab.getValue()
                    viewModelSelectedTab = viewModelSelectedTab1.getValue();
                }


                // a missing value unboxes to 0, which selects the past orders tab
                viewModelSelectedTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTab);
                // Example: tab value 1 selects the lightbulb, giving it a white background and red
                // icon, and leaves past orders grey with a black icon. A value such as 2 matches
                // neither, so both buttons look unselected.
                lightbulbSelected = viewModelSelectedTabGetValue == 1;
                pastOrdersSelected = viewModelSelectedTabGetValue == 0;
            // The bits set below record the chosen branch in the local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(lightbulbSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(pastOrdersSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }


                // Background and icon switch on the same flag, so a button never shows a selected
                // background with an unselected icon.
                lightbulbButtonDrawable1 = lightbulbSelected
                        ? AppCompatResources.getDrawable(lightbulbButton.getContext(), R.drawable.mc_card_button_background_white)
                        : AppCompatResources.getDrawable(lightbulbButton.getContext(), R.drawable.mc_card_button_background_grey);
                lightbulbButtonDrawable2 = AppCompatResources.getDrawable(lightbulbButton.getContext(),
                        lightbulbSelected ? R.drawable.ic_lightbulb_red : R.drawable.ic_lightbulb_black);
                pastOrdersButtonDrawable = pastOrdersSelected
                        ? AppCompatResources.getDrawable(pastOrdersButton.getContext(), R.drawable.mc_card_button_background_white)
                        : AppCompatResources.getDrawable(pastOrdersButton.getContext(), R.drawable.mc_card_button_background_grey);
                pastOrdersButtonDrawable4 = AppCompatResources.getDrawable(pastOrdersButton.getContext(),
                        pastOrdersSelected ? R.drawable.ic_icon_past_orders_red : R.drawable.ic_icon_past_orders_black);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.pastOrdersButton, pastOrdersButtonDrawable);
            TextViewBindingAdapter.setDrawableStart(this.pastOrdersButton, pastOrdersButtonDrawable4);
            ViewBindingAdapter.setBackground(this.lightbulbButton, lightbulbButtonDrawable1);
            TextViewBindingAdapter.setDrawableStart(this.lightbulbButton, lightbulbButtonDrawable2);
        }
        // Listeners are attached only when the full-invalidate bit 0x4 is set, such as on the pass
        // after the constructor's invalidateAll. A new view model needs no reattachment because
        // onClicked reads mViewModel on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.pastOrdersButton.setOnClickListener(mboundView2);
            this.lightbulbButton.setOnClickListener(mboundView3);
        }
    }
    /**
     * Source id 1 comes from the lightbulb button and calls showRecommendedOrders; id 2 comes from
     * the past-orders button and calls showPastOrders. The view model is read into a local once
     * per click, and a click with no view model set does nothing.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showRecommendedOrders();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPastOrders();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
