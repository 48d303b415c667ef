/*
 * Fills a payment option row from an OrderPayment and a title, and forwards taps on the row to a
 * listener. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes a
 * snapshot of the flags and clears them. It then derives texts and visibilities from the payment
 * type, selection state, expiration year and account number, and writes only the view groups whose
 * bits are set. Taps go through one OnClickListener built in the constructor, which is attached to
 * clickableLayout only on a full refresh.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.OrderPayment;

public class ComponentPaymentItemBindingImpl extends ComponentPaymentItemBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 are found by id. Slots 0 to 8 hold the remaining views in the 11-slot
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.payment_item_layout_shadow, 9);
        sViewsWithIds.put(R.id.payment_background, 10);
    }
    /**
     * Built once with source id 1 and pointing back at this binding, so a tap arrives in
     * onClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ComponentPaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ComponentPaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        this.paymentTypeLabel.setTag(null);
        this.expirationDate.setTag(null);
        this.accountNumber.setTag(null);
        this.cardIcon.setTag(null);
        this.selectedIcon.setTag(null);
        this.clickableLayout.setTag(null);
        this.shadowView.setTag(null);
        this.expirationText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        mCallback5 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It matches the 0x9, 0xC and 0x8 masks in
                // executeBindings, so every view group is rewritten and the click listener is
                // attached.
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
        // Routes id 53 to the payment, 45 to the listener and 10 to the title. Any other id
        // returns false.
        if (53 == variableId) {
            setOrderPayment((com.sydenex.android.cep.myCoke.model.OrderPayment) variable);
        }
        else if (45 == variableId) {
            setOptionClickListener((com.sydenex.android.cep.myCoke.view.components.paymentOptions.OnClickPaymentOption) variable);
        }
        else if (10 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderPayment(@Nullable com.sydenex.android.cep.myCoke.model.OrderPayment OrderPayment) {
        this.mOrderPayment = OrderPayment;
        synchronized(this) {
            // Bit 0x1 matches only the 0x9 mask. A new payment therefore redraws the icon, texts
            // and visibilities, but not the title or the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setOptionClickListener(@Nullable com.sydenex.android.cep.myCoke.view.components.paymentOptions.OnClickPaymentOption OptionClickListener) {
        this.mOptionClickListener = OptionClickListener;
        synchronized(this) {
            // Bit 0x2 matches none of the masks in executeBindings. The listener is read at tap
            // time in onClicked rather than pushed to a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 matches only the 0xC mask, so a new title rewrites just the accountNumber
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next rebind instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.model.OrderPayment orderPayment = mOrderPayment;
        java.lang.String title = mTitle;
        int accountNumberVisibility = 0;
        String expirationYear;
        String description;
        String expirationDateText;
        boolean isEcheck;
        boolean isCreditCard;
        int selectedVisibility;
        int echeckVisibility;
        int image;
        // Payment-derived values are computed only when the payment changed or a full refresh is
        // pending. A null payment gives a null type, no selection and image 0.
        if ((dirtyFlags & 0x9L) != 0L) {
            String expirationMonth;
            boolean selected;
            OrderPayment.PaymentType type;
            if (orderPayment != null) {
                expirationMonth = orderPayment.getExpirationMonth();
                expirationYear = orderPayment.getExpirationYear();
                type = orderPayment.getType();
                description = orderPayment.getDescription();
                image = orderPayment.getImage();
                selected = orderPayment.isSelected();
            } else {
                image = 0;
                selected = false;
                type = null;
                description = null;
                expirationMonth = null;
                expirationYear = null;
            }
            dirtyFlags |= selected ? 0x800L : 0x400L;
            expirationDateText = String.format(expirationDate.getResources().getString(R.string.order_detail_cred_card_date),
                    expirationMonth, expirationYear);
            // Both checks compare against enum constants, so a null type makes both false.
            isEcheck = type == OrderPayment.PaymentType.ECHECK;
            isCreditCard = type == OrderPayment.PaymentType.CREDIT_CARD;
            // The same value drives the check icon and the shadow. INVISIBLE keeps their layout
            // space when the row is not selected.
            selectedVisibility = selected ? View.VISIBLE : View.INVISIBLE;
            dirtyFlags |= isEcheck ? 0x200L : 0x100L;
            // Of the extra bits ORed in here, only 0x200000 (set for credit cards) is tested
            // later. It decides whether the expiration year is examined.
            dirtyFlags |= isCreditCard ? 0x200080L : 0x100040L;
            echeckVisibility = isEcheck ? View.VISIBLE : View.INVISIBLE;
        } else {
            isCreditCard = false;
            isEcheck = false;
            selectedVisibility = 0;
            image = 0;
            echeckVisibility = 0;
            description = null;
            expirationDateText = null;
            expirationYear = null;
        }

        // Cards and e-checks show the detailed rows; other payment types show only the plain description.
        boolean isCard;
        int descriptionTextVisibility;
        int expirationTextVisibility;
        if ((dirtyFlags & 0x9L) != 0L) {
            // Example: an ECHECK payment gives isCard true, so expirationText shows the
            // description and descriptionText is hidden. A null or non-card type reverses the two.
            // Bit 0x20, set only for cards, is tested later to decide whether the account number
            // is examined.
            isCard = isEcheck || isCreditCard;
            dirtyFlags |= isCard ? 0xA020L : 0x5010L;
            descriptionTextVisibility = isCard ? View.INVISIBLE : View.VISIBLE;
            expirationTextVisibility = isCard ? View.VISIBLE : View.INVISIBLE;
        } else {
            isCard = false;
            descriptionTextVisibility = 0;
            expirationTextVisibility = 0;
        }

        boolean hasExpirationYear;
        // The year is examined only when bit 0x200000 was set above, which happens only for credit
        // cards during a payment change or full refresh.
        if ((dirtyFlags & 0x200000L) != 0L) {
            // A null year counts as present. Only an empty string hides the date.
            hasExpirationYear = !(expirationYear != null && expirationYear.isEmpty());
        } else {
            hasExpirationYear = false;
        }
        int expirationDateVisibility;
        if ((dirtyFlags & 0x9L) != 0L) {
            // Any type other than CREDIT_CARD hides the expiration date whatever the year holds;
            // an e-check with a year still gets INVISIBLE.
            if (!isCreditCard) {
                hasExpirationYear = false;
            }
            dirtyFlags |= hasExpirationYear ? 0x80000L : 0x40000L;
            expirationDateVisibility = hasExpirationYear ? View.VISIBLE : View.INVISIBLE;
        } else {
            expirationDateVisibility = 0;
        }

        boolean hasAccountNumber;
        // The account number is fetched only when bit 0x20 is set, which means only for credit
        // cards and e-checks. A null value counts as present; an empty one hides the row.
        if ((dirtyFlags & 0x20L) != 0L) {
            String accountNumberText = orderPayment != null ? orderPayment.getAccountNumber() : null;
            hasAccountNumber = !(accountNumberText != null && accountNumberText.isEmpty());
        } else {
            hasAccountNumber = false;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // Non-card types always hide the accountNumber view. Its visibility follows the
            // payment's account number, while its text comes separately from the title.
            if (!isCard) {
                hasAccountNumber = false;
            }
            dirtyFlags |= hasAccountNumber ? 0x20000L : 0x10000L;
            accountNumberVisibility = hasAccountNumber ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // Every payment-driven view write sits under the same 0x9 mask. The defaults assigned
            // in the else branches above are therefore never applied to a view.
            paymentTypeLabel.setVisibility(echeckVisibility);
            TextViewBindingAdapter.setText(expirationDate, expirationDateText);
            expirationDate.setVisibility(expirationDateVisibility);
            accountNumber.setVisibility(accountNumberVisibility);
            ViewUtils.setImageResource(cardIcon, image);
            selectedIcon.setVisibility(selectedVisibility);
            this.shadowView.setVisibility(selectedVisibility);
            // Both text views receive the same description. The visibilities computed above decide
            // which one is shown.
            TextViewBindingAdapter.setText(expirationText, description);
            expirationText.setVisibility(expirationTextVisibility);
            TextViewBindingAdapter.setText(descriptionText, description);
            descriptionText.setVisibility(descriptionTextVisibility);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(accountNumber, title);
        }
        // The listener is attached only on a full refresh. Later payment or title changes leave it
        // in place.
        if ((dirtyFlags & 0x8L) != 0L) {
            clickableLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at tap time, so the listener receives whatever payment is current then,
        // which may be null. The sourceId is not consulted, and with no listener the tap is
        // ignored.
        com.sydenex.android.cep.myCoke.model.OrderPayment orderPayment = mOrderPayment;
        com.sydenex.android.cep.myCoke.view.components.paymentOptions.OnClickPaymentOption optionClickListener = mOptionClickListener;
        if (optionClickListener != null) {
            optionClickListener.onItemClick(orderPayment);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x8. A value of 0
     * means no rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
