/*
 * Declares the views of the pair-dispenser permission screen, including the small toolbar binding
 * for its included layout, together with a bindable permission view model. The view references are
 * fixed at construction from views the subclass supplies, and setViewModel is left to the
 * subclass.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class McFragmentPairDispenserPermissionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCButton openSettingsButton;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView navigateToAppText;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView descriptionText;

  @NonNull
  public final ImageView step3Image;

  /**
   * The binding of the included toolbar layout, not a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarCustomMyCokeSmallSizeBinding toolbarBinding;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The permission-screen view model. It is read back through getViewModel.
   */
  @Bindable
  public com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermissionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
   * 0.
   */
  public McFragmentPairDispenserPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.sydenex.android.cep.base.infrastructure.components.FCButton openSettingsButton,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView navigateToAppText,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView descriptionText,
      ImageView step3Image, ToolbarCustomMyCokeSmallSizeBinding toolbarBinding,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openSettingsButton = openSettingsButton;
    this.navigateToAppText = navigateToAppText;
    this.descriptionText = descriptionText;
    this.step3Image = step3Image;
    this.toolbarBinding = toolbarBinding;
    this.rootLayout = rootLayout;
  }

  /**
   * The concrete binding stores the value. In the shown subclass this triggers no rebind.
   */
  public abstract void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermissionViewModel ViewModel);

  @Nullable
  public com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserPermissionViewModel getViewModel() {
    return mViewModel;
  }
}
