/*
 * Binds the order-builder header: it shows or hides the inner loader container, feeds the product
 * count, sort option and view model into the included filter bar, and passes the loading flag to
 * the included empty layout. Four view-model LiveData values are registered under local field ids:
 * 0 loading state, 3 product count, 4 loader visibility and 5 sort option. A change to one marks
 * that field's dirty bit, and the next executeBindings recomputes only the outputs whose masks
 * include it. Lifecycle owner, invalidation and pending-binding checks are passed on to both
 * included bindings, and their bindings run at the end of each pass.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.databinding.OrderBuilderFilterBarBinding;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

public class BuilderHeaderBindingImpl extends BuilderHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the filter bar into slot 2, and slot 1, the inner container,
        // includes the empty layout into slot 3; slot 4 is the outlet selector found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"order_builder_filter_bar"}, new int[]{2}, new int[]{R.layout.order_builder_filter_bar});
        sIncludes.setIncludes(1, new String[]{"order_builder_empty_layout"}, new int[]{3}, new int[]{R.layout.order_builder_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderBuilderAddressComponent, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BuilderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BuilderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the six cases handled in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector) bindings[4]
            , (com.sydenex.android.cep.OrderBuilderEmptyLayoutBinding) bindings[3]
            , (com.sydenex.android.cep.databinding.OrderBuilderFilterBarBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        // This inner container in slot 1 is the view whose visibility executeBindings controls.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.filterBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is in every mask in executeBindings; the
                // children are invalidated too, because their views are updated only by their own
                // bindings.
                mDirtyFlags = 0x80L;
        }
        filterBar.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding still has changes to
        // apply.
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new view model makes every LiveData be read again and
            // re-registered on the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, since LiveData bound inside them is observed
        // only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
            filterBar.setLifecycleOwner(lifecycleOwner);
            emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that this binding needs a rebind; ids outside 0 to 5
        // return false.
        switch (localFieldId) {
            case 0 :
                return onPrimaryBooleanChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onEmptyLayoutChanged((com.sydenex.android.cep.OrderBuilderEmptyLayoutBinding) object, fieldId);
            case 2 :
                return onFilterBarChanged((com.sydenex.android.cep.databinding.OrderBuilderFilterBarBinding) object, fieldId);
            case 3 :
                return onIntegerChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onSecondaryBooleanChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onMutableIntegerChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryBooleanChanged(androidx.lifecycle.LiveData<java.lang.Boolean> PrimaryBoolean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other property id leaves the
        // flags alone, and the other handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyLayoutChanged(OrderBuilderEmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFilterBarChanged(OrderBuilderFilterBarBinding FilterBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in masks 0xc9 and 0xc8, so a new product count recomputes container visibility
     * and the filter bar position.
     */
    public final boolean onIntegerChanged(androidx.lifecycle.LiveData<java.lang.Integer> Integer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the empty layout's loading value, through mask 0xd0.
     */
    public final boolean onSecondaryBooleanChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SecondaryBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the filter category, through mask 0xe0.
     */
    public final boolean onMutableIntegerChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableInteger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        OrderBuilderViewModel viewModel = mViewModel;
        int viewModelLoaderVisibility = 0;
        java.lang.Integer productsCountValue = null;
        boolean hasProducts = false;
        java.lang.Boolean viewModelLoaderVisibleLiveValue = null;
        java.lang.Integer viewModelSortOptionValue = null;
        boolean hasProductsOrBlocked = false;
        boolean safeUnboxViewModelLoadingStateLiveValue = false;

        // Masks: 0xc9 (full refresh, view model, product count, loading state) for visibility,
        // 0xd0 for loader visibility, 0xe0 for sort option.
        if ((dirtyFlags & 0xf9L) != 0) {
            if ((dirtyFlags & 0xc9L) != 0) {
                LiveData<java.lang.Integer> viewModelProductsCount = null;
                if (viewModel != null) {
                    // read viewModel.getProductsCount()
                    viewModelProductsCount = viewModel.getProductsCount();
                }
                // Registering under id 3 moves the observer to the current LiveData, or to none
                // when the view model is null.
                updateLiveDataRegistration(3, viewModelProductsCount);
                if (viewModelProductsCount != null) {
                    productsCountValue = viewModelProductsCount.getValue();
                }
                // safeUnbox turns a null count into 0, which counts as no products; a value of 3
                // makes hasProducts true and sets 0x200, while 0 sets 0x100.
                hasProducts = androidx.databinding.ViewDataBinding.safeUnbox(productsCountValue) > 0;
                if(((dirtyFlags & 0xc9L) != 0)) {
                    if(hasProducts) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoaderVisibleLive = null;
                if (viewModel != null) {
                    viewModelLoaderVisibleLive = viewModel.getLoaderVisibleLive();
                }
                updateLiveDataRegistration(4, viewModelLoaderVisibleLive);
                if (viewModelLoaderVisibleLive != null) {
                    viewModelLoaderVisibleLiveValue = viewModelLoaderVisibleLive.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<?> viewModelSortOption = null;
                if (viewModel != null) {
                    viewModelSortOption = viewModel.getSortOption();
                }
                updateLiveDataRegistration(5, viewModelSortOption);
                if (viewModelSortOption != null) {
                    viewModelSortOptionValue = (java.lang.Integer) viewModelSortOption.getValue();
                }
            }
        }
        // Credit blocking is checked only when there are no products, because a positive count
        // already decides the result.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read viewModel.isCreditBlocked()
                hasProductsOrBlocked = viewModel.isCreditBlocked();
            }
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            if (hasProducts) {
                hasProductsOrBlocked = true;
            }

            if(((dirtyFlags & 0xc9L) != 0)) {
                if(hasProductsOrBlocked) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            // When no visibility input changed, the combined flag stays false and the visibility
            // steps below are skipped.
            hasProductsOrBlocked = false;
        }
        // Loading state is read only when neither products nor a credit block has already decided
        // to hide the container.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<java.lang.Boolean> viewModelLoadingStateLive = null;
            if (viewModel != null) {
                viewModelLoadingStateLive = viewModel.getLoadingStateLive();
            }
            updateLiveDataRegistration(0, viewModelLoadingStateLive);

                // read safeUnbox(viewModel.loadingStateLive.getValue())
                safeUnboxViewModelLoadingStateLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateLive != null ? viewModelLoadingStateLive.getValue() : null);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            // hidden when there are products, the credit is blocked, or loading is in progress
            boolean isHidden = hasProductsOrBlocked || safeUnboxViewModelLoadingStateLiveValue;

            if(((dirtyFlags & 0xc9L) != 0)) {
                if(isHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: count 0, credit not blocked and loading false leave visibility 0, which is
            // View.VISIBLE; a count of 3, a credit block or loading true each give View.GONE.
            if (isHidden) {
                viewModelLoaderVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            this.mboundView0.setVisibility(viewModelLoaderVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.emptyLayout.setLoading(viewModelLoaderVisibleLiveValue);
        }
        // 0xc8 leaves out the loading bit, since the filter position depends only on the product
        // count.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.filterBar.setFilterPosition(productsCountValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.filterBar.setFilterCategory(viewModelSortOptionValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.filterBar.setViewModel(viewModel);
        }
        // Included bindings run after this one has pushed their variables, so they use this pass's
        // values.
        executeBindingsOn(filterBar);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
