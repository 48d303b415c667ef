/*
 * Abstract base for the outlet selector list row binding. It keeps the row layout, three text
 * views, a radio button and the bindable model mModel. Subclasses implement setModel. getModel
 * returns whatever was last stored in mModel, which is null until a model is set.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.component.freestyleOutletSelectorListComponent.OutletSelectorListModel;

public abstract class FreestyleOutletSelectorListItemBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView addressText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final FCTextView storeNumberText;

  @Bindable
  public OutletSelectorListModel mModel;

  /**
   * Views are stored in argument order. The subclass passes its slot-cast views in this order, so
   * reordering the parameters would put views in the wrong fields.
   */
  public FreestyleOutletSelectorListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView addressText, ConstraintLayout itemLayout,
      FCTextView titleText, AppCompatRadioButton radioButton, FCTextView storeNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.radioButton = radioButton;
    this.storeNumberText = storeNumberText;
  }

  public abstract void setModel(@Nullable OutletSelectorListModel model);

  @Nullable
  public OutletSelectorListModel getModel() {
    return mModel;
  }
}
