/*
 * Binds one recommended past-order card to a RecommendedPastOrdersViewModel and to the card's
 * position in that view model's list. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views whose inputs changed. The view model's selected-tab LiveData picks the
 * add icon, while its list of past orders, indexed by position, fills the title, subtotal,
 * missing-products notice and up to four product images. Clicks on the two order layouts and the
 * add button come back through onClicked, which passes the position to the view model.
 */
package com.sydenex.android.cep;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersModel;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel;

import java.util.List;

/**
 * Implements the callback Listener so that the three numbered OnClickListener instances made in
 * the constructor can route every click to onClicked with their number.
 */
public class RecommendedOrderPageBindingImpl extends RecommendedOrderPageBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 11 of the bindings array hold views that carry binding expressions. These
        // three views have none, so mapBindings finds them by id and stores them at slots 12, 13
        // and 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommended_order_layout, 12);
        sViewsWithIds.put(R.id.textview_order_builder_add, 13);
        sViewsWithIds.put(R.id.imageview_order_builder_add, 14);
    }
    /**
     * Bit meanings: 0x1 is a selected-tab LiveData change, 0x2 a past-orders LiveData change, 0x4
     * a new position, 0x8 a new view model and 0x10 a full rebind. The initial -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mCallback1 serves the first order layout, mCallback2 the second and mCallback3 the add
     * button. Each one reports its number as sourceId to onClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public RecommendedOrderPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 15-slot array that the other constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public RecommendedOrderPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: LiveData slot 0 (selected tab) and slot 1
        // (past orders), which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[13]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[10]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        // Clears the tags that marked these views for lookup now that they are held in fields.
        this.addButton.setTag(null);
        this.addImage.setTag(null);
        this.firstOrderLayout.setTag(null);
        this.missingProductsView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.product0Image.setTag(null);
        this.product1Image.setTag(null);
        this.product2Image.setTag(null);
        this.product3Image.setTag(null);
        this.secondOrderLayout.setTag(null);
        this.subtotalText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback2 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with the full-rebind bit, so every view is filled and the click
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is enough because 0x10 lies in every mask that
                // executeBindings tests (0x19, 0x1e, 0x1f and 0x10), so it covers any bits it
                // overwrites.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 and 81 are the binding ids of position and viewModel. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (54 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies only in the 0x1e mask, so a new position refreshes the order fields but leaves
     * the add icon alone.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument passed to updateLiveDataRegistration in
        // executeBindings: 0 is the selected tab and 1 is the past-orders list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPastOrders((androidx.lifecycle.LiveData<java.util.List<com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // Returning true makes the base class schedule a rebind. Bit 0x1 refreshes only the add
        // icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPastOrders(androidx.lifecycle.LiveData<java.util.List<com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersModel>> ViewModelPastOrders, int fieldId) {
        // Bit 0x2 lies only in the 0x1e mask, so a list change refreshes the order fields and not
        // the icon.
        if (fieldId == 0) {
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
        // Snapshots and clears the flags under the lock. A change arriving during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        RecommendedPastOrdersViewModel viewModel = mViewModel;
        // safeUnbox turns a null position into 0, so a card with no position set shows the first
        // order in the list.
        int positionValue = (dirtyFlags & 0x1eL) != 0 ? ViewDataBinding.safeUnbox(position) : 0;
        Drawable statusDrawable = null;
        String product0ImageUrl = null;
        String product1ImageUrl = null;
        String product2ImageUrl = null;
        String product3ImageUrl = null;
        String itemsCount = null;
        String title = null;
        boolean itemsCountMissing = false;
        int product0Visibility = 0;
        int product1Visibility = 0;
        int product2Visibility = 0;
        int product3Visibility = 0;
        int missingProductsVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 combines full rebind, new view model and selected-tab change.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getSelectedTab();
                }
                // Registers the LiveData under id 0 so that later value changes arrive in
                // onFieldChange as case 0. With no view model, null is registered instead.
                updateLiveDataRegistration(0, viewModelStatus);
                // A null LiveData or null value unboxes to 0. A value of 1 selects
                // ic_lightbulb_grey; 0, 2 or null selects ic_pastorders_grey.
                boolean statusIsOne = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null) == 1;
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= statusIsOne ? 0x400L : 0x200L;
                }
                statusDrawable = AppCompatResources.getDrawable(this.addImage.getContext(),
                        statusIsOne ? R.drawable.ic_lightbulb_grey : R.drawable.ic_pastorders_grey);
            }
            // Mask 0x1e combines full rebind, list change, new position and new view model. A
            // selected-tab change alone never reaches this block.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<List<RecommendedPastOrdersModel>> viewModelPastOrders = null;
                if (viewModel != null) {
                    viewModelPastOrders = viewModel.getModels();
                }
                // Registers the list under id 1, which onFieldChange routes to
                // onChangeViewModelPastOrders.
                updateLiveDataRegistration(1, viewModelPastOrders);
                List<RecommendedPastOrdersModel> pastOrders = null;
                if (viewModelPastOrders != null) {
                    pastOrders = viewModelPastOrders.getValue();
                }
                RecommendedPastOrdersModel pastOrder = null;
                if (pastOrders != null && positionValue >= 0 && positionValue < pastOrders.size()) {
                    // A null or empty list, or a position outside the list, leaves every field
                    // blank.
                    pastOrder = pastOrders.get(positionValue);
                }
                boolean hasProduct0 = false;
                boolean hasProduct1 = false;
                boolean hasProduct2 = false;
                boolean hasProduct3 = false;
                boolean missingProducts = false;
                // Without a past order, every string stays null and every flag stays false. The
                // title is then blank, all four images are invisible and the notice is gone.
                if (pastOrder != null) {
                    hasProduct2 = pastOrder.hasProductAt(2);
                    hasProduct3 = pastOrder.hasProductAt(3);
                    hasProduct1 = pastOrder.hasProductAt(1);
                    product1ImageUrl = pastOrder.getProductImage(1);
                    product0ImageUrl = pastOrder.getProductImage(0);
                    itemsCount = pastOrder.getTotalQuantity();
                    product2ImageUrl = pastOrder.getProductImage(2);
                    product3ImageUrl = pastOrder.getProductImage(3);
                    hasProduct0 = pastOrder.hasProductAt(0);
                    title = pastOrder.getTitle();
                    missingProducts = pastOrder.isMissingProducts();
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    dirtyFlags |= hasProduct2 ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    dirtyFlags |= hasProduct3 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    dirtyFlags |= hasProduct1 ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    dirtyFlags |= hasProduct0 ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    dirtyFlags |= missingProducts ? 0x4000L : 0x2000L;
                }
                // A missing product image becomes INVISIBLE and keeps its layout space. The
                // missing-products notice becomes GONE and takes none.
                product2Visibility = hasProduct2 ? View.VISIBLE : View.INVISIBLE;
                product3Visibility = hasProduct3 ? View.VISIBLE : View.INVISIBLE;
                product1Visibility = hasProduct1 ? View.VISIBLE : View.INVISIBLE;
                itemsCountMissing = itemsCount == null;
                product0Visibility = hasProduct0 ? View.VISIBLE : View.INVISIBLE;
                missingProductsVisibility = missingProducts ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1eL) != 0) {
                    dirtyFlags |= itemsCountMissing ? 0x10000L : 0x8000L;
                }
            }
        }

        String subtotal = null;
        if ((dirtyFlags & 0x1eL) != 0) {
            // without an item count the subtotal shows zero items
            subtotal = String.format(this.subtotalText.getResources().getString(R.string.subtotal_items),
                    Integer.valueOf(itemsCountMissing ? "0" : itemsCount));
        }
        // Listeners are attached only on a full rebind: once after construction, and again after
        // each invalidateAll. Setting the position or view model does not re-attach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addButton.setOnClickListener(mCallback3);
            this.firstOrderLayout.setOnClickListener(mCallback1);
            this.secondOrderLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.addImage, statusDrawable);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.missingProductsView.setVisibility(missingProductsVisibility);
            this.product0Image.setVisibility(product0Visibility);
            this.product1Image.setVisibility(product1Visibility);
            this.product2Image.setVisibility(product2Visibility);
            this.product3Image.setVisibility(product3Visibility);
            // Each image gets its URL and the ic_bottle drawable through ViewUtils.loadImage. All
            // four URLs are null when there is no past order at this position.
            ViewUtils.loadImage(this.product0Image, product0ImageUrl, AppCompatResources.getDrawable(this.product0Image.getContext(), R.drawable.ic_bottle));
            ViewUtils.loadImage(this.product1Image, product1ImageUrl, AppCompatResources.getDrawable(this.product1Image.getContext(), R.drawable.ic_bottle));
            ViewUtils.loadImage(this.product2Image, product2ImageUrl, AppCompatResources.getDrawable(this.product2Image.getContext(), R.drawable.ic_bottle));
            ViewUtils.loadImage(this.product3Image, product3ImageUrl, AppCompatResources.getDrawable(this.product3Image.getContext(), R.drawable.ic_bottle));
            TextViewBindingAdapter.setText(this.subtotalText, subtotal);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = null;
                java.lang.Integer position = mPosition;
                viewModel = mViewModel;

                // A null view model drops the click. The position is passed unchanged and may be
                // null, unlike in executeBindings, which unboxes it.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOrderClicked(position);
                }
                break;
            }
            // The second order layout behaves exactly like the first: both call onOrderClicked
            // with this card's position.
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = null;
                java.lang.Integer position = mPosition;
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOrderClicked(position);
                }
                break;
            }
            // The add button instead calls addToCurrentOrder with this card's position.
            case 3: {
                com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel viewModel = null;
                java.lang.Integer position = mPosition;
                boolean viewModelJavaLangObjectNull = false;
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addToCurrentOrder(position);
                }
                break;
            }
        }
    }
}
