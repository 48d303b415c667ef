/*
 * Holds typed references to the views of a product catalog cell, including two included layouts
 * kept as their own bindings, plus six bindable variables describing the product shown. inflate
 * builds the cell from its layout through the data binding library. The concrete subclass
 * implements the setters for product, quantity, index and favorite and applies them to the views.
 * The getters read the stored fields back.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.model.Product;

public abstract class CatalogProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatButton removeButton;

  @NonNull
  public final FCTextView priceText;

  @NonNull
  public final Group quantityGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group limitedStockGroup;

  @NonNull
  public final FCEditText quantityInput;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FCTextView descriptionText;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final View divider;

  /**
   * Included layouts are held as their own binding objects rather than as views, so their child
   * views are reached through those bindings.
   */
  @NonNull
  public final LimitedStockItemComponentBinding limitedStockComponent;

  @NonNull
  public final LinearLayout stockContainer;

  @NonNull
  public final BundleIndicatorItemComponentBinding bundleIndicatorComponent;

  @NonNull
  public final FCTextView oldPriceText;

  @NonNull
  public final FCTextView discountText;

  @NonNull
  public final FCVerticalTextView verticalLabel;

  @NonNull
  public final View separator;

  /**
   * Six bindable variables back the cell. The getters below read four of them directly, so each
   * returns whatever a subclass setter last stored there, or null before that.
   */
  @Bindable
  public Product mProduct;

  @Bindable
  public Integer mQuantity;

  @Bindable
  public String mProductName;

  @Bindable
  public String mEmptyMessage;

  @Bindable
  public Integer mIndex;

  @Bindable
  public Boolean mFavorite;

  /**
   * Stores each view and included binding in its final field in argument order. The subclass
   * supplies these together with its observable slot count.
   */
  public CatalogProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addButton, AppCompatButton removeButton, FCTextView priceText,
      Group quantityGroup, ConstraintLayout container, Group limitedStockGroup,
      FCEditText quantityInput, ImageView productImage, FCTextView descriptionText,
      ImageView removeIcon, View divider,
      LimitedStockItemComponentBinding limitedStockComponent, LinearLayout stockContainer,
      BundleIndicatorItemComponentBinding bundleIndicatorComponent, FCTextView oldPriceText,
      FCTextView discountText, FCVerticalTextView verticalLabel, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.priceText = priceText;
    this.quantityGroup = quantityGroup;
    this.container = container;
    this.limitedStockGroup = limitedStockGroup;
    this.quantityInput = quantityInput;
    this.productImage = productImage;
    this.descriptionText = descriptionText;
    this.removeIcon = removeIcon;
    this.divider = divider;
    this.limitedStockComponent = limitedStockComponent;
    this.stockContainer = stockContainer;
    this.bundleIndicatorComponent = bundleIndicatorComponent;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.verticalLabel = verticalLabel;
    this.separator = separator;
  }

  /**
   * The setters for product, quantity, index and favorite are abstract; storing the value and
   * rebinding the views are left to the concrete binding.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setQuantity(@Nullable Integer quantity);

  @Nullable
  public Integer getQuantity() {
    return mQuantity;
  }

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setFavorite(@Nullable Boolean favorite);

  /**
   * Delegates to the four-argument form with the library's default component.
   */
  @NonNull
  public static CatalogProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the product cell layout; the data binding library creates the binding, which is
    // cast to this class.
    return ViewDataBinding.<CatalogProductItemBinding>inflateInternal(inflater, R.layout.mc_products_catalog_cell, root, attachToRoot, component);
  }

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  @Nullable
  public Boolean getFavorite() {
    return mFavorite;
  }
}
