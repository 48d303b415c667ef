/*
 * Abstract binding for a bottom-sheet selection layout with a title text, a list and a button. It
 * carries two bindable variables, a view model and a selected position, for a subclass to set.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionViewModel;

public abstract class BottomSheetSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FCTextView titleText;

  @Bindable
  public BottomSheetSelectionViewModel mViewModel;

  /**
   * A boxed Integer, so the selected position stays null until it is set.
   */
  @Bindable
  public Integer mSelectedPosition;

  public BottomSheetSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RecyclerView recyclerView, FCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
