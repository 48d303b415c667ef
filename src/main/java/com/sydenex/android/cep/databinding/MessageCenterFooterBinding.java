/*
 * Abstract binding for the message center footer layout, exposing its footerTitle text view. Both
 * inflate overloads inflate R.layout.message_center_footer and return the binding built for it,
 * using the default binding component unless one is passed.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public abstract class MessageCenterFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerTitle;

  public MessageCenterFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTitle = footerTitle;
  }

  @NonNull
  public static MessageCenterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_center_footer, root, attachToRoot, component);
  }
}
