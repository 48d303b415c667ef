/*
 * Declares the views of a review-order cell and its two bindable inputs: the ProductsInfoItemModel
 * being shown and whether the cell is highlighted. The view fields are filled once by the
 * constructor. Subclasses implement the setters that store the inputs and trigger a rebind, while
 * the getters here just return the stored values.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel;

public abstract class ReviewOrderCellBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.view.View bottomSpace;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView dotViewPrice;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineCellEnd;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineCellStart;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineDescriptionEnd;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineDescriptionStart;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView productName;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView productValue;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView productQuantity;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView savingsText;
  /**
   * The product shown in the cell. It is written by the subclass setter and read back unchanged by
   * getProductInfo.
   */
  @Bindable
  public ProductsInfoItemModel mProductInfo;
  /**
   * Boxed, so it can be null. isHighlighted returns it as is.
   */
  @Bindable
  public Boolean mHighlighted;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view argument
   * is stored in the field of the same name without checks.
   */
  public ReviewOrderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, ConstraintLayout rootLayout, DotLoadingView dotViewPrice,
      Guideline guidelineCellEnd, Guideline guidelineCellStart, Guideline guidelineDescriptionEnd,
      Guideline guidelineDescriptionStart, FCTextView productName, FCTextView productValue,
      FCTextView productQuantity, FCTextView savingsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.rootLayout = rootLayout;
    this.dotViewPrice = dotViewPrice;
    this.guidelineCellEnd = guidelineCellEnd;
    this.guidelineCellStart = guidelineCellStart;
    this.guidelineDescriptionEnd = guidelineDescriptionEnd;
    this.guidelineDescriptionStart = guidelineDescriptionStart;
    this.productName = productName;
    this.productValue = productValue;
    this.productQuantity = productQuantity;
    this.savingsText = savingsText;
  }

  /**
   * The implementation must store the value and schedule a rebind for the new product to appear.
   */
  public abstract void setProductInfo(@Nullable ProductsInfoItemModel productInfo);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public ProductsInfoItemModel getProductInfo() {
    return mProductInfo;
  }

  /**
   * Returns the raw Boolean, so callers that unbox it must handle null.
   */
  @Nullable
  public Boolean isHighlighted() {
    return mHighlighted;
  }
}
