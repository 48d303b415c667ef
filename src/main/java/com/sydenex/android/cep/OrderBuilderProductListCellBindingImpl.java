/*
 * Fills one order builder row by looking up its product in the view model's product list and
 * copying that item's fields onto the row's views and two included component bindings. Each setter
 * stores its value, ORs a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits and runs only the blocks whose mask they hit. The product-list LiveData is registered
 * in observed slot 2, so a new list value comes back through onFieldChange and sets its own bit.
 * Product fields and the label/count fields are refreshed separately, so changing one group leaves
 * the other group's views as they are.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.model.BundleInformationItem;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListModel;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

import java.util.List;

import kotlin.Pair;

/**
 * Binds one order builder row. limit is the row's index in the view model's product list, which is
 * observed; labelCountPair holds the easy-order label and the quantity shown in the input. quantity
 * is only held for the row's quantity watcher.
 */
public class OrderBuilderProductListCellBindingImpl extends OrderBuilderProductListCellBinding {

    /**
     * Describes the two included layouts: both sit inside the view at binding slot 0 and take
     * slots 1 and 2 of the 17-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in that array, slots 3 to 16; the constructor
     * casts views from exactly these slots, so the two must change together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"limited_stock_item_component", "bundle_indicator_item_component"},
            new int[] {1, 2},
            new int[] {R.layout.limited_stock_item_component, R.layout.bundle_indicator_item_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 3);
        sViewsWithIds.put(R.id.decrement_button, 4);
        sViewsWithIds.put(R.id.increment_button, 5);
        sViewsWithIds.put(R.id.quantity_input, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.remove_image, 8);
        sViewsWithIds.put(R.id.quantity_container, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.stock_text, 14);
        sViewsWithIds.put(R.id.vertical_text, 15);
        sViewsWithIds.put(R.id.bottom_divider, 16);
    }

    /**
     * Builds the row from an inflated root: mapBindings walks the views once and returns the
     * 17-slot array that the second constructor unpacks.
     */
    public OrderBuilderProductListCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public OrderBuilderProductListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: the two included bindings and the product list LiveData.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (FCEditText) bindings[6]
            , (ImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (LimitedStockItemComponentBinding) bindings[1]
            , (LinearLayout) bindings[9]
            , (BundleIndicatorItemComponentBinding) bindings[2]
            , (View) bindings[10]
            , (FCTextView) bindings[11]
            , (FCTextView) bindings[12]
            , (FCTextView) bindings[13]
            , (FCTextView) bindings[14]
            , (FCVerticalTextView) bindings[15]
            , (View) bindings[16]
            );
        // Clears the binding tag on the root layout now that mapBindings has read it.
        this.rootLayout.setTag(null);
        // Registers both included bindings as children of this row, so their rebinds are run
        // through it.
        setContainedBinding(this.limitedStockItem);
        setContainedBinding(this.bundleIndicator);
        setRootTag(root);
        // Starts from a full rebind so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. The single full-rebind bit 0x80 is part of both masks in
        // executeBindings, so it alone makes every block run. The includes are invalidated too, so
        // their views refresh in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        limitedStockItem.invalidateAll();
        bundleIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work left for this row or either included binding; the row's own bits are read under
     * the same lock the setters use.
     */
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
        if (bundleIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable does not belong here; the label/count pair has no id in this switch and is set
        // only through setLabelCountPair.
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((OrderBuilderViewModel) variable);
        }
        else if (54 == variableId) {
            setLimit((Integer) variable);
        }
        else if (7 == variableId) {
            setQuantity((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderBuilderViewModel ViewModel) {
        // Bit 0x8 falls in mask 0xac, so the next pass asks the new view model for its product
        // list and moves the observer onto it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setLabelCountPair(@Nullable Pair<String, Integer> LabelCountPair) {
        // Bit 0x10 only hits mask 0x90, so a new pair rewrites the quantity, label and buttons
        // without re-reading the product.
        this.labelCountPair = LabelCountPair;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.quantity = Quantity;
    }
    @Override
    public void setLimit(@Nullable Integer Limit) {
        // Bit 0x20 falls in mask 0xac, so a new index selects another list item; for example,
        // moving from 2 to 5 re-reads item 5's name, image and availability.
        this.limit = Limit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down to the included bindings as well; the product-list LiveData
        // registered in executeBindings is observed against the owner set here.
        super.setLifecycleOwner(lifecycleOwner);
        limitedStockItem.setLifecycleOwner(lifecycleOwner);
        bundleIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 and 1 are the included bindings and 2 is the
        // product-list LiveData. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLimitedStockItem((LimitedStockItemComponentBinding) object, fieldId);
            case 1 :
                return onChangeBundleIndicator((BundleIndicatorItemComponentBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProductList((LiveData<List<OrderBuilderProductListModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitedStockItem(LimitedStockItemComponentBinding LimitedStockItem, int fieldId) {
        // Only a whole-object change (BR._all) is treated as dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBundleIndicator(BundleIndicatorItemComponentBinding BundleIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0xac, so each new list value the LiveData delivers makes the row look up
     * its index again.
     */
    private boolean onChangeViewModelProductList(LiveData<List<OrderBuilderProductListModel>> ViewModelProductList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // leaves fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies so that a field changed mid-pass cannot mix values from two
        // states.
        OrderBuilderViewModel viewModel = this.viewModel;
        Integer limit = this.limit;
        Pair<String, Integer> labelCountPair = this.labelCountPair;
        String name = null;
        String description = null;
        String image = null;
        BundleInformationItem bundleItem = null;
        boolean limitedStock = false;
        int nameTextColor = 0;
        float productImageAlpha = 0f;

        // 0xac: the product list, the view model, the row index or a full rebind
        if ((dirtyFlags & 0xacL) != 0) {
            LiveData<List<OrderBuilderProductListModel>> viewModelProductList = null;
            if (viewModel != null) {
                viewModelProductList = viewModel.getProductList();
            }
            // Moves observed slot 2 to the current list; when the view model is null or returns a
            // different LiveData, the previous one stops being observed.
            updateLiveDataRegistration(2, viewModelProductList);
            // The LiveData may not hold a value yet; a null list leaves the row empty, the same as
            // an out-of-range index.
            List<OrderBuilderProductListModel> productList = viewModelProductList != null ? viewModelProductList.getValue() : null;
            // A null index reads as 0; an index outside the list leaves the row empty.
            int index = ViewDataBinding.safeUnbox(limit);
            OrderBuilderProductListModel item = productList != null && index >= 0 && index < productList.size()
                    ? productList.get(index) : null;
            // Defaults to false, so an empty row, for example index 3 in a three-item list, gets
            // the grey name and 0.3 image alpha.
            boolean available = false;
            if (item != null) {
                name = item.getName();
                description = item.getDescription();
                image = item.getProductImage();
                bundleItem = item.getBundleInformationItem();
                // getProduct() is dereferenced directly, so each list item is expected to carry a
                // product.
                limitedStock = item.getProduct().isLimitedStock();
                available = item.getAvailable();
            }
            // An unavailable product is drawn faded with a grey name.
            nameTextColor = getColorFromResource(this.titleText, available ? R.color.black : R.color.mc_grey_silver);
            productImageAlpha = available ? 1f : 0.3f;
        }

        // 0x90: the label and count pair or a full rebind. A null pair shows no label and 0.
        String label = null;
        int count = 0;
        if ((dirtyFlags & 0x90L) != 0) {
            if (labelCountPair != null) {
                label = labelCountPair.getFirst();
                // A pair whose count is null unboxes to 0, so the row shows the label with
                // quantity 0.
                count = ViewDataBinding.safeUnbox(labelCountPair.getSecond());
            }
        }

        // Views are written only after all values are computed, and only for the blocks whose
        // masks matched, so untouched views keep their last values.
        if ((dirtyFlags & 0xacL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
            this.titleText.setTextColor(nameTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, description);
            // The bottle drawable is handed to ViewUtils.loadImage along with the url, which is
            // null when the row is empty.
            ViewUtils.loadImage(this.productImage, image,
                    AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_bottle));
            this.productImage.setAlpha(productImageAlpha);
            // These lines only set the included bindings' variables; their views update when
            // executeBindingsOn runs at the end of this pass.
            this.limitedStockItem.setVisible(limitedStock);
            this.bundleIndicator.setBundleItem(bundleItem);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Rewritten only when the pair changes or on a full rebind, so a new product list
            // alone leaves the typed quantity as it is.
            TextViewBindingAdapter.setText(this.quantityInput, Integer.toString(count));
            TextViewBindingAdapter.setText(this.verticalText, label);
            // Null and empty labels both hide the vertical text; for example, an empty string sets
            // it to GONE.
            this.verticalText.setVisibility(label != null && !label.isEmpty() ? View.VISIBLE : View.GONE);
            // Minus needs something to take away; plus stops at 999.
            this.decrementButton.setEnabled(count > 0);
            this.incrementButton.setEnabled(count < 999);
        }
        // Runs the included bindings after their variables were set above, so they show this
        // pass's values.
        executeBindingsOn(limitedStockItem);
        executeBindingsOn(bundleIndicator);
    }
    /* flag mapping
        0x1L: limitedStockItem
        0x2L: bundleIndicator
        0x4L: viewModel.productList
        0x8L: viewModel
        0x10L: labelCountPair
        0x20L: limit
        0x80L: invalidateAll
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
