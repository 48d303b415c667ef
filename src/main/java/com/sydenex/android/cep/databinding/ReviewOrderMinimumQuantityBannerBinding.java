/*
 * Holds the info icon and message text of the minimum-quantity banner, plus a bindable quantity
 * string. A subclass implements setQuantity, and getQuantity returns whatever mquantity holds,
 * which may be null.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class ReviewOrderMinimumQuantityBannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final FCTextView messageText;

  /**
   * The quantity is kept as a String and is passed unchanged into message formatting.
   */
  @Bindable
  public String mquantity;

  public ReviewOrderMinimumQuantityBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView infoIcon, FCTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.messageText = messageText;
  }

  public abstract void setQuantity(@Nullable String quantity);

  @Nullable
  public String getQuantity() {
    return mquantity;
  }
}
