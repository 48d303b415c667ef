/*
 * Holds typed references to an order status layout's title text and view pager, and declares no
 * bindable variables.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class ComponentOrderStatusBinding extends ViewDataBinding {
    @NonNull
    public final FCTextView title;
    @NonNull
    public final ViewPager viewPager;

    public ComponentOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FCTextView title, ViewPager viewPager) {
        // The base constructor receives the binding component, root and observed field count
        // before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.viewPager = viewPager;
    }
}
