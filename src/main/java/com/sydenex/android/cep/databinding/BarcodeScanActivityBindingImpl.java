/*
 * Builds the barcode scan binding from the inflated layout. A static table gives the included
 * toolbar slot 1 and the five named views slots 2 to 6, the constructors cast those slots into
 * fields, and a bit mask records what changed since the last pass. A toolbar change sets 0x1, a
 * new view model 0x2 and a full invalidation 0x4. executeBindings clears the mask and then lets
 * the toolbar run its own bindings.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.sydenex.android.cep.BR;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanViewModel;

/**
 * Maps the barcode scan screen. The toolbar is an included binding; the view model is only held,
 * since the screen itself drives the preview, overlays and loading view.
 */
public class BarcodeScanActivityBindingImpl extends BarcodeScanActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the toolbar include at 1 and the five views; the include is
    // declared inside the root, index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {1},
        new int[] {R.layout.toolbar_custom_my_coke});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_view, 2);
    sViewsWithIds.put(R.id.top_view_overlay, 3);
    sViewsWithIds.put(R.id.middle_view_overlay, 4);
    sViewsWithIds.put(R.id.bottom_view_overlay, 5);
    sViewsWithIds.put(R.id.loading, 6);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public BarcodeScanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public BarcodeScanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, because the toolbar is watched as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (ToolbarCustomMyCokeBinding) bindings[1]
        , (PreviewView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        , (Loading) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a contained binding, so its changes arrive at onFieldChange and it
    // runs when this binding executes.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 marks a full invalidation; the toolbar is invalidated too, so both bind on the
      // next pass.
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
    // A pending pass in the toolbar counts as pending here as well, because executeBindings runs
    // it.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 81 is accepted, and the value is cast, so a value of another type throws
    // ClassCastException; any other id returns false.
    if (81 == variableId) {
      setViewModel((BarcodeScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BarcodeScanViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x2 and announces id 81, so observers of that property hear of the change before
      // the rebind is requested.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the toolbar, so both bindings observe on the screen's lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ToolbarCustomMyCokeBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
    // Only a whole-binding change (BR._all) in the toolbar sets bit 0x1 and reports true; any
    // other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The mask is cleared first, then the toolbar runs its pending bindings; no view of this
    // layout reads the view model here.
    executeBindingsOn(toolbar);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
