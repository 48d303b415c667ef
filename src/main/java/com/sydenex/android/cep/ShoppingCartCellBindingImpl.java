/*
 * Copies one cart item's model onto the row's views and two included component bindings, and
 * toggles the price views and the price shimmer from two flags. Each setter that matters stores
 * its value, ORs a dirty bit and requests a rebind. executeBindings takes and clears the bits,
 * then runs the model block under mask 0x48 and the price block under mask 0x70. The two groups
 * are independent: toggling the shimmer leaves the model texts and image alone, and a new model
 * does not change price visibility. No LiveData is registered; only the two included bindings are
 * observed.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding;
import com.sydenex.android.cep.databinding.LayoutMyCartItemPriceLoadingBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.model.BundleInformationItem;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ButtonsState;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel;

/**
 * Binds one cart row to its ShoppingCartProductListModel: name, image, quantity, prices, the
 * easy-order label, the limited-stock note and the bundle indicator. The adapter passes "show the
 * price info" as bundleSelected and "show the price shimmer" as limitedStock; while the shimmer
 * shows, the prices are hidden. The swipe state (buttonsState) is only held for the slider.
 */
public class ShoppingCartCellBindingImpl extends ShoppingCartCellBinding {

    /**
     * Both included layouts sit inside slot 0, the container layout, and take slots 1 and 2 of the
     * 31-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 3 to 30; the constructor casts views from these exact slots,
     * so the two must change together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[] {"limited_stock_item_component", "bundle_indicator_item_component"},
            new int[] {1, 2},
            new int[] {R.layout.limited_stock_item_component, R.layout.bundle_indicator_item_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decrement_button, 3);
        sViewsWithIds.put(R.id.increment_button, 4);
        sViewsWithIds.put(R.id.add_button, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.price_group, 8);
        sViewsWithIds.put(R.id.quantity_field, 9);
        sViewsWithIds.put(R.id.limit_group, 10);
        sViewsWithIds.put(R.id.stock_group, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.remove_icon, 13);
        sViewsWithIds.put(R.id.product_image, 14);
        sViewsWithIds.put(R.id.badge_image, 15);
        sViewsWithIds.put(R.id.details_layout, 16);
        sViewsWithIds.put(R.id.price_loading, 17);
        sViewsWithIds.put(R.id.check_icon, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.price_text, 20);
        sViewsWithIds.put(R.id.separator, 21);
        sViewsWithIds.put(R.id.subtotal_text, 22);
        sViewsWithIds.put(R.id.savings_text, 23);
        sViewsWithIds.put(R.id.old_price_text, 24);
        sViewsWithIds.put(R.id.unit_price_text, 25);
        sViewsWithIds.put(R.id.total_text, 26);
        sViewsWithIds.put(R.id.discount_text, 27);
        sViewsWithIds.put(R.id.vertical_label, 28);
        sViewsWithIds.put(R.id.note_text, 29);
        sViewsWithIds.put(R.id.bottom_divider, 30);
    }

    /**
     * mapBindings walks the inflated root once and returns the 31-slot array that the next
     * constructor unpacks.
     */
    public ShoppingCartCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 17 is wrapped in its own LayoutMyCartItemPriceLoadingBinding when the view exists and
     * passed as null otherwise; slots 1 and 2 arrive as the included bindings.
     */
    public ShoppingCartCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the two included bindings.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (Button) bindings[5]
            , (FCTextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (Group) bindings[8]
            , (FCEditText) bindings[9]
            , (Group) bindings[10]
            , (Group) bindings[11]
            , (Guideline) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (ImageView) bindings[15]
            , (LimitedStockItemComponentBinding) bindings[1]
            , (LinearLayout) bindings[16]
            , (bindings[17] != null) ? LayoutMyCartItemPriceLoadingBinding.bind((View) bindings[17]) : null
            , (ImageView) bindings[18]
            , (BundleIndicatorItemComponentBinding) bindings[2]
            , (View) bindings[19]
            , (FCTextView) bindings[20]
            , (View) bindings[21]
            , (FCTextView) bindings[22]
            , (FCTextView) bindings[23]
            , (FCTextView) bindings[24]
            , (FCTextView) bindings[25]
            , (FCTextView) bindings[26]
            , (FCTextView) bindings[27]
            , (FCVerticalTextView) bindings[28]
            , (FCTextView) bindings[29]
            , (View) bindings[30]
            );
        // Clears the binding tag on the container now that mapBindings has read it.
        this.containerLayout.setTag(null);
        // Makes both included bindings children of this row, so their rebinds run through it.
        setContainedBinding(this.limitedStockBinding);
        setContainedBinding(this.bundleIndicatorBinding);
        setRootTag(root);
        // Starts with a full rebind so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The 0x40 bit alone is in both masks, so every block
                // runs. The includes are invalidated too, so they refresh in the same pass.
                mDirtyFlags = 0x40L;
        }
        limitedStockBinding.invalidateAll();
        bundleIndicatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this row or either included binding has work; the row's bits are read under
        // the setters' lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (limitedStockBinding.hasPendingBindings()) {
            return true;
        }
        if (bundleIndicatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (5 == variableId) {
            setButtonsState((ButtonsState) variable);
        }
        else if (37 == variableId) {
            setProductListModel((ShoppingCartProductListModel) variable);
        }
        else if (64 == variableId) {
            setBundleSelected((Boolean) variable);
        }
        else if (33 == variableId) {
            setLimitedStock((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonsState(@Nullable ButtonsState ButtonsState) {
        this.mButtonsState = ButtonsState;
    }
    @Override
    public void setProductListModel(@Nullable ShoppingCartProductListModel ProductListModel) {
        this.mProductListModel = ProductListModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x48 only, so a new model re-reads every model field but leaves
            // the price and shimmer visibility as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setBundleSelected(@Nullable Boolean BundleSelected) {
        this.mBundleSelected = BundleSelected;
        synchronized(this) {
            // Bit 0x10 is in mask 0x70 only; a new price-info flag recomputes the price and
            // shimmer visibility without touching the texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setLimitedStock(@Nullable Boolean LimitedStock) {
        this.mLimitedStock = LimitedStock;
        synchronized(this) {
            // Bit 0x20 also hits only mask 0x70, since the shimmer flag decides whether the prices
            // may show.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included bindings as well, so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        limitedStockBinding.setLifecycleOwner(lifecycleOwner);
        bundleIndicatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1, the included bindings, are ever registered, so any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLimitedStockBinding((LimitedStockItemComponentBinding) object, fieldId);
            case 1 :
                return onChangeBundleIndicatorBinding((BundleIndicatorItemComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitedStockBinding(LimitedStockItemComponentBinding LimitedStockBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; other field ids return false
        // and request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBundleIndicatorBinding(BundleIndicatorItemComponentBinding BundleIndicatorBinding, int fieldId) {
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
        // Taking and clearing the bits under the lock lets a setter that runs mid-pass leave fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass from mixing values if a setter runs during it.
        ShoppingCartProductListModel productListModel = mProductListModel;
        Boolean bundleSelected = mBundleSelected;
        Boolean limitedStock = mLimitedStock;
        String name = null;
        String image = null;
        String quantityText = null;
        String totalPrice = null;
        String unitPrice = null;
        String savings = null;
        String easyOrderValue = null;
        BundleInformationItem bundleItem = null;
        boolean limitedStockItem = false;
        int savingsVisibility = View.GONE;
        int easyOrderVisibility = View.GONE;
        int nameTextColor = 0;
        float productImageAlpha = 0f;

        // 0x48: the model changed or a full rebind
        if ((dirtyFlags & 0x48L) != 0) {
            // Defaults to false, so a null model yields the grey name and 0.3 image alpha, with
            // empty texts.
            boolean available = false;
            if (productListModel != null) {
                name = productListModel.getName();
                image = productListModel.getImage();
                // The quantity is formatted as plain decimal text, for example 12 becomes "12",
                // and written to the quantity field below.
                quantityText = Integer.toString(productListModel.getQuantity());
                totalPrice = productListModel.getFormattedNetPrice();
                unitPrice = productListModel.getFormattedUnitPrice();
                savings = productListModel.getFormattedSavings();
                easyOrderValue = productListModel.getEasyOrderValue();
                bundleItem = productListModel.getBundleInformationItem();
                // The model's own limited-stock value drives the included note; it is separate
                // from the mLimitedStock flag, which controls the shimmer.
                limitedStockItem = productListModel.isLimitedStock();
                available = productListModel.getAvailable();
            }
            // An empty or zero saving hides the savings text.
            boolean hasSavings = savings != null && !savings.isEmpty()
                    && !savings.equals(this.savingsText.getResources().getString(R.string.price_zero));
            // The match against the zero-price string is exact, so only a saving formatted exactly
            // like that resource is hidden.
            savingsVisibility = hasSavings ? View.VISIBLE : View.GONE;
            // The easy-order value follows the same rule: null or empty hides both the vertical
            // label and the bottom divider.
            easyOrderVisibility = easyOrderValue != null && !easyOrderValue.isEmpty() ? View.VISIBLE : View.GONE;
            // An unavailable product is drawn faded with a grey name.
            nameTextColor = getColorFromResource(this.titleText, available ? R.color.black : R.color.mc_grey_silver);
            productImageAlpha = available ? 1f : 0.3f;
        }

        // 0x70: price info, shimmer or a full rebind. A null value counts as false.
        int shimmerVisibility = View.GONE;
        int priceVisibility = View.GONE;
        if ((dirtyFlags & 0x70L) != 0) {
            // Worked cases: shimmer true with price info true shows the shimmer and hides the
            // prices; shimmer false with price info true shows the prices; both false or null hide
            // both.
            boolean showShimmer = ViewDataBinding.safeUnbox(limitedStock);
            boolean showPrice = ViewDataBinding.safeUnbox(bundleSelected) && !showShimmer;
            shimmerVisibility = showShimmer ? View.VISIBLE : View.GONE;
            priceVisibility = showPrice ? View.VISIBLE : View.GONE;
        }

        // Views are written only for the blocks whose masks matched, so untouched views keep their
        // last values.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
            this.titleText.setTextColor(nameTextColor);
            // The bottle drawable is handed to ViewUtils.loadImage along with the url, which is
            // null for a null model.
            ViewUtils.loadImage(this.productImage, image,
                    AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_bottle));
            this.productImage.setAlpha(productImageAlpha);
            TextViewBindingAdapter.setText(this.quantityField, quantityText);
            TextViewBindingAdapter.setText(this.totalText, totalPrice);
            TextViewBindingAdapter.setText(this.unitPriceText, unitPrice);
            // The savings text is set even when hidden, so it is already current if a later model
            // shows it.
            TextViewBindingAdapter.setText(this.savingsText, savings);
            this.savingsText.setVisibility(savingsVisibility);
            TextViewBindingAdapter.setText(this.verticalLabel, easyOrderValue);
            this.verticalLabel.setVisibility(easyOrderVisibility);
            this.bottomDivider.setVisibility(easyOrderVisibility);
            // These lines only set the included bindings' variables; their views update in
            // executeBindingsOn at the end.
            this.limitedStockBinding.setVisible(limitedStockItem);
            this.bundleIndicatorBinding.setBundleItem(bundleItem);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The shimmer is switched through the price-loading binding's root view. The price
            // group, total and unit price share one visibility, while the savings text keeps the
            // visibility set in the model block.
            this.priceLoadingBinding.getRoot().setVisibility(shimmerVisibility);
            this.priceGroup.setVisibility(priceVisibility);
            this.totalText.setVisibility(priceVisibility);
            this.unitPriceText.setVisibility(priceVisibility);
        }
        // Runs the included bindings after their variables were set above, so they reflect this
        // pass.
        executeBindingsOn(limitedStockBinding);
        executeBindingsOn(bundleIndicatorBinding);
    }
    /* flag mapping
        0x1L: limitedStockBinding
        0x2L: bundleIndicatorBinding
        0x4L: buttonsState
        0x8L: productListModel
        0x10L: bundleSelected (price info shown)
        0x20L: limitedStock (price shimmer shown)
        0x40L: invalidateAll
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
