/*
 * Wires the shopping cart screen's views to its two variables and to two observables read from the
 * view model. Construction maps the inflated tree into a 12-slot array, hands the slots to the
 * base class and calls invalidateAll, so the first executeBindings updates every view. Setters and
 * observable callbacks each OR one bit into mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears the flags under the lock and recomputes only the values whose bits are set. It
 * then pushes them into views and runs the toolbar, header and network error bindings.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotal;
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel;

public class ShoppingCartActivityBindingImpl extends ShoppingCartActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 12 binding slots. Slot 0 (root) includes the toolbar (4), header (5) and network error
    // item (6), in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[]{"toolbar_custom_my_coke", "shopping_cart_header", "network_error_item"}, new int[]{4, 5, 6}, new int[]{com.sydenex.android.cep.R.layout.toolbar_custom_my_coke,com.sydenex.android.cep.R.layout.shopping_cart_header,com.sydenex.android.cep.R.layout.network_error_item});
    // Views that need a field but have no binding expression are found by id and fill slots 7 to
    // 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sydenex.android.cep.R.id.address_selection, 7);
    sViewsWithIds.put(com.sydenex.android.cep.R.id.recyclerview_products_shopping_cart, 8);
    sViewsWithIds.put(com.sydenex.android.cep.R.id.btn_continue_shopping_cart, 9);
    sViewsWithIds.put(com.sydenex.android.cep.R.id.cartEmptyTitleText, 10);
    sViewsWithIds.put(com.sydenex.android.cep.R.id.loading, 11);
}

  public ShoppingCartActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ShoppingCartActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the count of observable slots, matching cases 0 to 4 of onFieldChange. The casts fix
    // which array slot becomes which base-class field, so these slot numbers must agree with
    // sIncludes and sViewsWithIds.
    super(bindingComponent, root, 5
        , (OutletSelector) bindings[7]
        , (FCButton) bindings[9]
        , (FCTextView) bindings[10]
        , (RelativeLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ToolbarCustomMyCokeBinding) bindings[4]
        , (Loading) bindings[11]
        , (NetworkErrorItemBinding) bindings[6]
        , (RecyclerView) bindings[8]
        , (ShoppingCartSubtotal) bindings[3]
        , (ShoppingCartHeaderBinding) bindings[5]
        , (FCTextView) bindings[2]
        );
    this.contentLayout.setTag(null);
    this.rootLayout.setTag(null);
    // Adopting the included bindings as children makes a rebind requested by any of them go
    // through this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.networkErrorCart);
    this.shoppingCartSubtotal.setTag(null);
    setContainedBinding(this.sortingViewLayout);
    this.tvCartEmptyMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x80 is part of every mask tested in executeBindings, so
        // this one bit forces every view to be recomputed.
        mDirtyFlags = 0x80L;
    }
    toolbar.invalidateAll();
    sortingViewLayout.invalidateAll();
    networkErrorCart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any own bit is set or any included binding reports pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (sortingViewLayout.hasPendingBindings()) {
        return true;
    }
    if (networkErrorCart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps a generated variable id to its typed setter; an unknown id returns false so the caller
    // can tell nothing was set.
    boolean variableSet = true;
    if (65 == variableId) {
      setSubtotalVisible((Boolean) variable);
    }
    else if (81 == variableId) {
      setViewModel((ShoppingCartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to each included binding so they observe with the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    sortingViewLayout.setLifecycleOwner(lifecycleOwner);
    networkErrorCart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setSubtotalVisible(@Nullable Boolean SubtotalVisible) {
    // The value is stored before the bit is set and the rebind requested, so the next
    // executeBindings reads the new value.
    this.mSubtotalVisible = SubtotalVisible;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ShoppingCartViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is in the masks for both view-model observables, so a new view model is re-read
      // and its observables re-registered.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from an observable registered in one of the five slots to its handler; slots
    // 0 and 3 are registered in executeBindings. Returning true makes the base class request a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCartState((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeSortingViewLayout((ShoppingCartHeaderBinding) object, fieldId);
      case 2 :
        return onChangeNetworkErrorCart((NetworkErrorItemBinding) object, fieldId);
      case 3 :
        return onChangeViewModelListEmpty((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeToolbar((ToolbarCustomMyCokeBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelCartState(ObservableBoolean ViewModelCartState, int fieldId) {
    // Only field id 0 sets the bit; any other id returns false and leaves the flags as they were.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSortingViewLayout(ShoppingCartHeaderBinding SortingViewLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetworkErrorCart(NetworkErrorItemBinding NetworkErrorCart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelListEmpty(ObservableBoolean ViewModelListEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change arriving during this pass sets fresh
    // bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean subtotalVisible = mSubtotalVisible;
    ShoppingCartViewModel viewModel = mViewModel;
    boolean viewModelListEmpty = false;
    boolean viewModelCartState = false;
    // safeUnbox turns null into false. Without bit 0x20 or 0x80 the value is left false and not
    // applied.
    boolean subtotalVisibleUnboxed = (dirtyFlags & 0xa0L) != 0 ? safeUnbox(subtotalVisible) : false;
    ObservableBoolean viewModelListEmpty1 = null;
    java.lang.String emptyMessageText = null;

    // 0xc9 covers the view model, invalidate-all and both observables, so this block runs only
    // when one of the two derived values can have changed.
    if ((dirtyFlags & 0xc9L) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean viewModelCartState1 = null;
                if (viewModel != null) {
                    viewModelCartState1 = viewModel.isCartEmpty();
                }
                // Subscribes slot 0 to the current observable and drops any earlier one. With a
                // null view model nothing stays registered and viewModelCartState stays false.
                updateRegistration(0, viewModelCartState1);

                if (viewModelCartState1 != null) {
                    viewModelCartState = viewModelCartState1.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelListEmpty1 = viewModel.getProgressVisible();
                }
                // Slot 3 tracks the getProgressVisible observable, whose changes come back through
                // onFieldChange case 3 as bit 0x8.
                updateRegistration(3, viewModelListEmpty1);

                if (viewModelListEmpty1 != null) {
                    viewModelListEmpty = viewModelListEmpty1.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelListEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: progress visible true gives an empty string; false, or a null view model,
            // gives the cart_list_empty_message string.
            emptyMessageText = viewModelListEmpty ? "" : tvCartEmptyMessage.getResources().getString(R.string.cart_list_empty_message);
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // Runs only when the invalidate-all bit is set. The toolbar is therefore centered after
        // construction and on each invalidateAll, not on every variable change.
        this.toolbar.setCenterInToolbar(Boolean.TRUE);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        ViewUtils.setVisible(this.shoppingCartSubtotal, subtotalVisibleUnboxed);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        TextViewBindingAdapter.setText(this.tvCartEmptyMessage, emptyMessageText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // The empty-message view's visibility follows isCartEmpty, while its text follows the
        // progress observable; the two use separate bits.
        ViewUtils.setVisible(this.tvCartEmptyMessage, viewModelCartState);
    }
    // Included bindings run after this binding's own views, each doing its own pending work.
    executeBindingsOn(toolbar);
    executeBindingsOn(sortingViewLayout);
    executeBindingsOn(networkErrorCart);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.cartState
      flag 1 (0x2L): sortingViewLayout
      flag 2 (0x4L): networkErrorCart
      flag 3 (0x8L): viewModel.listEmpty
      flag 4 (0x10L): toolbar
      flag 5 (0x20L): subtotalVisible
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidate all
      flag 8 (0x100L): viewModel.listEmpty is false
      flag 9 (0x200L): viewModel.listEmpty is true
    flag mapping end*/
}
