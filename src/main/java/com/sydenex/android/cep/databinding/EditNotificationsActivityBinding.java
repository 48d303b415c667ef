/*
 * Holds the views of the edit-notifications screen: the toolbar and the disabled-state panel as
 * included bindings, the notification RecyclerView and the Loading view. It also holds a bindable
 * view model reference. The constructor passes the local field count to ViewDataBinding and stores
 * the four references, which the subclass pulls from its mapped view array.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.editNotifications.EditNotificationsViewModel;

public abstract class EditNotificationsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbarCustomMyCoke;

  @NonNull
  public final EditNotificationsDisabledBinding editNotificationsDisabled;

  @NonNull
  public final RecyclerView editNotificationRecycler;

  @NonNull
  public final Loading loading;

  /**
   * Assigned by setViewModel in EditNotificationsActivityBindingImpl, and stays null until that is
   * called.
   */
  @Bindable
  public EditNotificationsViewModel mViewModel;

  public EditNotificationsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomMyCokeBinding toolbarCustomMyCoke,
      EditNotificationsDisabledBinding editNotificationsDisabled, RecyclerView editNotificationRecycler,
      Loading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarCustomMyCoke = toolbarCustomMyCoke;
    this.editNotificationsDisabled = editNotificationsDisabled;
    this.editNotificationRecycler = editNotificationRecycler;
    this.loading = loading;
  }
}
