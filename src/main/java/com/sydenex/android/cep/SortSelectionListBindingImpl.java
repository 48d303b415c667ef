/*
 * Drives a sort-option list from a SortSelectionViewModel. Its orderBuilderSort LiveData picks
 * which of three rows looks selected (0 best match, 1 name, 2 article code). The chosen row gets
 * black text, the selected background and a visible check, and the others get gray text on white.
 * Its isUserAvailable LiveData shows or hides the article-code row and the lower divider. Tapping
 * a row calls applySort with that row's number and label; LiveData changes, a new view model and
 * invalidateAll each set a dirty bit that executeBindings consumes to rewrite only the affected
 * views.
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

public class SortSelectionListBindingImpl extends SortSelectionListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 8 to 10 (title, top divider, cancel button) are found by id; slots 0 to 7 hold the
        // root and the tagged rows, checks and lower divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_builder_alert_title, 8);
        sViewsWithIds.put(R.id.divisor_1, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }

    /**
     * This is source id 3. The three listeners are built in the constructor and attached to their
     * rows only on a full bind (bit 0x8).
     */
    @Nullable
    public final android.view.View.OnClickListener articleCodeClickListener;
    @Nullable
    public final android.view.View.OnClickListener bestMatchClickListener;
    @Nullable
    public final android.view.View.OnClickListener nameClickListener;

    /**
     * Bits are 0x1 for a sort value change, 0x2 for a user availability change, 0x4 for a replaced
     * view model and 0x8 for a full rebind; the constructor's invalidateAll replaces the initial
     * -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SortSelectionListBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        11,
                        sIncludes,
                        sViewsWithIds));
    }

    public SortSelectionListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // There are two local fields: slot 0 observes the sort LiveData and slot 1 observes
        // isUserAvailable. bindings[0] is the root layout, and the rest go to the base constructor
        // in its parameter order.
        super(
                bindingComponent,
                root,
                2,
                (ImageView) bindings[7],
                (FCButton) bindings[10],
                (ConstraintLayout) bindings[0],
                (View) bindings[9],
                (View) bindings[5],
                (ImageView) bindings[4],
                (FCTextView) bindings[8],
                (FCTextView) bindings[6],
                (FCTextView) bindings[3],
                (FCTextView) bindings[1],
                (ImageView) bindings[2]);
        // Tags are cleared only on the views located by tag; the id-mapped title, top divider and
        // cancel button are left as they are.
        this.articleCodeCheck.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerBottom.setTag(null);
        this.nameCheck.setTag(null);
        this.articleCodeOption.setTag(null);
        this.nameOption.setTag(null);
        this.bestMatchOption.setTag(null);
        this.bestMatchCheck.setTag(null);
        setRootTag(root);
        // listeners
        bestMatchClickListener = new OnClickListener(this, 1);
        // Source ids must match the cases in onClicked: 1 for best match, 2 for name, 3 for
        // article code.
        nameClickListener = new OnClickListener(this, 2);
        articleCodeClickListener = new OnClickListener(this, 3);
        invalidateAll();

    }

    /**
     * Each case passes the row's number (the one executeBindings treats as selected for that row),
     * its label from resources, and a trailing 0. For example, a tap on the name row calls
     * applySort(1, name label, 0); once orderBuilderSort holds 1, the name row is drawn selected.
     * Taps with no view model do nothing.
     */
    @Override
    public final void onClicked(int sourceId, View viewInstance) {
        switch (sourceId) {
            case 1: {
                SortSelectionViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    viewModelObj.applySort(
                            0,
                            bestMatchOption.getResources().getString(R.string.sort_option_best_match),
                            0);
                }
                break;
            }
            case 2: {
                SortSelectionViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    viewModelObj.applySort(
                            1,
                            nameOption.getResources().getString(R.string.sort_option_name),
                            0);
                }
                break;
            }
            case 3: {
                SortSelectionViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    viewModelObj.applySort(
                            2,
                            articleCodeOption.getResources().getString(R.string.sort_option_article_code),
                            0);
                }
            }
        }
    }

    /**
     * Bit 0x4 is in both the 0xd and 0xe masks, so a new view model recomputes the row colours and
     * the availability visibility, but not the fonts or listeners, which need bit 0x8.
     */
    @Override
    public void setViewModel(@Nullable SortSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Slot 0 is the sort LiveData and slot 1 the availability LiveData; an unknown slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSortType((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeVisibilityFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks bit 0x1; onChangeVisibilityFlag applies the same rule and marks 0x2.
     */
    private boolean onChangeSortType(
            LiveData<Integer> sortType,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityFlag(
            LiveData<Boolean> visibilityFlag,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock, so a change landing mid-pass starts
     * another pass. Mask 0xd (0x1, 0x4, 0x8) covers the sort-driven row styling, 0xe (0x2, 0x4,
     * 0x8) covers availability, and 0x8 alone covers fonts and listeners.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when a block is skipped, and the setter block with the same
        // mask is then skipped too, so they are never written.
        boolean articleCodeSelected = false;
        boolean nameSelected = false;
        boolean bestMatchSelected = false;
        int articleCodeTextColor = 0;
        int articleCodeBackgroundColor = 0;
        int nameBackgroundColor = 0;
        int nameTextColor = 0;
        int bestMatchBackgroundColor = 0;
        int bestMatchTextColor = 0;
        int userVisibility = 0;
        SortSelectionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> sortType = null;
                if (viewModel != null) {
                    sortType = viewModel.getOrderBuilderSort();
                }
                // Points slot 0 at the current view model's sort LiveData, so later values arrive
                // through onFieldChange as slot 0.
                updateLiveDataRegistration(0, sortType);

                // safeUnbox turns a missing LiveData or a null value into 0, so with no view model
                // the best-match row is drawn selected and the other two unselected.
                int sortTypeValue = ViewDataBinding.safeUnbox(sortType != null ? sortType.getValue() : null);

                // read sortType == 2
                articleCodeSelected = sortTypeValue == 2;
                // read sortType == 1
                nameSelected = sortTypeValue == 1;
                // read sortType == 0
                bestMatchSelected = sortTypeValue == 0;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (articleCodeSelected) {
                        dirtyFlags |= 0x28000L;
                    } else {
                        dirtyFlags |= 0x14000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (nameSelected) {
                        dirtyFlags |= 0x220L;
                    } else {
                        dirtyFlags |= 0x110L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (bestMatchSelected) {
                        dirtyFlags |= 0x2080L;
                    } else {
                        dirtyFlags |= 0x1040L;
                    }
                }

                // Selected rows use black text on address_list_background_selected, and unselected
                // rows use gray_dusty text on white. For example, sort value 2 makes
                // articleCodeSelected true, so the article-code row turns black on the selected
                // background while name and best match stay gray on white.
                articleCodeTextColor = articleCodeSelected
                        ? ViewDataBinding.getColorFromResource(articleCodeOption, R.color.black)
                        : ViewDataBinding.getColorFromResource(articleCodeOption, R.color.gray_dusty);
                articleCodeBackgroundColor = articleCodeSelected
                        ? ViewDataBinding.getColorFromResource(articleCodeOption,
                                R.color.address_list_background_selected)
                        : ViewDataBinding.getColorFromResource(articleCodeOption, R.color.white);
                nameBackgroundColor = nameSelected
                        ? ViewDataBinding.getColorFromResource(nameOption, R.color.address_list_background_selected)
                        : ViewDataBinding.getColorFromResource(nameOption, R.color.white);
                nameTextColor = nameSelected
                        ? ViewDataBinding.getColorFromResource(nameOption, R.color.black)
                        : ViewDataBinding.getColorFromResource(nameOption, R.color.gray_dusty);
                bestMatchBackgroundColor = bestMatchSelected
                        ? ViewDataBinding.getColorFromResource(bestMatchOption,
                                R.color.address_list_background_selected)
                        : ViewDataBinding.getColorFromResource(bestMatchOption, R.color.white);
                bestMatchTextColor = bestMatchSelected
                        ? ViewDataBinding.getColorFromResource(bestMatchOption, R.color.black)
                        : ViewDataBinding.getColorFromResource(bestMatchOption, R.color.gray_dusty);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> userAvailableData = null;
                if (viewModel != null) {
                    userAvailableData = viewModel.isUserAvailable;
                }
                updateLiveDataRegistration(1, userAvailableData);

                // A null LiveData or value unboxes to false, which gives GONE; with no view model,
                // for example, the article-code row and lower divider are hidden.
                boolean userAvailable = ViewDataBinding.safeUnbox(
                        userAvailableData != null ? userAvailableData.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (userAvailable) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                userVisibility = ((userAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Backgrounds are applied as drawables that Converters.convertColorToDrawable builds from
        // the colour ints; the check icons follow the same selected flags through
        // ViewUtils.setVisible.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewUtils.setVisible(this.articleCodeCheck, articleCodeSelected);
            ViewUtils.setVisible(this.nameCheck, nameSelected);
            ViewBindingAdapter.setBackground(this.articleCodeOption,
                    Converters.convertColorToDrawable(articleCodeBackgroundColor));
            this.articleCodeOption.setTextColor(articleCodeTextColor);
            ViewBindingAdapter.setBackground(this.nameOption, Converters.convertColorToDrawable(nameBackgroundColor));
            this.nameOption.setTextColor(nameTextColor);
            ViewBindingAdapter.setBackground(this.bestMatchOption,
                    Converters.convertColorToDrawable(bestMatchBackgroundColor));
            this.bestMatchOption.setTextColor(bestMatchTextColor);
            ViewUtils.setVisible(this.bestMatchCheck, bestMatchSelected);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The lower divider and the article-code row share one visibility value, so both
            // appear or disappear together when isUserAvailable changes.
            this.dividerBottom.setVisibility(userVisibility);
            this.articleCodeOption.setVisibility(userVisibility);
        }
        // Only invalidateAll sets bit 0x8, so fonts and click listeners are applied on a full
        // bind; setViewModel does not apply them again.
        if ((dirtyFlags & 0x8L) != 0) {
            FCTextView articleCodeView = this.articleCodeOption;
            ViewUtils.setFont(articleCodeView,
                    articleCodeView.getResources().getString(R.string.font_unity_text_bold));
            this.articleCodeOption.setOnClickListener(articleCodeClickListener);

            FCTextView nameView = this.nameOption;
            ViewUtils.setFont(nameView, nameView.getResources().getString(R.string.font_unity_text_bold));
            this.nameOption.setOnClickListener(nameClickListener);

            FCTextView bestMatchView = this.bestMatchOption;
            ViewUtils.setFont(bestMatchView, bestMatchView.getResources().getString(R.string.font_unity_text_bold));
            this.bestMatchOption.setOnClickListener(bestMatchClickListener);
        }
    }

    /**
     * Returns true while any dirty bit is pending.
     */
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
     * Assigns 0x8, which every mask in executeBindings includes, so all views are written on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 81 is the binding id of the view model variable
        if (81 == variableId) {
            setViewModel((SortSelectionViewModel) variable);
            return true;
        }
        return false;
    }

}
