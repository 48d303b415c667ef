/*
 * Declares the binding for an equipment list screen. It holds typed references to the list, the
 * empty-state pieces, a loading view, a sign-in card, the bottom navigation and the bindings of
 * three included layouts, plus the bindable EquipmentViewModel. Subclasses supply the views and
 * implement setViewModel, which must store the model into mViewModel for getViewModel to return
 * it.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView;
import com.sydenex.android.cep.databinding.EquipmentNewEmptyBinding;
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard;
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentViewModel;

public abstract class EquipmentFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * emptyState, toolbar and networkError are bindings of included layouts rather than views;
   * getRoot() gives their top view.
   */
  @NonNull
  public final EquipmentNewEmptyBinding emptyState;

  @NonNull
  public final FCTextView emptyTitleText;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final MCBottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final Loading loading;

  @NonNull
  public final NetworkErrorItemBinding networkError;

  @NonNull
  public final SignInCard signInCard;

  /**
   * The subclass's setViewModel writes this field. Assigning the field directly skips the dirty
   * bit and the rebind that the setter triggers.
   */
  @Bindable
  public EquipmentViewModel mViewModel;

  /**
   * Parameter order is fixed; the subclass passes the mapped array slots in exactly this order.
   */
  public EquipmentFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EquipmentNewEmptyBinding emptyState,
      FCTextView emptyTitleText, RecyclerView equipmentList,
      MCBottomNavigationView bottomNavigation, ConstraintLayout emptyContainer,
      ToolbarCustomMyCokeBinding toolbar, Loading loading, NetworkErrorItemBinding networkError,
      SignInCard signInCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.emptyTitleText = emptyTitleText;
    this.equipmentList = equipmentList;
    this.bottomNavigation = bottomNavigation;
    this.emptyContainer = emptyContainer;
    this.toolbar = toolbar;
    this.loading = loading;
    this.networkError = networkError;
    this.signInCard = signInCard;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable EquipmentViewModel viewModel);

  @Nullable
  public EquipmentViewModel getViewModel() {
    return mViewModel;
  }
}
