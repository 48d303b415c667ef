/*
 * Abstract binding for the app-upgrade screen. It declares the layout's button, image, title and
 * summary texts, the guideline, barrier and container views, and a bindable view model. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores each view. Storing and reacting to the model is left to the subclass.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.view.appUpgrade.AppUpgradeViewModel;

public abstract class AppUpgradeActivityBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final FCButton button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutContentContainer;

  @NonNull
  public final FCTextView summaryText;

  @NonNull
  public final FCTextView titleText;

  /**
   * Holds the model last set through setViewModel; getViewModel returns it, and it is null until
   * set.
   */
  @Bindable
  public AppUpgradeViewModel mViewModel;

  public AppUpgradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierImage, FCButton button, ConstraintLayout rootLayout,
      Guideline guidelineCenterVertical, ImageView image, ConstraintLayout layoutContentContainer,
      FCTextView summaryText, FCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierImage = barrierImage;
    this.button = button;
    this.rootLayout = rootLayout;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.image = image;
    this.layoutContentContainer = layoutContentContainer;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the model here and decides how the views are refreshed from it.
   */
  public abstract void setViewModel(@Nullable AppUpgradeViewModel viewModel);

  @Nullable
  public AppUpgradeViewModel getViewModel() {
    return mViewModel;
  }
}
