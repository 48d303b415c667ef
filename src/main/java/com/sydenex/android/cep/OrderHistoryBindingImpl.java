/*
 * Renders one order card. executeBindings reads the order status model for the id, date, status
 * and net invoice text. It asks the view model for the status label, the icon and whether the
 * details button is shown. The two model setters store their value, set a dirty bit and request a
 * rebind, so several changes before the next pass are applied together. The masks tie work to its
 * inputs: model-only text is redone for mask 0x9, and the view-model-derived values are redone for
 * mask 0xd.
 */
package com.sydenex.android.cep;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public class OrderHistoryBindingImpl extends OrderHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 10 hold views found only by id. Slot 9 is later passed to the parent as the
        // status text field.
        sViewsWithIds.put(R.id.orderHistoryCardConstraint, 8);
        sViewsWithIds.put(R.id.orderhistoryStatusTitle, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }

    public OrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public OrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Each slot is cast in the parent's parameter order; for
        // example, slot 1 becomes orderNetInvoiceText and slot 7 the details button.
        super(bindingComponent, root, 0
            , (Guideline) bindings[10]
            , (FCTextView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (FCTextView) bindings[3]
            , (CardView) bindings[0]
            , (FCTextView) bindings[2]
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[6]
            , (FCTextView) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (FCButton) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the views this binding writes to.
        this.orderNetInvoiceText.setTag(null);
        this.orderDateText.setTag(null);
        this.orderCard.setTag(null);
        this.orderIdText.setTag(null);
        this.orderStatusTitleText.setTag(null);
        this.orderTotalText.setTag(null);
        this.orderStatusIcon.setTag(null);
        this.orderDetailsButton.setTag(null);
        setRootTag(root);
        // Starts from bit 0x8, which lies in both the 0x9 and 0xd masks, so the first pass sets
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8 rather than OR-ing it in, because a full rebind
                // covers every other bit.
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
        // Ids 37, 48 and 81 dispatch to the three setters, and an unknown id returns false.
        if (37 == variableId) {
            setOrderStatusModel((OrderStatusModel) variable);
        }
        else if (48 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (81 == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderStatusModel(@Nullable OrderStatusModel OrderStatusModel) {
        this.mOrderStatusModel = OrderStatusModel;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new status model refreshes the formatted texts and
            // the view-model-derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xd, so a new view model refreshes the label, icon and
            // button but leaves the model texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so any later setter call starts a
            // new batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatStringOrderHistoryFormatOrderNetInvoiceStringOrderStatusModelGetOrderNetInvoice = null;
        com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel orderStatusModel = mOrderStatusModel;
        java.lang.String orderStatusModelGetOrderStatus = null;
        int viewModelButtonVisibilityAndroidViewViewGONE = 0;
        java.lang.String orderStatusModelGetTransactionId = null;
        com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel viewModel = mViewModel;
        java.lang.String orderStatusModelGetOrderNetInvoice = null;
        java.lang.String stringFormatStringOrderHistoryFormatOrderOrderDateStringOrderStatusModelGetFormattedDateTransactionDate3 = null;
        java.lang.String orderStatusModelGetFormattedDate = null;
        Drawable viewModelStatusIcon = null;
        java.lang.String stringFormatStringOrderHistoryFormatOrderIdStringOrderStatusModelGetTransactionId4 = null;
        java.lang.String viewModelTotalText = null;
        boolean viewModelButtonVisibility = false;

        if ((dirtyFlags & 0xdL) != 0) {

                // The id, date and net-invoice strings are recomputed only under mask 0x9. Each is
                // formatted from a string resource with one argument, read through the target
                // view's resources.
                if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model, all four values stay null and the format calls still run
                    // with null arguments.
                    if (orderStatusModel != null) {
                        // read orderStatusModel.orderNetInvoice
                        orderStatusModelGetOrderNetInvoice = orderStatusModel.getNetInvoice();
                        // read orderStatusModel.orderStatus
                        orderStatusModelGetOrderStatus = orderStatusModel.getInterpretedStatus();
                        // read orderStatusModel.formattedDate
                        orderStatusModelGetFormattedDate = orderStatusModel.getFormattedOrderDate();
                        // read orderStatusModel.transactionId
                        orderStatusModelGetTransactionId = orderStatusModel.getTransactionId();
                    }

                    // read String.format(@androidx.annotation.StringRes int, [Object])
                    stringFormatStringOrderHistoryFormatOrderNetInvoiceStringOrderStatusModelGetOrderNetInvoice = java.lang.String.format(orderStatusTitleText.getResources().getString(R.string.order_history_order_net_invoice), orderStatusModelGetOrderNetInvoice);
                    // read String.format(@androidx.annotation.StringRes int, [Object])
                    stringFormatStringOrderHistoryFormatOrderOrderDateStringOrderStatusModelGetFormattedDateTransactionDate3 = java.lang.String.format(orderDateText.getResources().getString(R.string.order_history_order_order_date), orderStatusModelGetFormattedDate);
                    // read String.format(@androidx.annotation.StringRes int, [Object])
                    stringFormatStringOrderHistoryFormatOrderIdStringOrderStatusModelGetTransactionId4 = java.lang.String.format(orderIdText.getResources().getString(R.string.order_history_order_id), orderStatusModelGetTransactionId);
                }


                // The view model helpers are called with the current status model, which may be
                // null. With no view model, the button flag stays false and the icon and label
                // stay null.
                if (viewModel != null) {
                    // read viewModel.isCompletedStatus(orderStatusModel)
                    viewModelButtonVisibility = viewModel.isCompletedStatus(orderStatusModel);
                    // read viewModel.getStatusDrawable(orderStatusModel)
                    viewModelStatusIcon = viewModel.getStatusDrawable(orderStatusModel);
                    // read viewModel.getStatusLabel(orderStatusModel)
                    viewModelTotalText = viewModel.getStatusLabel(orderStatusModel);
                }
            if((dirtyFlags & 0xdL) != 0) {
                // Records whether the button is shown as bit 0x20, or bit 0x10 when it is hidden.
                if(viewModelButtonVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isCompletedStatus(orderStatusModel) ? View.VISIBLE : View.GONE
                viewModelButtonVisibilityAndroidViewViewGONE = ((viewModelButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // orderNetInvoiceText shows the interpreted status, orderDateText the formatted date,
            // orderIdText the id, and orderStatusTitleText the net-invoice string.
            TextViewBindingAdapter.setText(this.orderNetInvoiceText, orderStatusModelGetOrderStatus);
            TextViewBindingAdapter.setText(this.orderDateText, stringFormatStringOrderHistoryFormatOrderOrderDateStringOrderStatusModelGetFormattedDateTransactionDate3);
            TextViewBindingAdapter.setText(this.orderIdText, stringFormatStringOrderHistoryFormatOrderIdStringOrderStatusModelGetTransactionId4);
            TextViewBindingAdapter.setText(this.orderStatusTitleText, stringFormatStringOrderHistoryFormatOrderNetInvoiceStringOrderStatusModelGetOrderNetInvoice);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.orderTotalText, viewModelTotalText);
            ImageViewBindingAdapter.setImageDrawable(this.orderStatusIcon, viewModelStatusIcon);
            // Example: isCompletedStatus true gives View.VISIBLE and false gives View.GONE, so a
            // hidden button takes no layout space. Without a view model the button is GONE.
            this.orderDetailsButton.setVisibility(viewModelButtonVisibilityAndroidViewViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderStatusModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll()
        flag 4 (0x10L): !viewModel.isCompletedStatus(orderStatusModel)
        flag 5 (0x20L): viewModel.isCompletedStatus(orderStatusModel)
    flag mapping end*/
}
