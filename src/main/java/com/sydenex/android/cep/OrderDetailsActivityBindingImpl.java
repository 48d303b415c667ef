/*
 * Binds the order details layout to an OrderDetailsViewModel. The static tables tell mapBindings
 * where each view, including three included layouts, sits in a 30-slot array, and the constructor
 * hands those slots to the parent class. Changes arrive through setViewModel, the observable
 * callbacks behind onFieldChange, a text watcher on orderSummaryText and invalidateAll; each one
 * only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and re-reads and re-registers just the LiveData and ObservableBoolean values whose
 * bits are set. It then writes visibility, text and the submit button's enabled state before
 * running the included bindings.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.OrderPayment;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel;
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel;

public class OrderDetailsActivityBindingImpl extends OrderDetailsActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty slots match the count passed to mapBindings; setIncludes(0, ...) places the
        // toolbar and network error layouts included under the root at slots 12 and 13, and
        // setIncludes(2, ...) places the outlet selector included under slot 2 at slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom_my_coke", "network_error_item"},
            new int[] {12, 13},
            new int[] {com.sydenex.android.cep.R.layout.toolbar_custom_my_coke,
                com.sydenex.android.cep.R.layout.network_error_item});
        sIncludes.setIncludes(2, 
            new String[] {"outlet_selector_include"},
            new int[] {14},
            new int[] {com.sydenex.android.cep.R.layout.outlet_selector_include});
        // Views found by resource id land in slots 15 to 29; the constructor casts each slot to
        // the type the parent expects, so moving an id to another slot means changing the matching
        // index in the constructor call too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydenex.android.cep.R.id.orderDetailsOutletDeliveryDateImage, 15);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_summary, 16);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_payment_method_container, 17);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_payment_method, 18);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_payment_method_arrow_img, 19);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_po_number_container, 20);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_po_number, 21);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.orderDetailPoNumberContentLinear, 22);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.orderDetailPoNumberContent, 23);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_po_number_arrow_img, 24);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.freestyle_delivery_date_layout, 25);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.barrier, 26);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_delivery_date, 27);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.order_detail_delivery_date_arrow_img, 28);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.orderConfirmationGuideline, 29);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Attached to orderSummaryText only during a full rebind; each text edit sets bit 0x1000,
     * which both PO-number masks 0x3a00 and 0x3a80 include, so typing re-evaluates the payment
     * icon, label and submit button.
     */
    public InverseBindingListener dirtyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the text of orderSummaryText changed: rebind the views depending on it
            synchronized (OrderDetailsActivityBindingImpl.this) {
                mDirtyFlags |= 0x1000L;
            }
            requestRebind();
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000. Bits
     * 0x1 to 0x200 mirror observable slots 0 to 9, 0x800 marks a new view model and 0x1000 an edit
     * of orderSummaryText.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 30-element array indexed by the slot
        // numbers from sIncludes, sViewsWithIds and the remaining tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public OrderDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange. Each
        // argument is a cast array element in the parent constructor's order, so, for example, the
        // field named orderSummaryText receives slot 23, the view registered under
        // orderDetailPoNumberContent.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[9]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[11]
            , (com.sydenex.android.cep.databinding.NetworkErrorItemBinding) bindings[13]
            , (android.view.View) bindings[29]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) bindings[14]
            , (android.widget.ScrollView) bindings[1]
            , (com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotal) bindings[16]
            );
        // Views located by tag have their tag reset to null once captured.
        this.submitButton.setTag(null);
        // Registers each included binding as contained by this one, so rebind requests from the
        // child are handled through this parent.
        setContainedBinding(this.toolbar);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.networkErrorView);
        this.deliveryDateText.setTag(null);
        this.poNumberText.setTag(null);
        this.paymentText.setTag(null);
        this.paymentIcon.setTag(null);
        this.paymentLabelText.setTag(null);
        this.deliveryDateLayout.setTag(null);
        this.poNumberLayout.setTag(null);
        this.outletNameText.setTag(null);
        setContainedBinding(this.outletSelector);
        this.scrollView.setTag(null);
        // setRootTag lets the root view be mapped back to this binding; invalidateAll comes last
        // because the first binding pass touches every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the single bit 0x2000 is enough because every branch
                // in executeBindings tests a mask containing it.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately
        // before the rebind request.
        toolbar.invalidateAll();
        networkErrorView.invalidateAll();
        outletSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set here or while any included binding still reports work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (networkErrorView.hasPendingBindings()) {
            return true;
        }
        if (outletSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 23 routes to setEnabled and id 81 to setViewModel, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (23 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel ViewModel) {
        // Bit 0x800 is part of every view-model mask, so the next pass re-reads and re-registers
        // all observables from the new model; a null model makes every read null or false and
        // registers nothing.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        networkErrorView.setLifecycleOwner(lifecycleOwner);
        outletSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateRegistration or updateLiveDataRegistration in
        // executeBindings (1, 2, 4, 5, 6, 7, 9), while 0, 3 and 8 carry the included bindings.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOutletSelector((com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOutletName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOutletSelectorModel((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel>) object, fieldId);
            case 3 :
                return onChangeNetworkErrorView((com.sydenex.android.cep.databinding.NetworkErrorItemBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPaymentSelected((androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.model.OrderPayment>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasStoredPaymentsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
            case 9 :
                return onChangeViewModelPoRequiredLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOutletSelector(com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding OutletSelector, int fieldId) {
        // Only a whole-object change (BR._all) is handled, and any other fieldId returns false.
        // Bits 0x1, 0x8 and 0x100 from the included bindings appear in no mask of executeBindings,
        // so their pass only reaches the executeBindingsOn calls at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOutletName(androidx.lifecycle.LiveData<java.lang.String> ViewModelOutletName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOutletSelectorModel(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel> ViewModelOutletSelectorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkErrorView(com.sydenex.android.cep.databinding.NetworkErrorItemBinding NetworkErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentSelected(androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.model.OrderPayment> ViewModelPaymentSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered in executeBindings with getDeliveryDateRange, so bit 0x20 refreshes
     * deliveryDateText.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasStoredPaymentsLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasStoredPaymentsLive, int fieldId) {
        // Bit 0x80 is in mask 0x3a80, so a change re-runs the PO check and the submit button
        // update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPoRequiredLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPoRequiredLive, int fieldId) {
        // Bit 0x200 is in both PO masks, so a change re-reads the text field and re-decides the
        // payment icon, label and submit button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailsViewModel viewModel = this.viewModel;
        String outletNameGetValue = null;
        int poNumberLayoutVisibility = 0;
        OutletSelectorModel viewModelOutletSelectorModelGetValue = null;
        String viewModelPaymentSelectedGetValueGetDescription = null;
        String viewModelDeliveryDateRangeGetValue = null;
        boolean viewModelLoadingGet = false;
        int scrollViewVisibility = 0;
        boolean viewModelPoRequired = false;
        boolean viewModelPoNotRequired = false;

        // 0x3af6 is the union of every bit that needs a view-model read; when none is set, the
        // view model is not touched and the locals keep their defaults.
        if ((dirtyFlags & 0x3af6L) != 0) {
            if ((dirtyFlags & 0x2802L) != 0) {
                LiveData<String> viewModelOutletName = null;
                if (viewModel != null) {
                    // read viewModel.getAddressDescriptionLive()
                    viewModelOutletName = viewModel.getAddressDescriptionLive();
                }
                // Re-registering slot 1 on every such pass moves the observer onto whatever
                // LiveData the current view model returns, or drops it when that is null.
                updateLiveDataRegistration(1, viewModelOutletName);
                if (viewModelOutletName != null) {
                    outletNameGetValue = viewModelOutletName.getValue();
                }
                // Only null hides the layout: an empty outlet name still makes poNumberLayout
                // VISIBLE, while a null one gives GONE. Bits 0x100000 and 0x200000 record which
                // branch was taken.
                boolean hasOutletName = outletNameGetValue != null;
                if ((dirtyFlags & 0x2802L) != 0) {
                    dirtyFlags |= hasOutletName ? 0x200000L : 0x100000L;
                }
                poNumberLayoutVisibility = hasOutletName ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                LiveData<OutletSelectorModel> viewModelOutletSelectorModel = null;
                if (viewModel != null) {
                    // read viewModel.getOutletSelectorLive()
                    viewModelOutletSelectorModel = viewModel.getOutletSelectorLive();
                }
                updateLiveDataRegistration(2, viewModelOutletSelectorModel);
                if (viewModelOutletSelectorModel != null) {
                    // The value may be null and is passed on unchanged to the outlet selector
                    // further down.
                    viewModelOutletSelectorModelGetValue = viewModelOutletSelectorModel.getValue();
                }
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                LiveData<OrderPayment> viewModelPaymentSelected = null;
                OrderPayment viewModelPaymentSelectedGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedPayment()
                    viewModelPaymentSelected = viewModel.getSelectedPayment();
                }
                updateLiveDataRegistration(4, viewModelPaymentSelected);
                if (viewModelPaymentSelected != null) {
                    viewModelPaymentSelectedGetValue = viewModelPaymentSelected.getValue();
                }
                // A null LiveData or payment leaves the description null before it is written to
                // paymentText.
                if (viewModelPaymentSelectedGetValue != null) {
                    viewModelPaymentSelectedGetValueGetDescription = viewModelPaymentSelectedGetValue.getDescription();
                }
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData<String> viewModelDeliveryDateRange = null;
                if (viewModel != null) {
                    // read viewModel.getDeliveryDateRange()
                    viewModelDeliveryDateRange = viewModel.getDeliveryDateRange();
                }
                updateLiveDataRegistration(5, viewModelDeliveryDateRange);
                if (viewModelDeliveryDateRange != null) {
                    viewModelDeliveryDateRangeGetValue = viewModelDeliveryDateRange.getValue();
                }
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // ObservableBoolean goes through updateRegistration rather than
                // updateLiveDataRegistration because it is a databinding observable, not LiveData.
                updateRegistration(6, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x2840L) != 0) {
                    dirtyFlags |= viewModelLoadingGet ? 0x2000000L : 0x1000000L;
                }
                // Loading hides the scroll view as INVISIBLE rather than GONE, so it keeps its
                // space in the layout: loading true gives INVISIBLE, false gives VISIBLE.
                scrollViewVisibility = viewModelLoadingGet ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3a80L) != 0) {
                LiveData<Boolean> viewModelPoRequiredLive = null;
                if (viewModel != null) {
                    // read viewModel.getPoRequiredLive()
                    viewModelPoRequiredLive = viewModel.getPoRequiredLive();
                }
                updateLiveDataRegistration(9, viewModelPoRequiredLive);
                // safeUnbox turns a null LiveData or null value into false, so an unset PO flag
                // counts as not required.
                viewModelPoRequired = ViewDataBinding.safeUnbox(viewModelPoRequiredLive != null ? viewModelPoRequiredLive.getValue() : null);
                // Branch bits: 0x80000 marks PO required and 0x40000 not required, and 0x400000 or
                // 0x800000 record the negation; 0x80000 and 0x400000 both mean required and
                // together form the 0x480000 test below.
                if ((dirtyFlags & 0x3a00L) != 0) {
                    dirtyFlags |= viewModelPoRequired ? 0x80000L : 0x40000L;
                }
                viewModelPoNotRequired = !viewModelPoRequired;
                if ((dirtyFlags & 0x3a80L) != 0) {
                    if (viewModelPoNotRequired) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
        }

        boolean orderSummaryTextEmpty = false;
        boolean orderSummaryTextNotEmpty = false;
        // The text field is read only when a PO number is required; otherwise both flags stay
        // false, and a null text also leaves orderSummaryTextEmpty false.
        if ((dirtyFlags & 0x480000L) != 0) {
            // read orderSummaryText.getText()
            CharSequence orderSummaryTextGetText = orderSummaryText.getText();
            String orderSummaryTextString = null;
            if (orderSummaryTextGetText != null) {
                orderSummaryTextString = orderSummaryTextGetText.toString();
            }
            if (orderSummaryTextString != null) {
                orderSummaryTextEmpty = orderSummaryTextString.isEmpty();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                orderSummaryTextNotEmpty = !orderSummaryTextEmpty;
            }
        }

        // payment icon and label are shown only when a PO number is required and the summary text is empty
        int paymentIconVisibility = 0;
        if ((dirtyFlags & 0x3a00L) != 0) {
            // Traced: PO required with text "" gives VISIBLE; required with "123" gives GONE; not
            // required gives GONE whatever the text.
            if (!viewModelPoRequired) {
                orderSummaryTextEmpty = false;
            }
            if ((dirtyFlags & 0x3a00L) != 0) {
                dirtyFlags |= orderSummaryTextEmpty ? 0x8000L : 0x4000L;
            }
            paymentIconVisibility = orderSummaryTextEmpty ? View.VISIBLE : View.GONE;
        }

        boolean poNumberSatisfied = false;
        if ((dirtyFlags & 0x3a80L) != 0) {
            // The PO check passes when no PO is needed or the text field holds something; for
            // example, required with empty text fails, so the button is disabled whatever the
            // stored payments say.
            poNumberSatisfied = viewModelPoNotRequired || orderSummaryTextNotEmpty;
            if ((dirtyFlags & 0x3a80L) != 0) {
                if (poNumberSatisfied) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        boolean viewModelHasStoredPayments = false;
        // Stored payments are read, and slot 7 re-registered, only when the PO check passed; when
        // it failed, the slot 7 registration is left as it was.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<Boolean> viewModelHasStoredPaymentsLive = null;
            if (viewModel != null) {
                // read viewModel.getHasStoredPaymentsLive()
                viewModelHasStoredPaymentsLive = viewModel.getHasStoredPaymentsLive();
            }
            updateLiveDataRegistration(7, viewModelHasStoredPaymentsLive);
            viewModelHasStoredPayments = ViewDataBinding.safeUnbox(viewModelHasStoredPaymentsLive != null ? viewModelHasStoredPaymentsLive.getValue() : null);
        }
        long submitFlags = dirtyFlags & 0x3a80L;
        // Net result: the button is enabled only when the PO check passed and the stored-payments
        // value unboxes to true; when no PO-related bit is set, the button is not touched at all.
        if (submitFlags == 0 || !poNumberSatisfied) {
            viewModelHasStoredPayments = false;
        }
        if (submitFlags != 0) {
            submitButton.setEnabled(viewModelHasStoredPayments);
        }
        // One-time setup tied to the full-rebind bit. Centring the toolbar, attaching
        // dirtyListener as the text watcher and disabling the outlet selector run on the first
        // pass and after each invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x2000L) != 0) {
            toolbar.setCenterInToolbar(Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(orderSummaryText, null, null, null, dirtyListener);
            outletSelector.setEnabled(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            // The same loading flag goes to ViewUtils.setVisible for both loadingView and
            // poNumberText, while the scroll view takes the visibility computed earlier.
            ViewUtils.setVisible(this.loadingView, viewModelLoadingGet);
            ViewUtils.setVisible(this.poNumberText, viewModelLoadingGet);
            scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryDateText, viewModelDeliveryDateRangeGetValue);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextViewBindingAdapter.setText(this.paymentText, viewModelPaymentSelectedGetValueGetDescription);
        }
        if ((dirtyFlags & 0x3a00L) != 0) {
            // Icon and label share one computed visibility, so they always appear or disappear
            // together.
            paymentIcon.setVisibility(paymentIconVisibility);
            this.paymentLabelText.setVisibility(paymentIconVisibility);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // Both writes depend on the same outlet-name value, so a null name hides the layout
            // and passes null text in the same pass.
            this.poNumberLayout.setVisibility(poNumberLayoutVisibility);
            TextViewBindingAdapter.setText(this.outletNameText, outletNameGetValue);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.outletSelector.setModel(viewModelOutletSelectorModelGetValue);
        }
        // The included bindings run after this binding's own writes, so values set on them above,
        // such as setModel, setEnabled and setCenterInToolbar, are applied in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(networkErrorView);
        executeBindingsOn(outletSelector);
    }
}
