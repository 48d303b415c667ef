/*
 * Holds the panel shown when notifications are disabled: a settings button and a description text.
 * The constructor runs the ViewDataBinding setup and then stores both references. The panel
 * declares no bindable variables.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EditNotificationsDisabledBinding extends ViewDataBinding {
  @NonNull
  public final FCButton editNotificationDisableSettings;

  @NonNull
  public final FCTextView editNotificationDisabledDescription;

  public EditNotificationsDisabledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCButton editNotificationDisableSettings, FCTextView editNotificationDisabledDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNotificationDisableSettings = editNotificationDisableSettings;
    this.editNotificationDisabledDescription = editNotificationDisabledDescription;
  }
}
