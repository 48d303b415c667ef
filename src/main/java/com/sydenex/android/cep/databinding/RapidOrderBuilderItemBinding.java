/*
 * Holds typed references to the views of a rapid-order builder item: a card view, a proposed-order
 * layout and an order-download layout, each with images, a title and a subtitle. It also keeps a
 * bindable quantity, which a subclass sets through setQuantity and getQuantity reads back. Every
 * view field is final and fixed by the constructor.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class RapidOrderBuilderItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final ImageView orderDownloadBgImage;

  @NonNull
  public final ImageView orderDownloadImage;

  @NonNull
  public final ConstraintLayout orderDownloadLayout;

  @NonNull
  public final FCTextView orderDownloadSubtitle;

  @NonNull
  public final FCTextView orderDownloadTitle;

  @NonNull
  public final ConstraintLayout proposedOrderLayout;

  @NonNull
  public final ImageView rapidOrderImage;

  @NonNull
  public final ImageView rapidOrderNewImage;

  @NonNull
  public final FCTextView rapidOrderNewSubtitle;

  @NonNull
  public final FCTextView rapidOrderNewTitle;

  @NonNull
  public final FCTextView rapidOrderSubtitle;

  @NonNull
  public final FCTextView rapidOrderTitle;

  /**
   * Written by the subclass's setQuantity and returned as-is by getQuantity; it may be null.
   */
  @Bindable
  public Integer mquantity;

  /**
   * The views arrive in this parameter order, which differs from the field order. A subclass must
   * pass them by position exactly as listed here, because several share a type and a swap would
   * still compile.
   */
  public RapidOrderBuilderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView orderDownloadBgImage, ImageView orderDownloadImage,
      ConstraintLayout orderDownloadLayout, FCTextView orderDownloadSubtitle,
      FCTextView orderDownloadTitle, ConstraintLayout proposedOrderLayout,
      androidx.cardview.widget.CardView cardView, ImageView rapidOrderImage,
      ImageView rapidOrderNewImage, FCTextView rapidOrderNewSubtitle, FCTextView rapidOrderNewTitle,
      FCTextView rapidOrderSubtitle, FCTextView rapidOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.orderDownloadBgImage = orderDownloadBgImage;
    this.orderDownloadImage = orderDownloadImage;
    this.orderDownloadLayout = orderDownloadLayout;
    this.orderDownloadSubtitle = orderDownloadSubtitle;
    this.orderDownloadTitle = orderDownloadTitle;
    this.proposedOrderLayout = proposedOrderLayout;
    this.rapidOrderImage = rapidOrderImage;
    this.rapidOrderNewImage = rapidOrderNewImage;
    this.rapidOrderNewSubtitle = rapidOrderNewSubtitle;
    this.rapidOrderNewTitle = rapidOrderNewTitle;
    this.rapidOrderSubtitle = rapidOrderSubtitle;
    this.rapidOrderTitle = rapidOrderTitle;
  }

  /**
   * Each implementation decides whether storing a new quantity also schedules a rebind.
   */
  public abstract void setQuantity(@Nullable Integer quantity);

  @Nullable
  public Integer getQuantity() {
    return mquantity;
  }
}
