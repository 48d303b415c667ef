/*
 * Binds the rapid reorder review layout to a ReviewRapidReOrderViewModel. The constructor collects
 * the layout's views into a 48-slot array through mapBindings, hands them to the parent, and calls
 * invalidateAll to schedule a first full pass. Setters and observed-field callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits, rereads from
 * the view model only the LiveData and ObservableBoolean values whose bits are set, moves its
 * observers onto them, and writes texts and visibilities to the views. The included toolbar
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.model.OrderPayment;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationModel;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel;

/**
 * Holds the binding logic for the fields the parent declares; mDirtyFlags, the bit set shared by
 * every setter, callback and executeBindings, is declared at the end of the class.
 */
public class ReviewRapidReorderActivityBindingImpl extends ReviewRapidReorderActivityBinding  {

    /**
     * Records that the root view in slot 0 includes the toolbar_custom_my_coke layout, whose
     * binding goes into slot 11; the size 48 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, new String[] { "toolbar_custom_my_coke"}, new int[] { 11 }, new int[] { R.layout.toolbar_custom_my_coke });

        // Maps view ids to slots 12 to 47 so mapBindings can place views found by id. Slots 0 to
        // 10 are absent because those views are found through their tags, and they are exactly the
        // ones executeBindings writes to; slot 11 is the toolbar binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rapid_order_scroll_view, 12);
        sViewsWithIds.put(R.id.delivery_date_container, 13);
        sViewsWithIds.put(R.id.delivery_date_card, 14);
        sViewsWithIds.put(R.id.delivery_date_card_image, 15);
        sViewsWithIds.put(R.id.delivery_date_card_title, 16);
        sViewsWithIds.put(R.id.delivery_date_card_subtitle, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.order_details_container, 19);
        sViewsWithIds.put(R.id.rapid_order_detail, 20);
        sViewsWithIds.put(R.id.rapid_order_detail_image, 21);
        sViewsWithIds.put(R.id.divider1, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.rapid_order_outlet_name, 24);
        sViewsWithIds.put(R.id.barrier_outlet_name, 25);
        sViewsWithIds.put(R.id.divider2, 26);
        sViewsWithIds.put(R.id.rapid_order_address, 27);
        sViewsWithIds.put(R.id.barrier_order_address, 28);
        sViewsWithIds.put(R.id.divider3, 29);
        sViewsWithIds.put(R.id.rapid_order_payment_method, 30);
        sViewsWithIds.put(R.id.barrier_order_payment_method, 31);
        sViewsWithIds.put(R.id.divider4, 32);
        sViewsWithIds.put(R.id.rapid_order_po_number, 33);
        sViewsWithIds.put(R.id.rapid_order_po_number_content, 34);
        sViewsWithIds.put(R.id.barrier_order_po_number, 35);
        sViewsWithIds.put(R.id.divider5, 36);
        sViewsWithIds.put(R.id.rapid_order_delivery_date, 37);
        sViewsWithIds.put(R.id.barrier_order_delivery_date, 38);
        sViewsWithIds.put(R.id.divider6, 39);
        sViewsWithIds.put(R.id.barrier_order_deliver_notes, 40);
        sViewsWithIds.put(R.id.rapid_order_cannister, 41);
        sViewsWithIds.put(R.id.rapid_order_cannister_switch, 42);
        sViewsWithIds.put(R.id.barrier_order_cannister, 43);
        sViewsWithIds.put(R.id.divider8, 44);
        sViewsWithIds.put(R.id.submit_order_shadow, 45);
        sViewsWithIds.put(R.id.submit_order, 46);
        sViewsWithIds.put(R.id.rapid_order_refresh_group, 47);
    }
    /**
     * Slot 0, the layout's root; the parent class has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated view tree once and fills the 48 slots that the other
     * constructor casts into typed fields.
     */
    public ReviewRapidReorderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    public ReviewRapidReorderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are matched to the parent constructor by position; a wrong slot index or order
        // gives a ClassCastException or a view stored under the wrong field. The 11 is the number
        // of observed local fields, ids 0 to 10.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[15]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[17]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[44]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[10]
            , (android.view.View) bindings[19]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[27]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[41]
            , (androidx.appcompat.widget.SwitchCompat) bindings[42]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[37]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[24]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[30]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[33]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[34]
            , (com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrder) bindings[46]
            , (android.view.View) bindings[45]
            );
        // Clears the tags on slots 0 to 10 once mapBindings has used them to find these views.
        this.divider7.setTag(null);
        this.orderPaymentDetail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loading.setTag(null);
        this.optionalNoteLabel.setTag(null);
        this.optionalNoteText.setTag(null);
        this.deliveryDateValue.setTag(null);
        this.orderAddressText.setTag(null);
        this.outletNameValue.setTag(null);
        this.rapidOrderPaymentMethodText.setTag(null);
        this.productsInfo.setTag(null);
        // Registers the toolbar binding as contained in this one, alongside the forwarding in
        // setLifecycleOwner and executeBindingsOn at the end of each pass.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view's tag, where DataBindingUtil.getBinding looks for
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs bit 13: every mask in executeBindings includes 0x2000, so this
        // one bit rereads all variables and fields and also applies the fixed productsInfo
        // settings.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits no block in executeBindings reads, and the
            // toolbar is asked only when this binding has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 32 and 81 are the same ids setOwner and setViewModel pass to notifyPropertyChanged;
        // any other id returns false so callers can tell the variable is not in this layout. A
        // value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (32 == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.order.rapidreorder.ReviewRapidReOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The field is written before the bit is set; executeBindings reads it only after taking
        // the flags, so the pass that handles this bit sees the new owner.
        this.mLifecycleOwner = lifecycleOwner;
        synchronized(this) {
            // Bit 11 lies outside 0x36ff, so an owner change skips every view-model block and only
            // reaches the productsInfo.setLifecycleOwner step, whose mask is 0x2800.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.order.rapidreorder.ReviewRapidReOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 12 is in every view-model mask from 0x3001 to 0x3400, so a new view model
            // rereads and re-registers all its values; it is not in 0x2800, so the productsInfo
            // owner step is skipped.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered by executeBindings is observed only once a lifecycle owner is set
        // through this method; forwarding it keeps the toolbar's LiveData observed as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered under in executeBindings, and the
        // handler for each slot sets bit 1 << slot. The slots follow those registrations, not the
        // handler names: slot 0 holds paymentMethodText, 2 addressText, 5 deliveryNotes and 9
        // totalText. A true result makes ViewDataBinding schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOutletName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPayment((androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.model.OrderPayment>) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveryNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPaymentDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOptionalNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOrderInformationLive((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationModel>) object, fieldId);
            case 7 :
                return onChangeViewModelExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
            case 9 :
                return onChangeViewModelOrderNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelProductsInfoLive((androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOutletName(androidx.lifecycle.LiveData<java.lang.String> ViewModelOutletName, int fieldId) {
        // LiveData changes and whole-object changes arrive with fieldId 0; any other fieldId
        // leaves the flags alone and returns false, so no rebind is scheduled. The other handlers
        // below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayment(androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.model.OrderPayment> ViewModelPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeliveryNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds an ObservableBoolean registered through updateRegistration rather than as
     * LiveData; its set calls report fieldId 0 and land here.
     */
    private boolean onChangeViewModelLoadingState(androidx.databinding.ObservableBoolean ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptionalNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOptionalNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderInformationLive(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationModel> ViewModelOrderInformationLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductsInfoLive(androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel> ViewModelProductsInfoLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost or cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, after the flags are taken; a setter running later sets its
        // bit again and gets another pass.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        com.sydenex.android.cep.myCoke.view.home.order.rapidreorder.ReviewRapidReOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentMethodText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodTextLive = null;
        androidx.lifecycle.LiveData<OrderPayment> viewModelSelectedPaymentLive = null;
        OrderPayment viewModelPayment = null;
        OrderPayment.PaymentType viewModelPaymentGetValueGetType = null;
        boolean viewModelCheckCreditCard = false;
        int viewModelCheckCreditCardVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddressTextLive = null;
        java.lang.String viewModelOrderAddressText = null;
        androidx.databinding.ObservableBoolean viewModelLoadingState = null;
        boolean viewDataBindingSafeUnboxViewModelLoadingStateGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentDescriptionLive = null;
        java.lang.String viewModelPaymentDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeliveryNoteLive = null;
        java.lang.String viewModelDeliveryNote = null;
        boolean viewModelDeliveryNoteIsEmpty = false;
        int viewModelDeliveryNoteVisibility = 0;
        androidx.lifecycle.LiveData<OrderInformationModel> viewModelOrderInformationLiveData = null;
        OrderInformationModel viewModelOrderInformationLive = null;
        java.lang.String viewModelOutletName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelExpandedLive = null;
        boolean viewModelExpanded = false;
        int viewModelExpandedVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOrderNoteLive = null;
        java.lang.String viewModelTotalText = null;
        androidx.lifecycle.LiveData<ProductsInfoModel> viewModelProductsInfoLive = null;
        ProductsInfoModel viewModelProductsInfoLiveGetValue = null;

        // 0x36ff covers bits 0 to 7, 9, 10, 12 and 13; a pass with only bit 8 or bit 11 set reads
        // nothing from the view model.
        if ((dirtyFlags & 0x36ffL) != 0) {


            // Mask 0x3001 is slot 0's own change, a new view model or a full rebind;
            // setViewModel's 0x1000, for example, matches this block and every one below.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.paymentMethodText
                        viewModelPaymentMethodTextLive = viewModel.getPaymentMethodText();
                    }
                    // Re-registering with whatever LiveData the view model now returns moves slot
                    // 0's observer onto it; with no view model the registration is given null and
                    // the text becomes null.
                    updateLiveDataRegistration(0, viewModelPaymentMethodTextLive);


                    if (viewModelPaymentMethodTextLive != null) {
                        // read viewModel.paymentMethodText.getValue()
                        viewModelPaymentMethodText = viewModelPaymentMethodTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPayment
                        viewModelSelectedPaymentLive = viewModel.getSelectedPayment();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedPaymentLive);


                    if (viewModelSelectedPaymentLive != null) {
                        // read viewModel.selectedPayment.getValue()
                        viewModelPayment = viewModelSelectedPaymentLive.getValue();
                    }


                    if (viewModelPayment != null) {
                        // read viewModel.selectedPayment.getValue().getType()
                        viewModelPaymentGetValueGetType = viewModelPayment.getType();
                    }


                    // The enum is compared by ==; with no selected payment, or a payment whose
                    // type is null, the type stays null and the result is false, which hides
                    // orderPaymentDetail.
                    viewModelCheckCreditCard = (viewModelPaymentGetValueGetType) == (OrderPayment.PaymentType.CREDIT_CARD);
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelCheckCreditCard) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // the payment detail is only shown for credit card payments
                    viewModelCheckCreditCardVisibility = ((viewModelCheckCreditCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelAddressTextLive = viewModel.getAddressText();
                    }
                    // Slot 2 is registered to addressText, whose value feeds orderAddressText.
                    updateLiveDataRegistration(2, viewModelAddressTextLive);


                    if (viewModelAddressTextLive != null) {
                        // read viewModel.addressText.getValue()
                        viewModelOrderAddressText = viewModelAddressTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.isLoadingState();
                    }
                    // Uses updateRegistration because this value is an ObservableBoolean, not
                    // LiveData; with no view model the flag stays false.
                    updateRegistration(3, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.get()
                        viewDataBindingSafeUnboxViewModelLoadingStateGet = viewModelLoadingState.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentDescription
                        viewModelPaymentDescriptionLive = viewModel.getPaymentDescription();
                    }
                    updateLiveDataRegistration(4, viewModelPaymentDescriptionLive);


                    if (viewModelPaymentDescriptionLive != null) {
                        // read viewModel.paymentDescription.getValue()
                        viewModelPaymentDescription = viewModelPaymentDescriptionLive.getValue();
                    }
            }
            // Mask 0x3020 is slot 5, which is registered here to deliveryNotes.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryNotes
                        viewModelDeliveryNoteLive = viewModel.getDeliveryNotes();
                    }
                    updateLiveDataRegistration(5, viewModelDeliveryNoteLive);


                    if (viewModelDeliveryNoteLive != null) {
                        // read viewModel.deliveryNotes.getValue()
                        viewModelDeliveryNote = viewModelDeliveryNoteLive.getValue();
                    }


                    // Only a non-null empty note hides it: "" makes divider7, optionalNoteLabel
                    // and optionalNoteText GONE, while a null note leaves isEmpty false, so all
                    // three stay VISIBLE with a null text.
                    if (viewModelDeliveryNote != null) {
                        // read viewModel.deliveryNotes.getValue().isEmpty()
                        viewModelDeliveryNoteIsEmpty = viewModelDeliveryNote.isEmpty();
                    }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelDeliveryNoteIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    viewModelDeliveryNoteVisibility = ((viewModelDeliveryNoteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderInformationLive
                        viewModelOrderInformationLiveData = viewModel.getOrderInformationLive();
                    }
                    updateLiveDataRegistration(6, viewModelOrderInformationLiveData);


                    if (viewModelOrderInformationLiveData != null) {
                        // read viewModel.orderInformationLive.getValue()
                        viewModelOrderInformationLive = viewModelOrderInformationLiveData.getValue();
                    }


                    // The order information model's accountName feeds outletNameValue; a missing
                    // view model, LiveData or value sets the text to null.
                    if (viewModelOrderInformationLive != null) {
                        // read viewModel.orderInformationLive.getValue().getAccountName()
                        viewModelOutletName = viewModelOrderInformationLive.getAccountName();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpandedLive = viewModel.isExpanded();
                    }
                    updateLiveDataRegistration(7, viewModelExpandedLive);


                    // read safeUnbox(viewModel.expanded.getValue())
                    viewModelExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandedLive != null ? viewModelExpandedLive.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelExpanded) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // safeUnbox turns a null Boolean into false, so an unset or null expanded
                    // value hides productsInfo.
                    viewModelExpandedVisibility = ((viewModelExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x3200 is slot 9, registered to totalText, whose value is written to
            // deliveryDateValue.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalText
                        viewModelOrderNoteLive = viewModel.getTotalText();
                    }
                    updateLiveDataRegistration(9, viewModelOrderNoteLive);


                    if (viewModelOrderNoteLive != null) {
                        // read viewModel.totalText.getValue()
                        viewModelTotalText = viewModelOrderNoteLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.productsInfoLive
                        viewModelProductsInfoLive = viewModel.getProductsInfo();
                    }
                    // Registering slot 10 means a new products value sets bit 10 and reruns
                    // setProductsInfoModel below with the same LiveData.
                    updateLiveDataRegistration(10, viewModelProductsInfoLive);


                    if (viewModelProductsInfoLive != null) {
                        // read viewModel.productsInfoLive.getValue()
                        viewModelProductsInfoLiveGetValue = viewModelProductsInfoLive.getValue();
                    }
            }
        }
        // The write phase reuses the read masks, so each view is touched only when a value it
        // depends on was reread; for example, a change in slot 5 alone (bit 0x20) updates only
        // these four calls.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.divider7.setVisibility(viewModelDeliveryNoteVisibility);
            this.optionalNoteLabel.setVisibility(viewModelDeliveryNoteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionalNoteText, viewModelDeliveryNote);
            this.optionalNoteText.setVisibility(viewModelDeliveryNoteVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPaymentDetail, viewModelPaymentDescription);
        }
        // orderPaymentDetail takes its text from slot 4 and its visibility from slot 1, so either
        // can change without redoing the other.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.orderPaymentDetail.setVisibility(viewModelCheckCreditCardVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The unboxed loading flag is passed to ViewUtils.showLoading with the loading view
            // whenever slot 3, the view model or a full rebind is flagged.
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.showLoading(this.loading, viewDataBindingSafeUnboxViewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAddressText, viewModelOrderAddressText);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDateValue, viewModelTotalText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outletNameValue, viewModelOutletName);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rapidOrderPaymentMethodText, viewModelPaymentMethodText);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.productsInfo.setVisibility(viewModelExpandedVisibility);
        }
        // Runs on an owner change or a full rebind, but not on a view model change, since
        // productsInfo gets the owner variable rather than the view model.
        // ProductsInfo takes a non-null owner, so it waits until the owner variable is set.
        if ((dirtyFlags & 0x2800L) != 0 && lifecycleOwner != null) {
            this.productsInfo.setLifecycleOwner(lifecycleOwner);
        }
        // In this class bit 13 comes only from invalidateAll, so these fixed settings are applied
        // on the first pass and after each full invalidation, not on ordinary changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.productsInfo.setRapidOrder(true);
            this.productsInfo.setMOCEnable(true);
        }
        // ProductsInfo takes a non-null LiveData, so a missing view model leaves it unset.
        if ((dirtyFlags & 0x3400L) != 0 && viewModelProductsInfoLive != null) {
            this.productsInfo.setProductsInfoModel(viewModelProductsInfoLive);
        }
        // Runs the toolbar's pending bindings after this layout's views are written, within the
        // same pass.
        executeBindingsOn(toolbar);
    }
    // bits 0-10: observed fields and the toolbar, 11: lifecycle owner variable, 12: view model, 13: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
