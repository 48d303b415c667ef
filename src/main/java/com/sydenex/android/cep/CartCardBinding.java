/*
 * Declares the typed view fields and the view-model property for the cart card layout. A subclass
 * fills the fields through the constructor and implements setViewModel, while getViewModel just
 * returns the last stored model.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.dashboard.cartCard.CartCardViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CartCardBinding extends ViewDataBinding {
    @Bindable
    public CartCardViewModel mViewModel;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView cartImage;
    @NonNull
    public final FCTextView textView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The subclass passes in the views after mapBindings has located them; _localFieldCount is the
     * number of LiveData observer slots the base class reserves.
     */
    public CartCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , AppCompatImageView arrowImage
       , AppCompatImageView cartImage
       , FCTextView textView
       , ShimmerFrameLayout shimmerLayout
       ) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.arrowImage = arrowImage;
                    this.cartImage = cartImage;
                    this.textView = textView;
                    this.shimmerLayout = shimmerLayout;
                }
    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable CartCardViewModel ViewModel);

    

    @Nullable
    public CartCardViewModel getViewModel() {
      return mViewModel;
    }
}
