/*
 * Binds one order detail row from an OrderDetailViewModel and a position. The position selects an
 * OrderDetailsModel from the view model's list, and that item's availability, UPC and text fields
 * drive the row's texts, colours, visibility and image. Setters record dirty bits (0x2 position,
 * 0x4 view model, 0x8 full invalidation, with 0x1 for bundle indicator changes) and request a
 * rebind. executeBindings takes and clears those bits under the lock, derives and applies all
 * values, then runs the included bundle indicator binding after handing it the item's bundle
 * information.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.model.BundleInformationItem;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailViewModel;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailsModel;

import java.util.List;

public class OrderDetailCellBindingImpl extends OrderDetailCellBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root, slot 0, includes bundle_indicator_item_component, bound into slot 9; with no
        // id-only views, every other slot comes from a layout tag, 10 slots in all.
        sIncludes.setIncludes(0, new String[] {"bundle_indicator_item_component"},
            new int[] {9}, new int[] {R.layout.bundle_indicator_item_component});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderDetailCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OrderDetailCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the bundle indicator binding, which setContainedBinding
        // registers as field 0 and onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding) bindings[9]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        // Clears the tags used to locate these views; the root instead gets this binding's tag
        // from setRootTag.
        this.icon.setTag(null);
        this.bottleImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.bundleIndicator);
        this.articleCodeText.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.detailText.setTag(null);
        this.volumeText.setTag(null);
        this.upcText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used later, 0xe for row content and 0xa for the top
                // margin, so a full invalidation rebinds everything; the indicator is invalidated
                // separately because it keeps its own flags.
                mDirtyFlags = 0x8L;
        }
        bundleIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bundleIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 and 81 are the generated ids for position and viewModel; other ids return false, and
        // a value of the wrong type fails the cast.
        if (54 == variableId) {
            setPosition((Integer) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 lies in both 0xe and 0xa, so a new position refreshes the row content and its
            // top margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies only in 0xe: a new view model re-reads the item but leaves the top margin
            // as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBundleIndicatorChanged((com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBundleIndicatorChanged(BundleIndicatorItemComponentBinding BundleIndicator, int fieldId) {
        // Only whole-object changes of the indicator (fieldId 0) set 0x1; the framework schedules
        // a rebind when this returns true.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets setters that run during this pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        OrderDetailViewModel viewModel = mViewModel;
        float topMargin = 0.0F;
        BundleInformationItem bundleInformation;
        String articleCode;
        int descriptionColor;
        int nameColor;
        int articleCodeColor;
        int iconVisibility;
        String detail;
        boolean detailVisible;
        String upc;
        String imageUrl;
        String name;
        String description;
        float imageAlpha;
        int upcVisibility;
        int upcColor;
        int upcNotEmpty;
        if ((dirtyFlags & 0xeL) != 0) {
            // A null position unboxes to 0, so such a row is treated as the first one.
            int index = ViewDataBinding.safeUnbox(position);
            List<OrderDetailsModel> orderDetails = (viewModel != null) ? viewModel.getOrderDetails() : null;
            long positionDirty = dirtyFlags & 0xaL;
            if (positionDirty != 0) {
                // Example: position 0 resolves margin_16 and any other position margin_0; the
                // margin is applied only under the 0xa check near the end.
                boolean isFirst = index == 0;
                if (positionDirty != 0) {
                    dirtyFlags |= isFirst ? 8192L : 4096L;
                }
                // only the first row gets a leading margin
                topMargin = this.mboundView0.getResources().getDimension(isFirst ? R.dimen.margin_16 : R.dimen.margin_0);
            }
            // getFromList returns null for a null list or an index outside it, which sends the row
            // down the empty branch: no texts, no image url and unavailable styling.
            OrderDetailsModel item = (orderDetails != null) ? getFromList(orderDetails, index) : null;
            String articleNumber;
            boolean available;
            if (item != null) {
                bundleInformation = item.getBundleInformationItem();
                upc = item.getUpc();
                detail = item.getFormattedUnitPrice();
                name = item.getName();
                description = item.getAmountText();
                articleNumber = item.getArticleCode();
                detailVisible = item.getHasUnitPrice();
                imageUrl = item.getImageUrl();
                available = item.isAvailable();
            } else {
                available = false;
                detailVisible = false;
                bundleInformation = null;
                upc = null;
                detail = null;
                name = null;
                description = null;
                articleNumber = null;
                imageUrl = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= available ? 688672L : 344336L;
            }
            boolean upcEmpty;
            int upcEmptyValue;
            // upcEmpty and upcEmptyValue hold the same test as a boolean and an int, and a null
            // UPC counts as not empty. Example: an empty UPC gives true and 1, while "012" or null
            // give false and 0.
            if (upc != null) {
                upcEmpty = upc.isEmpty();
                upcEmptyValue = upc.isEmpty() ? 1 : 0;
            } else {
                upcEmpty = false;
                upcEmptyValue = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= upcEmpty ? 2048L : 1024L;
            }
            // Formatted even when there is no item, in which case articleNumber is passed as null.
            articleCode = String.format(articleCodeText.getResources().getString(R.string.product_detail_article_code), articleNumber);
            descriptionColor = available ? getColorFromResource(this.descriptionText, R.color.black) : getColorFromResource(this.descriptionText, R.color.mc_grey_silver);
            upcColor = available ? getColorFromResource(this.upcText, R.color.tundora) : getColorFromResource(this.upcText, R.color.mc_grey_silver);
            // Unavailable items are dimmed: mc_grey_silver texts and an image alpha of 0.3 instead
            // of 1.0.
            imageAlpha = available ? 1.0F : 0.3F;
            nameColor = available ? getColorFromResource(nameText, R.color.black) : getColorFromResource(nameText, R.color.mc_grey_silver);
            articleCodeColor = available ? getColorFromResource(articleCodeText, R.color.tundora) : getColorFromResource(articleCodeText, R.color.mc_grey_silver);
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= !available ? 2097152L : 1048576L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE: an empty UPC hides upcText, and the icon
            // shows only for unavailable items.
            upcVisibility = upcEmpty ? 8 : 0;
            // XOR with 1 flips 0 and 1, so upcNotEmpty is 1 unless the UPC is the empty string.
            upcNotEmpty = upcEmptyValue ^ 1;
            iconVisibility = available ? 8 : 0;
            // 0x80 requests the formatted UPC label
            if ((dirtyFlags & 0xeL) != 0) {
                if (upcEmptyValue == 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            // Defaults for a pass triggered by neither position nor view model; every use below
            // sits under a mask inside 0xe, so none reach the views.
            imageAlpha = 0.0F;
            nameColor = 0;
            articleCodeColor = 0;
            descriptionColor = 0;
            detailVisible = false;
            upcColor = 0;
            upcVisibility = 0;
            iconVisibility = 0;
            upcNotEmpty = 0;
            name = null;
            description = null;
            articleCode = null;
            bundleInformation = null;
            imageUrl = null;
            detail = null;
            upc = null;
        }
        String upcLabel;
        // Formatted only when 0x80 was set above, that is when the UPC is null or non-empty.
        if ((dirtyFlags & 0x80L) != 0) {
            upcLabel = String.format(this.upcText.getResources().getString(R.string.product_detail_upc), upc);
        } else {
            upcLabel = null;
        }
        long itemDirty = dirtyFlags & 0xeL;
        if (itemDirty != 0) {
            // An empty UPC gets an empty label rather than null. Example: an empty UPC gives
            // upcNotEmpty 0, so the label is empty and upcText is GONE; "012" gives the
            // product_detail_upc pattern filled with it.
            if (upcNotEmpty == 0) {
                upcLabel = "";
            }
        } else {
            upcLabel = null;
        }
        if (itemDirty != 0) {
            icon.setVisibility(iconVisibility);
            // ViewUtils.loadImage receives the item's image url together with the ic_bottle
            // drawable resolved through AppCompatResources.
            ViewUtils.loadImage(bottleImage, imageUrl, AppCompatResources.getDrawable(bottleImage.getContext(), R.drawable.ic_bottle));
            // Sets the indicator's variable now; its views update when executeBindingsOn runs at
            // the end of this pass.
            bundleIndicator.setBundleItem(bundleInformation);
            TextViewBindingAdapter.setText(articleCodeText, articleCode);
            articleCodeText.setTextColor(articleCodeColor);
            TextViewBindingAdapter.setText(nameText, name);
            nameText.setTextColor(nameColor);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setTextColor(descriptionColor);
            TextViewBindingAdapter.setText(this.detailText, detail);
            ViewUtils.setVisible(this.detailText, detailVisible);
            // volumeText reuses iconVisibility, so it is shown exactly when the icon is.
            volumeText.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.upcText, upcLabel);
            this.upcText.setTextColor(upcColor);
            this.upcText.setVisibility(upcVisibility);
            // View.setAlpha exists from API 11.
            if(getBuildSdkInt() >= 11) {
                        this.bottleImage.setAlpha(imageAlpha);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the margin as the pixel value that getDimension resolved.
            ViewUtils.setTopMargin(this.mboundView0, topMargin);
        }
        // Runs after setBundleItem, so the indicator binds the new bundle information in this same
        // pass along with any pending changes of its own.
        executeBindingsOn(bundleIndicator);
    }
    // dirty flag; all bits set forces a full first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included indicator gets the same lifecycle owner as the row.
        this.bundleIndicator.setLifecycleOwner(lifecycleOwner);
    }
}
