/*
 * Declares the clear icon and the search input of a search bar layout, along with two bindable
 * variables: a view model and a nullable show-clear flag. Subclasses implement both setters. The
 * getters return whatever is in the public fields, and give null until something is stored there.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBarViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final FCEditText searchInput;
    @Bindable
    public SearchBarViewModel mViewModel;
    /**
     * A nullable Boolean, so getShowClear returns null when no value has been stored.
     */
    @Bindable
    public Boolean mShowClear;


    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView clearIcon
        , FCEditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable SearchBarViewModel viewModel);

    /**
     * Takes a Boolean rather than a boolean, so null can be passed through setShowClear.
     */
    public abstract void setShowClear(@Nullable Boolean ShowClear);

    @Nullable
    public SearchBarViewModel getViewModel() {
      return mViewModel;
    }

    @Nullable
    public Boolean getShowClear() {
      return mShowClear;
    }
}
