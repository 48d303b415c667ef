/*
 * Binds a ProductsInfoModel and two Boolean flags onto an order summary layout: the amount texts,
 * the visibility of the saved-amount row, its text colors, and the background of the summary area.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears those bits under the lock and writes only the views whose inputs changed.
 * Each amount is shown through one shared format resource, or through a zero-value resource when
 * the model returns an empty string. Nothing inside the model is observed, so a change to it shows
 * only after setProductsInfo or invalidateAll.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoRecyclerView;

/**
 * Extends the base binding that holds the view fields and the three variables. This class adds the
 * dirty-bit bookkeeping and the pass that writes the views.
 */
public class ReviewOrderProductsInfoBindingImpl extends ReviewOrderProductsInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array, covering slots 10 to 32.
        // mapBindings fills the unlisted slots 0 to 9 from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qty_text, 10);
        sViewsWithIds.put(R.id.review_order_info_header, 11);
        sViewsWithIds.put(R.id.base_price_text, 12);
        sViewsWithIds.put(R.id.divisor_1, 13);
        sViewsWithIds.put(R.id.recycler_view_products_list, 14);
        sViewsWithIds.put(R.id.divisor_2, 15);
        sViewsWithIds.put(R.id.subtotal_text, 16);
        sViewsWithIds.put(R.id.tax_deposits_text, 17);
        sViewsWithIds.put(R.id.delivery_charges_text, 18);
        sViewsWithIds.put(R.id.minimum_order_charge_text, 19);
        sViewsWithIds.put(R.id.dotViewMinimum_order_charge_value, 20);
        sViewsWithIds.put(R.id.min_order_guideline_start, 21);
        sViewsWithIds.put(R.id.min_order_guideline_end, 22);
        sViewsWithIds.put(R.id.total_text, 23);
        sViewsWithIds.put(R.id.divisor_3, 24);
        sViewsWithIds.put(R.id.dotViewSubtotalValue, 25);
        sViewsWithIds.put(R.id.dotViewDelivery_charges_value, 26);
        sViewsWithIds.put(R.id.dotViewTax_deposits_value, 27);
        sViewsWithIds.put(R.id.dotViewTotal_value, 28);
        sViewsWithIds.put(R.id.dotViewYou_saved_value, 29);
        sViewsWithIds.put(R.id.guideline_start, 30);
        sViewsWithIds.put(R.id.guideline_end, 31);
        sViewsWithIds.put(R.id.guideline_description_start, 32);
    }

    /**
     * mapBindings walks the inflated root into a 33-slot array, indices 0 to 32. The second
     * constructor then casts the slots into the base class's view fields.
     */
    public ReviewOrderProductsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order. The local field count of 0
     * means no observable values are registered for this layout.
     */
    public ReviewOrderProductsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FCTextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (FCTextView) bindings[18]
            , (FCTextView) bindings[6]
            , (View) bindings[13]
            , (View) bindings[15]
            , (View) bindings[24]
            , (View) bindings[4]
            , (DotLoadingView) bindings[26]
            , (DotLoadingView) bindings[20]
            , (DotLoadingView) bindings[25]
            , (DotLoadingView) bindings[27]
            , (DotLoadingView) bindings[28]
            , (DotLoadingView) bindings[29]
            , (Guideline) bindings[32]
            , (Guideline) bindings[31]
            , (Guideline) bindings[30]
            , (Guideline) bindings[22]
            , (Guideline) bindings[21]
            , (FCTextView) bindings[19]
            , (FCTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (FCTextView) bindings[10]
            , (ProductsInfoRecyclerView) bindings[14]
            , (FCTextView) bindings[11]
            , (FCTextView) bindings[16]
            , (FCTextView) bindings[5]
            , (FCTextView) bindings[17]
            , (FCTextView) bindings[7]
            , (FCTextView) bindings[23]
            , (FCTextView) bindings[8]
            , (FCTextView) bindings[3]
            , (FCTextView) bindings[9]
            );
        // Clears the tag each mapped view carried in the layout, now that mapBindings has placed
        // the view in the array.
        this.rootLayout.setTag(null);
        this.deliveryLabel.setTag(null);
        this.divider4.setTag(null);
        this.valueText.setTag(null);
        this.summaryLayout.setTag(null);
        this.taxLabel.setTag(null);
        this.discountText.setTag(null);
        this.savingsLabel.setTag(null);
        this.promoText.setTag(null);
        this.savingsValue.setTag(null);
        // Links the root view to this binding, so that the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone. Every mask tested in executeBindings
                // (0xb, 0xa, 0xc) contains 0x8, so the next pass recomputes every view.
                mDirtyFlags = 0x8L;
        }
        // Schedules a binding pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the field
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the variable ids 25, 56 and 26 to the three setters. Any other id returns false,
        // telling the caller that this layout has no such variable. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setSubtotalVisible((Boolean) variable);
        }
        else if (56 == variableId) {
            setProductsInfo((ProductsInfoModel) variable);
        }
        else if (26 == variableId) {
            setDiscountVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears only in mask 0xb. Changing this flag therefore recomputes just the
     * minimum-order highlight, which is the summary layout background.
     */
    @Override
    public void setSubtotalVisible(@Nullable Boolean SubtotalVisible) {
        this.mSubtotalVisible = SubtotalVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in masks 0xa and 0xb. A new model refreshes every amount text, the row
     * visibilities and the background.
     */
    @Override
    public void setProductsInfo(@Nullable ProductsInfoModel ProductsInfo) {
        this.mProductsInfo = ProductsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0xc, so this flag affects just the two saved-amount text
     * colors.
     */
    @Override
    public void setDiscountVisible(@Nullable Boolean DiscountVisible) {
        this.mDiscountVisible = DiscountVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * With no registered local fields, there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during the pass
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals, so the whole pass works from one set of values.
        Boolean subtotalVisible = mSubtotalVisible;
        ProductsInfoModel productsInfo = mProductsInfo;
        Boolean discountVisible = mDiscountVisible;
        // These defaults stand when the model is null: every flag is false and every string is
        // null.
        boolean productsInfoHasMinimumOrderCharge = false;
        String productsInfoSubtotal = null;
        String productsInfoTaxDeposits = null;
        String productsInfoYouSaved = null;
        String productsInfoTotal = null;
        String productsInfoDeliveryCharges = null;
        String productsInfoMinimumOrderCharge = null;
        boolean productsInfoHasYouSaved = false;
        boolean productsInfoNotNull = false;
        boolean productsInfoTotalEmpty = false;
        boolean productsInfoDeliveryChargesEmpty = false;
        boolean productsInfoSubtotalEmpty = false;
        boolean productsInfoTaxDepositsEmpty = false;
        boolean productsInfoYouSavedEmpty = false;
        boolean productsInfoMinimumOrderChargeEmpty = false;
        int youSavedValueTextColor = 0;
        int youSavedTextColor = 0;
        int minimumOrderChargeBackgroundColor = 0;

        // Mask 0xb is 0x1|0x2|0x8. The minimum-order flag is read here because the background
        // depends on both the model and subtotalVisible.
        if ((dirtyFlags & 0xbL) != 0) {
                if (productsInfo != null) {
                    productsInfoHasMinimumOrderCharge = productsInfo.getHasMinimumOrderCharge();
                }
            // Bit 0x20 records that a minimum-order charge applies, and 0x10 that it does not.
            // Only bit 0x20 later allows subtotalVisible to be read.
            if((dirtyFlags & 0xbL) != 0) {
                if(productsInfoHasMinimumOrderCharge) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Mask 0xa is 0x2|0x8. The model getters run only when the model changed or everything
            // was invalidated.
            if ((dirtyFlags & 0xaL) != 0) {
                if (productsInfo != null) {
                    productsInfoTotal = productsInfo.getTotal();
                    productsInfoDeliveryCharges = productsInfo.getDeliveryCharges();
                    productsInfoMinimumOrderCharge = productsInfo.getMinimumOrderCharge();
                    productsInfoHasYouSaved = productsInfo.getHasYouSaved();
                    productsInfoSubtotal = productsInfo.getSubtotal();
                    productsInfoTaxDeposits = productsInfo.getTaxDeposits();
                    productsInfoYouSaved = productsInfo.getFormattedYouSaved();
                }
                // Drives ViewUtils.setView on rootLayout further down.
                productsInfoNotNull = (productsInfo) != (null);
                // value comparison against the empty string; a null value counts as not empty
                productsInfoTotalEmpty = "".equals(productsInfoTotal);
                productsInfoDeliveryChargesEmpty = "".equals(productsInfoDeliveryCharges);
                productsInfoMinimumOrderChargeEmpty = "".equals(productsInfoMinimumOrderCharge);
                productsInfoSubtotalEmpty = "".equals(productsInfoSubtotal);
                productsInfoTaxDepositsEmpty = "".equals(productsInfoTaxDeposits);
                productsInfoYouSavedEmpty = "".equals(productsInfoYouSaved);
            // Each empty check sets one of a pair of bits. The lower bit (0x1000 for total) allows
            // the formatted string to be built, and the higher bit (0x2000) marks the zero-value
            // case. Example: getTotal returns an empty string, so 0x2000 is set, 0x1000 stays
            // clear, formatting is skipped and zero_value is shown.
            if((dirtyFlags & 0xaL) != 0) {
                if(productsInfoTotalEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(productsInfoDeliveryChargesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(productsInfoMinimumOrderChargeEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(productsInfoSubtotalEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(productsInfoTaxDepositsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(productsInfoYouSavedEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            }
        }
        // Mask 0xc is 0x4|0x8. safeUnbox turns a null discountVisible into false.
        if ((dirtyFlags & 0xcL) != 0) {
                boolean discountVisibleValue = ViewDataBinding.safeUnbox(discountVisible);
            if((dirtyFlags & 0xcL) != 0) {
                if(discountVisibleValue) {
                        dirtyFlags |= 0x800800L;
                }
                else {
                        dirtyFlags |= 0x400400L;
                }
            }
                // When discountVisible is true, promoText and savingsValue both take
                // R.color.coke_red. When it is false or null, they take
                // R.color.mc_text_high_contrast. Each color is resolved through the view it is
                // applied to.
                youSavedValueTextColor = discountVisibleValue ? getColorFromResource(savingsValue, R.color.coke_red) : getColorFromResource(savingsValue, R.color.mc_text_high_contrast);
                youSavedTextColor = discountVisibleValue ? getColorFromResource(promoText, R.color.coke_red) : getColorFromResource(promoText, R.color.mc_text_high_contrast);
        }
        // Each formatted amount is built only when its not-empty bit is set in this pass;
        // otherwise it stays null. Every amount uses R.string.review_order_item_value, read
        // through the view that will show it.
        String stringFormatReviewOrderItemValueProductsInfoDeliveryCharges = ((dirtyFlags & 0x40L) != 0) ? String.format(discountText.getResources().getString(R.string.review_order_item_value), productsInfoDeliveryCharges) : null;
        String stringFormatReviewOrderItemValueProductsInfoMinimumOrderCharge = ((dirtyFlags & 0x100L) != 0) ? String.format(valueText.getResources().getString(R.string.review_order_item_value), productsInfoMinimumOrderCharge) : null;
        // Without bit 0x20 (no minimum-order charge), this is false and the flag is never read. A
        // null subtotalVisible also gives false.
        boolean subtotalVisibleValue = ((dirtyFlags & 0x20L) != 0) && ViewDataBinding.safeUnbox(subtotalVisible);
        String stringFormatReviewOrderItemValueProductsInfoSubtotal = ((dirtyFlags & 0x100000L) != 0) ? String.format(taxLabel.getResources().getString(R.string.review_order_item_value), productsInfoSubtotal) : null;
        String stringFormatReviewOrderItemValueProductsInfoTaxDeposits = ((dirtyFlags & 0x10000L) != 0) ? String.format(deliveryLabel.getResources().getString(R.string.review_order_item_value), productsInfoTaxDeposits) : null;
        String stringFormatReviewOrderItemValueProductsInfoYouSaved = ((dirtyFlags & 0x4000L) != 0) ? String.format(savingsValue.getResources().getString(R.string.review_order_item_value), productsInfoYouSaved) : null;
        String stringFormatReviewOrderItemValueProductsInfoTotal = ((dirtyFlags & 0x1000L) != 0) ? String.format(savingsLabel.getResources().getString(R.string.review_order_item_value), productsInfoTotal) : null;

        if ((dirtyFlags & 0xbL) != 0) {
                // the minimum order row is highlighted only when a charge applies and the flag is set
                boolean highlightMinimumOrderCharge = productsInfoHasMinimumOrderCharge && subtotalVisibleValue;
            if((dirtyFlags & 0xbL) != 0) {
                if(highlightMinimumOrderCharge) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // Example: a minimum-order charge with subtotalVisible true gives
                // R.color.light_yellow. If either one is false, the background is
                // R.color.back_ground_screen.
                minimumOrderChargeBackgroundColor = getColorFromResource(summaryLayout, highlightMinimumOrderCharge ? R.color.light_yellow : R.color.back_ground_screen);
        }
        String deliveryChargesText = null;
        String minimumOrderChargeText = null;
        String totalText = null;
        String youSavedValueText = null;
        String taxDepositsText = null;
        String subtotalText = null;
        // For each row, picks the zero_value string when the model returned an empty string, and
        // the formatted amount otherwise.
        if ((dirtyFlags & 0xaL) != 0) {
                deliveryChargesText = productsInfoDeliveryChargesEmpty ? (discountText.getResources().getString(R.string.zero_value)) : (stringFormatReviewOrderItemValueProductsInfoDeliveryCharges);
                minimumOrderChargeText = productsInfoMinimumOrderChargeEmpty ? (valueText.getResources().getString(R.string.zero_value)) : (stringFormatReviewOrderItemValueProductsInfoMinimumOrderCharge);
                totalText = productsInfoTotalEmpty ? (savingsLabel.getResources().getString(R.string.zero_value)) : (stringFormatReviewOrderItemValueProductsInfoTotal);
                youSavedValueText = productsInfoYouSavedEmpty ? (savingsValue.getResources().getString(R.string.zero_value)) : (stringFormatReviewOrderItemValueProductsInfoYouSaved);
                taxDepositsText = productsInfoTaxDepositsEmpty ? (deliveryLabel.getResources().getString(R.string.zero_value)) : (stringFormatReviewOrderItemValueProductsInfoTaxDeposits);
                subtotalText = productsInfoSubtotalEmpty ? (taxLabel.getResources().getString(R.string.zero_value)) : (stringFormatReviewOrderItemValueProductsInfoSubtotal);
        }

        // The amounts are written as follows: deliveryLabel shows tax and deposits, taxLabel the
        // subtotal, discountText the delivery charges, valueText the minimum order charge,
        // savingsLabel the total and savingsValue the saved amount. divider4, promoText and
        // savingsValue follow getHasYouSaved.
        if ((dirtyFlags & 0xaL) != 0) {
                ViewUtils.setView(this.rootLayout, productsInfoNotNull);
                TextViewBindingAdapter.setText(this.deliveryLabel, taxDepositsText);
                ViewUtils.setView(this.divider4, productsInfoHasYouSaved);
                TextViewBindingAdapter.setText(this.valueText, minimumOrderChargeText);
                TextViewBindingAdapter.setText(this.taxLabel, subtotalText);
                TextViewBindingAdapter.setText(this.discountText, deliveryChargesText);
                TextViewBindingAdapter.setText(this.savingsLabel, totalText);
                ViewUtils.setView(this.promoText, productsInfoHasYouSaved);
                TextViewBindingAdapter.setText(this.savingsValue, youSavedValueText);
                ViewUtils.setView(this.savingsValue, productsInfoHasYouSaved);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Converters wraps the resolved color int in a ColorDrawable to use as the
                // background.
                ViewBindingAdapter.setBackground(this.summaryLayout, Converters.convertColorToDrawable(minimumOrderChargeBackgroundColor));
        }
        // The colors were resolved above under the same mask, so they are never written as the
        // default 0.
        if ((dirtyFlags & 0xcL) != 0) {
                this.promoText.setTextColor(youSavedTextColor);
                this.savingsValue.setTextColor(youSavedValueTextColor);
        }
    }
    // dirty flags: 0x1 subtotalVisible, 0x2 productsInfo, 0x4 discountVisible, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
