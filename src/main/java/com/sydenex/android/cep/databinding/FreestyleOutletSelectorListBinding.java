/*
 * Abstract base for the outlet selector list layout binding. It holds final references to the
 * included dispenser cell, the cancel button, four texts, three containers and the address
 * RecyclerView, plus two bindable variables: a view model and a selected position. The subclass
 * constructor passes every view, already cast, to the constructor here. This constructor hands the
 * component, root and local field count to ViewDataBinding and stores each reference.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel;

public abstract class FreestyleOutletSelectorListBinding extends ViewDataBinding {
  @NonNull
  public final EstPairDispenserCellBinding dispenserCell;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final FCTextView notPairedText;

  @NonNull
  public final FCTextView oncePairedText;

  @NonNull
  public final ConstraintLayout startCell;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * Bindable fields read by layout expressions and written by the subclass setters.
   */
  @Bindable
  public OutletSelectorViewModel mViewModel;

  @Bindable
  public Integer mSelectedPosition;

  /**
   * Each view argument is stored as given with no null check, so the caller's slot casts decide
   * what each field holds.
   */
  public FreestyleOutletSelectorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EstPairDispenserCellBinding dispenserCell, Button cancelButton,
      FCTextView subtitleText, FCTextView titleText, ConstraintLayout buttonContainer,
      FCTextView notPairedText, FCTextView oncePairedText, ConstraintLayout startCell,
      ConstraintLayout listContainer, RecyclerView addressRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dispenserCell = dispenserCell;
    this.cancelButton = cancelButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.notPairedText = notPairedText;
    this.oncePairedText = oncePairedText;
    this.startCell = startCell;
    this.listContainer = listContainer;
    this.addressRecyclerView = addressRecyclerView;
  }
}
