/*
 * Declares the binding for an equipment detail screen. It exposes a TabLayout, the included
 * toolbar's own binding and a ViewPager2, and has no bindable variables.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class EquipmentDetailFragmentBinding extends ViewDataBinding {


  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The root ConstraintLayout is not held here; the subclass keeps it in its own field.
   */
  public EquipmentDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout,ToolbarCustomMyCokeBinding toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
