/*
 * Declares the views of a dialog with two selectable text rows, an icon beside each, a title, a
 * cancel button and two divider views, and holds one bindable sort view model. The view fields are
 * final and assigned once through the constructor. A subclass must implement setViewModel to store
 * the model and schedule a rebind. getViewModel returns the stored model or null.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel;

public abstract class DispenserDashboardSortDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dashboardAlertIcon;

  @NonNull
  public final FCTextView alphabeticalOption;

  @NonNull
  public final FCButton cancelButton;

  @NonNull
  public final FCTextView timeRemainingOption;

  @NonNull
  public final FCTextView alertTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divisor1;

  @NonNull
  public final View divisor2;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Null until setViewModel stores a model. Anything reading it, such as a click handler, must
   * allow for null.
   */
  @Bindable
  public SortSelectionViewModel mViewModel;

  public DispenserDashboardSortDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dashboardAlertIcon, FCTextView alphabeticalOption,
      FCButton cancelButton, FCTextView timeRemainingOption, FCTextView alertTitle,
      ConstraintLayout rootLayout, View divisor1, View divisor2, ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardAlertIcon = dashboardAlertIcon;
    this.alphabeticalOption = alphabeticalOption;
    this.cancelButton = cancelButton;
    this.timeRemainingOption = timeRemainingOption;
    this.alertTitle = alertTitle;
    this.rootLayout = rootLayout;
    this.divisor1 = divisor1;
    this.divisor2 = divisor2;
    this.checkIcon = checkIcon;
  }

  /**
   * Implementations store the model here, and getViewModel then returns the same reference.
   */
  public abstract void setViewModel(@Nullable SortSelectionViewModel viewModel);

  @Nullable
  public SortSelectionViewModel getViewModel() {
    return mViewModel;
  }
}
