/*
 * Base for the web-view screen binding: the constructor keeps the root layout, the included
 * toolbar's binding and the WebView, which the subclass resolves from the inflated layout and
 * passes in.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout ;

    /**
     * A nested binding, so the toolbar's views are reached through it.
     */
    @NonNull
    public final ToolbarCustomMyCokeBinding toolbarBinding ;

    @NonNull
    public final WebView webView ;

    public WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ToolbarCustomMyCokeBinding toolbarBinding, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }

}
