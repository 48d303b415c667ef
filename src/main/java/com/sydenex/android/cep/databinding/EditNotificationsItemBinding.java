/*
 * Holds one notification permission row: a SwitchCompat and a display-name text view. It also
 * holds the bindable NotificationPermissionItem that supplies their values. The constructor stores
 * both views after the ViewDataBinding setup.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.NotificationPermissionItem;

public abstract class EditNotificationsItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final FCTextView displayNameText;

  /**
   * Written by setPermissionItem in the implementation and read once per executeBindings pass.
   */
  @Bindable
  public NotificationPermissionItem mPermissionItem;

  public EditNotificationsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat notificationSwitch, FCTextView displayNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSwitch = notificationSwitch;
    this.displayNameText = displayNameText;
  }
}
