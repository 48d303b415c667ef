/*
 * Binds a catalog product row. Setters store a product, an empty-message string, a quantity and an
 * index, OR a bit into mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and pushes derived values only into the views whose bits were set. Two
 * included layouts, a bundle indicator and a limited-stock component, are held as child bindings:
 * they are invalidated, given the lifecycle owner and executed together with this one, and their
 * own changes reach this binding through onFieldChange. Bit 0x80 means a full rebind and is part
 * of every mask executeBindings tests.
 */
package com.sydenex.android.cep;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.BundleInformationItem;

public class CatalogProductItemBindingImpl extends CatalogProductItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots are mapped in all. The root (slot 0) includes the bundle indicator layout
        // into slot 12 and the limited-stock layout into slot 13, and the second constructor reads
        // those same indices from the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"bundle_indicator_item_component", "limited_stock_item_component"}, new int[]{12, 13}, new int[]{R.layout.bundle_indicator_item_component, R.layout.limited_stock_item_component});
        // These four views are found by resource id rather than by binding tag and land in slots
        // 14 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit_qty, 14);
        sViewsWithIds.put(R.id.inCartQtyIcon, 15);
        sViewsWithIds.put(R.id.view_easy_order_tag, 16);
        sViewsWithIds.put(R.id.catalogProductInCartQtyGroup, 17);
    }
    /**
     * Dirty bits: 0x1 limited-stock child, 0x2 bundle child, 0x4 product, 0x8 empty message, 0x20
     * quantity, 0x40 index, 0x80 full rebind. The initial -1 is replaced by exactly 0x80 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CatalogProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 18-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CatalogProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids (0 and 1) that
        // onFieldChange handles for the included child bindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCEditText) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[7]
            , (com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding) bindings[12]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView) bindings[9]
            , (android.view.View) bindings[16]
            );
        // Each captured view has its layout tag cleared now that it is held in a field.
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.priceText.setTag(null);
        this.container.setTag(null);
        this.limitedStockGroup.setTag(null);
        this.quantityInput.setTag(null);
        this.productImage.setTag(null);
        this.descriptionText.setTag(null);
        this.divider.setTag(null);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.limitedStockComponent);
        setContainedBinding(this.bundleIndicatorComponent);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.verticalLabel.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees all parts as
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated as well, so their views are rebuilt on the same pass.
        bundleIndicatorComponent.invalidateAll();
        limitedStockComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding or either child still holds changes not yet applied to
        // views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bundleIndicatorComponent.hasPendingBindings()) {
            return true;
        }
        if (limitedStockComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter: 55 product, 13 empty message, 19 favorite, 2
        // quantity, 7 index. Any other id returns false so the caller knows the variable is not
        // part of this layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (55 == variableId) {
            setProduct((com.sydenex.android.cep.myCoke.model.Product) variable);
        }
        else if (13 == variableId) {
            setEmptyMessage((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.sydenex.android.cep.myCoke.model.Product Product) {
        this.mProduct = Product;
        // Each setter sets its own bit under the lock, announces the change under the same id that
        // setVariable uses, and then requests a rebind. The views only change when executeBindings
        // runs.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setEmptyMessage(@Nullable java.lang.String EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
    }
    @Override
    public void setQuantity(@Nullable java.lang.Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the limited-stock child and 1 is the bundle child. fieldId 0 from
        // either sets bit 0x1 or 0x2 and returns true. Any other combination returns false and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLimitedStockComponent((com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding) object, fieldId);
            case 1 :
                return onChangeBundleIndicatorComponent((com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBundleIndicatorComponent(com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding bundleIndicatorComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLimitedStockComponent(com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding limitedStockComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the included layouts observe with this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bundleIndicatorComponent.setLifecycleOwner(lifecycleOwner);
        limitedStockComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses one consistent set of values
        // even if a setter replaces a field meanwhile.
        com.sydenex.android.cep.myCoke.model.Product product = mProduct;
        java.lang.String emptyMessage = mEmptyMessage;
        java.lang.Integer quantity = mQuantity;
        java.lang.Integer index = mIndex;

        // values depending on the product
        long productDirty = dirtyFlags & 0x84L;
        // 0x84 is the product bit or a full rebind. A null product yields a null name, image URL
        // and bundle item and false flags, so those views are cleared rather than left showing the
        // previous row.
        String productName;
        float bundleTopMargin;
        float discountTopMargin;
        int priceTextVisibility;
        float discountBottomMargin;
        String productImageUrl;
        BundleInformationItem bundleInformationItem;
        boolean limitedStock;
        if (productDirty != 0L) {
            boolean newProduct;
            if (product != null) {
                productName = product.getName();
                newProduct = product.isNewProduct();
                productImageUrl = product.getProductImage();
                bundleInformationItem = product.getBundleInformationItem();
                limitedStock = product.isLimitedStock();
            }
            else {
                limitedStock = false;
                productName = null;
                newProduct = false;
                productImageUrl = null;
                bundleInformationItem = null;
            }
            if (productDirty != 0L) {
                // These high bits all lie above 0xFF, and every later mask in this method is at
                // most 0xFF. They only record which branch was taken and change nothing here.
                dirtyFlags |= newProduct ? 136847360L : 68423680L;
            }
            // A new product gets the larger spacing: bundle top margin_8 instead of margin_4,
            // discount top margin_4 instead of margin_2, discount bottom margin_4 instead of
            // margin_0. Its price text is shown instead of GONE.
            bundleTopMargin = newProduct ? getRoot().getResources().getDimension(R.dimen.margin_8) : getRoot().getResources().getDimension(R.dimen.margin_4);
            Resources discountResources = discountText.getResources();
            discountTopMargin = newProduct ? discountResources.getDimension(R.dimen.margin_4) : discountResources.getDimension(R.dimen.margin_2);
            priceTextVisibility = newProduct ? View.VISIBLE : View.GONE;
            discountBottomMargin = discountText.getResources().getDimension(!newProduct ? R.dimen.margin_0 : R.dimen.margin_4);
        }
        else {
            // These are placeholders. They are applied only under the same 0x84 test, so when it
            // fails they never reach a view.
            bundleTopMargin = 0f;
            discountTopMargin = 0f;
            discountBottomMargin = 0f;
            limitedStock = false;
            priceTextVisibility = 0;
            productImageUrl = null;
            productName = null;
            bundleInformationItem = null;
        }

        // values depending on the empty message
        long emptyMessageDirty = dirtyFlags & 0x88L;
        // Only a non-null empty string hides the group and label, using INVISIBLE so their space
        // is kept. Null counts as not empty, so a null message leaves both VISIBLE with no text.
        int emptyMessageVisibility;
        if (emptyMessageDirty != 0L) {
            boolean emptyMessageEmpty;
            if (emptyMessage != null) {
                emptyMessageEmpty = emptyMessage.isEmpty();
            }
            else {
                emptyMessageEmpty = false;
            }
            if (emptyMessageDirty != 0L) {
                dirtyFlags |= emptyMessageEmpty ? 32768L : 16384L;
            }
            emptyMessageVisibility = emptyMessageEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        else {
            emptyMessageVisibility = 0;
        }

        // values depending on quantity and index
        String indexText;
        Drawable inCartBackground;
        boolean removeButtonEnabled;
        boolean addButtonEnabled;
        Drawable addButtonBackground;
        boolean indexNotZero;
        // 0xe0 covers quantity, index and full rebind, while 0xc0 leaves out quantity. A change to
        // quantity alone therefore recomputes only the add button's enabled state.
        if ((dirtyFlags & 0xe0L) != 0L) {
            // safeUnbox turns a null Integer into 0, so a missing index or quantity behaves as 0.
            int quantityValue = ViewDataBinding.safeUnbox(quantity);
            int indexValue = ViewDataBinding.safeUnbox(index);
            long indexDirty = dirtyFlags & 0xc0L;
            if (indexDirty != 0L) {
                boolean indexAboveOne = indexValue > 1;
                boolean indexZero = indexValue == 0;
                boolean indexAtMax = indexValue >= 999;
                indexNotZero = indexValue != 0;
                if (indexDirty != 0L) {
                    dirtyFlags |= indexAboveOne ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= indexZero ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= indexAtMax ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= indexNotZero ? 512L : 256L;
                }
                Context context;
                int iconRes;
                // An index above 1 gives the add button the minus icon; an index of 1 or less
                // gives the trash icon.
                if (indexAboveOne) {
                    context = addButton.getContext();
                    iconRes = R.drawable.ic_capsule_minus_icon;
                }
                else {
                    context = addButton.getContext();
                    iconRes = R.drawable.ic_capsule_trash_icon;
                }
                addButtonBackground = AppCompatResources.getDrawable(context, iconRes);
                // Index 0 removes the divider's background; any other index draws bg_in_cart_qty
                // on it.
                inCartBackground = indexZero ? null : AppCompatResources.getDrawable(divider.getContext(), R.drawable.bg_in_cart_qty);
                // The remove button is disabled from index 999 upward. Example: index 5 gives the
                // minus icon, the in-cart background and an enabled remove button; index 1 gives
                // the trash icon.
                removeButtonEnabled = !indexAtMax;
            }
            else {
                // These are placeholders. They are applied only under the 0xc0 test, which is
                // false in this branch.
                addButtonBackground = null;
                inCartBackground = null;
                removeButtonEnabled = false;
                indexNotZero = false;
            }
            // Enabled only when the index exceeds the quantity. For example, index 5 with quantity
            // 3 enables it, while index 3 with quantity 3 does not.
            addButtonEnabled = indexValue > quantityValue;
            if ((dirtyFlags & 0xe0L) != 0L) {
                dirtyFlags |= addButtonEnabled ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xc0L) != 0L) {
                // descriptionText receives the index as plain text, so index 0 still shows "0"
                // there.
                indexText = "" + index;
            }
            else {
                indexText = null;
            }
        }
        else {
            indexText = null;
            addButtonBackground = null;
            addButtonEnabled = false;
            removeButtonEnabled = false;
            inCartBackground = null;
            indexNotZero = false;
        }
        long indexFlags = dirtyFlags & 0xc0L;
        // The quantity input shows the index text, or "" when the index is 0, so index 0 leaves
        // the input blank. The null outer case occurs only when indexFlags is 0, and then this
        // value is not applied.
        String quantityText = indexFlags != 0L ? indexNotZero ? indexText : "" : null;

        // Views are written only for parts whose bits were set, so parts that did not change keep
        // their current state.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.addButton.setEnabled(addButtonEnabled);
        }
        if (indexFlags != 0L) {
            ViewBindingAdapter.setBackground(this.addButton, addButtonBackground);
            this.removeButton.setEnabled(removeButtonEnabled);
            TextViewBindingAdapter.setText(this.quantityInput, quantityText);
            TextViewBindingAdapter.setText(this.descriptionText, indexText);
            ViewBindingAdapter.setBackground(this.divider, inCartBackground);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            this.priceText.setVisibility(priceTextVisibility);
            // The image is loaded from the product's URL, with the ic_bottle drawable passed
            // alongside it.
            ViewUtils.loadImage(this.productImage, productImageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_bottle));
            // Values are handed to the child bindings here; they reach the child views only when
            // executeBindingsOn runs below.
            this.limitedStockComponent.setVisible(limitedStock);
            ViewUtils.setMarginTop(this.bundleIndicatorComponent.getRoot(), bundleTopMargin);
            this.bundleIndicatorComponent.setBundleItem(bundleInformationItem);
            TextViewBindingAdapter.setText(this.oldPriceText, productName);
            ViewUtils.setMarginBottom(this.discountText, discountBottomMargin);
            ViewUtils.setMarginTop(this.discountText, discountTopMargin);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.limitedStockGroup.setVisibility(emptyMessageVisibility);
            TextViewBindingAdapter.setText(this.verticalLabel, emptyMessage);
            this.verticalLabel.setVisibility(emptyMessageVisibility);
        }
        // Children run last so they pick up the variables set on them earlier in this same pass.
        executeBindingsOn(bundleIndicatorComponent);
        executeBindingsOn(limitedStockComponent);
    }
}
