/*
 * Declares the typed holder for one order status tab item, with six child views and six bindable
 * inputs: click listener, state, count, text, icon and view model. A concrete subclass turns those
 * inputs into view updates. Each getter returns whatever the last setter stored. The setters are
 * abstract so the subclass can mark its own dirty bit and request a rebind, and the tab strip
 * drives each item only through these setters.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentOrderStatusTabItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View indicatorView;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView countView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Mapped from an id rather than bound, so no input here writes to it.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView titleView;
    /**
     * Attached to the container view, so the whole item is the tap target.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;
    /**
     * Combined with the view model to choose the indicator visibility, the text colour and the
     * label resource for the item.
     */
    @Bindable
    public com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates mStates;
    /**
     * Boxed so it may be null; a null count is shown as the text 0.
     */
    @Bindable
    public java.lang.Integer mCount;
    @Bindable
    public java.lang.String mText;
    /**
     * Written to iconView on change or full reset; its tint comes from the state colour instead.
     */
    @Bindable
    public android.graphics.drawable.Drawable mIcon;
    @Bindable
    public com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel mViewModel;

    public ComponentOrderStatusTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View indicatorView
        , com.sydenex.android.cep.base.infrastructure.components.FCTextView countView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , com.sydenex.android.cep.base.infrastructure.components.FCTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
        this.countView = countView;
        this.iconView = iconView;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setStates(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates states);
    public abstract void setCount(@Nullable java.lang.Integer count);
    public abstract void setText(@Nullable java.lang.String text);
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);
    public abstract void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
      return mClickListener;
    }

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates getStates() {
      return mStates;
    }

    @Nullable
    public java.lang.Integer getCount() {
      return mCount;
    }

    @Nullable
    public java.lang.String getText() {
      return mText;
    }

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
      return mIcon;
    }

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel getViewModel() {
      return mViewModel;
    }
}
