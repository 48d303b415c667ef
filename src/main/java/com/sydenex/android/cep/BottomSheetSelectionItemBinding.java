/*
 * Holds the views of one selection row (the checkmark, icon and label) together with the bindable
 * view model, click listener and row position that a concrete binding reads when it updates the
 * row. The constructor only stores the views passed in; the three bindable fields start null and
 * are filled by the subclass setters.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class BottomSheetSelectionItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView checkmark;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView label;

  @Bindable
  public com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel mViewModel;

  @Bindable
  public com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionListener mListener;

  @Bindable
  public java.lang.Integer mPosition;

  public BottomSheetSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView checkmark,
      androidx.appcompat.widget.AppCompatImageView icon,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.icon = icon;
    this.label = label;
  }
}
