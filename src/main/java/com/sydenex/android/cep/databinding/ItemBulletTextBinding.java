/*
 * Holds the TextView that is the whole layout of a bullet text row and returns it from getRoot, as
 * ViewBinding requires. The constructor is private.
 */
package com.sydenex.android.cep.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBulletTextBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private ItemBulletTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
