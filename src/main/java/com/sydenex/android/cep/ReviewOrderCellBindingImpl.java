/*
 * Fills a review-order cell from a ProductsInfoItemModel and a highlighted flag. Setters mark bits
 * in mDirtyFlags and request a rebind. executeBindings then writes the name, formatted price,
 * quantity and savings text when the product changes, and recomputes the text colours when either
 * input changes. A highlighted cell shows an unavailable product in grey, and the savings line is
 * hidden when the savings equal the zero-price text.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel;

public class ReviewOrderCellBindingImpl extends ReviewOrderCellBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_space, 5);
        sViewsWithIds.put(R.id.dotViewPrice, 6);
        sViewsWithIds.put(R.id.guideline_cell_start, 7);
        sViewsWithIds.put(R.id.guideline_cell_end, 8);
        sViewsWithIds.put(R.id.guideline_description_start, 9);
        sViewsWithIds.put(R.id.guideline_description_end, 10);
    }
    /**
     * Bit 0x1 means a new product, 0x2 a new highlighted value and 0x4 a full rebind. The -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ReviewOrderCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ReviewOrderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observables are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.productName.setTag(null);
        this.productValue.setTag(null);
        this.productQuantity.setTag(null);
        this.savingsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough because it lies in both masks, 0x5 and 0x7, that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // 51 and 26 are the binding ids of productInfo and highlighted. Any other id returns
        // false.
        if (51 == variableId) {
            setProductInfo((com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel) variable);
        }
        else if (26 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@Nullable com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductsInfoItemModel productInfo = mProductInfo;
        java.lang.Boolean highlighted = mHighlighted;
        java.lang.String Name = null;
        java.lang.String productInfoFormattedNetPrice = null;
        java.lang.String productInfoQuantitytoString = null;
        java.lang.String savingsTextValue = null;
        boolean savingsVisible = false;

        // Mask 0x5 is a full rebind or a new product.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String FormattedNetPrice = null;
            int Quantity = 0;
            java.lang.String Savings = null;
            // With no product, the name and savings stay null and the quantity stays 0, so the
            // quantity view shows "0".
            if (productInfo != null) {
                Name = productInfo.getName();
                FormattedNetPrice = productInfo.getFormattedNetPrice();
                Quantity = productInfo.getQuantity();
                Savings = productInfo.getFormattedSavings();
            }
            productInfoFormattedNetPrice = String.format(productValue.getResources().getString(R.string.review_order_item_value), FormattedNetPrice);
            productInfoQuantitytoString = Integer.toString(Quantity);
            // The savings line is hidden only when the savings string exactly equals the
            // price_zero resource. A null savings value never equals it, so with no product the
            // line stays visible.
            boolean savingsZero = savingsText.getResources().getString(R.string.price_zero).equals(Savings);
            savingsTextValue = String.format(savingsText.getResources().getString(R.string.review_order_you_saved_product), Savings);
            savingsVisible = !savingsZero;
        }

        boolean highlightedValue = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null highlighted value into false.
            highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x400 records a true highlighted value so that the next step reads
                // availability only in that case.
                if (highlightedValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        boolean productUnavailable = false;
        if ((dirtyFlags & 0x400L) != 0) {
            // A null product counts as unavailable.
            productUnavailable = !(productInfo != null ? productInfo.isProductAvailable() : false);
        }

        int productNameTextColor = 0;
        int productValueTextColor = 0;
        int productQuantityTextColor = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // a highlighted cell greys out products that are not available
            boolean greyedOut = highlightedValue ? productUnavailable : false;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= greyedOut ? 0x150L : 0xa8L;
            }
            // Example: with highlighted true and isProductAvailable false, the name and quantity
            // use mc_grey_silver. With highlighted false, the name uses mc_text_high_contrast and
            // the quantity mc_text_color_dark_grey, whatever the availability.
            productNameTextColor = greyedOut ? ViewDataBinding.getColorFromResource(productName, R.color.mc_grey_silver)
                    : ViewDataBinding.getColorFromResource(productName, R.color.mc_text_high_contrast);
            // The price colour is the same in every case.
            productValueTextColor = ViewDataBinding.getColorFromResource(productValue, R.color.light_Shadow_grey);
            productQuantityTextColor = greyedOut ? ViewDataBinding.getColorFromResource(productQuantity, R.color.mc_grey_silver)
                    : ViewDataBinding.getColorFromResource(productQuantity, R.color.mc_text_color_dark_grey);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.productName, Name);
            TextViewBindingAdapter.setText(this.productValue, productInfoFormattedNetPrice);
            TextViewBindingAdapter.setText(this.productQuantity, productInfoQuantitytoString);
            TextViewBindingAdapter.setText(this.savingsText, savingsTextValue);
            // Visibility is applied after the savings text, using the savingsVisible flag computed
            // above.
            ViewUtils.setVisible(this.savingsText, savingsVisible);
        }
        // Colours are rewritten on any change, because they depend on both the product and the
        // highlighted flag.
        if ((dirtyFlags & 0x7L) != 0) {
            this.productName.setTextColor(productNameTextColor);
            this.productValue.setTextColor(productValueTextColor);
            this.productQuantity.setTextColor(productQuantityTextColor);
        }
    }
}
