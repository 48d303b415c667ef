/*
 * Builds the home-screen binding. mapBindings uses the id table to collect five views into an
 * array, the second constructor casts them into the base-class fields, and mDirtyFlags records
 * whether a rebind is pending. With no bound expressions, setting the view model only stores it,
 * and executeBindings only clears the flag.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.home.HomeViewModel;

public class MyCokeHomeActivityBindingImpl extends MyCokeHomeActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Fills slots 1 to 4. Slot 0 is the root, which becomes drawerLayout.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.composeContainer, 3);
    sViewsWithIds.put(R.id.navHostFragment, 4);
  }

  public MyCokeHomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MyCokeHomeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is passed as drawerLayout, so the root view itself fills that field, and the tag
    // reset below acts on the root. Each index must match its cast type, or a ClassCastException
    // follows.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        );
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value. A nonzero value means a rebind is pending until
        // executeBindings sets it to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 81 is accepted. Other ids return false and leave mViewModel unchanged.
    if (81 == variableId) {
      setViewModel((com.sydenex.android.cep.myCoke.view.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    // Stores the reference without marking anything dirty or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
