/*
 * Holds the header of the edit-notifications list, which is a single title text view stored after
 * the ViewDataBinding setup.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EditNotificationsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView editNotificationTitle;

  public EditNotificationsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView editNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNotificationTitle = editNotificationTitle;
  }
}
