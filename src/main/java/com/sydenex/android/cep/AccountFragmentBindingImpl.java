/*
 * Concrete account-screen binding that maps the layout into seven slots, observes the included
 * toolbar binding as field 0 and tracks pending work in mDirtyFlags. invalidateAll and toolbar
 * changes set flag bits and request a rebind. executeBindings clears the bits and runs the
 * toolbar's own bindings. Lifecycle owner and invalidation are passed down to the toolbar as well.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.account.AccountViewModel;

public class AccountFragmentBindingImpl extends AccountFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 the toolbar include found inside it, and slots 2 to 6 come from
    // sViewsWithIds; that makes the seven slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_custom_my_coke"},
        new int[] {1},
        new int[] {R.layout.toolbar_custom_my_coke});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_recycler_menu, 2);
    sViewsWithIds.put(R.id.account_bottom_menu, 3);
    sViewsWithIds.put(R.id.accountEmptyText, 4);
    sViewsWithIds.put(R.id.loading, 5);
    sViewsWithIds.put(R.id.accountBottomNavigation, 6);
  }

  public AccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count for the single observed field, the toolbar, which
    // setContainedBinding registers and onFieldChange receives as field 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (MCBottomNavigationView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (FCTextView) bindings[4]
        , (RecyclerView) bindings[2]
        , (ToolbarCustomMyCokeBinding) bindings[1]
        , (Loading) bindings[5]
        );
    this.accountRootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the all-ones starting value with flag 2 only; the
        // toolbar is invalidated too, so both layouts rebind.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 81 is BR.viewModel; any other id returns false, so the caller learns this layout has no such
    // variable.
    if (81 == variableId) {
      setViewModel((AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccountViewModel ViewModel) {
    // Only stores the reference; executeBindings reads nothing from it, so no dirty bit is set and
    // no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onToolbarChanged((ToolbarCustomMyCokeBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is BR._all, meaning the toolbar binding reported a general change. That sets flag 0
   * and returns true; any other id returns false and leaves the flags as they are.
   */
  public final boolean onToolbarChanged(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing before the toolbar pass means a change arriving during that pass sets fresh
        // bits for the next rebind.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 2 (0x4L): null
    flag mapping end*/
}
