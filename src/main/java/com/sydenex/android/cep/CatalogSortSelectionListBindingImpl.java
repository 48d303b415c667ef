/*
 * Binds a sort-option menu to a SortSelectionViewModel. It observes two LiveData values: it
 * colours and ticks whichever of the three options matches the current sort, and hides the article
 * code option and its divider unless a user is available. Taps on the options become applySort
 * calls. Setters and LiveData callbacks only raise bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings later takes and clears those bits and redraws just the views whose
 * inputs changed. Bit 0x1 marks the sort value, 0x2 the user flag, 0x4 a new view model and 0x8 a
 * full refresh.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel;

/**
 * Implementing Listener lets the three OnClickListener callbacks route every tap back into
 * onClicked with their own id.
 */
public class CatalogSortSelectionListBindingImpl extends CatalogSortSelectionListBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by layout id and placed in fixed slots
        // 8 to 10 of the 11-slot array; slots 0 to 7 are filled from the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_builder_alert_title, 8);
        sViewsWithIds.put(R.id.divisor_1, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public CatalogSortSelectionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-element array whose indexes
        // the second constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CatalogSortSelectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching registration slots 0 and 1 in
        // executeBindings; each cast index must agree with sViewsWithIds and the layout tags or
        // the wrong view is stored.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (FCButton) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (View) bindings[5]
            , (ImageView) bindings[4]
            , (FCTextView) bindings[8]
            , (FCTextView) bindings[6]
            , (FCTextView) bindings[3]
            , (FCTextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the tags by which mapBindings located these views.
        this.articleCodeSelectedImage.setTag(null);
        this.menuContainer.setTag(null);
        this.articleCodeDivider.setTag(null);
        this.nameSelectedImage.setTag(null);
        this.articleCodeOption.setTag(null);
        this.nameOption.setTag(null);
        this.bestMatchOption.setTag(null);
        this.sortSelectionImage.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 come back as sourceId in onClicked and must match its
        // cases.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Starts with a full refresh, so the first executeBindings also sets fonts and click
        // listeners, not only the data-driven state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 is part of every mask executeBindings
                // checks, so it already covers any narrower bits still pending.
                mDirtyFlags = 0x8L;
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
        // 81 is the only variable id accepted here; any other id changes nothing and returns
        // false.
        if (81 == variableId) {
            setViewModel((SortSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SortSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new model makes both the sort and the
            // user blocks re-read their LiveData and re-register observers on it.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 81 that setVariable matches.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for orderBuilderSort, 1
        // for isUserAvailable; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderBuilderSort((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsUserAvailable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelOrderBuilderSort(LiveData<Integer> ViewModelOrderBuilderSort, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class schedule a rebind,
        // and false schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsUserAvailable(LiveData<Boolean> ViewModelIsUserAvailable, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every step of this pass uses the same instance even if
        // setViewModel runs meanwhile.
        SortSelectionViewModel viewModel = mViewModel;
        boolean bestMatchSelected;
        int articleCodeTextColor;
        int articleCodeBackgroundColor;
        int nameBackgroundColor;
        int bestMatchBackgroundColor;
        int userAvailableVisibility;
        int bestMatchTextColor;
        int nameTextColor;
        boolean articleCodeSelected;
        boolean nameSelected;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is sort 0x1, model 0x4 and full refresh 0x8, so a change only to isUserAvailable
            // (0x2) skips all sort work.
            long sortDirtyFlags = dirtyFlags & 0xdL;
            if (sortDirtyFlags != 0) {
                LiveData<Integer> viewModelOrderBuilderSort = null;
                if (viewModel != null) {
                    // read viewModel.orderBuilderSort
                    viewModelOrderBuilderSort = viewModel.getOrderBuilderSort();
                }
                // Re-registers slot 0 on every pass so a swapped model moves the observer to its
                // LiveData; with no model, null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelOrderBuilderSort);
                // safeUnbox turns a missing value into 0, so an unset sort shows best match as
                // selected. A value of 1 selects only name; a value outside 0 to 2 selects none,
                // leaving all three options unselected.
                int sortOption = ViewDataBinding.safeUnbox(viewModelOrderBuilderSort != null ? viewModelOrderBuilderSort.getValue() : null);
                articleCodeSelected = sortOption == 2;
                nameSelected = sortOption == 1;
                bestMatchSelected = sortOption == 0;
                if (sortDirtyFlags != 0) {
                    dirtyFlags |= articleCodeSelected ? 163840L : 81920L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= nameSelected ? 544L : 272L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= bestMatchSelected ? 8320L : 4160L;
                }
                // Each option uses the same rule: selected gives an
                // address_list_background_selected background with black text, otherwise a white
                // background with gray_dusty text.
                articleCodeTextColor = articleCodeSelected
                        ? ViewDataBinding.getColorFromResource(articleCodeOption, R.color.black)
                        : ViewDataBinding.getColorFromResource(articleCodeOption, R.color.gray_dusty);
                articleCodeBackgroundColor = articleCodeSelected
                        ? ViewDataBinding.getColorFromResource(articleCodeOption, R.color.address_list_background_selected)
                        : ViewDataBinding.getColorFromResource(articleCodeOption, R.color.white);
                nameBackgroundColor = nameSelected
                        ? ViewDataBinding.getColorFromResource(nameOption, R.color.address_list_background_selected)
                        : ViewDataBinding.getColorFromResource(nameOption, R.color.white);
                nameTextColor = nameSelected
                        ? ViewDataBinding.getColorFromResource(nameOption, R.color.black)
                        : ViewDataBinding.getColorFromResource(nameOption, R.color.gray_dusty);
                bestMatchBackgroundColor = bestMatchSelected
                        ? ViewDataBinding.getColorFromResource(bestMatchOption, R.color.address_list_background_selected)
                        : ViewDataBinding.getColorFromResource(bestMatchOption, R.color.white);
                bestMatchTextColor = bestMatchSelected
                        ? ViewDataBinding.getColorFromResource(bestMatchOption, R.color.black)
                        : ViewDataBinding.getColorFromResource(bestMatchOption, R.color.gray_dusty);
            }
            else {
                bestMatchTextColor = 0;
                articleCodeTextColor = 0;
                bestMatchBackgroundColor = 0;
                articleCodeBackgroundColor = 0;
                nameBackgroundColor = 0;
                nameTextColor = 0;
                bestMatchSelected = false;
                articleCodeSelected = false;
                nameSelected = false;
            }

            // 0xe is user flag 0x2, model 0x4 and full refresh 0x8.
            long userDirtyFlags = dirtyFlags & 0xeL;
            if (userDirtyFlags != 0) {
                LiveData<Boolean> viewModelIsUserAvailable = null;
                if (viewModel != null) {
                    // read viewModel.isUserAvailable
                    viewModelIsUserAvailable = viewModel.isUserAvailable;
                }
                // Keeps slot 1 observing the current model's isUserAvailable, or nothing when the
                // model is null.
                updateLiveDataRegistration(1, viewModelIsUserAvailable);
                // A null model or unset value unboxes to false, which hides the article code
                // option and divider.
                boolean userAvailable = ViewDataBinding.safeUnbox(viewModelIsUserAvailable != null ? viewModelIsUserAvailable.getValue() : null);
                if (userDirtyFlags != 0) {
                    dirtyFlags |= userAvailable ? 2048L : 1024L;
                }
                userAvailableVisibility = userAvailable ? View.VISIBLE : View.GONE;
            }
            else {
                userAvailableVisibility = 0;
            }
        }
        else {
            nameSelected = false;
            nameTextColor = 0;
            articleCodeTextColor = 0;
            bestMatchTextColor = 0;
            bestMatchBackgroundColor = 0;
            userAvailableVisibility = 0;
            articleCodeBackgroundColor = 0;
            nameBackgroundColor = 0;
            articleCodeSelected = false;
            bestMatchSelected = false;
        }

        // Uses the same 0xd mask as the computing block, so views are written only with values
        // computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // Ticks follow the selection: articleCodeSelectedImage for value 2, nameSelectedImage
            // for 1, and sortSelectionImage for best match 0.
            ViewUtils.setVisible(this.articleCodeSelectedImage, articleCodeSelected);
            ViewUtils.setVisible(this.nameSelectedImage, nameSelected);
            ViewBindingAdapter.setBackground(this.articleCodeOption, Converters.convertColorToDrawable(articleCodeBackgroundColor));
            this.articleCodeOption.setTextColor(articleCodeTextColor);
            ViewBindingAdapter.setBackground(this.nameOption, Converters.convertColorToDrawable(nameBackgroundColor));
            this.nameOption.setTextColor(nameTextColor);
            ViewBindingAdapter.setBackground(this.bestMatchOption, Converters.convertColorToDrawable(bestMatchBackgroundColor));
            this.bestMatchOption.setTextColor(bestMatchTextColor);
            ViewUtils.setVisible(this.sortSelectionImage, bestMatchSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the article code option is only shown when a user is available
            this.articleCodeDivider.setVisibility(userAvailableVisibility);
            this.articleCodeOption.setVisibility(userAvailableVisibility);
        }
        // Fonts and click listeners do not depend on model data, so they are applied only when
        // invalidateAll has run, including the constructor's call.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.setFont(this.articleCodeOption, this.articleCodeOption.getResources().getString(R.string.font_unity_text_bold));
            // Callback ids map as article code 3, name 2 and best match 1, and onClicked switches
            // on these ids.
            this.articleCodeOption.setOnClickListener(mCallback3);
            ViewUtils.setFont(this.nameOption, this.nameOption.getResources().getString(R.string.font_unity_text_bold));
            this.nameOption.setOnClickListener(mCallback2);
            ViewUtils.setFont(this.bestMatchOption, this.bestMatchOption.getResources().getString(R.string.font_unity_text_bold));
            this.bestMatchOption.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // Each case passes the sort value that executeBindings compares for highlighting (best
        // match 0, name 1, article code 2) with that option's label from resources. With no model
        // set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                SortSelectionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applySort(0, bestMatchOption.getResources().getString(R.string.sort_option_best_match), 2);
                }
                break;
            }
            case 2: {
                SortSelectionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applySort(1, nameOption.getResources().getString(R.string.sort_option_name), 2);
                }
                break;
            }
            case 3: {
                SortSelectionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.applySort(2, articleCodeOption.getResources().getString(R.string.sort_option_article_code), 2);
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
