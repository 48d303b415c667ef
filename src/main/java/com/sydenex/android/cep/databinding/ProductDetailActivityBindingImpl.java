/*
 * Binds the product detail screen's views to three values: a quantity, a stock limit and a
 * ProductDetailViewModel whose product LiveData supplies the name, image and limited-stock flag.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. Changes to the
 * LiveData and to the two included bindings arrive through onFieldChange and set further bits.
 * executeBindings takes and clears the flags under the lock, recomputes only the values whose bits
 * are set, pushes them into the views and then runs the toolbar and limited-stock bindings.
 * invalidateAll runs at the end of construction and marks everything dirty, so the first pass
 * fills every view.
 */
package com.sydenex.android.cep.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailViewModel;

public class ProductDetailActivityBindingImpl extends ProductDetailActivityBinding {

    /**
     * Describes the two included layouts: the toolbar goes inside the view at slot 0 and lands at
     * binding slot 7, and the limited-stock component goes inside the view at slot 1 and lands at
     * slot 8.
     */
    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new  ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom_my_coke"},
            new int[] {7},
            new int[] {R.layout.toolbar_custom_my_coke});
        sIncludes.setIncludes(1, 
            new String[] {"limited_stock_item_component"},
            new int[] {8},
            new int[] {R.layout.limited_stock_item_component});
        // Views that have an id but no bound expression; mapBindings stores each one at the slot
        // given here so the constructor can hand it to the superclass.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.freestyle_ordering_outlet_selector, 9);
        sViewsWithIds.put(R.id.address_icon, 10);
        sViewsWithIds.put(R.id.outletSelectorName, 11);
        sViewsWithIds.put(R.id.outletStoreNumber, 12);
        sViewsWithIds.put(R.id.outletSelectorAddress, 13);
        sViewsWithIds.put(R.id.product_image_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.dotIndicators, 16);
        sViewsWithIds.put(R.id.ll_edit_qty, 17);
        sViewsWithIds.put(R.id.product_detail_sku_upc, 18);
        sViewsWithIds.put(R.id.loading, 19);
    }
    /**
     * Root ConstraintLayout at slot 0, kept so its layout tag can be cleared; no expression in
     * executeBindings writes to it.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Walks the inflated tree once and fills an array of 20 slots: 0 to 6 are tagged views, 7
        // and 8 are the included bindings, and 9 to 19 are the id-only views listed above. The
        // other constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ProductDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the limited-stock binding (0), the product
        // LiveData (1) and the toolbar binding (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sydenex.android.cep.base.infrastructure.components.FCEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[19]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[13]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Clears the layout tags that mapBindings used to find the bound views; the two includes
        // are registered as contained bindings instead.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.quantityInput.setTag(null);
        setContainedBinding(this.limitedStockItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLayout.setTag(null);
        this.productImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass, so every view is filled once even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: every value block in executeBindings tests the full-rebind bit
        // 0x40, so any partial bits are already covered.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own flags, so they are invalidated separately;
        // otherwise they would keep their stale values.
        toolbar.invalidateAll();
        limitedStockItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (limitedStockItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setStockLimit((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else if (81 == variableId) {
            setProductDetailViewModel((com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockLimit(@androidx.annotation.Nullable java.lang.Integer StockLimit) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify the property id, then schedule a rebind. The bit is set before requestRebind so
        // the scheduled pass sees it.
        this.mStockLimit = StockLimit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuantity(@androidx.annotation.Nullable java.lang.Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setProductDetailViewModel(@androidx.annotation.Nullable com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailViewModel ProductDetailViewModel) {
        this.mProductDetailViewModel = ProductDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        limitedStockItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLimitedStockItem((com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Product>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.Product> ViewModelData, int fieldId) {
        // Bit 0x2 is part of mask 0x62 in executeBindings, so a new product value refreshes the
        // name, image and limited-stock flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitedStockItem(com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding LimitedStockItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that races with this pass lands
        // either in the snapshot or in the fresh flags, and its change is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // values even if a setter runs meanwhile.
        java.lang.Integer stockLimit = mStockLimit;
        java.lang.Integer quantity = mQuantity;
        ProductDetailViewModel productDetailViewModel = mProductDetailViewModel;
        java.lang.String viewModelDataName = null;
        java.lang.String viewModelDataProductImage = null;
        boolean viewModelDataIsLimitedStock = false;
        LiveData<Product> viewModelData = null;
        Product viewModelDataValue = null;
        Drawable quantityButtonDrawable = null;
        int safeUnboxStockLimit = 0;
        int safeUnboxQuantity = 0;
        boolean safeUnboxQuantityGt1 = false;
        boolean safeUnboxQuantityNe0 = false;
        boolean safeUnboxQuantityGtSafeUnboxStockLimit = false;
        java.lang.String quantityString = null;
        java.lang.String quantityInputText = null;

        if ((dirtyFlags & 0x40L) != 0) {
            dirtyFlags |= 0x2000L;
        }
        // Mask 0x58 covers full rebind, quantity and stock limit, the inputs of the comparisons
        // below.
        if ((dirtyFlags & 0x58L) != 0) {

                // safeUnbox turns null into 0, so a missing quantity or stock limit behaves as
                // zero.
                safeUnboxStockLimit = ViewDataBinding.safeUnbox(stockLimit);
                safeUnboxQuantity = ViewDataBinding.safeUnbox(quantity);

            // Mask 0x50 (full rebind or quantity) guards the values that depend only on quantity.
            if((dirtyFlags & 0x50L) != 0) {
                safeUnboxQuantityGt1 = safeUnboxQuantity > 1;
                safeUnboxQuantityNe0 = safeUnboxQuantity != 0;
            if((dirtyFlags & 0x50L) != 0) {
                // The added bits record which branch was taken: 0x1000 or 0x800 for quantity above
                // one or not, and 0x100 or 0x80 for nonzero or zero. Bit 0x100 later gates
                // building quantityString.
                if(safeUnboxQuantityGt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(safeUnboxQuantityNe0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Minus icon while more than one item remains, trash icon otherwise
                quantityButtonDrawable = ((safeUnboxQuantityGt1) ? (AppCompatResources.getDrawable(primaryButton.getContext(), R.drawable.ic_capsule_minus_icon)) : (AppCompatResources.getDrawable(primaryButton.getContext(), R.drawable.ic_capsule_trash_icon)));
            }

                // For quantity 3 and stock limit 2 this is true and sets 0x400. A null stock limit
                // counts as 0, so then any positive quantity makes it true.
                safeUnboxQuantityGtSafeUnboxStockLimit = (safeUnboxQuantity) > (safeUnboxStockLimit);
            if((dirtyFlags & 0x58L) != 0) {
                if(safeUnboxQuantityGtSafeUnboxStockLimit) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x62 covers full rebind, a new view model and a change in the product LiveData;
        // each of these can alter the product fields.
        if ((dirtyFlags & 0x62L) != 0) {

                // With no view model, or no current product, the name and image stay null and the
                // limited-stock flag stays false.
                if (productDetailViewModel != null) {
                    viewModelData = productDetailViewModel.getProduct();
                }


                // Registers the LiveData as local field 1, so a later change to its value reaches
                // onChangeViewModelData, sets 0x2 and reruns this block.
                updateLiveDataRegistration(1, viewModelData);


                if (viewModelData != null) {
                    viewModelDataValue = viewModelData.getValue();
                }


                if (viewModelDataValue != null) {
                    viewModelDataName = viewModelDataValue.getName();
                    viewModelDataProductImage = viewModelDataValue.getProductImage();
                    viewModelDataIsLimitedStock = viewModelDataValue.isLimitedStock();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Built only when quantity is nonzero, so a null quantity never turns into text; for
            // example, quantity 3 gives "3".
            quantityString = "" + quantity;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // An empty field is shown instead of a zero quantity
            quantityInputText = safeUnboxQuantityNe0 ? quantityString : "";
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The background and text are rewritten only on a quantity change or a full rebind; a
            // change to the stock limit alone leaves them as they are.
            ViewBindingAdapter.setBackground(this.primaryButton, quantityButtonDrawable);
            TextViewBindingAdapter.setText(this.quantityInput, quantityInputText);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.primaryButton.setEnabled(safeUnboxQuantityGtSafeUnboxStockLimit);
        }
        // Set only on the full-rebind pass, because no variable feeds this value.
        if ((dirtyFlags & 0x40L) != 0) {
            this.secondaryButton.setEnabled(true);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.limitedStockItem.setVisible(viewModelDataIsLimitedStock);
            // The image may be null when there is no product; the bottle drawable is passed to
            // ViewUtils.loadImage with it.
            ViewUtils.loadImage(this.productImage, viewModelDataProductImage, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_bottle));
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDataName);
        }
        // The included bindings run after this layout's own values, so the visibility set above is
        // applied in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(limitedStockItem);
    }
    // Dirty bits: 0x1 limited stock item, 0x2 product data, 0x4 toolbar, 0x8 stock limit,
    // 0x10 quantity, 0x20 view model, 0x40 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
