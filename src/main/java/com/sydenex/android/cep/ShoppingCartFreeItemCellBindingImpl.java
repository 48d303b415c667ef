/*
 * Implements the free-item cell binding. It maps twelve view slots, including two included
 * layouts, and on each rebind copies name, quantity, image, savings and availability from a
 * ShoppingCartProductListModel onto the views. Pending work is kept as bits in mDirtyFlags: 0x1
 * and 0x2 for changes reported by the limited-stock and free-item nested bindings, 0x4 for a new
 * model and 0x8 for a full invalidation. Model values are read and applied only when 0x4 or 0x8 is
 * pending. Every executeBindings pass ends by flushing both nested bindings, so the limited-stock
 * visibility set here reaches its layout in the same pass.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.FreeItemComponentBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel;

public class ShoppingCartFreeItemCellBindingImpl extends ShoppingCartFreeItemCellBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // There are twelve slots in all; the root (slot 0) includes free_item_component into slot
        // 7 and limited_stock_item_component into slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[] {"free_item_component", "limited_stock_item_component"},
            new int[]{7, 8},
            new int[]{R.layout.free_item_component, R.layout.limited_stock_item_component});
        // These views are found by id rather than by binding tag. Slots 9, 10 and 11 reach the
        // constructor as noteText, container and verticalLabel, and executeBindings sets no values
        // on them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_price, 9);
        viewIds.put(R.id.freeQty, 10);
        viewIds.put(R.id.tv_easy_order, 11);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ShoppingCartFreeItemCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }
    public ShoppingCartFreeItemCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, slots 0 and 1, are for the nested limited-stock and free-item
        // bindings. The casts follow the base constructor's parameter order rather than slot
        // order, so nameText is slot 2 and quantityText is slot 1.
        super(bindingComponent, root, 2
            , (FCTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FCTextView) bindings[5]
            , (FreeItemComponentBinding) bindings[7]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[6]
            , (LimitedStockItemComponentBinding) bindings[8]
            , (FCTextView) bindings[1]
            , (FCTextView) bindings[4]
            , (FCTextView) bindings[3]
            , (FCVerticalTextView) bindings[11]
            , (FCTextView) bindings[9]
            );
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        // Makes this binding the container of the nested one, so a rebind request from the nested
        // binding is forwarded to this binding.
        setContainedBinding(this.freeItemBinding);
        this.productImage.setTag(null);
        setContainedBinding(this.limitedStockBinding);
        this.quantityText.setTag(null);
        this.easyOrderText.setTag(null);
        this.savingsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the only mask tested, 0xc, so a full invalidation reapplies every
                // bound view; the nested bindings are invalidated as well so their views are
                // redone in the same pass.
                mDirtyFlags = 0x8L;
        }
        freeItemBinding.invalidateAll();
        limitedStockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true while either nested binding has pending work, because both are flushed by this
        // binding's executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (freeItemBinding.hasPendingBindings()) {
            return true;
        }
        if (limitedStockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the product model; any other id is refused with false.
        if (6 == variableId) {
            setProductListModel((ShoppingCartProductListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductListModel(@Nullable ShoppingCartProductListModel ProductListModel) {
        this.mProductListModel = ProductListModel;
        synchronized(this) {
            // Bit 0x4 together with the full-invalidation bit 0x8 makes up mask 0xc; either one
            // reapplies every model-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both nested bindings so that LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        freeItemBinding.setLifecycleOwner(lifecycleOwner);
        limitedStockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the limited-stock nested binding and slot 1 the free-item one. Their bits, 0x1
        // and 0x2, lie outside mask 0xc, so such a change only triggers a pass that flushes the
        // nested bindings, and no view of this cell is reset.
        switch (localFieldId) {
            case 0 :
                return onLimitedStockChanged((LimitedStockItemComponentBinding) object, fieldId);
            case 1 :
                return onFreeItemChanged((FreeItemComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLimitedStockChanged(LimitedStockItemComponentBinding limitedStockBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFreeItemChanged(FreeItemComponentBinding freeItemBinding, int fieldId) {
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
        // Snapshots the pending bits and clears them under the lock, so a change arriving during
        // the pass waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ShoppingCartProductListModel productListModel = mProductListModel;
        java.lang.String productListModelSavings = null;
        java.lang.String quantityString = null;
        int easyDealVisibility = 0;
        java.lang.String productListModelImageUrl;
        java.lang.String productListModelName;
        boolean productListModelLimitedStock;
        int nameTextColor;
        float productImageAlpha;
        java.lang.String savingsLabel;
        float savingsMargin;
        int savingsTextColor;
        int savingsVisibility;

        if ((dirtyFlags & 0xcL) != 0) {
            boolean productListModelEasyDeal;
            int productListModelQuantity;
            boolean productListModelAvailable;
            if (productListModel != null) {
                productListModelName = productListModel.getName();
                productListModelLimitedStock = productListModel.isLimitedStock();
                productListModelAvailable = productListModel.getAvailable();
                productListModelImageUrl = productListModel.getImage();
                productListModelSavings = productListModel.getFormattedSavings();
                // An easy deal means a non-empty easy order value.
                productListModelEasyDeal = !productListModel.getEasyOrderValue().isEmpty();
                productListModelQuantity = productListModel.getQuantity();
            } else {
                productListModelName = null;
                productListModelImageUrl = null;
                productListModelQuantity = 0;
                productListModelLimitedStock = false;
                productListModelAvailable = false;
                productListModelEasyDeal = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= productListModelAvailable ? 35328L : 17664L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= productListModelEasyDeal ? 160L : 80L;
            }

            // Availability chooses colours and alpha: available gives mc_dim_gray savings, black
            // name text and alpha 1; unavailable gives mc_grey_silver for both texts and alpha
            // 0.3.
            savingsTextColor = productListModelAvailable
                    ? getColorFromResource(this.savingsText, R.color.mc_dim_gray)
                    : getColorFromResource(this.savingsText, R.color.mc_grey_silver);
            nameTextColor = getColorFromResource(this.quantityText, productListModelAvailable ? R.color.black : R.color.mc_grey_silver);
            productImageAlpha = productListModelAvailable ? 1f : 0.3f;
            // The formatted savings value is inserted into the cart_item_savings string as its
            // argument.
            savingsLabel = java.lang.String.format(this.easyOrderText.getResources().getString(R.string.cart_item_savings), productListModelSavings);
            // Zero is detected by string comparison with price_zero. Example: savings equal to
            // that string gives INVISIBLE, while a null savings never matches and gives VISIBLE.
            boolean savingsIsZero = this.easyOrderText.getResources().getString(R.string.price_zero).equals(productListModelSavings);
            // An easy deal gives savingsText margin_6 and shows nameText; otherwise the margin is
            // margin_0 and nameText is GONE.
            savingsMargin = this.savingsText.getResources().getDimension(productListModelEasyDeal ? R.dimen.margin_6 : R.dimen.margin_0);
            easyDealVisibility = productListModelEasyDeal ? View.VISIBLE : View.GONE;
            // Example: quantity 3 becomes "3" in priceText.
            quantityString = Integer.toString(productListModelQuantity);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= !savingsIsZero ? 8192L : 4096L;
            }
            // a zero saving keeps its space but is not shown
            savingsVisibility = savingsIsZero ? View.INVISIBLE : View.VISIBLE;
        } else {
            // Placeholders only: when neither 0x4 nor 0x8 is pending, the setters below are
            // skipped and these values are never applied.
            productImageAlpha = 0f;
            savingsMargin = 0f;
            savingsLabel = null;
            productListModelName = null;
            productListModelImageUrl = null;
            savingsVisibility = 0;
            nameTextColor = 0;
            savingsTextColor = 0;
            productListModelLimitedStock = false;
        }

        // Uses the same 0xc mask as above, so every model-driven view is set together.
        if ((dirtyFlags & 0xcL) != 0) {
            this.nameText.setVisibility(easyDealVisibility);
            TextViewBindingAdapter.setText(this.priceText, quantityString);
            // The ic_bottle drawable is passed to ViewUtils.loadImage along with the URL.
            ViewUtils.loadImage(this.productImage, productListModelImageUrl,
                    AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_bottle));
            // Sets a variable on the nested binding; it takes effect when executeBindingsOn runs
            // below, in this same pass.
            this.limitedStockBinding.setVisible(productListModelLimitedStock);
            TextViewBindingAdapter.setText(this.quantityText, productListModelName);
            this.quantityText.setTextColor(nameTextColor);
            TextViewBindingAdapter.setText(this.easyOrderText, savingsLabel);
            this.easyOrderText.setVisibility(savingsVisibility);
            ViewUtils.applyTextMargin(this.savingsText, savingsMargin);
            this.savingsText.setTextColor(savingsTextColor);
            // View.setAlpha needs API 11, so the alpha is applied only on builds at or above it.
            if (getBuildSdkInt() >= 11) {
                this.productImage.setAlpha(productImageAlpha);
            }
        }
        // Both nested bindings are flushed on every pass, whatever bits were pending, and only
        // after this binding has set their variables.
        executeBindingsOn(freeItemBinding);
        executeBindingsOn(limitedStockBinding);
    }
}
