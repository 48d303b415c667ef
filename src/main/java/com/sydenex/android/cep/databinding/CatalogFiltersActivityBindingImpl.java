/*
 * Binds a FiltersViewModel to the catalog filters screen. Setting the model, or a change in either
 * of its two LiveData values, raises a dirty bit. executeBindings then takes the bits,
 * re-registers the LiveData it reads and updates only what those bits cover: the button text from
 * the results label, and the loading view's visibility. The included toolbar binding is kept in
 * step, because invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to it.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;

public class CatalogFiltersActivityBindingImpl extends CatalogFiltersActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 7 slots in total, and the toolbar_custom_button layout included under the root
        // (slot 0) is bound into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_button"}, new int[] {3}, new int[] {R.layout.toolbar_custom_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are found by id. Slots 1 and 2, the loading view and the button, are not in
        // this table.
        sViewsWithIds.put(R.id.filter_expandable_list, 4);
        sViewsWithIds.put(R.id.expandable_filter_footer, 5);
        sViewsWithIds.put(R.id.filter_footer, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public CatalogFiltersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CatalogFiltersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: the loading LiveData, the results-label LiveData and the toolbar
        // binding, which are ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[2]
            , (ToolbarCustomButtonBinding) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ExpandableListView) bindings[4]
            , (com.sydenex.android.cep.myCoke.view.components.slideUpFooter.SlideUpFooter) bindings[6]
            , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[1]
            );
        this.button.setTag(null);
        // Registers the toolbar as a child binding so that it follows this binding's rebinds.
        setContainedBinding(this.toolbar);
        this.loading.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and it lies inside both masks 0x19 and 0x1a, so
                // the next pass refreshes both the loading visibility and the button text.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the binding variable id of the view model
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.filters.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.filters.FiltersViewModel viewModel) {
        // Bit 0x8 marks a new model and is part of both masks, so both values are read again from
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar observe its LiveData under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the registration order in executeBindings: id 0 is the loading
                // LiveData and id 1 is the results-label LiveData.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarCustomButtonBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a change to the observed object itself (field id 0) sets bit 0x1 and returns true
        // so that a rebind follows; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(ToolbarCustomButtonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelTitleGetValue1 = null;
        boolean viewModelLoadingGetValueUnboxViewModelLoadingGetValue0 = false;
        com.sydenex.android.cep.myCoke.view.home.filters.FiltersViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;

        // 0x1b is the union of the two masks below, so a change to the toolbar alone (0x4) skips
        // every model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers the loading value, a new model and invalidate-all. Example: a loading
            // change sets 0x1; 0x1 & 0x19 is non-zero but 0x1 & 0x1a is zero, so only the
            // visibility is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getIsLoading();
                    }
                    // Called even when the LiveData is null, so slot 0 tracks whichever LiveData
                    // the current model has, or none.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValueUnboxViewModelLoadingGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // 0x1a covers the results label, a new model and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsLabel
                        viewModelTitle1 = viewModel.getResultsLabel();
                    }
                    updateLiveDataRegistration(1, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.resultsLabel.getValue()
                        viewModelTitleGetValue1 = viewModelTitle1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no model or an unset label, the button receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelTitleGetValue1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Boolean into false, so with no model or no loading value
            // setVisible receives false.
            com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.loading, viewModelLoadingGetValueUnboxViewModelLoadingGetValue0);
        }
        // The toolbar's bindings run at the end of every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.resultsLabel
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
