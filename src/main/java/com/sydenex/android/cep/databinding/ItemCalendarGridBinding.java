/*
 * Holds the RecyclerView that is the whole layout of a calendar grid item and returns it from
 * getRoot, as ViewBinding requires. The constructor is private.
 */
package com.sydenex.android.cep.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemCalendarGridBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  private ItemCalendarGridBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
