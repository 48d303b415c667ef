/*
 * Connects the order-builder layout to OrderBuilderViewModel. Setting the model sets bit 0x8 and
 * requests a rebind. executeBindings then reads the model's syncInProgress and loader LiveData,
 * registers them as observed fields 0 and 1, and passes their values to ViewUtils.setVisible for
 * the overlay and the loading view. When either LiveData emits, onFieldChange sets only that
 * field's bit, so the next pass re-reads just the matching value. The included toolbar binding
 * shares the lifecycle owner, invalidation and the pending-work check, and its bindings run at the
 * end of each pass.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.overlay.Overlay;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

public class OrderBuilderActivityBindingImpl extends OrderBuilderActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, loading 1, overlay 2, toolbar include 3, RecyclerView 4. The include
        // is declared inside the view at index 0 and inflated from the toolbar_custom_my_coke
        // layout into slot 3.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {3}, new int[] {R.layout.toolbar_custom_my_coke});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id. Loading, overlay and root reach their slots
        // through layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.recycler_order_builder, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderBuilderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderBuilderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the two LiveData values and the toolbar binding, matching
        // onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3
            , (ToolbarCustomMyCokeBinding) bindings[3]
            , (Loading) bindings[1]
            , (Overlay) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.loading.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlay.setTag(null);
        // Links the toolbar binding as a child of this one, so its changes arrive through
        // onFieldChange case 2.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The first bind sets flag 0x10. Every mask in executeBindings (0x1b, 0x19, 0x1a) includes
        // that bit, so both views are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so a full rebind here also refreshes the included
        // layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here because executeBindings runs it
        // through executeBindingsOn.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the variable id for the view model. Any other id returns false, so the caller
        // knows the value was not taken.
        if (81 == variableId) {
            setOrderBuilderViewModel((OrderBuilderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderBuilderViewModel(@Nullable OrderBuilderViewModel OrderBuilderViewModel) {
        this.mOrderBuilderViewModel = OrderBuilderViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19 and 0x1a, so a new model re-reads both LiveData fields
            // and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes on this screen's lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding.
        // From a LiveData, fieldId BR._all means its value changed.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderBuilderViewModelSyncInProgress((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeOrderBuilderViewModelLoaderVisibleLive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x4, which no mask in executeBindings tests. A toolbar change therefore returns
     * true but rewrites none of this binding's own views.
     */
    public final boolean onChangeToolbarLayout(ToolbarCustomMyCokeBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A loader change sets bit 0x2, which appears only in mask 0x1a, so only the loading view is
     * re-read and updated.
     */
    private boolean onChangeOrderBuilderViewModelLoaderVisibleLive(LiveData<Boolean> OrderBuilderViewModelLoaderVisibleLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A syncInProgress change sets bit 0x1, which appears only in mask 0x19, so only the overlay
     * is refreshed.
     */
    private boolean onChangeOrderBuilderViewModelSyncInProgress(LiveData<Boolean> OrderBuilderViewModelSyncInProgress, int fieldId) {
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
            // The flags are copied and cleared under the lock. Bits set by a change that arrives
            // during this pass therefore survive and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> orderBuilderViewModelLoaderVisibleLive = null;
        LiveData<Boolean> orderBuilderViewModelSyncInProgress = null;
        Boolean orderBuilderViewModelLoaderVisibleLiveGetValue = null;
        Boolean orderBuilderViewModelSyncInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderBuilderViewModelLoaderVisibleLiveGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderBuilderViewModelSyncInProgressGetValue = false;
        OrderBuilderViewModel orderBuilderViewModel = mOrderBuilderViewModel;

        // 0x1b is the union of the two masks below. For example, flags 0x2 enter here and match
        // 0x1a but not 0x19, so only the loader branch runs.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (orderBuilderViewModel != null) {
                        // read orderBuilderViewModel.syncInProgress
                        orderBuilderViewModelSyncInProgress = orderBuilderViewModel.getSyncInProgress();
                    }
                    // Registering, even with null, replaces whatever was observed in slot 0. A
                    // swapped or cleared model therefore stops driving the overlay.
                    updateLiveDataRegistration(0, orderBuilderViewModelSyncInProgress);


                    if (orderBuilderViewModelSyncInProgress != null) {
                        // read orderBuilderViewModel.syncInProgress.getValue()
                        orderBuilderViewModelSyncInProgressGetValue = orderBuilderViewModelSyncInProgress.getValue();
                    }
                // safeUnbox turns a missing model, LiveData or value into false, and that false is
                // what ViewUtils.setVisible receives for the overlay.
                androidxDatabindingViewDataBindingSafeUnboxOrderBuilderViewModelSyncInProgressGetValue = ViewDataBinding.safeUnbox(orderBuilderViewModelSyncInProgressGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (orderBuilderViewModel != null) {
                        // read orderBuilderViewModel.LoaderVisibleLive
                        orderBuilderViewModelLoaderVisibleLive = orderBuilderViewModel.getLoaderVisibleLive();
                    }
                    // Slot 1 holds the loader LiveData, matching onFieldChange case 1.
                    updateLiveDataRegistration(1, orderBuilderViewModelLoaderVisibleLive);


                    if (orderBuilderViewModelLoaderVisibleLive != null) {
                        // read orderBuilderViewModel.LoaderVisibleLive.getValue()
                        orderBuilderViewModelLoaderVisibleLiveGetValue = orderBuilderViewModelLoaderVisibleLive.getValue();
                    }
                androidxDatabindingViewDataBindingSafeUnboxOrderBuilderViewModelLoaderVisibleLiveGetValue = ViewDataBinding.safeUnbox(orderBuilderViewModelLoaderVisibleLiveGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The loading view follows the loader LiveData, while the overlay below follows
            // syncInProgress.
            ViewUtils.setVisible(this.loading, androidxDatabindingViewDataBindingSafeUnboxOrderBuilderViewModelLoaderVisibleLiveGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setVisible(this.overlay, androidxDatabindingViewDataBindingSafeUnboxOrderBuilderViewModelSyncInProgressGetValue);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own views.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderBuilderViewModel.syncInProgress
        flag 1 (0x2L): orderBuilderViewModel.loaderVisibleLive
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): orderBuilderViewModel
        flag 4 (0x10L): set by invalidateAll
    flag mapping end*/
}
