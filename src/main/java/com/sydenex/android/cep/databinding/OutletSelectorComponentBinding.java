/*
 * Declares the outlet selector layout's view references and three bindable values: a view model,
 * an index and a click listener. The views come in once through the constructor, one of them as
 * the binding of an included layout. Setters for the listener and view model are left abstract for
 * a subclass, while the getters read the bindable fields directly.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel;

public abstract class OutletSelectorComponentBinding extends ViewDataBinding {
  /**
   * Null until something assigns it; getViewModel returns it as is.
   */
  @Bindable
  public OutletSelectorViewModel mViewModel;

  @Bindable
  public Integer mIndex;

  @Bindable
  public View.OnClickListener mClickListener;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FCTextView title;

  /**
   * A nested binding for an included layout, not a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final OutletSelectorIncludeBinding tvOutletSelector;

  @NonNull
  public final FCTextView subtitle;

  @NonNull
  public final CoordinatorLayout viewOutletSelector;

  @NonNull
  public final View viewSubtitle;

  /**
   * Arguments follow no alphabetical rule (title before tvOutletSelector before subtitle), so a
   * subclass must cast its slots into exactly this order.
   */
  public OutletSelectorComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout linearLayout, FCTextView title,
      OutletSelectorIncludeBinding tvOutletSelector, FCTextView subtitle,
      CoordinatorLayout viewOutletSelector, View viewSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.title = title;
    this.tvOutletSelector = tvOutletSelector;
    this.subtitle = subtitle;
    this.viewOutletSelector = viewOutletSelector;
    this.viewSubtitle = viewSubtitle;
  }

  /**
   * Left to a subclass, which decides how the new listener reaches the layout.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setViewModel(@Nullable OutletSelectorViewModel viewModel);

  /**
   * Returns the field directly, so it is null unless something has assigned mClickListener.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public OutletSelectorViewModel getViewModel() {
    return mViewModel;
  }
}
