/*
 * Binds the FAQ screen, whose only dynamic part is the included toolbar layout. The toolbar
 * binding is registered as a contained binding and as local field 0, so its changes mark this
 * binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * through to it.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQViewModel;

public class FAQActivityBindingImpl extends FAQActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four slots match the count given to mapBindings. Slot 1, under the root at slot 0, is filled
    // by an included toolbar_custom_my_coke layout rather than a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"}, new int[] {1}, new int[] {R.layout.toolbar_custom_my_coke});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.webview_layout, 2);
    sViewsWithIds.put(R.id.loading, 3);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FAQActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FAQActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observed field, the toolbar binding, which
    // onFieldChange receives as localFieldId 0.
    super(bindingComponent, root, 1, (ToolbarCustomMyCokeBinding) bindings[1]
        , (Loading) bindings[3], (android.webkit.WebView) bindings[2]);
    this.setContainedBinding(this.toolbarCustomMyCoke);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4;
    }
    this.toolbarCustomMyCoke.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the toolbar counts as pending here, even when this binding's own flags
    // are zero.
    if (toolbarCustomMyCoke.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (81 == variableId) {
      setViewModel((com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FAQViewModel viewModel) {
    // Only stores the model; no dirty bit or rebind follows, and executeBindings never reads it,
    // so a new model changes no view.
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarCustomMyCoke.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarCustomMyCokeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
    // Only fieldId 0 sets dirty bit 0x1 and reports a change; other ids return false.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after this binding's flags are cleared, within the same
    // pass.
    executeBindingsOn(toolbarCustomMyCoke);
  }
}
