/*
 * Base data binding for a ConstraintLayout root holding an ImageView icon and an FCTextView title,
 * plus one bindable Boolean, mVisible. The subclass implements setVisible to store the value and
 * schedule a rebind; getVisible returns what was stored, which is null before any call.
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

public abstract class LimitedStockItemComponentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView limitedStockIcon;

  @NonNull
  public final FCTextView limitedStockTitle;

  /**
   * Null until set; the binding pass treats null as false.
   */
  @Bindable
  public Boolean mVisible;

  public LimitedStockItemComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView limitedStockIcon,
      FCTextView limitedStockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.limitedStockIcon = limitedStockIcon;
    this.limitedStockTitle = limitedStockTitle;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }
}
