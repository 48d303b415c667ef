/*
 * Turns an EquipmentTroubleShootingModel into the visibility of the status and summary texts and
 * the wording of the status text. setEquipmentTroubleShootingModel stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the lock. When either bit is present, it reads isEstEnabled and
 * isEquipmentAvailable and applies the results to tvEquipmentStatus and tvTroubleShootingSummary.
 * The two dispenser text views are captured but not updated here.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel;

public class EstEquipmentTroubleShootingCellBindingImpl extends EstEquipmentTroubleShootingCellBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the two dispenser texts are found by id. Slots 0, 1 and 2 (root, status, summary) are
    // not listed, and the constructor clears their tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_dispenser_not_showing, 3);
    sViewsWithIds.put(R.id.tv_dispenser_trouble_shooting, 4);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public EstEquipmentTroubleShootingCellBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public EstEquipmentTroubleShootingCellBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 feeds the summary, slots 3 and 4 the
    // dispenser texts, and slot 1 the status.
    super(bindingComponent, root, 0, (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2], (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3], (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4], (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEquipmentStatus.setTag(null);
    this.tvTroubleShootingSummary.setTag(null);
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
    // Id 80 matches the one passed to notifyPropertyChanged in the setter; other ids return false
    // and leave the model unchanged.
    if (80 == variableId) {
      setEquipmentTroubleShootingModel((com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentTroubleShootingModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEquipmentTroubleShootingModel(
      @Nullable FreestyleItemModel.EquipmentTroubleShootingModel EquipmentTroubleShootingModel) {
    this.mEquipmentTroubleShootingModel = EquipmentTroubleShootingModel;
    synchronized (this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(80);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel.EquipmentTroubleShootingModel equipmentTroubleShootingModel = mEquipmentTroubleShootingModel;
    boolean equipmentTroubleShootingModelCableStatusNotOnlyCableRemainingVISIBLEViewGONE = false;

    boolean equipmentTroubleShootingModelHasCableIssue = false;

    int tvTroubleShootingSummaryAndroidVisibility = 0;

    int tvEquipmentStatusAndroidVisibility = 0;

    java.lang.String tvEquipmentStatusAndroidStringEstEquipmentNotAssignedTvEquipmentStatusAndroidStringEstNotEnabled = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves both flags false, so the status shows the est_not_enabled text and
      // stays visible while the summary is hidden.
      if (equipmentTroubleShootingModel != null) {
        // read equipmentTroubleShootingModel.isEstEnabled
        equipmentTroubleShootingModelCableStatusNotOnlyCableRemainingVISIBLEViewGONE = equipmentTroubleShootingModel.isEstEnabled();
        // read !equipmentTroubleShootingModel.isEquipmentAvailable
        equipmentTroubleShootingModelHasCableIssue = !equipmentTroubleShootingModel.isEquipmentAvailable();
      }


      if((dirtyFlags & 0x3L) != 0) {
        if(equipmentTroubleShootingModelCableStatusNotOnlyCableRemainingVISIBLEViewGONE) {
            dirtyFlags |= 0x4L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      if((dirtyFlags & 0x3L) != 0) {
        if(equipmentTroubleShootingModelHasCableIssue) {
            dirtyFlags |= 0xa0L;
        }
        else {
            dirtyFlags |= 0x50L;
        }
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // The status text depends only on the availability flag. For example, an enabled but
      // unavailable model gets est_equipment_not_assigned, even though the status view is then
      // hidden.
      if(equipmentTroubleShootingModelHasCableIssue) {
        // read tv_equipment_status.getResources().getString(R.string.est_equipment_not_assigned)
        tvEquipmentStatusAndroidStringEstEquipmentNotAssignedTvEquipmentStatusAndroidStringEstNotEnabled = this.tvEquipmentStatus.getResources().getString(R.string.est_equipment_not_assigned);
      }
      else {
        // read tv_equipment_status.getResources().getString(R.string.est_not_enabled)
        tvEquipmentStatusAndroidStringEstEquipmentNotAssignedTvEquipmentStatusAndroidStringEstNotEnabled = this.tvEquipmentStatus.getResources().getString(R.string.est_not_enabled);
      }
      }
    // Worked example: isEstEnabled true with isEquipmentAvailable false gives status GONE and
    // summary VISIBLE; both false gives status VISIBLE and summary GONE.
    if ((dirtyFlags & 0x3L) != 0) {

        // read (EquipmentTroubleShootingModelCableStatus) ? (View.GONE) : (View.VISIBLE)
        tvEquipmentStatusAndroidVisibility = ((equipmentTroubleShootingModelCableStatusNotOnlyCableRemainingVISIBLEViewGONE) ? (View.GONE) : (View.VISIBLE));

        // read (EquipmentTroubleShootingModelHasCableIssue) ? (View.VISIBLE) : (View.GONE)
        tvTroubleShootingSummaryAndroidVisibility = ((equipmentTroubleShootingModelHasCableIssue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All three updates sit under the same 0x3 check, so a rebind with neither bit set leaves
        // the views as they were.
        this.tvEquipmentStatus.setVisibility(tvEquipmentStatusAndroidVisibility);
        this.tvTroubleShootingSummary.setVisibility(tvTroubleShootingSummaryAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipmentStatus, tvEquipmentStatusAndroidStringEstEquipmentNotAssignedTvEquipmentStatusAndroidStringEstNotEnabled);
    }
  }
}
