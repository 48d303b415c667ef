/*
 * Base binding for one category list item. It holds a nested loading-layout binding, the root, the
 * title, an arrow image, and two groups whose visibility switches between the expanded and
 * collapsed states. It also holds three bindable inputs: the category model, the click handler and
 * a selected flag. The setters are abstract. isSelected returns the boxed flag, which may be null.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.category.CategoryModel;
import com.sydenex.android.cep.myCoke.view.components.category.OnClickCategory;

public abstract class ComponentCategoryItemBinding extends ViewDataBinding {
  /**
   * The concrete binding builds this by binding the view at slot 4 with
   * LayoutCategoryItemLoadingBinding.bind.
   */
  @NonNull
  public final LayoutCategoryItemLoadingBinding loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView title;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final Group collapsedGroup;

  /**
   * A null category makes the concrete binding show the view_all string in the title.
   */
  @Bindable
  public CategoryModel mCategory;

  @Bindable
  public OnClickCategory mOnClickCategory;

  /**
   * A boxed flag that the concrete binding unboxes with null treated as false.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * Every view and the nested binding are stored exactly as passed by the subclass.
   */
  public ComponentCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCategoryItemLoadingBinding loadingLayout, ConstraintLayout rootLayout,
      FCTextView title, ImageView arrowImage, Group expandedGroup, Group collapsedGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.title = title;
    this.arrowImage = arrowImage;
    this.expandedGroup = expandedGroup;
    this.collapsedGroup = collapsedGroup;
  }

  public abstract void setCategory(@Nullable CategoryModel category);

  public abstract void setOnClickCategory(@Nullable OnClickCategory onClickCategory);

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public CategoryModel getCategory() {
    return mCategory;
  }

  @Nullable
  public OnClickCategory getOnClickCategory() {
    return mOnClickCategory;
  }

  @Nullable
  public Boolean isSelected() {
    return mSelected;
  }
}
