/*
 * Abstract base for the notification options binding. It holds the ConstraintLayout container, the
 * RecyclerView and a NotificationOptionViewModel reference, and the generated subclass supplies
 * the setter.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ComponentNotificationOptionBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public com.sydenex.android.cep.myCoke.view.components.notificationOption.NotificationOptionViewModel mViewModel;

    public ComponentNotificationOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes the container from bindings slot 0 and recyclerView from slot 1.
        this.container = container;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.notificationOption.NotificationOptionViewModel viewModel);

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.notificationOption.NotificationOptionViewModel getViewModel() {
      // Returns whatever setViewModel last stored, possibly null.
      return mViewModel;
    }
}
