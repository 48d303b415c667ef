/*
 * Base binding for one brand list item. It exposes the brand image and name views and holds three
 * bindable inputs: the brand, its click handler and a selected flag. The setters are abstract so
 * the concrete binding decides how each change reaches the views. The getters return the stored
 * fields unchanged.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.Brand;
import com.sydenex.android.cep.myCoke.view.components.brandsList.OnClickBrand;

public abstract class ComponentBrandsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FCTextView brandName;

  @Bindable
  public Brand mBrand;

  @Bindable
  public OnClickBrand mOnClickBrand;

  /**
   * A boxed Boolean that may be null. The concrete binding unboxes a null as false.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * The image and name views are stored as given. The root layout is held only by the concrete
   * subclass.
   */
  public ComponentBrandsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImage, FCTextView brandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    this.brandName = brandName;
  }

  public abstract void setBrand(@Nullable Brand brand);

  public abstract void setOnClickBrand(@Nullable OnClickBrand onClickBrand);

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Brand getBrand() {
    return mBrand;
  }

  @Nullable
  public OnClickBrand getOnClickBrand() {
    return mOnClickBrand;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }
}
