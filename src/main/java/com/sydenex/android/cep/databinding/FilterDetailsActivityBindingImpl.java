/*
 * Binds the filter details layout, which includes a toolbar layout as a child binding.
 * Construction maps three slots (root, toolbar, recycler), attaches the toolbar as a contained
 * child and triggers a full rebind. Invalidation, pending-binding checks, binding execution and
 * the lifecycle owner are each forwarded to the toolbar. Toolbar changes arrive through
 * onFieldChange as local field 0 and set dirty bit 0x1.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.home.filterDetails.FilterDetailsViewModel;

public class FilterDetailsActivityBindingImpl extends FilterDetailsActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots to match mapBindings. setIncludes records that the view in slot 0 includes the
    // toolbar layout, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_custom_button"},
      new int[] {1},
      new int[] {R.layout.toolbar_custom_button});
    sViewsWithIds = new SparseIntArray();
    // The recycler is found by id and lands in slot 2.
    sViewsWithIds.put(R.id.filter_item_recycler, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FilterDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FilterDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observable slot, used by the toolbar binding.
    super(bindingComponent, root, 1, (ToolbarCustomButtonBinding) bindings[1], (RecyclerView) bindings[2]);
    // Links the included binding to this one so it is handled as a child rather than on its own.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the parent also invalidates the toolbar, so a full refresh covers both.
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
    // Reports pending work if either this binding or the toolbar has any.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (81 == variableId) {
      setViewModel((FilterDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FilterDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0, the toolbar, is tracked; any other slot returns false and marks nothing
        // dirty.
        return onChangeToolbar((ToolbarCustomButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarCustomButtonBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole toolbar binding changed; other field ids are ignored.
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
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings; this layout writes none of its own views.
    executeBindingsOn(toolbar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so its observers follow the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
