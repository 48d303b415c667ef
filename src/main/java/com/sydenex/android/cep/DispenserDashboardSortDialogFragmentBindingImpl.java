/*
 * Drives a two-row sort dialog from one integer LiveData in the view model. Each pass reads that
 * value and highlights the row whose code matches (4 for the alphabetical row, 3 for the
 * time-remaining row) with text and background colours. It also passes each match result to
 * ViewUtils.setVisible for one of the two icons. Clicks on the rows come back through onClicked,
 * which asks the view model to apply the matching code. Dirty bits are 0x1 for a LiveData change,
 * 0x2 for a replaced view model and 0x4 for full invalidation; only 0x4 also sets fonts and click
 * listeners.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;

/**
 * Serves as the click target for both option rows. The callback id given to each listener selects
 * the branch in onClicked.
 */
public class DispenserDashboardSortDialogFragmentBindingImpl extends DispenserDashboardSortDialogFragmentBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views take part in no binding and are located by id in slots 5 to 8. The two
        // rows, the two icons and the root (slots 0 to 4) are found through their binding tags.
        sViewsWithIds.put(R.id.dashboard_alert_title, 5);
        sViewsWithIds.put(R.id.divisor_1, 6);
        sViewsWithIds.put(R.id.divisor_2, 7);
        sViewsWithIds.put(R.id.dashboard_alert_button_cancel, 8);
    }

        // holder for onClick listener
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
        // holder for onClick listener
    @Nullable
    public final android.view.View.OnClickListener mCallback21;

    public DispenserDashboardSortDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DispenserDashboardSortDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed slot is needed, used for the sort LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[8]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.dashboardAlertIcon.setTag(null);
        this.alphabeticalOption.setTag(null);
        this.timeRemainingOption.setTag(null);
        this.rootLayout.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left set, so the first pass both applies colours (mask 0x7) and
                // attaches fonts and listeners (mask 0x4).
                mDirtyFlags = 0x4L;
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
        // 81 is the binding variable id of the view model
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers a colour refresh but not the font and listener setup, which stays
            // as first attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDispenserSort((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1 and returns true, which lets the base class
     * schedule a rebind.
     */
    public final boolean onChangeViewModelDispenserSort(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDispenserSort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel viewModel = mViewModel;
        // The defaults apply when no bit in 0x7 is set. In that case the later block that uses
        // them is skipped as well.
        boolean viewModelDispenserSortInt4 = false;
        boolean viewModelDispenserSortInt3 = false;
        int alphabeticalOptionTextColor = 0;
        int alphabeticalOptionBackgroundColor = 0;
        int timeRemainingOptionTextColor = 0;
        int timeRemainingOptionBackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<java.lang.Integer> viewModelDispenserSort = null;
                java.lang.Integer viewModelDispenserSortGetValue = null;

                if (viewModel != null) {
                    // read viewModel.dispenserSort
                    viewModelDispenserSort = viewModel.getDispenserSort();
                }
                // Re-registering each pass moves the observer to the current view model's
                // LiveData, or clears slot 0 when there is none.
                updateLiveDataRegistration(0, viewModelDispenserSort);


                if (viewModelDispenserSort != null) {
                    // read viewModel.dispenserSort.getValue()
                    viewModelDispenserSortGetValue = viewModelDispenserSort.getValue();
                }


                // read safe_unbox(viewModel.dispenserSort.getValue())
                int safeUnboxViewModelDispenserSortGetValue = ViewDataBinding.safeUnbox(viewModelDispenserSortGetValue);

                // A null model, LiveData or value unboxes to 0, so neither test matches, both rows
                // get gray_dusty text on white, and setVisible receives false for both icons.
                viewModelDispenserSortInt4 = safeUnboxViewModelDispenserSortGetValue == 4;
                viewModelDispenserSortInt3 = safeUnboxViewModelDispenserSortGetValue == 3;
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelDispenserSortInt4 ? 0x140L : 0xa0L;
            }
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelDispenserSortInt3 ? 0x410L : 0x208L;
            }

                // read safe_unbox(viewModel.dispenserSort.getValue()) == 4 ? @color/black : @color/gray_dusty
                alphabeticalOptionTextColor = viewModelDispenserSortInt4 ? ViewDataBinding.getColorFromResource(this.alphabeticalOption, R.color.black) : ViewDataBinding.getColorFromResource(this.alphabeticalOption, R.color.gray_dusty);
                // read safe_unbox(viewModel.dispenserSort.getValue()) == 4 ? @color/address_list_background_selected : @color/white
                alphabeticalOptionBackgroundColor = viewModelDispenserSortInt4 ? ViewDataBinding.getColorFromResource(this.alphabeticalOption, R.color.address_list_background_selected) : ViewDataBinding.getColorFromResource(this.alphabeticalOption, R.color.white);
                // read safe_unbox(viewModel.dispenserSort.getValue()) == 3 ? @color/black : @color/gray_dusty
                timeRemainingOptionTextColor = viewModelDispenserSortInt3 ? ViewDataBinding.getColorFromResource(this.timeRemainingOption, R.color.black) : ViewDataBinding.getColorFromResource(this.timeRemainingOption, R.color.gray_dusty);
                // read safe_unbox(viewModel.dispenserSort.getValue()) == 3 ? @color/address_list_background_selected : @color/white
                timeRemainingOptionBackgroundColor = viewModelDispenserSortInt3 ? ViewDataBinding.getColorFromResource(this.timeRemainingOption, R.color.address_list_background_selected) : ViewDataBinding.getColorFromResource(this.timeRemainingOption, R.color.white);
        }
        // Example: a value of 3 gives the time-remaining row black text on the selected background
        // and passes true to setVisible for checkIcon. The alphabetical row stays gray_dusty on
        // white, and dashboardAlertIcon receives false.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtils.setVisible(this.dashboardAlertIcon, viewModelDispenserSortInt4);
            ViewBindingAdapter.setBackground(this.alphabeticalOption, Converters.convertColorToDrawable(alphabeticalOptionBackgroundColor));
            this.alphabeticalOption.setTextColor(alphabeticalOptionTextColor);
            ViewBindingAdapter.setBackground(this.timeRemainingOption, Converters.convertColorToDrawable(timeRemainingOptionBackgroundColor));
            this.timeRemainingOption.setTextColor(timeRemainingOptionTextColor);
            ViewUtils.setVisible(this.checkIcon, viewModelDispenserSortInt3);
        }
        // Runs only on a full invalidation, which the constructor triggers. Fonts and listeners
        // therefore do not depend on the view model and are not reapplied on data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.setFont(this.alphabeticalOption, this.alphabeticalOption.getResources().getString(R.string.font_unity_text_bold));
            this.alphabeticalOption.setOnClickListener(mCallback22);
            ViewUtils.setFont(this.timeRemainingOption, this.timeRemainingOption.getResources().getString(R.string.font_unity_text_bold));
            this.timeRemainingOption.setOnClickListener(mCallback21);
        }
    }

    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel viewModel = mViewModel;



        // The model is read once into a local, so a click that arrives while none is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // data binding null check
                if (viewModel != null) {
                    // The label string is resolved from resources at click time and passed with
                    // code 4, the same value the colour logic tests for this row.
                    viewModel.applySort(4, this.alphabeticalOption.getResources().getString(R.string.sort_option_alphabetical), 1);
                }
                break;
            }
            case 1: {
                // data binding null check
                if (viewModel != null) {
                    // This row sends code 3. Once the view model updates the observed LiveData,
                    // the next pass moves the highlight and the check icon here.
                    viewModel.applySort(3, this.timeRemainingOption.getResources().getString(R.string.sort_option_time_remaining), 1);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
