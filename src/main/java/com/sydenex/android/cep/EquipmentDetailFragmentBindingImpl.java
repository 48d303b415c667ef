/*
 * Wires the equipment detail layout. mapBindings fills four slots: the root, the included toolbar,
 * the tab layout and the view pager. The constructor passes the typed views up, keeps the root
 * itself, links the toolbar binding and marks everything dirty. Its own bind pass only clears its
 * flags and then runs the toolbar's bindings. Apart from invalidateAll, the only thing that sets a
 * dirty bit is the toolbar, observed as local field 0.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EquipmentDetailFragmentBindingImpl extends EquipmentDetailFragmentBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The included toolbar's binding lands at slot 1 inside root slot 0; the tab layout and the
    // pager follow at slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {1}, new int[] { R.layout.toolbar_custom_my_coke });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.equipmentDetailTab, 2);
    sViewsWithIds.put(R.id.equipmentDetailViewPager, 3);
  }
  /**
   * The root is kept in this subclass because the abstract parent has no field for it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public EquipmentDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public EquipmentDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the toolbar observer slot 0, which matches case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate bit. The toolbar is invalidated alongside it so both rebind on the
      // next pass.
      mDirtyFlags = 0x2L;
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
    // No variables are declared, so nothing is stored, and the result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
    // Only the catch-all change id marks the toolbar dirty; any other id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate here, so the pass clears the flags and hands off to the
    // toolbar, whose bindings run on every pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
