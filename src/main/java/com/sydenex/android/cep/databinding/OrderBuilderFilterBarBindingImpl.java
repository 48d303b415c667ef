/*
 * Binds the order builder filter bar layout to three variables: a sort index, a result count and
 * an OrderBuilderViewModel. Setters and LiveData observers only record dirty bits in mDirtyFlags
 * and request a rebind. Bit 0x1 marks the view model's filter label LiveData, 0x2 its
 * active-filter LiveData, 0x4 the position, 0x8 the category, 0x10 the view model and 0x20 a full
 * invalidation. executeBindings later takes and clears those bits under the lock, works out text,
 * colours and visibility for just the changed inputs, and pushes them to the views. The view
 * model's LiveData is observed only after a binding pass has registered it.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

public class OrderBuilderFilterBarBindingImpl extends OrderBuilderFilterBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only grpFilter is mapped by id, into slot 9; the other views are found through their
        // layout binding tags, and the group gets no setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grpFilter, 9);
    }

    public OrderBuilderFilterBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, one slot per bound or
        // id-mapped view; the second constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OrderBuilderFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching LiveData slots 0 (filter label)
        // and 1 (active filters) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; the root instead gets this
        // binding's tag from setRootTag.
        this.bottomDivider.setTag(null);
        this.filterIcon.setTag(null);
        this.filterTitle.setTag(null);
        this.rootLayout.setTag(null);
        this.filterValue.setTag(null);
        this.filterSeparator.setTag(null);
        this.topDivider.setTag(null);
        this.clearIcon.setTag(null);
        this.clearText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask executeBindings tests (0x24, 0x28, 0x31, 0x32), so
                // one pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, including LiveData bits set by observers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 72, 57 and 81 are the generated variable ids for filterPosition, filterCategory and
        // viewModel; a value of the wrong type throws ClassCastException from the cast, and
        // unknown ids return false.
        if (72 == variableId) {
            setFilterPosition((Integer) variable);
        }
        else if (57 == variableId) {
            setFilterCategory((Integer) variable);
        }
        else if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterCategory(@Nullable Integer FilterCategory) {
        // The field is written outside the lock; only the dirty bit is guarded, and the view
        // update waits for the scheduled executeBindings.
        this.mFilterCategory = FilterCategory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that filterCategory changed, before the rebind is
        // requested.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setFilterPosition(@Nullable Integer FilterPosition) {
        this.mFilterPosition = FilterPosition;
        synchronized(this) {
            // 0x4 drives only the sort text on clearText, through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31 and 0x32, so a new view model re-reads and re-registers
            // both LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; returning true makes
        // the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFilterTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFilterTextChanged(LiveData<String> ViewModelFilterLabel, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(MutableLiveData<Boolean> ViewModelHasActiveFilters, int fieldId) {
        // Sets 0x2, which lies in the 0x32 mask that recolours the title and filter icon.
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
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer filterPosition = mFilterPosition;
        Integer filterCategory = mFilterCategory;
        OrderBuilderViewModel viewModel = mViewModel;
        String sortOption;
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null position into 0, so the first sort option is shown;
            // getFromArray yields null for an index outside the array, leaving clearText empty.
            // Example: position 2 shows the third entry of order_builder_sort_option.
            int sortIndex = ViewDataBinding.safeUnbox(filterPosition);
            sortOption = getFromArray(clearText.getResources().getStringArray(R.array.order_builder_sort_option), sortIndex);
        } else {
            sortOption = null;
        }

        long categoryDirty = dirtyFlags & 0x28L;
        int filterIconColor = 0;
        boolean hasMultipleResults;
        boolean hasResults;
        boolean clearClickable;
        int clearTextColor;
        int clearIconColor;
        int dividerColor;
        int containerVisibility;
        if (categoryDirty != 0) {
            // A null category unboxes to 0. Example: 0 gives hasResults false and a GONE bar; 1
            // shows the bar with gray_silver clear text, icon and divider and a non-clickable
            // separator; 3 turns them tundora and clickable.
            int resultCount = ViewDataBinding.safeUnbox(filterCategory);
            hasMultipleResults = resultCount > 1;
            hasResults = resultCount > 0;
            // the extra bits select which result text (singular 0x40 / plural 0x80) gets resolved below
            if (categoryDirty != 0) {
                dirtyFlags |= hasMultipleResults ? 2140288L : 1070144L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasResults ? 524288L : 262144L;
            }
            clearTextColor = hasMultipleResults ? getColorFromResource(clearText, R.color.tundora) : getColorFromResource(clearText, R.color.gray_silver);
            clearIconColor = hasMultipleResults ? getColorFromResource(clearIcon, R.color.tundora) : getColorFromResource(clearIcon, R.color.gray_silver);
            dividerColor = hasMultipleResults ? getColorFromResource(topDivider, R.color.tundora) : getColorFromResource(topDivider, R.color.gray_silver);
            // 0 and 8 are View.VISIBLE and View.GONE for rootLayout.
            containerVisibility = hasResults ? 0 : 8;
            clearClickable = hasMultipleResults;
        } else {
            // Defaults for a pass where the count is not dirty; every use of them below sits under
            // the same 0x28 check, so none reach the views.
            hasResults = false;
            hasMultipleResults = false;
            clearClickable = false;
            clearTextColor = 0;
            clearIconColor = 0;
            dividerColor = 0;
            containerVisibility = 0;
        }

        String filterLabel;
        int filterTitleColor;
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // A null view model gives a null LiveData, so updateLiveDataRegistration drops any
                // earlier observer in slot 0 and the label becomes null.
                LiveData<String> viewModelFilterLabel = (viewModel != null) ? viewModel.getFilterLabel() : null;
                updateLiveDataRegistration(0, viewModelFilterLabel);
                filterLabel = (viewModelFilterLabel != null) ? viewModelFilterLabel.getValue() : null;
            } else {
                filterLabel = null;
            }
            long activeFiltersDirty = dirtyFlags & 0x32L;
            if (activeFiltersDirty != 0) {
                LiveData viewModelHasActiveFilters = (viewModel != null) ? viewModel.getHasActiveFilters() : null;
                updateLiveDataRegistration(1, viewModelHasActiveFilters);
                // A missing LiveData or a null value unboxes to false, so the title and filter
                // icon stay gray_silver until true arrives.
                boolean hasActiveFilters = ViewDataBinding.safeUnbox(viewModelHasActiveFilters != null ? (Boolean) viewModelHasActiveFilters.getValue() : null);
                if (activeFiltersDirty != 0) {
                    dirtyFlags |= hasActiveFilters ? 131584L : 65792L;
                }
                filterTitleColor = hasActiveFilters ? getColorFromResource(filterTitle, R.color.tundora) : getColorFromResource(filterTitle, R.color.gray_silver);
                filterIconColor = hasActiveFilters ? getColorFromResource(filterIcon, R.color.tundora) : getColorFromResource(filterIcon, R.color.gray_silver);
            } else {
                filterTitleColor = 0;
            }
        } else {
            filterTitleColor = 0;
            filterLabel = null;
        }

        // Only one of the two strings is formatted, picked by the 0x40 or 0x80 bit set from the
        // count; both take filterCategory as the format argument.
        String singularResults = (dirtyFlags & 0x40L) != 0
                ? String.format(filterValue.getResources().getString(R.string.catalog_results_singular), filterCategory)
                : null;
        String resultsText;
        if ((dirtyFlags & 0x80L) != 0) {
            resultsText = String.format(filterValue.getResources().getString(R.string.catalog_results_plural), filterCategory);
        } else {
            resultsText = null;
        }
        // With the count dirty, a count of 0 or 1 takes the singular string and a larger count the
        // plural. Example: 1 gives the singular text, 5 the plural.
        long countDirty = dirtyFlags & 0x28L;
        if (countDirty != 0) {
            if (!hasMultipleResults) {
                resultsText = singularResults;
            }
        } else {
            resultsText = null;
        }

        // Every view driven by the count updates together: topDivider gets its colour as a
        // ColorDrawable background, and both dividers and the separator follow hasResults.
        if (countDirty != 0) {
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(dividerColor));
            ViewUtils.setVisible(this.topDivider, hasResults);
            ViewUtils.setVisible(bottomDivider, hasResults);
            this.rootLayout.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(filterValue, resultsText);
            this.filterSeparator.setClickable(clearClickable);
            ViewUtils.setVisible(filterSeparator, hasResults);
            this.clearText.setTextColor(clearTextColor);
            // setImageTintList exists from API 21, so older devices keep the icon's default tint.
            if(getBuildSdkInt() >= 21) {
                        this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(clearIconColor));
            }
        }

        // 0x32 covers active filters, view model and full invalidation; when only the label
        // changed, this block is skipped and filterIconColor's 0 is never applied.
        if ((dirtyFlags & 0x32L) != 0) {
            if(getBuildSdkInt() >= 21) {
                        filterIcon.setImageTintList(Converters.convertColorToColorStateList(filterIconColor));
            }
            this.filterTitle.setTextColor(filterTitleColor);
        }

        // Applies the label read from the view model's LiveData; a null LiveData or value clears
        // the title.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.filterTitle, filterLabel);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.clearText, sortOption);
        }
    }
    // dirty flag; all bits set forces a full first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
