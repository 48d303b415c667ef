/*
 * Binds a shopping-cart subtotal card to a ShoppingCartSubtotalViewModel. It fills the item count,
 * total and savings texts and a fixed final-charge note, shows or hides the card, the savings line
 * and the checkout button, and sends checkout taps to the view model's update callback. Three
 * events each set a bit in mDirtyFlags and request a rebind: setting the view model, a new value
 * from its subtotal LiveData, and invalidateAll. executeBindings then takes and clears those bits
 * under the object lock and rewrites only the views whose inputs changed. invalidateAll runs at
 * the end of the constructor, after every view and the click callback are assigned, so the first
 * pass writes everything.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalModel;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalUpdate;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalViewModel;

public class ShoppingCartSubtotalBindingImpl
        extends ShoppingCartSubtotalBinding
        implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag: the card text view lands in slot
        // 6 of the 7-slot array that mapBindings fills, and no included layouts are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_subtotal_card, 6);
    }

    /**
     * The single click callback, with source id 1, is created once in the constructor and attached
     * to the checkout button only during a full bind (bit 0x4).
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Pending-change bits are 0x1 for a subtotal LiveData change, 0x2 for a replaced view model
     * and 0x4 for a requested full rebind. The field starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x4, and it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ShoppingCartSubtotalBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Lets mapBindings walk the inflated tree into a 7-element array, then hands that array to
        // the constructor below.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds));
    }

    public ShoppingCartSubtotalBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 1 reserves the one observer slot used for the subtotal LiveData;
        // the array elements go to the base class in its parameter order, not in index order.
        super(
                bindingComponent,
                root,
                1,
                (FCButton) bindings[4],
                (FCTextView) bindings[1],
                (FCTextView) bindings[5],
                (FCTextView) bindings[6],
                (FCTextView) bindings[2],
                (FCTextView) bindings[3]);
        // Clears the tags that mapBindings used to locate these views; the card text in slot 6 was
        // found by id and is not touched here.
        this.checkoutButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtotalText.setTag(null);
        this.taxText.setTag(null);
        this.discountText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings writes every view, including the click
        // listener and the final-charge text.
        invalidateAll();

    }

    /**
     * Only one callback exists, so sourceId is not inspected; a tap does nothing when the view
     * model or its update callback is null.
     */
    @Override
    public final void onClicked(int sourceId, View viewInstance) {
        ShoppingCartSubtotalViewModel vm = mSubtotalViewModel;
        if (vm != null) {
            ShoppingCartSubtotalUpdate update = vm.getUpdate();
            if (update != null) {
                update.onUpdate();
            }
        }
    }

    /**
     * Stores the view model and marks bit 0x2, which lies inside both the 0x6 and 0x7 masks, then
     * notifies binding id 81 and schedules a rebind. Passing null hides the whole card, because no
     * subtotal model can then be read.
     */
    @Override
    public void setSubtotalViewModel(@Nullable ShoppingCartSubtotalViewModel viewModel) {
        this.mSubtotalViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * The framework calls this when an observed field changes; slot 0 is the subtotal LiveData,
     * and any other slot is ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubtotalModel((LiveData<ShoppingCartSubtotalModel>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1; returning true asks for a rebind, while
     * false leaves the views as they are.
     */
    public final boolean onChangeSubtotalModel(
            LiveData<ShoppingCartSubtotalModel> model,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits in one locked step, so a change that arrives mid-pass
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingCartSubtotalViewModel viewModel = mSubtotalViewModel;
        String itemsText = null;
        int checkoutVisibility = 0;
        String totalValueText;
        int contentVisibility;
        int youSavedVisibility;
        String youSavedText;
        boolean checkoutEnabled;

        // Mask 0x7 covers every input bit, so all texts and visibilities are recomputed on any
        // change; only the checkout visibility is gated more narrowly.
        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelFlags = dirtyFlags & 0x6L;
            int updateVisibility;
            // Checkout visibility depends only on the view model, so it is recomputed only for
            // bits 0x2 or 0x4. A subtotal-only change leaves updateVisibility at 0, and the 0x6
            // setter below skips it anyway.
            if (viewModelFlags != 0) {
                // read viewModel.update != null
                boolean hasUpdate = (viewModel != null ? viewModel.getUpdate() : null) != null;
                if (viewModelFlags != 0) {
                    if (hasUpdate) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.update != null ? View.VISIBLE : View.GONE
                updateVisibility = ((hasUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                updateVisibility = 0;
            }

            LiveData<ShoppingCartSubtotalModel> subtotal = null;
            if (viewModel != null) {
                subtotal = viewModel.getSubtotal();
            }
            // Points observer slot 0 at the current view model's LiveData, so its later values
            // come back through onFieldChange as slot 0 and set bit 0x1.
            updateLiveDataRegistration(0, subtotal);

            ShoppingCartSubtotalModel subtotalModel = null;
            if (subtotal != null) {
                subtotalModel = subtotal.getValue();
            }

            // These are the defaults for an absent model. A null youSaved never equals the
            // zero-price string, so free stays false and the savings line stays VISIBLE inside the
            // hidden card.
            String youSaved = null;
            int itemsTotalAmount = 0;
            String subtotalValue = null;
            // The checkout button is enabled only when the model reports changed. With no model
            // it stays disabled.
            checkoutEnabled = false;
            if (subtotalModel != null) {
                youSaved = subtotalModel.getYouSaved();
                itemsTotalAmount = subtotalModel.getItemsTotalAmount();
                subtotalValue = subtotalModel.getSubtotal();
                checkoutEnabled = subtotalModel.getChanged();
            }
            boolean hasModel = subtotalModel != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasModel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the saved amount equals the zero price: nothing was saved
            boolean free = this.totalText.getResources().getString(R.string.price_zero).equals(youSaved);

            // The three formats run even with no model, with null inputs and an item count of 0;
            // their text is set although contentVisibility then hides the card.
            youSavedText = String.format(this.totalText.getResources().getString(R.string.subtotal_you_saved),
                    youSaved);
            itemsText = String.format(this.subtotalText.getResources().getString(R.string.subtotal_items),
                    Integer.valueOf(itemsTotalAmount));
            totalValueText = String.format(
                    this.discountText.getResources().getString(R.string.review_order_total_value), subtotalValue);

            // With no model the whole card (mboundView0) is hidden, rather than each text view one
            // by one.
            contentVisibility = ((hasModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x7L) != 0) {
                if (!free) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read youSaved value is free ? View.GONE : View.VISIBLE
            youSavedVisibility = ((free) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            checkoutVisibility = updateVisibility;
        } else {
            // When none of bits 0x1, 0x2 or 0x4 is set, no setter below runs, so these defaults
            // are never written to a view.
            youSavedText = null;
            totalValueText = null;
            checkoutEnabled = false;
            youSavedVisibility = 0;
            contentVisibility = 0;
        }

        // The listener and the final-charge text depend on no data, so they are written only on a
        // full bind (bit 0x4) from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkoutButton.setOnClickListener(mCallback2);
            FCTextView finalChargeText = this.taxText;
            TextViewBindingAdapter.setText(finalChargeText,
                    String.format(finalChargeText.getResources().getString(R.string.review_order_final_charge),
                            this.taxText.getResources().getString(R.string.review_order_single_asterisk_key)));
        }

        // Written only when the view model changed or a full bind is pending: GONE when the view
        // model has no update callback, VISIBLE otherwise.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkoutButton.setVisibility(checkoutVisibility);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The enabled state follows the model's changed flag, so the button can be visible and
            // still disabled.
            this.checkoutButton.setEnabled(checkoutEnabled);
            this.mboundView0.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.subtotalText, itemsText);
            TextViewBindingAdapter.setText(this.discountText, totalValueText);
            TextViewBindingAdapter.setText(this.totalText, youSavedText);
            this.totalText.setVisibility(youSavedVisibility);
        }
    }

    /**
     * Reports true while any dirty bit remains, including the window between a setter and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x4 instead of OR-ing it in; every mask that executeBindings tests (0x7, 0x6, 0x4)
     * includes 0x4, so any earlier bits are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 81 is the binding id of the view model variable
        if (81 == variableId) {
            // Any other id returns false; a value for id 81 that is not a
            // ShoppingCartSubtotalViewModel fails this cast with ClassCastException.
            setSubtotalViewModel((ShoppingCartSubtotalViewModel) variable);
            return true;
        }
        return false;
    }

}
