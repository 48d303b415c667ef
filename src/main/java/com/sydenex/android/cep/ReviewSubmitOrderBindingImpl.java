/*
 * Binds a SubmitOrderViewModel onto the submit order layout. The payment type decides the credit
 * card note's visibility and the final charge's text and size, while the order model supplies the
 * item count and total texts. Two LiveData values from the view model are observed as local fields
 * 0 and 1. Their changes arrive in onFieldChange, which sets bit 0x1 or 0x2, and the next
 * executeBindings reads fresh values. A tap on the submit button goes through mCallback1 to
 * onClicked, which calls the view model's submit action when both exist.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.model.OrderPayment;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.ReviewOrderSubmitOrder;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel;

public class ReviewSubmitOrderBindingImpl extends ReviewSubmitOrderBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 receive views that have ids but no bindings. Slots 0 to 6 come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.submit_order_total_items, 7);
        sViewsWithIds.put(R.id.submit_order_total, 8);
    }
    @Nullable
    public final View.OnClickListener mCallback1;

    public ReviewSubmitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order places slot 8 in subtotalLabelText and slot 7 in totalLabelText. The count of
     * 2 matches the two LiveData registrations made in executeBindings.
     */
    public ReviewSubmitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[5]
            , (FCTextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (FCButton) bindings[1]
            , (FCTextView) bindings[8]
            , (FCTextView) bindings[7]
            , (FCTextView) bindings[2]
            , (FCTextView) bindings[3]
            );
        this.creditCardNoteText.setTag(null);
        this.itemsCountText.setTag(null);
        this.finalChargeText.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.totalQuantityText.setTag(null);
        this.totalValueText.setTag(null);
        setRootTag(root);
        // Created before the first pass, which attaches it to the submit button under bit 0x8. The
        // id 1 is the sourceId that onClicked receives.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside masks 0xf, 0xd and 0xe. It is also the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Only id 81 is known here. Every other id returns false.
        if (81 == variableId) {
            setViewModel((SubmitOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0xf, 0xd and 0xe. A new view model re-reads and re-registers both
     * LiveData values.
     */
    @Override
    public void setViewModel(@Nullable SubmitOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the payment LiveData and 1 is the order model, matching the indices
        // given to updateLiveDataRegistration. A true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayment((LiveData<OrderPayment>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderModel((LiveData<SubmitOrderModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPayment(LiveData<OrderPayment> ViewModelPayment, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOrderModel(LiveData<SubmitOrderModel> ViewModelOrderModel, int fieldId) {
        // Same handling for the order model LiveData, which sets bit 0x2.
        if (fieldId == 0) {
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
        // Taking and clearing the bits in one locked step keeps a change that arrives during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOrderModelValueGetItemsLabel = null;
        SubmitOrderModel viewModelOrderModelValue = null;
        SubmitOrderViewModel viewModel = mViewModel;
        boolean viewModelOrderModelValueJavaLangObjectNull = false;
        int creditCardNoteTextVISIBLEGONE = 0;
        OrderPayment viewModelPaymentValue = null;
        OrderPayment.PaymentType viewModelPaymentValueType = null;
        LiveData<OrderPayment> viewModelPayment = null;
        float finalChargeTextSize = 0;
        boolean viewModelPaymentValueTypeCREDITCARD = false;
        String viewModelOrderModelValueGetItemsCountString = null;
        String finalChargeTextValue = null;
        LiveData<SubmitOrderModel> viewModelOrderModel = null;
        String stringFormatReviewOrderItemValueViewModelOrderModelValueGetItemsLabel = null;
        String totalValueTextAndroidStringReviewOrderTotalValueViewModelOrderModelValueGetItemsLabel = null;
        boolean showItemsCount = true;
        int itemsCountTextVisibility = 0;

        // Mask 0xf is any of the four bits, so the payment type is recomputed even when only the
        // order model changed. A null view model, LiveData or value leaves the credit card flag
        // false.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Payment
                        viewModelPayment = viewModel.getOrderPayment();
                    }
                    // Registers, or replaces, the observer for local field 0. A null LiveData
                    // drops the previous observation.
                    updateLiveDataRegistration(0, viewModelPayment);


                    if (viewModelPayment != null) {
                        // read viewModel.Payment.getValue()
                        viewModelPaymentValue = viewModelPayment.getValue();
                    }


                    if (viewModelPaymentValue != null) {
                        // read viewModel.Payment.getValue().getType()
                        viewModelPaymentValueType = viewModelPaymentValue.getType();
                    }


                    // read viewModel.Payment.getValue().getType() == OrderPayment.PaymentType.CREDIT_CARD
                    viewModelPaymentValueTypeCREDITCARD = (viewModelPaymentValueType) == (OrderPayment.PaymentType.CREDIT_CARD);
            // Mask 0xd is 0x1|0x4|0x8, the inputs of the payment-dependent views. The set bits
            // record which branch was taken.
            if((dirtyFlags & 0xdL) != 0) {
            if(viewModelPaymentValueTypeCREDITCARD) {
                    dirtyFlags |= 0xa020L;
            }
            else {
                    dirtyFlags |= 0x5010L;
            }
            }
            // Bit 0x800 records a credit card payment and later opens the block that decides
            // whether the item count is shown.
            if((dirtyFlags & 0xfL) != 0) {
            if(viewModelPaymentValueTypeCREDITCARD) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // Example: a credit card payment makes the note VISIBLE, formats the final
                    // charge with the double-asterisk string and takes its size from
                    // R.dimen.size_0. Any other payment gives GONE, the single-asterisk string and
                    // R.dimen.size_16. getDimension returns pixels.
                    creditCardNoteTextVISIBLEGONE = viewModelPaymentValueTypeCREDITCARD ? View.VISIBLE : View.GONE;
                    finalChargeTextValue = viewModelPaymentValueTypeCREDITCARD ? String.format(finalChargeText.getResources().getString(R.string.review_order_final_charge), finalChargeText.getResources().getString(R.string.review_order_double_asterisk_key)) : String.format(finalChargeText.getResources().getString(R.string.review_order_final_charge), finalChargeText.getResources().getString(R.string.review_order_single_asterisk_key));
                    finalChargeTextSize = finalChargeText.getResources().getDimension(viewModelPaymentValueTypeCREDITCARD ? R.dimen.size_0 : R.dimen.size_16);
            }
            // Mask 0xe is 0x2|0x4|0x8, the inputs of the order model texts.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.OrderModel
                    viewModelOrderModel = viewModel.getSubmitOrderLiveData();
                }
                updateLiveDataRegistration(1, viewModelOrderModel);


                if (viewModelOrderModel != null) {
                    // read viewModel.OrderModel.getValue()
                    viewModelOrderModelValue = viewModelOrderModel.getValue();
                }


                // A null order value leaves the count at 0, shown as "0", and leaves the total
                // amount null.
                int viewModelOrderModelValueGetItemsCount = 0;
                if (viewModelOrderModelValue != null) {
                    viewModelOrderModelValueGetItemsCount = viewModelOrderModelValue.getTotalItems();
                    viewModelOrderModelValueGetItemsLabel = viewModelOrderModelValue.getTotalAmount();
                }


                viewModelOrderModelValueGetItemsCountString = Integer.toString(viewModelOrderModelValueGetItemsCount);
                // Bit 0x200 marks a null total amount. Bit 0x100 marks a present one and allows
                // the total text to be formatted.
                viewModelOrderModelValueJavaLangObjectNull = (viewModelOrderModelValueGetItemsLabel) == (null);
                stringFormatReviewOrderItemValueViewModelOrderModelValueGetItemsLabel = String.format(itemsCountText.getResources().getString(R.string.review_order_item_value), viewModelOrderModelValueGetItemsLabel);
            if((dirtyFlags & 0xeL) != 0) {
            if(viewModelOrderModelValueJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            }
            }
        }
        // Entered when the payment is a credit card (0x800) or the total amount is present
        // (0x100). It reads the order model again, because a payment-only change skips the 0xe
        // block. Example: only the payment changed, so the dirty bits are 0x1, the 0xe block is
        // skipped, and the total amount is read here instead.
        if ((dirtyFlags & 0x900L) != 0) {
                if (viewModel != null) {
                    viewModelOrderModel = viewModel.getSubmitOrderLiveData();
                }
                updateLiveDataRegistration(1, viewModelOrderModel);
                if (viewModelOrderModel != null) {
                    viewModelOrderModelValue = viewModelOrderModel.getValue();
                }
                if (viewModelOrderModelValue != null) {
                    viewModelOrderModelValueGetItemsLabel = viewModelOrderModelValue.getTotalAmount();
                }
                totalValueTextAndroidStringReviewOrderTotalValueViewModelOrderModelValueGetItemsLabel = ((dirtyFlags & 0x100L) != 0) ? String.format(totalValueText.getResources().getString(R.string.review_order_total_value), viewModelOrderModelValueGetItemsLabel) : null;
                // The items count stays visible only if the payment is a credit card and a total
                // amount exists. Example: a non-card payment with an amount sets 0x100 but not
                // 0x800, so the count is hidden.
                if ((dirtyFlags & 0x800L) == 0 || viewModelOrderModelValueGetItemsLabel == null) {
                    showItemsCount = false;
                }
        }
        else {
                showItemsCount = false;
        }
        // A null total amount shows an empty total. Outside mask 0xe the string becomes null, but
        // the setText below is gated by the same mask, so nothing is written.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelOrderModelValueJavaLangObjectNull) {
                    totalValueTextAndroidStringReviewOrderTotalValueViewModelOrderModelValueGetItemsLabel = "";
                }
        }
        else {
                totalValueTextAndroidStringReviewOrderTotalValueViewModelOrderModelValueGetItemsLabel = null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // the items count is shown only for credit card payments with a label
                if (!viewModelPaymentValueTypeCREDITCARD) {
                    showItemsCount = false;
                }
            // Bits 0x80 and 0x40 record the visible and gone choice.
            if((dirtyFlags & 0xfL) != 0) {
            if(showItemsCount) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            }
                itemsCountTextVisibility = showItemsCount ? View.VISIBLE : View.GONE;
        }
        // Each group of writes is gated by the mask of the inputs it was computed from, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.creditCardNoteText.setVisibility(creditCardNoteTextVISIBLEGONE);
                ViewUtils.textSize(this.finalChargeText, finalChargeTextSize);
                TextViewBindingAdapter.setText(this.finalChargeText, finalChargeTextValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.itemsCountText, stringFormatReviewOrderItemValueViewModelOrderModelValueGetItemsLabel);
                TextViewBindingAdapter.setText(this.totalQuantityText, viewModelOrderModelValueGetItemsCountString);
                TextViewBindingAdapter.setText(this.totalValueText, totalValueTextAndroidStringReviewOrderTotalValueViewModelOrderModelValueGetItemsLabel);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.itemsCountText.setVisibility(itemsCountTextVisibility);
        }
        // The listener object is final, so it needs attaching only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback. Reading mViewModel into a
     * local keeps one instance for the whole call. A null view model or a null submit action makes
     * the tap do nothing.
     */
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SubmitOrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.ReviewOrderSubmitOrder
        ReviewOrderSubmitOrder viewModelReviewOrderSubmitOrder = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelReviewOrderSubmitOrder = viewModel.getOnSubmitOrder();

            if (viewModelReviewOrderSubmitOrder != null) {
                viewModelReviewOrderSubmitOrder.onSubmit();
            }
        }
    }
    // dirty flags: 0x1 viewModel.Payment, 0x2 viewModel.OrderModel, 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
