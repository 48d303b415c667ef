/*
 * Base binding for the no-connection screen. It holds final references to the message and "oops"
 * texts, a retry button and two images, all set once through the constructor. It declares no
 * inflate helpers or variables.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class NoConnectionActivityBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView messageText;

  @NonNull
  public final FCButton retryButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final FCTextView noConnectionOopsText;

  /**
   * The parameter order differs from the field order, so a concrete binding must pass the views
   * positionally as listed here.
   */
  public NoConnectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView messageText, FCTextView noConnectionOopsText, FCButton retryButton,
      AppCompatImageView imageView, ImageView image1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.noConnectionOopsText = noConnectionOopsText;
    this.retryButton = retryButton;
    this.imageView = imageView;
    this.image1 = image1;
  }
}
