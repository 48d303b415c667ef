/*
 * Binds a product dialog layout to a product dialog view model and a virtual cart repository. It
 * shows the product's name, image, article code, new and limited-stock markers, the units already
 * in the cart, and an editable quantity with decrement, increment and add-to-cart buttons. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes a snapshot of those bits, reads only the values they mark, re-registers the observed
 * LiveData and updates the affected views. Button clicks come back through onClicked, which calls
 * into the view model.
 */
package com.sydenex.android.cep;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel;

import java.util.List;

public class ProductDialogBindingImpl extends ProductDialogBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 17 views in all. Index 1, the content layout, includes the limited-stock
        // component, which lands at index 13 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"limited_stock_item_component"}, new int[] {13}, new int[] {com.sydenex.android.cep.R.layout.limited_stock_item_component});
        // The views with ids view_divider, inCartQtyIcon and loading carry no bindings, so they
        // are found by id and placed at indices 14, 15 and 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydenex.android.cep.R.id.view_divider, 14);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.inCartQtyIcon, 15);
        sViewsWithIds.put(com.sydenex.android.cep.R.id.loading, 16);
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x80. The bits are
     * 0x1 for cart items, 0x2 for the session flag, 0x4 for the included limited-stock binding,
     * 0x8 for the selected product, 0x10 for quantity, 0x20 for the cart repository, 0x40 for the
     * view model and 0x80 for a full rebind. Higher bits are only set on the local copy inside
     * executeBindings, to record which branch a value took.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each of these click listeners forwards to onClicked with its own id. They are created once
     * in the constructor and attached in executeBindings on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ProductDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 17-slot array, indexed as set out in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProductDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCEditText) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[6]
            , (com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding) bindings[13]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[14]
            );
        // Clears the tag on each bound view, since mapBindings used those tags to find the views.
        this.addToCartButton.setTag(null);
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        this.titleText.setTag(null);
        this.dialogLayout.setTag(null);
        this.priceText.setTag(null);
        this.productImage.setTag(null);
        this.quantityLabel.setTag(null);
        this.quantityEdit.setTag(null);
        this.stockText.setTag(null);
        this.divider.setTag(null);
        // Makes this binding the container of the included limited-stock binding.
        setContainedBinding(this.limitedStockItem);
        this.group.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 on its own forces a full rebind, because every mask tested in
                // executeBindings includes it. All values are then read and the listeners
                // attached.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it is invalidated as well, and
        // hasPendingBindings checks both bindings.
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
        if (limitedStockItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83 and 81 are the variable ids for the cart repository and the view model. Any other id
        // changes nothing and returns false, and a value of the wrong type makes the cast throw.
        if (83 == variableId) {
            setCartRepository((com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartRepository(@Nullable com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository CartRepository) {
        // Bit 0x20 is in none of the masks in executeBindings, so a new repository updates no
        // view. It is read only when the add-to-cart button is clicked.
        this.mCartRepository = CartRepository;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask, so a new view model makes the next pass re-read
        // and re-register all four LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for cart items, 1 for the
        // session flag, 3 for the product and 4 for the quantity, while 2 is the included binding.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCartData((androidx.lifecycle.LiveData<java.util.List<com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLimitedStockItem((com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding) object, fieldId);
            case 3 :
                return onChangeViewModelProduct((androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.model.Product>) object, fieldId);
            case 4 :
                return onChangeViewModelQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCartData(androidx.lifecycle.LiveData<java.util.List<com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel>> ViewModelCartData, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets a bit. Other ids return false and
        // cause no rebind, and the same rule holds in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitedStockItem(com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding LimitedStockItem, int fieldId) {
        // Bit 0x4 is in none of the view masks. The included views are refreshed by
        // executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProduct(androidx.lifecycle.MutableLiveData<com.sydenex.android.cep.myCoke.model.Product> ViewModelProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so its LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        limitedStockItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // update therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDialogViewModel viewModel = mViewModel;
        LiveData<Product> viewModelProduct = null;
        Product viewModelProductValue = null;
        String viewModelProductSku = null;
        String viewModelProductName = null;
        String viewModelProductImage = null;
        boolean viewModelProductIsLimitedStock = false;
        boolean viewModelProductSkuIsEmpty = false;
        int viewModelProductIsNewProductViewGONEViewVISIBLE = 0;
        float dimenResValue = 0f;
        int viewModelProductSkuIsEmptyViewVISIBLEViewINVISIBLE = 0;
        String articleCodeText = null;
        String cartItemQuantityText = null;
        Drawable inCartQtyBackground = null;
        boolean viewModelSessionActive = false;
        int viewModelSessionActiveViewINVISIBLEViewVISIBLE = 0;
        int viewModelQuantityGetValue = 0;
        boolean viewModelQuantityNotNull = false;
        boolean viewModelQuantityGetValueGT0 = false;
        boolean viewModelQuantityGetValueLT999 = false;

        // 0xdb leaves out 0x4 and 0x20, so a change only to the repository or the included binding
        // skips every view-model read here.
        if ((dirtyFlags & 0xdbL) != 0) {
            if ((dirtyFlags & 0xc9L) != 0) {
                // This block runs for a full rebind, a new view model, a product change or a
                // cart-items change.
                LiveData<List<ShoppingCartProductListModel>> viewModelCartData = null;
                if (viewModel != null) {
                    viewModelCartData = viewModel.getCartItems();
                    viewModelProduct = viewModel.getSelectedProduct();
                }
                // With no view model, both registrations receive null, which stops observing the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelCartData);
                updateLiveDataRegistration(3, viewModelProduct);
                if (viewModelProduct != null) {
                    viewModelProductValue = viewModelProduct.getValue();
                }
                // A change to the cart items alone (0x1) skips this block, so name, image and
                // markers keep their last values. A null product leaves them null or false.
                if ((dirtyFlags & 0xc8L) != 0) {
                    boolean viewModelProductIsNewProduct = false;
                    if (viewModelProductValue != null) {
                        viewModelProductImage = viewModelProductValue.image;
                        viewModelProductIsNewProduct = viewModelProductValue.isNewProduct();
                        viewModelProductIsLimitedStock = viewModelProductValue.isLimitedStock();
                        viewModelProductName = viewModelProductValue.getName();
                    }
                    dirtyFlags |= viewModelProductIsNewProduct ? 0x808000L : 0x404000L;
                    // A new product shows the title text and uses the margin_4 dimension.
                    // Otherwise the title is GONE and margin_0 is used.
                    viewModelProductIsNewProductViewGONEViewVISIBLE = viewModelProductIsNewProduct ? View.VISIBLE : View.GONE;
                    dimenResValue = priceText.getResources().getDimension(viewModelProductIsNewProduct ? R.dimen.margin_4 : R.dimen.margin_0);
                }
                // The sku is read outside the 0xc8 block because the cart lookup below needs it
                // even when only the cart items changed.
                if (viewModelProductValue != null) {
                    viewModelProductSku = viewModelProductValue.sku;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    // A null sku counts as not empty, so the article-code text stays visible.
                    if (viewModelProductSku != null) {
                        viewModelProductSkuIsEmpty = viewModelProductSku.isEmpty();
                    }
                    dirtyFlags |= viewModelProductSkuIsEmpty ? 0x200L : 0x100L;
                    articleCodeText = String.format(priceText.getResources().getString(R.string.cart_item_article_code), viewModelProductSku);
                    // INVISIBLE rather than GONE keeps the price text's space in the layout when
                    // the sku is empty.
                    viewModelProductSkuIsEmptyViewVISIBLEViewINVISIBLE = viewModelProductSkuIsEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                int cartItemQuantity = 0;
                if (viewModel != null) {
                    // Without a view model the count stays 0. For example, a count of 3 sets the
                    // text "3" and the bg_in_cart_qty background, while 0 sets "0" and no
                    // background.
                    cartItemQuantity = viewModel.findCartItemQuantity(viewModelProductSku, viewModelCartData);
                }
                boolean cartItemQuantityIsZero = cartItemQuantity == 0;
                cartItemQuantityText = "" + cartItemQuantity;
                dirtyFlags |= cartItemQuantityIsZero ? 0x2000L : 0x1000L;
                inCartQtyBackground = cartItemQuantityIsZero ? null : AppCompatResources.getDrawable(divider.getContext(), R.drawable.bg_in_cart_qty);
            }
            // 0xca includes the product bit because the group visibility below also depends on the
            // sku.
            if ((dirtyFlags & 0xcaL) != 0) {
                LiveData<Boolean> viewModelFlag = null;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getSessionActive();
                }
                updateLiveDataRegistration(1, viewModelFlag);
                // A missing flag LiveData or a null value unboxes to false, meaning the session is
                // inactive.
                viewModelSessionActive = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                // A false flag sets 0x10000, which triggers the sku re-read below.
                dirtyFlags |= viewModelSessionActive ? 0x20000L : 0x10000L;
                if ((dirtyFlags & 0xc2L) != 0) {
                    // When the flag is false the value stays 0, which is View.VISIBLE.
                    dirtyFlags |= viewModelSessionActive ? 0x80000L : 0x40000L;
                    if (viewModelSessionActive) {
                        viewModelSessionActiveViewINVISIBLEViewVISIBLE = View.INVISIBLE;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Integer> viewModelQuantity = null;
                if (viewModel != null) {
                    viewModelQuantity = viewModel.getQuantity();
                }
                updateLiveDataRegistration(4, viewModelQuantity);
                Integer viewModelQuantityValue = null;
                if (viewModelQuantity != null) {
                    viewModelQuantityValue = viewModelQuantity.getValue();
                }
                // A null quantity unboxes to 0, which disables add and decrement and enables
                // increment. At 999 increment is disabled, and at 1 all three buttons are enabled.
                viewModelQuantityGetValue = ViewDataBinding.safeUnbox(viewModelQuantityValue);
                viewModelQuantityNotNull = viewModelQuantityValue != null;
                dirtyFlags |= viewModelQuantityNotNull ? 0x800L : 0x400L;
                viewModelQuantityGetValueLT999 = viewModelQuantityGetValue < 999;
                viewModelQuantityGetValueGT0 = viewModelQuantityGetValue > 0;
            }
        }

        // the product is read again when the session is not active, for the sku check of the group visibility
        if ((dirtyFlags & 0x10000L) != 0) {
            // A change to the session flag alone (0x2) skips the 0xc9 block. Without this read,
            // skuIsEmpty would stay false and an empty sku would leave the group visible.
            if (viewModel != null) {
                viewModelProduct = viewModel.getSelectedProduct();
            }
            // Re-registers local field 3, the same id used above, with the product LiveData.
            updateLiveDataRegistration(3, viewModelProduct);
            if (viewModelProduct != null) {
                viewModelProductValue = viewModelProduct.getValue();
            }
            if (viewModelProductValue != null) {
                viewModelProductSku = viewModelProductValue.sku;
            }
            if (viewModelProductSku != null) {
                viewModelProductSkuIsEmpty = viewModelProductSku.isEmpty();
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                dirtyFlags |= viewModelProductSkuIsEmpty ? 0x200L : 0x100L;
            }
        }

        // 0x800 is set only when the quantity value is non-null.
        String viewModelQuantityGetValueIntegerToString = (dirtyFlags & 0x800L) != 0 ? Integer.toString(viewModelQuantityGetValue) : null;
        String quantityEditText = null;
        if ((dirtyFlags & 0xd0L) != 0) {
            // A null quantity shows the blank_text string instead of "0".
            quantityEditText = viewModelQuantityNotNull ? viewModelQuantityGetValueIntegerToString : quantityEdit.getResources().getString(R.string.blank_text);
        }
        int groupVisibility = 0;
        if ((dirtyFlags & 0xcaL) != 0) {
            // The group is GONE while the session is active or the sku is empty. An inactive
            // session with a non-empty sku makes it VISIBLE.
            boolean sessionActiveOrSkuEmpty = viewModelSessionActive || viewModelProductSkuIsEmpty;
            dirtyFlags |= sessionActiveOrSkuEmpty ? 0x200000L : 0x100000L;
            groupVisibility = sessionActiveOrSkuEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            this.addToCartButton.setEnabled(viewModelQuantityGetValueGT0);
            this.decrementButton.setEnabled(viewModelQuantityGetValueGT0);
            this.incrementButton.setEnabled(viewModelQuantityGetValueLT999);
            TextViewBindingAdapter.setText(this.quantityEdit, quantityEditText);
        }
        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.addToCartButton.setOnClickListener(mCallback3);
            this.decrementButton.setOnClickListener(mCallback1);
            this.incrementButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.titleText.setVisibility(viewModelProductIsNewProductViewGONEViewVISIBLE);
            // getDimension returns pixels, and those pixels are what setMargin receives.
            ViewUtils.setMargin(this.priceText, dimenResValue);
            TextViewBindingAdapter.setText(this.priceText, articleCodeText);
            this.priceText.setVisibility(viewModelProductSkuIsEmptyViewVISIBLEViewINVISIBLE);
            ViewUtils.loadImage(this.productImage, viewModelProductImage, AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_bottle));
            TextViewBindingAdapter.setText(this.quantityLabel, viewModelProductName);
            // This only sets the included binding's variable. Its views update when
            // executeBindingsOn runs at the end.
            this.limitedStockItem.setVisible(viewModelProductIsLimitedStock);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, cartItemQuantityText);
            // The in-cart background goes on the divider view, not on stockText.
            ViewBindingAdapter.setBackground(this.divider, inCartQtyBackground);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // During an active session the divider is INVISIBLE but keeps its space.
            this.divider.setVisibility(viewModelSessionActiveViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            this.group.setVisibility(groupVisibility);
        }
        // Runs the included binding's own pending bindings after this binding's views are set.
        executeBindingsOn(limitedStockItem);
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.decrementQuantity();
                }
                break;
            }
            case 2: {
                com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.incrementQuantity();
                }
                break;
            }
            case 3: {
                // The repository is passed exactly as read, even when it is null.
                com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository cartRepository = mCartRepository;
                com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addProductToVirtualCart(cartRepository);
                }
                break;
            }
        }
    }
}
