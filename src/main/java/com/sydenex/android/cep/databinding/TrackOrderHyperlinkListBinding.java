/*
 * Abstract holder for a track-order layout. It has a root ConstraintLayout with two buttons, top
 * and bottom dividers, an inner container with an icon and title, a RecyclerView list and a footer
 * text. It declares no bindable variables; the constructor stores each of the ten views a subclass
 * passes in.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class TrackOrderHyperlinkListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FCTextView footerText;

  /**
   * Arguments map one to one onto the fields in order, so a subclass must pass the views in this
   * sequence; _localFieldCount goes to ViewDataBinding.
   */
  public TrackOrderHyperlinkListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, Button firstButton, Button secondButton,
      View dividerTop, View dividerBottom, ConstraintLayout container, ImageView icon,
      FCTextView titleText, RecyclerView list, FCTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.list = list;
    this.footerText = footerText;
  }
}
