/*
 * Holds final references to a screen's CRM button and checkbox, store button, two texts, divider
 * and subtitle, all supplied by a subclass constructor. It declares no model variable or binding
 * logic of its own.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCCheckBox;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class CustomTabsFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FCButton crmButton;

  @NonNull
  public final FCCheckBox crmCheckBox;

  @NonNull
  public final FCButton daGoToStoreButton;

  @NonNull
  public final FCTextView daText;

  @NonNull
  public final View itemExpandedDivider;

  @NonNull
  public final FCTextView itemSubtitle;

  @NonNull
  public final FCTextView termsAndConditions1Text;

  public CustomTabsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCButton crmButton, FCCheckBox crmCheckBox, FCButton daGoToStoreButton, FCTextView daText,
      View itemExpandedDivider, FCTextView itemSubtitle, FCTextView termsAndConditions1Text) {
    // _localFieldCount goes straight to the base class, which sizes its observed-field slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.crmButton = crmButton;
    this.crmCheckBox = crmCheckBox;
    this.daGoToStoreButton = daGoToStoreButton;
    this.daText = daText;
    this.itemExpandedDivider = itemExpandedDivider;
    this.itemSubtitle = itemSubtitle;
    this.termsAndConditions1Text = termsAndConditions1Text;
  }
}
