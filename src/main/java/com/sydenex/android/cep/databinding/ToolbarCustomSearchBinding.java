/*
 * Abstract holder for a toolbar layout that contains a search bar. It stores the toolbar and the
 * SearchBar as final fields and declares no bindable variables.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.freestyle.view.home.FCToolbar;
import com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBar;

public abstract class ToolbarCustomSearchBinding extends ViewDataBinding {
  @NonNull
  public final FCToolbar toolbar;

  @NonNull
  public final SearchBar searchBar;

  /**
   * The views are stored in the order given; the subclass passes the root toolbar first.
   */
  public ToolbarCustomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCToolbar toolbar, SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchBar = searchBar;
  }
}
