/*
 * Holds the three page-indicator image views of a layout for direct access; it declares no
 * bindable variables.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageIndicatorViewBinding extends ViewDataBinding {
    /**
     * The indicators arrive in order 1 to 3 and are stored unchanged; _localFieldCount sizes the
     * base class's observed-field table.
     */
    public PageIndicatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView pageIndicator1, android.widget.ImageView pageIndicator2, android.widget.ImageView pageIndicator3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator1 = pageIndicator1;
        this.pageIndicator2 = pageIndicator2;
        this.pageIndicator3 = pageIndicator3;
    }

    @NonNull
    public final android.widget.ImageView pageIndicator1;
    @NonNull
    public final android.widget.ImageView pageIndicator2;
    @NonNull
    public final android.widget.ImageView pageIndicator3;

}
