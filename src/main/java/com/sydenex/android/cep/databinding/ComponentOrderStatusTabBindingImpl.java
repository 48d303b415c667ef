/*
 * Binds the order status tab strip by fanning a single OrderStatusTabViewModel out to four
 * included item bindings. Each item receives its count, its state and the model itself, while
 * icons, titles and click listeners are written only on a full invalidation. Item taps go through
 * four OnClickListener objects whose ids 1 to 4 come back into onClicked, which forwards each tap
 * to the matching view model method. The dirty flags combine one bit per nested item, one bit for
 * the view model and one for a full reset. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all cascade to the four children so the strip and its items stay in step.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ComponentOrderStatusTabBindingImpl extends ComponentOrderStatusTabBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root that holds the includes. The four item layouts land in binding slots
        // 1 to 4, which the constructor reads as submitted, preparing, scheduled and alert, in
        // that order.
        sIncludes.setIncludes(0, 
            new String[] {"component_order_status_tab_item", "component_order_status_tab_item", "component_order_status_tab_item", "component_order_status_tab_item"},
            new int[] {1, 2, 3, 4},
            new int[] {com.sydenex.android.cep.R.layout.component_order_status_tab_item,
                com.sydenex.android.cep.R.layout.component_order_status_tab_item,
                com.sydenex.android.cep.R.layout.component_order_status_tab_item,
                com.sydenex.android.cep.R.layout.component_order_status_tab_item});
        // No extra ids are needed because every bound view is either the root or one of the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks, one per tab item
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ComponentOrderStatusTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four included items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ComponentOrderStatusTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared, one per nested item. onFieldChange treats ids 0 to 3 as
        // alert, submitted, preparing and scheduled.
        super(bindingComponent, root, 4
            , (com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) bindings[4]
            , (com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) bindings[2]
            , (com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) bindings[3]
            , (com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each item as contained in this binding, so a rebind requested by an item is
        // handled through this parent.
        setContainedBinding(this.alertItem);
        setContainedBinding(this.preparingItem);
        setContainedBinding(this.scheduledItem);
        setContainedBinding(this.submittedItem);
        setRootTag(root);
        // Each callback carries the id that onClicked switches on: 1 submitted, 2 preparing, 3
        // scheduled, 4 alert. This matches which item receives each callback in executeBindings.
        mCallback2 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist because the first full pass hands them to the items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-reset bit. It is assigned rather than or-ed, so any earlier
                // partial bits are dropped. It selects both the view model block (mask 0x30) and
                // the fixed icon, title and listener block (mask 0x20).
                mDirtyFlags = 0x20L;
        }
        // Each item resets its own flags too, so a full refresh of the strip also refreshes every
        // item's views.
        submittedItem.invalidateAll();
        preparingItem.invalidateAll();
        scheduledItem.invalidateAll();
        alertItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any item counts as pending for the strip, because executeBindings runs
        // each item's bindings at its end.
        if (submittedItem.hasPendingBindings()) {
            return true;
        }
        if (preparingItem.hasPendingBindings()) {
            return true;
        }
        if (scheduledItem.hasPendingBindings()) {
            return true;
        }
        if (alertItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each item uses the same lifecycle owner as the strip.
        submittedItem.setLifecycleOwner(lifecycleOwner);
        preparingItem.setLifecycleOwner(lifecycleOwner);
        scheduledItem.setLifecycleOwner(lifecycleOwner);
        alertItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the view model id and the only variable this binding accepts. Any other id returns
        // false without storing anything.
        if (81 == variableId) {
            setViewModel((com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 on its own selects the view model block in executeBindings but not the icon
            // and title block.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of id 81 before asking for a rebind, so the item values are
        // recomputed on the next pass.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertItem((com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) object, fieldId);
            case 1 :
                return onChangeSubmittedItem((com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) object, fieldId);
            case 2 :
                return onChangePreparingItem((com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) object, fieldId);
            case 3 :
                return onChangeScheduledItem((com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAlertItem(com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding AlertItem, int fieldId) {
        // Field id 0 is treated as a change to the item as a whole. Any other id is ignored and
        // reports false.
        if (fieldId == 0) {
            synchronized(this) {
                    // The alert item sets 0x1, while submitted, preparing and scheduled use 0x2,
                    // 0x4 and 0x8. None of these four bits falls inside the masks tested in
                    // executeBindings, so they lead only to a pass that reaches the items through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmittedItem(com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding SubmittedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePreparingItem(com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding PreparingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScheduledItem(com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding ScheduledItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSubmittedInt = 0;
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates viewModelAlertStates = null;
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates viewModelSubmittedStates = null;
        // Read once into a local so the getters below all use the same model.
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel = mViewModel;
        int viewModelAlertInt = 0;
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates viewModelScheduledStates = null;
        com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates viewModelPreparingStates = null;
        int viewModelPreparingInt = 0;
        int viewModelScheduledInt = 0;

        // Example: after setViewModel alone the flags are 0x10. Because 0x10 & 0x30 is nonzero,
        // counts and states are read. Because 0x10 & 0x20 is zero, icons and titles are left as
        // they are.
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null model every count stays 0 and every state stays null, and those defaults
            // are still pushed to the items below.
            if (viewModel != null) {
                viewModelSubmittedInt = viewModel.getSubmittedCount();
                viewModelAlertInt = viewModel.getAlertCount();
                viewModelSubmittedStates = viewModel.getSubmittedState();
                viewModelScheduledInt = viewModel.getScheduledCount();
                viewModelPreparingStates = viewModel.getPreparingState();
                viewModelAlertStates = viewModel.getAlertState();
                viewModelPreparingInt = viewModel.getPreparingCount();
                viewModelScheduledStates = viewModel.getScheduledState();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.alertItem.setCount(viewModelAlertInt);
            this.alertItem.setStates(viewModelAlertStates);
            // Each item also gets the model itself, which the item uses to turn its state into a
            // label, indicator visibility and colour.
            this.alertItem.setViewModel(viewModel);
            this.preparingItem.setCount(viewModelPreparingInt);
            this.preparingItem.setStates(viewModelPreparingStates);
            this.preparingItem.setViewModel(viewModel);
            this.scheduledItem.setCount(viewModelScheduledInt);
            this.scheduledItem.setStates(viewModelScheduledStates);
            this.scheduledItem.setViewModel(viewModel);
            this.submittedItem.setCount(viewModelSubmittedInt);
            this.submittedItem.setStates(viewModelSubmittedStates);
            this.submittedItem.setViewModel(viewModel);
        }
        // Only a full reset rewrites icons, titles and listeners, since none of them read the
        // model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.alertItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sydenex.android.cep.R.drawable.ic_icon_orderstatus_alert));
            // Alert gets callback 4, which matches the onAlertTapped case in onClicked.
            this.alertItem.setClickListener(mCallback4);
            this.alertItem.setText(getRoot().getResources().getString(com.sydenex.android.cep.R.string.order_status_tab_alert));
            this.preparingItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sydenex.android.cep.R.drawable.ic_icon_orderstatus_preparing));
            this.preparingItem.setClickListener(mCallback2);
            this.preparingItem.setText(getRoot().getResources().getString(com.sydenex.android.cep.R.string.order_status_title_preparing));
            this.scheduledItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sydenex.android.cep.R.drawable.ic_icon_orderstatus_scheduled));
            this.scheduledItem.setClickListener(mCallback3);
            this.scheduledItem.setText(getRoot().getResources().getString(com.sydenex.android.cep.R.string.order_status_title_scheduled));
            this.submittedItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sydenex.android.cep.R.drawable.ic_icon_orderstatus_submitted));
            this.submittedItem.setClickListener(mCallback1);
            this.submittedItem.setText(getRoot().getResources().getString(com.sydenex.android.cep.R.string.order_status_title_submitted));
        }
        // Runs unconditionally, so values just set on the items reach their views in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.submittedItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.preparingItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.scheduledItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.alertItem);
    }
    // callback impls
    @Override
    public final void onClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // Ids outside 1 to 4 fall through the switch with no effect.
        switch(callbackArg_0) {
            case 2: {
                // localize variables for thread safety
                com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A tap that arrives while no model is set is dropped by the null check above.
                    viewModel.onPreparingTapped();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAlertTapped();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onScheduledTapped();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSubmittedTapped();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
