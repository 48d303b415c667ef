/*
 * Declares the views of the message-center screen: an included toolbar binding, a loading
 * indicator and the message list, plus a bindable message-center view model.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class MessageCenterActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbarBinding;

  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.Loading loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  /**
   * The message-center view model. The concrete binding reads its loading LiveData to drive
   * loadingView.
   */
  @Bindable
  public com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterViewModel mViewModel;

  public MessageCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomMyCokeBinding toolbarBinding,
      com.sydenex.android.cep.myCoke.view.components.loading.Loading loadingView,
      androidx.recyclerview.widget.RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.loadingView = loadingView;
    this.messageList = messageList;
  }
}
