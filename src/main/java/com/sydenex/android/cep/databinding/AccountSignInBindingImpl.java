/*
 * Binds the inflated sign-in row. A static table gives the card's id slot 1, the constructors cast
 * the slots into fields, and a dirty flag marks a pending rebind. There are no variables or
 * observed fields, so a rebind only resets the flag.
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
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard;

/**
 * Maps the sign-in card. The row has no variables; the view holder shows or hides the card.
 */
public class AccountSignInBindingImpl extends AccountSignInBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root ConstraintLayout; the card takes slot 1, matching the SignInCard cast in
    // the second constructor.
    sViewsWithIds.put(R.id.sign_in_card, 1);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public AccountSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 counts the root and the one mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public AccountSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SignInCard) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first pass runs; hasPendingBindings stays true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and ignores the value, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x1; zero means no
   * rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
