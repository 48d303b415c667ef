/*
 * Binds an expandable filter item whose header text, when tapped, toggles the view model's
 * expanded state. The click listener is created once in the constructor and attached during a full
 * bind. The view model is read only when a click arrives, so swapping it needs no new listener. No
 * LiveData is observed, so onFieldChange never marks anything dirty.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup.ExpandableFilterGroupViewModel;

public class FilterExpandableItemBindingImpl extends FilterExpandableItemBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the recycler is found by id, in slot 2; the header text and root come from binding tags
    // in slots 1 and 0.
    sViewsWithIds.put(R.id.filter_item_recycler, 2);
  }

  /**
   * Built once in the constructor and reused. Source id 1 routes its clicks to
   * onClicked.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback7;

  public long mDirtyFlags = -1L;

  public FilterExpandableItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FilterExpandableItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
    this.headerText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the listener exists when the first bind attaches it.
    mCallback7 = new com.sydenex.android.cep.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; setViewModel uses 0x1.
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
    if (81 == variableId) {
      setViewModel((ExpandableFilterGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExpandableFilterGroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 does not match the 0x2 test in executeBindings, so setting a view model writes no
      // view. Clicks still reach the new model because onClicked reads the field.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The listener is attached only on a full refresh, such as the first bind after construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.headerText.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void onClicked(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ExpandableFilterGroupViewModel viewModel = mViewModel;
    // With no view model, a tap does nothing.
    if (viewModel != null) {
      viewModel.toggleExpanded();
    }
  }
}
