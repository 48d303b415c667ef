/*
 * Abstract holder for a toolbar layout with a logo image, a left button image and a title text. It
 * adds a nullable Boolean variable, centerInToolbar, that a subclass applies to the title.
 * getCenterInToolbar returns the last value given to that setter.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.FCToolbar;

public abstract class ToolbarCustomMyCokeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final FCToolbar toolbar;

  /**
   * A boxed Boolean keeps null distinct from false; it stays null until the setter is called.
   */
  @Bindable
  public Boolean mCenterInToolbar;

  public ToolbarCustomMyCokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeLogo, ImageView leftButton, FCTextView titleText, FCToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLogo = homeLogo;
    this.leftButton = leftButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setCenterInToolbar(@Nullable Boolean centerInToolbar);

  @Nullable
  public Boolean getCenterInToolbar() {
    return mCenterInToolbar;
  }
}
