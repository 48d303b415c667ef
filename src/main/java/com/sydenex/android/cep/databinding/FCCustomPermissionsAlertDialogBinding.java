/*
 * Declares the typed handles for a permissions alert dialog layout: three buttons and two text
 * views set once in the constructor, plus three bindable variables for a visibility flag and two
 * click listeners. The concrete subclass supplies the views and implements the binding logic.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FCCustomPermissionsAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final FCButton alertDialogDontShowAgain;

  @NonNull
  public final FCButton alertDialogPositiveAction;

  @NonNull
  public final FCButton alertDialogRemindLater;

  @NonNull
  public final FCTextView equipmentNotificationsOffBody;

  @NonNull
  public final FCTextView equipmentNotificationsOffTitle;

  /**
   * Boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public View.OnClickListener mPositiveClickListener;

  @Bindable
  public View.OnClickListener mRemindLaterClickListener;

  /**
   * View parameters come sorted by field name, not by position in the layout, and a caller must
   * pass them in that order, as the subclass does with slots 5, 3, 4, 2 and 1.
   */
  public FCCustomPermissionsAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCButton alertDialogDontShowAgain, FCButton alertDialogPositiveAction,
      FCButton alertDialogRemindLater, FCTextView equipmentNotificationsOffBody,
      FCTextView equipmentNotificationsOffTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDialogDontShowAgain = alertDialogDontShowAgain;
    this.alertDialogPositiveAction = alertDialogPositiveAction;
    this.alertDialogRemindLater = alertDialogRemindLater;
    this.equipmentNotificationsOffBody = equipmentNotificationsOffBody;
    this.equipmentNotificationsOffTitle = equipmentNotificationsOffTitle;
  }
}
