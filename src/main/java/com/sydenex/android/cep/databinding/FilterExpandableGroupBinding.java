/*
 * Declares the header views of an expandable filter group (expand icon, header layout, title and
 * subtitle texts) and one bindable view model. The subclass writes the texts and the icon rotation
 * from that view model's LiveData values.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup.ExpandableFilterGroupViewModel;

public abstract class FilterExpandableGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView titleText;

  @Bindable
  public ExpandableFilterGroupViewModel mViewModel;

  /**
   * The header layout is the layout's root, so it arrives here as one of the views.
   */
  public FilterExpandableGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView expandIcon, ConstraintLayout headerLayout,
      FCTextView subtitleText, FCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ExpandableFilterGroupViewModel viewModel);

  @Nullable
  public ExpandableFilterGroupViewModel getViewModel() {
    return mViewModel;
  }
}
