/*
 * Declares the typed handle to one product image page: its image view as a final field, set once
 * by the subclass constructor, and static inflate methods that build the layout and return the
 * binding. Callers load images into productDetailImage.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydenex.android.cep.R;

/**
 * Binding for one page of the product detail image pager.
 */
public abstract class ActivityProductDetailImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productDetailImage;

  protected ActivityProductDetailImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productDetailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productDetailImage = productDetailImage;
  }

  @NonNull
  public static ActivityProductDetailImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component; the four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_product_detail_image_item; with attachToRoot true, LayoutInflater also
    // adds the view to root.
    return ViewDataBinding.<ActivityProductDetailImageItemBinding>inflateInternal(inflater, R.layout.activity_product_detail_image_item, root, attachToRoot, component);
  }
}
