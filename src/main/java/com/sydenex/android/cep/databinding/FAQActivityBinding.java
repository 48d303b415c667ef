/*
 * Declares the views of the FAQ screen, which are an included toolbar binding, a Loading view and
 * a WebView, plus the bindable FAQViewModel field. The subclass supplies the located views and
 * implements setViewModel; getViewModel returns the last stored value.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQViewModel;

public abstract class FAQActivityBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbarCustomMyCoke;

  @NonNull
  public final Loading loading;

  /**
   * Filled by the subclass from the view with id webview_layout.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  public FAQViewModel mViewModel;

  public FAQActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomMyCokeBinding toolbarCustomMyCoke, Loading loading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarCustomMyCoke = toolbarCustomMyCoke;
    this.loading = loading;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable FAQViewModel viewModel);

  @Nullable
  public FAQViewModel getViewModel() {
    return mViewModel;
  }
}
