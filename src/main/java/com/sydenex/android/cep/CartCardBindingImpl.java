/*
 * Drives a cart card from three LiveData values of its view model. A sync flag swaps the text for
 * a shimmer placeholder, a second flag shows or removes the whole card, and an item count is
 * formatted into the card text. Setters and LiveData callbacks only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, recomputes each value whose inputs
 * changed, and applies them in one pass. LiveData changes reach the views only while a lifecycle
 * owner is set on the binding.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.dashboard.cartCard.CartCardViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public class CartCardBindingImpl extends CartCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cart_image, 3);
        sViewsWithIds.put(R.id.arrow_image, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public CartCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 text, 2 shimmer, 3 cart image, 4 arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CartCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three LiveData observer slots: 0 for the sync flag, 1 for the card-visibility
        // flag and 2 for the item count. Slot 4 is passed as arrowImage and slot 3 as cartImage,
        // matching the id map above.
        super(bindingComponent, root, 3
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (FCTextView) bindings[1]
                , (ShimmerFrameLayout) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views found by tag; the two images located by id are left
        // as they are.
        this.shimmerLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all three masks, so the first pass computes every view value.
            mDirtyFlags = 0x10L;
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

    /**
     * Only id 81, the view model, is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((CartCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CartCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new view model registers all three LiveData
            // again and recomputes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 for the sync flag, 1 for
        // the card flag and 2 for the count. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeArrowLiveData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCountLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeArrowLiveData(LiveData<Boolean> ArrowLiveData, int fieldId) {
        // Bit 0x2 reaches only mask 0x1a, so a card-flag change recomputes only the root's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibleLiveData(LiveData<Boolean> VisibleLiveData, int fieldId) {
        // Bit 0x1 reaches only mask 0x19, which drives the shimmer and the text visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCountLiveData(LiveData<Integer> CountLiveData, int fieldId) {
        // Bit 0x4 reaches only mask 0x1c, so a count change reformats the text without touching
        // any visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step keeps a change that arrives during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelVisibleLiveData = null;
        int androidDatabindingViewDataBindingSafeUnboxVisibleLiveDataBooleanearX = 0;
        // Starts at 0, which is VISIBLE. It becomes 8 only when the card flag is false, so a true
        // flag keeps the card shown.
        int androidDatabindingViewDataBindingSafeUnboxArrowLiveDataBooleanearX = 0;
        CartCardViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxArrowLiveData = false;
        Boolean arrowLiveDataBooleanearXArrowLiveData = null;
        LiveData<Boolean> viewModelArrowLiveData = null;
        LiveData<Integer> viewModelCountLiveData = null;
        Boolean visibleLiveDataBooleanearXVisibleLiveData = null;
        Integer countLiveData2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleLiveData = false;
        String formatBatchValuesCartCardText1 = null;

        // 0x19 is all, view model and sync flag; 0x1a is all, view model and card flag; 0x1c is
        // all, view model and count.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            viewModelVisibleLiveData = viewModel.getSyncInProgress();
                        }
                        // With no view model, null is registered, which drops any earlier observer
                        // in slot 0, so an old model's LiveData stops driving this card.
                        updateLiveDataRegistration(0, viewModelVisibleLiveData);

                        if (viewModelVisibleLiveData != null) {
                            visibleLiveDataBooleanearXVisibleLiveData = viewModelVisibleLiveData.getValue();
                        }
                        // A null value unboxes to false, giving no shimmer and a visible text (0).
                        androidxDatabindingViewDataBindingSafeUnboxVisibleLiveData = ViewDataBinding.safeUnbox(visibleLiveDataBooleanearXVisibleLiveData);
                        if ((dirtyFlags & 0x19L) != 0) {
                            if (androidxDatabindingViewDataBindingSafeUnboxVisibleLiveData) {
                                dirtyFlags |= 0x100L;
                            } else {
                                dirtyFlags |= 0x80L;
                            }
                        }

                        // text is INVISIBLE while the shimmer is shown
                        androidDatabindingViewDataBindingSafeUnboxVisibleLiveDataBooleanearX = androidxDatabindingViewDataBindingSafeUnboxVisibleLiveData ? 4 : 0;
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            viewModelArrowLiveData = viewModel.getCartVisible();
                        }
                        updateLiveDataRegistration(1, viewModelArrowLiveData);

                        if (viewModelArrowLiveData != null) {
                            arrowLiveDataBooleanearXArrowLiveData = viewModelArrowLiveData.getValue();
                        }
                        // A null or false flag unboxes to false and leads to visibility 8 below.
                        androidxDatabindingViewDataBindingSafeUnboxArrowLiveData = ViewDataBinding.safeUnbox(arrowLiveDataBooleanearXArrowLiveData);
                        if ((dirtyFlags & 0x1aL) != 0) {
                            if (androidxDatabindingViewDataBindingSafeUnboxArrowLiveData) {
                                dirtyFlags |= 0x40L;
                            } else {
                                dirtyFlags |= 0x20L;
                            }
                        }

                        // GONE when false
                        if (!androidxDatabindingViewDataBindingSafeUnboxArrowLiveData) {
                            androidDatabindingViewDataBindingSafeUnboxArrowLiveDataBooleanearX = 8;
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelCountLiveData = viewModel.getItemCount();
                        }
                        updateLiveDataRegistration(2, viewModelCountLiveData);

                        if (viewModelCountLiveData != null) {
                            countLiveData2 = viewModelCountLiveData.getValue();
                        }
                        // The count is passed to String.format as an Integer. When the view model,
                        // the LiveData or its value is null, the format argument is null. With a
                        // count of 3, the cart_card_text format receives 3.
                        formatBatchValuesCartCardText1 = String.format(this.textView.getResources().getString(R.string.cart_card_text), countLiveData2);
                }
        }

        // Views are applied in this order: text, then shimmer with text visibility, then root
        // visibility. Each step runs only when its mask matched.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textView, formatBatchValuesCartCardText1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both views follow the same flag in opposite ways. True shows the shimmer and sets
            // the text to INVISIBLE (4), which keeps its layout space. False hides the shimmer and
            // shows the text (0).
            ViewUtils.setVisible(this.shimmerLayout, androidxDatabindingViewDataBindingSafeUnboxVisibleLiveData);
            this.textView.setVisibility(androidDatabindingViewDataBindingSafeUnboxVisibleLiveDataBooleanearX);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility 8 on the root removes the whole card from layout.
            this.mboundView0.setVisibility(androidDatabindingViewDataBindingSafeUnboxArrowLiveDataBooleanearX);
        }
    }
    // bits: 0x1 visible data, 0x2 arrow data, 0x4 count data, 0x8 view model, 0x10 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
