/*
 * Declares the icon and label of one bullet-list cell and the bindable view model and position
 * that a concrete binding uses to fill them. Subclasses implement both setters, and the getters
 * return the stored fields.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.myCoke.view.components.bulletContentList.BulletContentListViewModel;

public abstract class BulletContentListCellBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView label;

  @Bindable
  public BulletContentListViewModel mViewModel;

  /**
   * A primitive int, so the position is 0 until setPosition is called and can never be null.
   */
  @Bindable
  public int mPosition;

  public BulletContentListCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable BulletContentListViewModel viewModel);

  public abstract void setPosition(int position);

  @Nullable
  public BulletContentListViewModel getViewModel() {
    return mViewModel;
  }

    public int getPosition() {
    return mPosition;
  }
}
