/*
 * Declares the view references and the view model slot for a display-name creation screen. A
 * concrete subclass supplies the located views through the constructor and keeps the model current
 * through setViewModel.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding;
import com.sydenex.android.cep.myCoke.view.home.createDisplayName.CreateDisplayNameViewModel;

/**
 * Every view field is final, so the set of views is fixed for the life of the binding once the
 * subclass constructor has run.
 */
public abstract class CreateDisplayNameFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FCTextView createDisplayNameBody1;

  @NonNull
  public final FCTextView createDisplayNameBody2;

  @NonNull
  public final ImageView createDisplayNameImage;

  @NonNull
  public final FCEditText createDisplayNameInputText;

  @NonNull
  public final AppCompatImageView createDisplayNameInputTextClear;

  @NonNull
  public final AppCompatImageView createDisplayNameInputTextValidation;

  @NonNull
  public final FCButton createDisplayNameSubmitButton;

  @NonNull
  public final FCTextView errorText;

  /**
   * Holds a nested binding for the toolbar's own layout rather than a plain view, so its inner
   * views are reached through it.
   */
  @NonNull
  public final ToolbarCustomMyCokeSmallSizeBinding createDisplayNameToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout supportCreateDisplayNameConstraintLayout;

  @NonNull
  public final ConstraintLayout supportMainConstraintLayout;

  @Bindable
  public CreateDisplayNameViewModel mViewModel;

  public CreateDisplayNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView createDisplayNameBody1, FCTextView createDisplayNameBody2,
      ImageView createDisplayNameImage, FCEditText createDisplayNameInputText,
      AppCompatImageView createDisplayNameInputTextClear,
      AppCompatImageView createDisplayNameInputTextValidation, FCButton createDisplayNameSubmitButton,
      FCTextView errorText, ToolbarCustomMyCokeSmallSizeBinding createDisplayNameToolbar,
      ScrollView scrollView, ConstraintLayout supportCreateDisplayNameConstraintLayout,
      ConstraintLayout supportMainConstraintLayout) {
    // _localFieldCount tells the base class how many LiveData slots the subclass will observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.createDisplayNameBody1 = createDisplayNameBody1;
    this.createDisplayNameBody2 = createDisplayNameBody2;
    this.createDisplayNameImage = createDisplayNameImage;
    this.createDisplayNameInputText = createDisplayNameInputText;
    this.createDisplayNameInputTextClear = createDisplayNameInputTextClear;
    this.createDisplayNameInputTextValidation = createDisplayNameInputTextValidation;
    this.createDisplayNameSubmitButton = createDisplayNameSubmitButton;
    this.errorText = errorText;
    this.createDisplayNameToolbar = createDisplayNameToolbar;
    this.scrollView = scrollView;
    this.supportCreateDisplayNameConstraintLayout = supportCreateDisplayNameConstraintLayout;
    this.supportMainConstraintLayout = supportMainConstraintLayout;
  }

  /**
   * The concrete class stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CreateDisplayNameViewModel viewModel);

  @Nullable
  public CreateDisplayNameViewModel getViewModel() {
    return mViewModel;
  }
}
