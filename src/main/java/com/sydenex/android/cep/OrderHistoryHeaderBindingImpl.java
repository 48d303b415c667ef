/*
 * Binds the order-history header layout to an order-history view model and a click listener. It
 * fills a status label, a date-range label and a filter icon, and drives an included outlet
 * selector. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads only the view-model values whose bits are set,
 * moves its observers to the LiveData it just read, and writes the values into the views. The
 * included outlet-selector binding shares this binding's invalidation, pending state, lifecycle
 * owner and execution pass.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderHistoryHeaderBindingImpl extends OrderHistoryHeaderBinding  {

    /**
     * The root view in slot 0 contains the outlet-selector include, and mapBindings puts that
     * include's binding object into slot 4 of the 11-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"outlet_selector_include"},
            new int[] {4},
            new int[] { com.sydenex.android.cep.R.layout.outlet_selector_include});
        // Maps view ids to binding slots 5 to 10 so mapBindings can find those views by id; slots
        // 1 to 3 are views located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_label, 5);
        sViewsWithIds.put(R.id.status_container, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.date_range_label, 8);
        sViewsWithIds.put(R.id.date_range_container, 9);
        sViewsWithIds.put(R.id.imageView, 10);
    }
    // views
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView mboundView2;
    /**
     * Slot 3 view that receives the selected date-range label; mboundView2 in slot 2 receives the
     * selected status name.
     */
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView mboundView3;

    public OrderHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one entry for each observed-field id 0 to 3 handled in
     * onFieldChange. The slot indices cast here must line up with sIncludes, sViewsWithIds and the
     * layout's tags, or a view lands in the wrong field or a cast throws.
     */
    public OrderHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            );
        this.rootContainer.setTag(null);
        this.mboundView2 = (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the included binding to this one so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.outletSelector);
        this.filterIcon.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Bit 0x40 means rebind everything, and every mask tested in executeBindings contains it. This
     * assignment replaces the flags rather than ORing into them, and the included binding is
     * invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        outletSelector.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the include still has work, so a
     * caller that flushes on this answer also flushes the include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outletSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by variable id: 45 is the click listener and 81 the view model, matching the ids each
     * setter passes to notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears only in mask 0x50, so a new listener re-runs just
     * outletSelector.setOnClickListener; 0x10 ANDed with 0x61, 0x64, 0x60 or 0x68 gives 0.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x61, 0x64, 0x60 and 0x68, so a new view model re-reads all its values
     * and moves every observer to its LiveData. A null view model leaves every read null or false.
     */
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the include so its LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        outletSelector.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Observed-field ids come from updateLiveDataRegistration in executeBindings: 0 is the date
     * range, 2 the outlet selector model and 3 the selected status, while 1 is the included
     * binding. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDateRangeChanged((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.DateRangeItem>) object, fieldId);
            case 1 :
                return onOutletSelectorIncludeChanged((com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) object, fieldId);
            case 2 :
                return onOutletSelectorChanged((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel>) object, fieldId);
            case 3 :
                return onBottomSheetSelectionChanged((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object changes (BR._all), the kind a LiveData update reports. Returning
     * true tells the base class to request a rebind.
     */
    public final boolean onDateRangeChanged(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.DateRangeItem> ViewModelSelectedDateRangeLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 0x2; the include is refreshed there by
     * executeBindingsOn, which runs on every pass.
     */
    public final boolean onOutletSelectorIncludeChanged(com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding OutletSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs the 0x64 block, which hands the new outlet model to the include.
     */
    private boolean onOutletSelectorChanged(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel> ViewModelOutletSelectorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs the 0x68 block: status name, filter icon drawable and its visibility.
     */
    public final boolean onBottomSheetSelectionChanged(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel> ViewModelSelectedStatusLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so a change arriving mid-pass sets fresh
     * bits and schedules another pass instead of being lost. Each view is written only under the
     * same mask as the block that read its value, so a local left null is never applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedStatusLiveGetValueName = null;
        // Copies the fields into locals so the whole pass works with one listener and one view
        // model even if a setter runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel> viewModelOutletSelectorModel = null;
        androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.DateRangeItem> viewModelSelectedDateRangeLive = null;
        androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel> viewModelSelectedStatusLive = null;
        com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel viewModelOutletSelectorModelGetValue = null;
        java.lang.String viewModelSelectedDateRangeLiveGetValueLabel = null;
        com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.DateRangeItem viewModelSelectedDateRangeLiveGetValue = null;
        java.lang.Integer viewModelSelectedStatusLiveGetValueIcon = null;
        com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel viewModelSelectedStatusLiveGetValue = null;
        boolean viewModelSelectedStatusLiveGetValueIconJavaLangObjectNull = false;
        boolean viewModelPreselectOutlet = false;

        // 0x61 is the date range (0x1), the view model (0x20) and full invalidate (0x40) combined.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedDateRangeLive
                    viewModelSelectedDateRangeLive = viewModel.getSelectedDateRangeObservable();
                }
                // Registering even a null value drops the observer on whatever LiveData slot 0
                // held before, so an old view model's updates stop marking this binding dirty.
                updateLiveDataRegistration(0, viewModelSelectedDateRangeLive);


                if (viewModelSelectedDateRangeLive != null) {
                    // read viewModel.selectedDateRangeLive.getValue()
                    viewModelSelectedDateRangeLiveGetValue = viewModelSelectedDateRangeLive.getValue();
                }


                // A null LiveData, value or label leaves the text null, and TextView shows null as
                // empty text.
                if (viewModelSelectedDateRangeLiveGetValue != null) {
                    // read viewModel.selectedDateRangeLive.getValue().label
                    viewModelSelectedDateRangeLiveGetValueLabel = viewModelSelectedDateRangeLiveGetValue.getLabel();
                }
        }
        // 0x64 is the outlet model (0x4), the view model and full invalidate combined.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.outletSelectorModel
                    viewModelOutletSelectorModel = viewModel.getOutletSelectorModel();
                }
                updateLiveDataRegistration(2, viewModelOutletSelectorModel);


                if (viewModelOutletSelectorModel != null) {
                    // read viewModel.outletSelectorModel.getValue()
                    viewModelOutletSelectorModelGetValue = viewModelOutletSelectorModel.getValue();
                }
        }
        // 0x60 has no LiveData bit because preselectOutlet is a plain read, so a later change to
        // it shows only when the view model is set again or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.preselectOutlet
                    viewModelPreselectOutlet = viewModel.getPreselectOutlet();
                }
        }
        // 0x68 is the selected status (0x8), the view model and full invalidate combined; the name
        // and icon both stay null when the status value is null.
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedStatusLive
                    viewModelSelectedStatusLive = viewModel.getSelectedStatusObservable();
                }
                updateLiveDataRegistration(3, viewModelSelectedStatusLive);


                if (viewModelSelectedStatusLive != null) {
                    // read viewModel.selectedStatusLive.getValue()
                    viewModelSelectedStatusLiveGetValue = viewModelSelectedStatusLive.getValue();
                }


                if (viewModelSelectedStatusLiveGetValue != null) {
                    // read viewModel.selectedStatusLive.getValue().name
                    viewModelSelectedStatusLiveGetValueName = viewModelSelectedStatusLiveGetValue.getName();
                    // read viewModel.selectedStatusLive.getValue().icon
                    viewModelSelectedStatusLiveGetValueIcon = viewModelSelectedStatusLiveGetValue.getIcon();
                }


                // read (viewModel.selectedStatusLive.getValue().icon) != (null)
                viewModelSelectedStatusLiveGetValueIconJavaLangObjectNull = (viewModelSelectedStatusLiveGetValueIcon) != (null);
        }

        // Example: a status with a name but a null icon gives a null drawable and a false
        // visibility flag, while the name still reaches mboundView2.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedStatusLiveGetValueName);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setDrawableLeft(this.filterIcon, viewModelSelectedStatusLiveGetValueIcon);
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.filterIcon, viewModelSelectedStatusLiveGetValueIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedDateRangeLiveGetValueLabel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.outletSelector.setModel(viewModelOutletSelectorModelGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The selector is enabled only when preselectOutlet is false; with a null view model
            // the flag stays false, so the selector is enabled.
            this.outletSelector.setEnabled(!viewModelPreselectOutlet);
        }
        // 0x50 is the click listener (0x10) and full invalidate combined; the listener is set on
        // the include, not on a view of this layout.
        if ((dirtyFlags & 0x50L) != 0) {

            this.outletSelector.setOnClickListener(clickListener);
        }
        // Runs regardless of the flags, so the include's own pending changes are applied in the
        // same pass.
        executeBindingsOn(outletSelector);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
