/*
 * Declares the views of a layout with a header, a back icon, a tab strip, a pager, a content area,
 * a loading view and three text views, and holds one bindable UI-state object. The toolbar field
 * is a nested binding object rather than a View, so its own views are reached through it. All view
 * fields are final and assigned once through the constructor. The UI state is set through
 * setUiState, which a subclass must implement, and getUiState returns the last value, which may be
 * null.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sydenex.android.cep.base.infrastructure.components.FCTabLayout;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;

public abstract class DispenserDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FCTabLayout tabLayout;

  /**
   * This field holds a binding, not a view, so changes to the toolbar go through the members of
   * that binding.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Loading loading;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView statusText;

  /**
   * Null until a subclass's setUiState stores a value. getUiState returns this reference without
   * copying it.
   */
  @Bindable
  public EquipmentOutletUiState mUiState;

  public DispenserDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIcon, ConstraintLayout headerLayout,
      FCTabLayout tabLayout, ToolbarCustomMyCokeBinding toolbar, ViewPager2 viewPager,
      ConstraintLayout contentLayout, Loading loading, FCTextView titleText,
      FCTextView subtitleText, FCTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.loading = loading;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setUiState(@Nullable EquipmentOutletUiState uiState);

  @Nullable
  public EquipmentOutletUiState getUiState() {
    return mUiState;
  }
}
