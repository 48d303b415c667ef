/*
 * Abstract binding for the message center header layout, exposing its options view of type
 * NotificationOptionListView. Both inflate overloads end in inflateInternal with
 * R.layout.message_center_header; the shorter one supplies the default binding component.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.notificationOption.NotificationOptionListView;

public abstract class MessageCenterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final NotificationOptionListView options;

  public MessageCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotificationOptionListView options) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options = options;
  }

  @NonNull
  public static MessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit binding component; the three-argument form calls it
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static MessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_center_header, root, attachToRoot, component);
  }
}
