/*
 * Binds a dispenser pairing row that exposes only its equipment-name text view and declares no
 * data variables. The first constructor maps the root into two slots: slot 0 is the root
 * ConstraintLayout and slot 1 the name view. The second constructor stores them and marks the
 * binding dirty. executeBindings then only clears mDirtyFlags, so binding changes no view.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class EstPairDispenserCellBindingImpl extends EstPairDispenserCellBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_equipment_name, 1);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public EstPairDispenserCellBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public EstPairDispenserCellBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings zeroes it.
      mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything, since there is no variable to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
