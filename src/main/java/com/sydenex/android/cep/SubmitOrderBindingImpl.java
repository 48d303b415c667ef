/*
 * Binds a submit-order screen. Three setters record a banner flag, a remaining quantity and a view
 * model, mark bits in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits to decide which views to refresh. The view model's order LiveData is observed as
 * local field 0, so its updates set bit 0x1 through onFieldChange and lead to the same pass. The
 * results feed an included minimum-quantity banner, an item-count text and a formatted total. The
 * submit button's click comes back through onClicked to the view model's submit handler. Writers
 * and the rebind share mDirtyFlags under a lock on this.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.generated.callback.OnClickListener;

public class SubmitOrderBindingImpl extends SubmitOrderBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the submit button, 2 and 3 the bound texts, 4 the banner
        // included into the root, and 5 and 6 the labels that have only an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"review_order_minimum_quantity_banner"}
                , new int[]{4}
                , new int[]{R.layout.review_order_minimum_quantity_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.submit_order_total_items, 5);
        sViewsWithIds.put(R.id.submit_order_total, 6);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public SubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the order LiveData and 1 for the
        // banner binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding) bindings[4]
                , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[1]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        setContainedBinding(this.minQuantityBanner);
        this.submitButton.setTag(null);
        this.itemCountText.setTag(null);
        this.totalValueText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which attaches the listener under bit
        // 0x20, already has it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which every mask in executeBindings includes, so
                // the next pass recomputes and reapplies everything, the click listener included.
                mDirtyFlags = 0x20L;
        }


        minQuantityBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (minQuantityBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the same number the matching setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // variable ids from BR
        if (59 == variableId) {
            setBannerVisible((Boolean) variable);
        }
        else if (36 == variableId) {
            setRemainingQuantity((Integer) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerVisible(@Nullable java.lang.Boolean BannerVisible) {
        this.mBannerVisible = BannerVisible;
        synchronized(this) {
            // 0x4 falls only inside mask 0x24, so only the banner visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setRemainingQuantity(@Nullable java.lang.Integer RemainingQuantity) {
        this.mRemainingQuantity = RemainingQuantity;
        synchronized(this) {
            // 0x8 falls inside mask 0x39 but not 0x31, so the banner quantity is recomputed while
            // the item count and total texts are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in both 0x39 and 0x31, so a new view model refreshes the banner quantity,
            // the item count and the total, and re-points the LiveData observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included banner uses the same lifecycle owner for any LiveData it
        // observes.
        minQuantityBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel>) object, fieldId);
            case 1 :
                return onBannerChanged((com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel> ModelLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBannerChanged(com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding BannerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits a setter adds while this pass
        // runs stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bannerVisible = mBannerVisible;
        java.lang.Integer remainingQuantity = mRemainingQuantity;
        com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel viewModel = mViewModel;
        long bannerVisibleDirty = dirtyFlags & 0x24L;
        boolean modelTotalIsNull = false;
        int bannerVisibleViewVISIBLEViewGONE;

        if (bannerVisibleDirty != 0) {
                // safeUnbox turns a null Boolean into false, so a banner flag that was never set
                // hides the banner.
                boolean bannerVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bannerVisible);
                if(bannerVisibleDirty != 0) {
                    if(bannerVisibleUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read bannerVisible ? View.VISIBLE : View.GONE
                bannerVisibleViewVISIBLEViewGONE = ((bannerVisibleUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        else {
                // Placeholder for the case where the flag is clean; it is only applied under mask
                // 0x24, so this 0 never reaches the view.
                bannerVisibleViewVISIBLEViewGONE = 0;
        }
        java.lang.String remainingQuantityText;
        java.lang.String modelTotal;
        java.lang.String modelTotalItemsText;
        // 0x39 covers the LiveData (0x1), remainingQuantity (0x8), viewModel (0x10) and
        // invalidateAll (0x20), which are all the inputs of the banner quantity.
        if ((dirtyFlags & 0x39L) != 0) {
                int remainingQuantityInt = androidx.databinding.ViewDataBinding.safeUnbox(remainingQuantity);
                androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel> model = null;
                if(viewModel != null) {
                    // read viewModel.getSubmitOrderLiveData()
                    model = viewModel.getSubmitOrderLiveData();
                }
            // Points local field 0 at the LiveData just read, replacing any earlier one, so later
            // value changes come back through onModelChanged.
            updateLiveDataRegistration(0, model);

                com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel modelValue = null;
                if (model != null) {
                    // read viewModel.getSubmitOrderLiveData().getValue()
                    modelValue = model.getValue();
                }
                int modelTotalItems = 0;
                if (modelValue != null) {
                    // read viewModel.getSubmitOrderLiveData().getValue().getTotalItems()
                    modelTotalItems = modelValue.getTotalItems();
                }
                long modelDirty = dirtyFlags & 0x31L;
                // Built only when a 0x31 bit is dirty; for example, a model with 12 items gives
                // "12".
                modelTotalItemsText = modelDirty != 0 ? java.lang.Integer.toString(modelTotalItems) : null;
                // read remainingQuantity - viewModel.getSubmitOrderLiveData().getValue().getTotalItems()
                remainingQuantityText = java.lang.String.valueOf(remainingQuantityInt - modelTotalItems);
                if (modelDirty != 0) {
                    modelTotal = null;
                    if (modelValue != null) {
                        // read viewModel.getSubmitOrderLiveData().getValue().getTotalAmount()
                        modelTotal = modelValue.getTotalAmount();
                    }
                    modelTotalIsNull = (modelTotal) == (null);
                    if(modelDirty != 0) {
                        if(modelTotalIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                else {
                    modelTotal = null;
                }
        }
        else {
                remainingQuantityText = null;
                modelTotal = null;
                modelTotalItemsText = null;
        }
        java.lang.String modelB = null;
        if ((dirtyFlags & 0x40L) != 0) {
                    // Formats the total with the review_order_total_value string resource; it runs
                    // only when this pass set 0x40, that is, when the total is non-null.
                    modelB = java.lang.String.format(totalValueText.getResources().getString(R.string.review_order_total_value), modelTotal);
        }
        long totalDirty = dirtyFlags & 0x31L;
        java.lang.String totalValue = null;
        // A null total shows as empty text rather than a formatted string; when 0x31 is clean,
        // totalValue stays null and is not applied.
        if (totalDirty != 0) {
                if (modelTotalIsNull) {
                    totalValue = "";
                } else {
                    totalValue = modelB;
                }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.minQuantityBanner.setQuantity(remainingQuantityText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.minQuantityBanner.getRoot().setVisibility(bannerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on invalidateAll, which happens once after construction and again on
            // any later full invalidation.
            this.submitButton.setOnClickListener(mCallback1);
        }
        if (totalDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, modelTotalItemsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalValueText, totalValue);
        }

        // Runs the banner's own pending pass after its quantity and visibility were set above.
        executeBindingsOn(this.minQuantityBanner);
    }
    @Override
    public final void onClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel viewModel = mViewModel;



        // Both the view model and its submit handler may be null; in either case the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
                // read viewModel.getOnSubmitOrder()
                com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.ReviewOrderSubmitOrder viewModelSubmitOrder = viewModel.getOnSubmitOrder();
                if (viewModelSubmitOrder != null) {
                    // read viewModel.getOnSubmitOrder().onSubmitOrderClicked()
                    viewModelSubmitOrder.onSubmit();
                }
        }
    }
    /**
     * Starts with all bits set, but invalidateAll in the constructor overwrites it with 0x20
     * before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getSubmitOrderLiveData()
        0x2L: minQuantityBanner
        0x4L: bannerVisible
        0x8L: remainingQuantity
        0x10L: viewModel
        0x20L: invalidateAll
        0x40L / 0x80L: model total is set / null
        0x100L / 0x200L: bannerVisible false / true
    */
}
