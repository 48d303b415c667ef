/*
 * Shows or hides the catalog footer's divider from the view model's product-list LiveData: the
 * divider stays visible unless the list is present and empty. setViewModel and the LiveData
 * callback set bits in mDirtyFlags. executeBindings takes those bits under the lock, registers the
 * LiveData again and updates the divider.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.model.ProductListDetails;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogViewModel;

import java.util.List;

public class CatalogFooterBindingImpl extends CatalogFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CatalogFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root at 0 and the divider at 1, both found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CatalogFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, used for the product-list LiveData.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding has only two input bits, 0x1 for the data and 0x2 for the view model,
            // so its all bit is 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x7, so a new view model re-registers the LiveData and
            // recomputes the divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductListData((LiveData<ProductListDetails>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProductListData(LiveData<ProductListDetails> ProductListData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // fieldId 0 is the whole-value change; bit 0x1 triggers the same full
                    // recompute as any other bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ProductListDetails> viewModelProductListData = null;
        List<Product> androidxDatabindingViewDataBindingSafeUnboxProductListDataProductList = null;
        ProductListDetails productListDataValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxProductListDataProductListIsEmpty = false;
        CatalogViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so every change rereads the whole chain from the view
        // model to the list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelProductListData = viewModel.getProductListLiveData();
                }
                // With no view model, null is registered, dropping any earlier observer in slot 0.
                updateLiveDataRegistration(0, viewModelProductListData);

                if (viewModelProductListData != null) {
                    productListDataValue = viewModelProductListData.getValue();
                }
                if (productListDataValue != null) {
                    androidxDatabindingViewDataBindingSafeUnboxProductListDataProductList = productListDataValue.getProductList();
                }
                // Tracing the flip: no view model, null data or a null list leave isEmpty false,
                // which flips to true, so the divider shows. A list of 0 products gives true,
                // which flips to false and hides it. A list of 2 products gives false, which flips
                // to true.
                if (androidxDatabindingViewDataBindingSafeUnboxProductListDataProductList != null) {
                    androidxDatabindingViewDataBindingSafeUnboxProductListDataProductListIsEmpty = androidxDatabindingViewDataBindingSafeUnboxProductListDataProductList.isEmpty();
                }
                // divider is shown unless the product list is present and empty
                androidxDatabindingViewDataBindingSafeUnboxProductListDataProductListIsEmpty ^= true;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The divider is updated on every pass, because mask 0x7 covers every bit that can be
            // set.
            ViewUtils.setVisible(this.footerDivider, androidxDatabindingViewDataBindingSafeUnboxProductListDataProductListIsEmpty);
        }
    }
    // bits: 0x1 product list data, 0x2 view model, 0x4 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
