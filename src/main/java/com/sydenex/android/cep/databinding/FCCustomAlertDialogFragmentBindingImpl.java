/*
 * Shows or hides the dialog image and sets the title's margin from one Boolean flag.
 * setMarginEnabled stores the flag, sets dirty bit 0x1, notifies listeners of id 63 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears mDirtyFlags under
 * the lock. When either bit is present, it derives the visibility and margin and applies them
 * through setVisibility and ViewUtils.setMargin.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class FCCustomAlertDialogFragmentBindingImpl extends FCCustomAlertDialogFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Eight views are found by id in slots 3 to 10. Slots 0 to 2 (root, image, title) are not
    // listed, and their tags are cleared after capture.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.custom_alert_dialog_exit, 3);
    sViewsWithIds.put(R.id.custom_alert_dialog_message, 4);
    sViewsWithIds.put(R.id.custom_alert_dialog_outlet_name, 5);
    sViewsWithIds.put(R.id.custom_alert_dialog_outletnumber, 6);
    sViewsWithIds.put(R.id.custom_alert_dialog_storenumber, 7);
    sViewsWithIds.put(R.id.custom_alert_dialog_address, 8);
    sViewsWithIds.put(R.id.custom_alert_dialog_positive_action, 9);
    sViewsWithIds.put(R.id.custom_alert_dialog_negative_action, 10);
  }

  public long mDirtyFlags = -1L;

  public FCCustomAlertDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover the root plus the ten inner views; there is no separate mboundView0
    // because the root is exposed as rootLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FCCustomAlertDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
        , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[10]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
        , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[9]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.ivCustomAlertDialogImage.setTag(null);
    this.tvCustomAlertDialogTitle.setTag(null);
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
    // Id 63 is the same one passed to notifyPropertyChanged; any other id returns false and leaves
    // the flag untouched.
    if (63 == variableId) {
      setMarginEnabled((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMarginEnabled(@Nullable Boolean marginEnabled) {
    this.mMarginEnabled = marginEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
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
      // Reading and zeroing inside the lock keeps a flag set during this pass for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean marginEnabled = mMarginEnabled;
    int marginEnabledImageVisibilityAndroidVisibilityGONE = 0;
    float androidComponentResourcesDimensionCompatGetDimensionTvCustomAlertDialogTitle = 0f;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null flag into false, so an unset flag gives margin_40 and a hidden
      // image.
      boolean marginEnabledImageAndroidBooleanMarginEnabledImageGONEVISIBLE = ViewDataBinding.safeUnbox(marginEnabled);


      if((dirtyFlags & 0x3L) != 0) {
        if(marginEnabledImageAndroidBooleanMarginEnabledImageGONEVISIBLE) {
            dirtyFlags |= 0x28L;
        }
        else {
            dirtyFlags |= 0x14L;
        }
      }
        // read (marginEnabledImageAndroidBooleanMarginEnabledImageGONEVISIBLE) ? (tvCustomAlertDialogTitle.getResources().getDimension(R.dimen.margin_0)) : (tvCustomAlertDialogTitle.getResources().getDimension(R.dimen.margin_40))
        androidComponentResourcesDimensionCompatGetDimensionTvCustomAlertDialogTitle = (marginEnabledImageAndroidBooleanMarginEnabledImageGONEVISIBLE) ? tvCustomAlertDialogTitle.getResources()
            .getDimension(R.dimen.margin_0) : this.tvCustomAlertDialogTitle.getResources()
            .getDimension(R.dimen.margin_40);
        // the image is shown only while the flag is set
        marginEnabledImageVisibilityAndroidVisibilityGONE = (marginEnabledImageAndroidBooleanMarginEnabledImageGONEVISIBLE) ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Worked example: setMarginEnabled(true) gives the margin_0 dimension and VISIBLE. False
        // or null gives margin_40 and GONE, and both dimensions are read in pixels from the
        // title's resources.
        this.ivCustomAlertDialogImage.setVisibility(marginEnabledImageVisibilityAndroidVisibilityGONE);
      // The margin goes in as a float pixel value, and it shares the 0x3 check with the image
      // visibility, so both change in the same pass.
      com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setMargin(
          this.tvCustomAlertDialogTitle, androidComponentResourcesDimensionCompatGetDimensionTvCustomAlertDialogTitle);
    }
  }
}
