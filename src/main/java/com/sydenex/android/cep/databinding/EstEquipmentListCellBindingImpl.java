/*
 * Loads the equipment image of a list row from the bound EquipmentUiState. setEquipmentUiState
 * stores the state, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears mDirtyFlags under the lock. If either bit is present, it passes
 * the state's image URL to ViewUtils.loadImage with the ic_na drawable.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState;

public class EstEquipmentListCellBindingImpl extends EstEquipmentListCellBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the name text and the arrow are found by id; the root at slot 0 and the equipment image
    // at slot 1 are not listed.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_equipment_name, 2);
    sViewsWithIds.put(R.id.iv_arrow, 3);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
   * before any binding runs.
   */
  public long mDirtyFlags = -1L;

  public EstEquipmentListCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public EstEquipmentListCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.ImageView) bindings[1], (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]);
    this.ivEquipment.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2;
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
    boolean variableSet = true;
    // The same id 14 is passed to notifyPropertyChanged in setEquipmentUiState; any other id is
    // rejected with false.
    if (14 == variableId) {
      setEquipmentUiState((com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEquipmentUiState(@Nullable EquipmentUiState EquipmentUiState) {
    this.mEquipmentUiState = EquipmentUiState;
    synchronized (this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing inside the lock means bits set by a setter while binding runs are
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EquipmentUiState equipmentUiState = mEquipmentUiState;
    java.lang.String equipmentUiStateImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null state the URL stays null and is still passed on. For example, setting the
      // state to null marks 0x1, the mask 0x3 matches, and loadImage receives null plus the ic_na
      // drawable.
      if (equipmentUiState != null) {
        equipmentUiStateImageUrl = equipmentUiState.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.sydenex.android.cep.base.infrastructure.common.ViewUtils.loadImage(this.ivEquipment, equipmentUiStateImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivEquipment.getContext(), R.drawable.ic_na));
    }
  }

}
