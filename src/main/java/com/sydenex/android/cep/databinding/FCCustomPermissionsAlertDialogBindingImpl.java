/*
 * Builds the permissions dialog binding from an inflated root. mapBindings finds the six views,
 * the second constructor stores them, and invalidateAll marks the binding dirty and asks for a
 * rebind. The variable setters only store their values, and executeBindings just clears the dirty
 * flags, so these variables write no view here. The dirty flags are read and written under the
 * instance lock.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class FCCustomPermissionsAlertDialogBindingImpl extends FCCustomPermissionsAlertDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.equipmentNotificationsOffTitle, 1);
    sViewsWithIds.put(R.id.equipmentNotificationsOffBody, 2);
    sViewsWithIds.put(R.id.alert_dialog_positive_action, 3);
    sViewsWithIds.put(R.id.alert_dialog_remind_later, 4);
    sViewsWithIds.put(R.id.alert_dialog_dont_show_again, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to the single
   * full-refresh bit 0x8.
   */
  public long mDirtyFlags = -1L;

  public FCCustomPermissionsAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FCCustomPermissionsAlertDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts by slot number from sViewsWithIds, e.g. slot 5 holds the dont-show-again button and
    // slot 1 the title text.
    super(bindingComponent, root, 0, (FCButton) bindings[5], (FCButton) bindings[3], (FCButton) bindings[4], (FCTextView) bindings[2], (FCTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root layout; setRootTag then stores this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Dispatches by variable id to the matching setter and returns false for any other id. A value
    // of the wrong type fails at the cast with a ClassCastException.
    if (63 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (44 == variableId) {
      setPositiveClickListener((View.OnClickListener) variable);
    }
    else if (46 == variableId) {
      setRemindLaterClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPositiveClickListener(@Nullable View.OnClickListener PositiveClickListener) {
    this.mPositiveClickListener = PositiveClickListener;
  }

  public void setRemindLaterClickListener(@Nullable View.OnClickListener RemindLaterClickListener) {
    this.mRemindLaterClickListener = RemindLaterClickListener;
  }

  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags, which makes hasPendingBindings return false afterwards.
        mDirtyFlags = 0;
    }
  }
}
