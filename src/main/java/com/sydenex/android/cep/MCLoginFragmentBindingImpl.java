/*
 * Builds the sign-in binding from an inflated view tree. The static id table tells mapBindings
 * which views to collect, the second constructor casts each collected slot into its field, and
 * mDirtyFlags records whether a rebind is pending. No layout expression is evaluated here: setting
 * the view model only stores it, and executeBindings only clears the pending state.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.login.LoginViewModel;

public class MCLoginFragmentBindingImpl extends MCLoginFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the twelve
    // ids use slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guide_line, 1);
    sViewsWithIds.put(R.id.end_guide_line, 2);
    sViewsWithIds.put(R.id.dispenser_card_status_img, 3);
    sViewsWithIds.put(R.id.sign_in_title, 4);
    sViewsWithIds.put(R.id.sign_in_text_email, 5);
    sViewsWithIds.put(R.id.sign_in_edit_email, 6);
    sViewsWithIds.put(R.id.sign_in_text_password, 7);
    sViewsWithIds.put(R.id.sign_in_textinput_password, 8);
    sViewsWithIds.put(R.id.sign_in_edittext_password, 9);
    sViewsWithIds.put(R.id.sign_in_text_forgot, 10);
    sViewsWithIds.put(R.id.sign_in_button, 11);
    sViewsWithIds.put(R.id.sign_in_account_register, 12);
  }

  @NonNull
  public final ScrollView rootScrollView;

  public MCLoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 13 is the array size: the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public MCLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the slot given in sViewsWithIds, or the cast fails with
    // ClassCastException. For example, slot 11 (sign_in_button) feeds the Button parameter. The 0
    // tells the base class that no local fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[12]
        , (android.widget.Button) bindings[11]
        , (android.widget.EditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[10]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    // Clears the root view's tag before setRootTag records this binding on the root.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones value set by the field initializer. Any nonzero value counts as
        // pending until executeBindings resets it to 0.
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
    // Only variable id 81 is handled. Any other id returns false and changes nothing, and a value
    // of the wrong type throws ClassCastException.
    if (81 == variableId) {
      setViewModel((com.sydenex.android.cep.myCoke.view.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no observed change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind, because nothing in the layout is bound to an
        // expression.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
