/*
 * Binds seven nullable variables to a layout of text views, constraint-layout groups and two
 * included layouts: a price-loading flag, a subtotal model, a minimum-quantity flag, a
 * clear-button flag, a checkout flag, a subtotal-visible flag and an item count. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, derives text and visibility values from the stored variables,
 * and writes only to views whose input bits were dirty. The two included bindings are watched as
 * local fields 0 and 1, share this binding's lifecycle owner, and are invalidated and executed
 * together with it. Every read or write of mDirtyFlags synchronizes on this binding, so a setter
 * that races with executeBindings leaves its bit for the next pass.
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

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.databinding.LayoutMyCartPriceLoadingBinding;
import com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding;
import com.sydenex.android.cep.myCoke.view.home.cart.model.SubTotalView;

public class YourCartBottomSheetBindingImpl extends YourCartBottomSheetBinding {

    /**
     * Describes the two included layouts: the parent in slot 0 receives the minimum-quantity
     * banner in slot 13, and the parent in slot 1 receives the price-loading layout in slot 14.
     * The 21 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that bind no expression to slots 15 to 20, so mapBindings places them in
     * the bindings array by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 of the bindings array and the parent into which the price-loading layout is included.
     */
    @NonNull
    public final ConstraintLayout mboundView1;
    // Bits 0-1: included layouts, bits 2-8: variables, bit 9: full rebind; higher bits mark derived expressions
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
                new String[]{"review_order_minimum_quantity_banner"},
                new int[]{13},
                new int[]{R.layout.review_order_minimum_quantity_banner}
        );
        sIncludes.setIncludes(1,
                new String[]{"layout_my_cart_price_loading"},
                new int[]{14},
                new int[]{R.layout.layout_my_cart_price_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtErrorView1, 15);
        sViewsWithIds.put(R.id.textview_subtotal_card, 16);
        sViewsWithIds.put(R.id.textview_subtotal_card_youre_saving_label, 17);
        sViewsWithIds.put(R.id.btn_action_placeholder, 18);
        sViewsWithIds.put(R.id.text_clear_cart_button, 19);
        sViewsWithIds.put(R.id.text_clear_cart_button_placeholder, 20);
    }

    /**
     * Maps the inflated root into a 21-entry array, one slot per bound or included view, then
     * delegates to the array constructor.
     */
    public YourCartBottomSheetBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public YourCartBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 2 is the number of observable local fields, the two included bindings that
        // onFieldChange handles as ids 0 and 1. Each slot index here must match the indices used
        // in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
                , (FCButton) bindings[6]
                , (FCButton) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding) bindings[13]
                , (com.sydenex.android.cep.databinding.LayoutMyCartPriceLoadingBinding) bindings[14]
                , (FCButton) bindings[19]
                , (FCButton) bindings[20]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[16]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[17]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
                , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[15]
        );
        // Tags on bound views are cleared once mapBindings has used them to locate the views.
        this.cancelButton.setTag(null);
        this.priceGroup.setTag(null);
        this.totalGroup.setTag(null);
        this.itemsGroup.setTag(null);
        this.discountGroup.setTag(null);
        this.deliveryGroup.setTag(null);
        this.taxGroup.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Registers both included bindings as children of this one.
        setContainedBinding(this.minQuantityBanner);
        setContainedBinding(this.priceLoadingLayout);
        this.subtotalText.setTag(null);
        this.deliveryText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Starts every instance with a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 9 alone marks a full rebind, and every view-update mask in executeBindings
            // includes 0x200, so each view is written on the next pass.
            mDirtyFlags = 0x200L;
        }
        minQuantityBanner.invalidateAll();
        priceLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed. Otherwise the answer comes from the two
            // included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (minQuantityBanner.hasPendingBindings()) {
            return true;
        }
        if (priceLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order in which the included bindings were registered. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onReviewOrderBannerChanged((ReviewOrderMinimumQuantityBannerBinding) object, fieldId);
            case 1:
                return onPriceLoadingChanged((LayoutMyCartPriceLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onReviewOrderBannerChanged(ReviewOrderMinimumQuantityBannerBinding ReviewOrderBanner, int fieldId) {
        // Only a change to the whole included binding counts. A change to one of its properties
        // returns false and leaves bit 0 clear.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors the banner handler, but marks bit 1.
     */
    public final boolean onPriceLoadingChanged(LayoutMyCartPriceLoadingBinding PriceLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        minQuantityBanner.setLifecycleOwner(lifecycleOwner);
        priceLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps generated variable ids to setters, and an unknown id returns false so the caller
        // can tell the variable is not part of this layout. A value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (62 == variableId) {
            setPriceLoading((Boolean) variable);
        } else if (76 == variableId) {
            setSubTotal((SubTotalView) variable);
        } else if (66 == variableId) {
            setShowMinimumQuantity((Boolean) variable);
        } else if (60 == variableId) {
            setShowClearCartButton((Boolean) variable);
        } else if (18 == variableId) {
            setCheckoutEnabled((Boolean) variable);
        } else if (69 == variableId) {
            setSubtotalVisible((Boolean) variable);
        } else if (36 == variableId) {
            setItemCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPriceLoading(@Nullable Boolean PriceLoading) {
        this.mPriceLoading = PriceLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setSubTotal(@Nullable SubTotalView subTotal) {
        this.mSubTotal = subTotal;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setShowMinimumQuantity(@Nullable Boolean showMinimumQuantity) {
        this.mShowMinimumQuantity = showMinimumQuantity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Marks bit 5, which feeds only the rootLayout visibility.
     */
    public void setShowClearCartButton(@Nullable Boolean showClearCartButton) {
        this.mShowClearCartButton = showClearCartButton;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Marks bit 6, which reaches totalGroup only through the minimum-quantity-false branch in
     * executeBindings.
     */
    @Override
    public void setCheckoutEnabled(@Nullable Boolean checkoutEnabled) {
        this.mCheckoutEnabled = checkoutEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Marks bit 7, which feeds only totalText visibility.
     */
    @Override
    public void setSubtotalVisible(@Nullable Boolean subtotalVisible) {
        this.mSubtotalVisible = subtotalVisible;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Marks bit 8, which feeds the remaining-quantity text and the banner checks.
     */
    @Override
    public void setItemCount(@Nullable Integer itemCount) {
        this.mItemCount = itemCount;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so bits set by setters during this pass
        // survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copying the variables to locals makes every derived value in this pass come from one
        // consistent set.
        Boolean priceLoading = this.mPriceLoading;
        SubTotalView subTotal = this.mSubTotal;
        Boolean showMinimumQuantity = this.mShowMinimumQuantity;
        Boolean showClearCartButton = this.mShowClearCartButton;
        Boolean checkoutEnabled = this.mCheckoutEnabled;
        Boolean subtotalVisible = this.mSubtotalVisible;
        Integer itemCount = this.mItemCount;
        // In the visibility values below, 8 is View.GONE, 4 is View.INVISIBLE and 0 is
        // View.VISIBLE.
        int bannerHiddenVisibility = 8;
        int itemsGroupVisibility;
        boolean booleanPriceLoading;
        // 0x30c covers priceLoading (0x4), subTotal (0x8), itemCount (0x100) and a full rebind
        // (0x200). The bits ORed in here only record which branch the loading flag took, and later
        // blocks test them. safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x30cL) != 0L) {
            booleanPriceLoading = ViewDataBinding.safeUnbox(priceLoading);
            if ((dirtyFlags & 0x40204L) != 0L) {
                if (booleanPriceLoading) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (booleanPriceLoading) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x30cL) != 0L) {
                if (booleanPriceLoading) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            // Example: with priceLoading dirty and false, itemsGroup becomes GONE (8). When the
            // flag is true, it stays VISIBLE (0).
            itemsGroupVisibility = (dirtyFlags & 0x204L) != 0L && !booleanPriceLoading ? 8 : 0;
        } else {
            booleanPriceLoading = false;
            itemsGroupVisibility = 0;
        }
        String taxPrice = null;
        String deliveryPriceText;
        int priceGroupVisibility;
        String remainingQuantity;
        String cancelButtonText;
        String taxPriceText;
        String subtotalItemsText;
        int quantity;
        // Runs when subTotal, itemCount or a full rebind is dirty. A null subTotal gives null
        // texts, a hidden price group and a quantity of 0.
        if ((dirtyFlags & 0x308L) != 0L) {
            long subTotalDirty = dirtyFlags & 0x208L;
            if (subTotalDirty != 0L) {
                String deliveryPrice;
                boolean priceVisible;
                if (subTotal != null) {
                    deliveryPrice = subTotal.getSubTotalValue();
                    cancelButtonText = subTotal.getButtonLabel();
                    priceVisible = subTotal.isActionButtonVisible();
                    taxPrice = subTotal.getSavingsValue();
                } else {
                    priceVisible = false;
                    deliveryPrice = null;
                    cancelButtonText = null;
                    taxPrice = null;
                }
                if (subTotalDirty != 0L) {
                    // Records the action-button branch: 0x8000000 when visible, 0x4000000
                    // otherwise.
                    dirtyFlags |= priceVisible ? 134217728L : 67108864L;
                }
                // Both price texts use the same subtotal_value format. The delivery text receives
                // getSubTotalValue, and the tax text receives getSavingsValue.
                deliveryPriceText = String.format(deliveryText.getResources().getString(R.string.subtotal_value), deliveryPrice);
                priceGroupVisibility = priceVisible ? 0 : 8;
                taxPriceText = String.format(taxText.getResources().getString(R.string.subtotal_value), taxPrice);
            } else {
                priceGroupVisibility = 0;
                deliveryPriceText = null;
                taxPriceText = null;
                cancelButtonText = null;
            }
            if (subTotal != null) {
                quantity = subTotal.getTotalItems();
            } else {
                quantity = 0;
            }
            int intItemCount = ViewDataBinding.safeUnbox(itemCount);
            subtotalItemsText = null;
            if ((dirtyFlags & 0x208L) != 0L) {
                subtotalItemsText = String.format(subtotalText.getResources().getString(R.string.subtotal_items), Integer.valueOf(quantity));
            }
            // Example: an itemCount of 10 with 4 total items gives "6". A null itemCount unboxes
            // to 0, so the same cart gives "-4".
            remainingQuantity = String.valueOf(intItemCount - quantity);
        } else {
            priceGroupVisibility = 0;
            quantity = 0;
            cancelButtonText = null;
            remainingQuantity = null;
            deliveryPriceText = null;
            subtotalItemsText = null;
            taxPriceText = null;
        }
        int taxGroupVisibility;
        boolean booleanShowMinimumQuantity;
        // 0x25c adds checkoutEnabled (0x40) and showMinimumQuantity (0x10) to the priceLoading and
        // subTotal bits. When the flag is false, this block sets bits 0x40000, 0x400000 and
        // 0x1000000000. Those bits later unlock the item-group, total-group and delivery-group
        // calculations.
        if ((dirtyFlags & 0x25cL) != 0L) {
            booleanShowMinimumQuantity = ViewDataBinding.safeUnbox(showMinimumQuantity);
            if ((dirtyFlags & 0x210L) != 0L) {
                dirtyFlags |= booleanShowMinimumQuantity ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x214L) != 0L) {
                dirtyFlags |= booleanShowMinimumQuantity ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x250L) != 0L) {
                dirtyFlags |= booleanShowMinimumQuantity ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x21cL) != 0L) {
                if (booleanShowMinimumQuantity) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // taxGroup becomes GONE only when the minimum-quantity inputs are dirty and the flag
            // is false or null.
            taxGroupVisibility = (dirtyFlags & 0x210L) != 0L && !booleanShowMinimumQuantity ? 8 : 0;
        } else {
            booleanShowMinimumQuantity = false;
            taxGroupVisibility = 0;
        }
        long showClearCartButtonDirty = dirtyFlags & 0x220L;
        int rootLayoutVisibility;
        if (showClearCartButtonDirty != 0L) {
            boolean booleanShowClearCartButton = ViewDataBinding.safeUnbox(showClearCartButton);
            if (showClearCartButtonDirty != 0L) {
                dirtyFlags |= booleanShowClearCartButton ? 131072L : 65536L;
            }
            // A null or false flag hides rootLayout as a whole.
            if (!booleanShowClearCartButton) {
                rootLayoutVisibility = 8;
            } else {
                rootLayoutVisibility = 0;
            }
        } else {
            rootLayoutVisibility = 0;
        }
        long subtotalVisibleDirty = dirtyFlags & 0x280L;
        int totalTextVisibility;
        if (subtotalVisibleDirty != 0L) {
            boolean booleanSubtotalVisible = ViewDataBinding.safeUnbox(subtotalVisible);
            if (subtotalVisibleDirty != 0L) {
                dirtyFlags |= booleanSubtotalVisible ? 33554432L : 16777216L;
            }
            // A null or false flag hides totalText.
            if (!booleanSubtotalVisible) {
                totalTextVisibility = 8;
            } else {
                totalTextVisibility = 0;
            }
        } else {
            totalTextVisibility = 0;
        }
        // Reached only when showMinimumQuantity is false. Bit 0x40000 comes from the
        // discount-group branch and bit 0x1000000000 from the delivery-group branch. The loading
        // flag is unboxed again because the first block is skipped when only showMinimumQuantity
        // changed. In that case items visibility is VISIBLE while loading and GONE otherwise.
        if ((dirtyFlags & 0x1000040000L) != 0L) {
            booleanPriceLoading = ViewDataBinding.safeUnbox(priceLoading);
            if ((dirtyFlags & 0x40204L) != 0L) {
                if (booleanPriceLoading) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (booleanPriceLoading) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x30cL) != 0L) {
                dirtyFlags = booleanPriceLoading ? dirtyFlags | 0x200000000L : dirtyFlags | 0x100000000L;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                itemsGroupVisibility = booleanPriceLoading ? 0 : 8;
            }
        }
        // With showMinimumQuantity false, a checkout change arrives here through the 0x250 mask.
        // Enabled checkout hides totalGroup (GONE), and disabled checkout shows it.
        long checkoutEnabledDirty = dirtyFlags & 0x400000L;
        int totalGroupVisibility;
        if (checkoutEnabledDirty != 0L) {
            boolean booleanCheckoutEnabled = ViewDataBinding.safeUnbox(checkoutEnabled);
            if (checkoutEnabledDirty != 0L) {
                dirtyFlags |= booleanCheckoutEnabled ? 549755813888L : 274877906944L;
            }
            if (booleanCheckoutEnabled) {
                totalGroupVisibility = 8;
            } else {
                totalGroupVisibility = 0;
            }
        } else {
            totalGroupVisibility = 0;
        }
        int invisibleVisibility = 4;
        int discountGroupVisibility;
        // When the minimum quantity is showing, the discount group becomes INVISIBLE and keeps its
        // space. Otherwise it copies itemsGroupVisibility.
        if ((dirtyFlags & 0x214L) != 0L) {
            discountGroupVisibility = booleanShowMinimumQuantity ? 4 : itemsGroupVisibility;
        } else {
            discountGroupVisibility = 0;
        }
        // When the minimum quantity is showing, INVISIBLE overrides the checkout-based result.
        if ((dirtyFlags & 0x250L) != 0L) {
            if (booleanShowMinimumQuantity) {
                totalGroupVisibility = 4;
            }
        } else {
            totalGroupVisibility = 0;
        }
        boolean showBanner = true;
        boolean hasTaxPrice;
        // Set only when loading is true and the delivery branch is active. The savings value, or
        // taxPrice when subTotal is null, is compared with the price_zero string.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            String price = subTotal != null ? subTotal.getSavingsValue() : taxPrice;
            hasTaxPrice = !this.deliveryGroup.getResources().getString(R.string.price_zero).equals(price);
        } else {
            hasTaxPrice = false;
        }
        boolean hasItemCount;
        // 0x200000000 is the loading-true branch bit from the priceLoading blocks. A null
        // itemCount counts as 0 and therefore as false.
        if ((dirtyFlags & 0x200000000L) != 0L && ViewDataBinding.safeUnbox(itemCount) != 0) {
            hasItemCount = true;
        } else {
            hasItemCount = false;
        }
        long deliveryDirty = dirtyFlags & 0x1000000000L;
        int deliveryPriceVisibility;
        // Example: showMinimumQuantity false, loading true and a savings value different from
        // price_zero give VISIBLE. A savings value equal to price_zero, or loading false, gives
        // GONE.
        if (deliveryDirty != 0L) {
            if (!booleanPriceLoading) {
                hasTaxPrice = false;
            }
            if (deliveryDirty != 0L) {
                dirtyFlags |= hasTaxPrice ? 2097152L : 1048576L;
            }
            if (!hasTaxPrice) {
                deliveryPriceVisibility = 8;
            } else {
                deliveryPriceVisibility = 0;
            }
        } else {
            deliveryPriceVisibility = 0;
        }
        long itemCountDirty = dirtyFlags & 0x30cL;
        if (itemCountDirty != 0L) {
            if (!booleanPriceLoading) {
                hasItemCount = false;
            }
            if (itemCountDirty != 0L) {
                dirtyFlags |= hasItemCount ? 536870912L : 268435456L;
            }
        } else {
            hasItemCount = false;
        }
        // A clean mask gives 0, which is never applied. A showing minimum quantity gives
        // INVISIBLE, and otherwise the savings-based value is used.
        int deliveryGroupVisibility = (dirtyFlags & 0x21cL) != 0L ? !booleanShowMinimumQuantity ? deliveryPriceVisibility : invisibleVisibility : 0;
        boolean hasQuantity;
        // 0x20000000 is set just above only when loading is true and itemCount is nonzero. The
        // quantity is reread because the subTotal block does not run when only priceLoading
        // changed.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (subTotal != null) {
                quantity = subTotal.getTotalItems();
            }
            if (quantity != 0) {
                hasQuantity = true;
            } else {
                hasQuantity = false;
            }
        } else {
            hasQuantity = false;
        }
        long quantityDirty = dirtyFlags & 0x30cL;
        // hasQuantity stays true only when loading is true and both itemCount and the total items
        // are nonzero. The result is recorded in 0x8000, which the banner test below reads.
        if (quantityDirty != 0L) {
            if (!hasItemCount) {
                hasQuantity = false;
            }
            if (quantityDirty != 0L) {
                dirtyFlags |= hasQuantity ? 32768L : 16384L;
            }
        } else {
            hasQuantity = false;
        }
        // The banner shows only while the cart quantity is below the item count
        if ((dirtyFlags & 0x8000L) == 0L || (subTotal != null ? subTotal.getTotalItems() : quantity) >= ViewDataBinding.safeUnbox(itemCount)) {
            showBanner = false;
        }
        long bannerDirty = dirtyFlags & 0x30cL;
        int bannerVisibility;
        // Example: loading true, an itemCount of 10 and 4 total items pass every check, so the
        // banner is VISIBLE and shows a remaining quantity of "6". With 10 total items, or with
        // loading false, the banner is GONE.
        if (bannerDirty != 0L) {
            if (!hasQuantity) {
                showBanner = false;
            }
            if (bannerDirty != 0L) {
                dirtyFlags |= showBanner ? 34359738368L : 17179869184L;
            }
            bannerVisibility = showBanner ? 0 : bannerHiddenVisibility;
        } else {
            bannerVisibility = 0;
        }
        // From here on, each view is written only when a bit in its mask is set, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0x208L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
            this.priceGroup.setVisibility(priceGroupVisibility);
            TextViewBindingAdapter.setText(this.subtotalText, subtotalItemsText);
            TextViewBindingAdapter.setText(this.deliveryText, deliveryPriceText);
            TextViewBindingAdapter.setText(this.taxText, taxPriceText);
        }
        if ((dirtyFlags & 0x250L) != 0L) {
            this.totalGroup.setVisibility(totalGroupVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            this.itemsGroup.setVisibility(itemsGroupVisibility);
        }
        if ((dirtyFlags & 0x214L) != 0L) {
            this.discountGroup.setVisibility(discountGroupVisibility);
        }
        if ((dirtyFlags & 0x21cL) != 0L) {
            this.deliveryGroup.setVisibility(deliveryGroupVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.taxGroup.setVisibility(taxGroupVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            // Only the banner's root visibility is set here. Its own expressions change through
            // setQuantity and its executeBindings below.
            this.minQuantityBanner.getRoot().setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.minQuantityBanner.setQuantity(remainingQuantity);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.totalText.setVisibility(totalTextVisibility);
        }
        // The included bindings run after this one, so the quantity just handed to the banner is
        // applied in the same pass.
        executeBindingsOn(minQuantityBanner);
        executeBindingsOn(priceLoadingLayout);
    }
}
