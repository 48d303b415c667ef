/*
 * Binds the cart header by showing or hiding the sort group and the included loading layout from
 * two nullable Boolean variables. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under the lock, derives both visibilities and applies
 * only those whose inputs changed, then runs the included binding. While sortingLoading is true,
 * the sort group is INVISIBLE whatever sortingHidden holds.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class ShoppingCartHeaderBindingImpl extends ShoppingCartHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"layout_my_cart_sorting_header_loading"}, new int[]{2}, new int[]{com.sydenex.android.cep.R.layout.layout_my_cart_sorting_header_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sydenex.android.cep.R.id.cart_sort_view, 3);
    sViewsWithIds.put(com.sydenex.android.cep.R.id.tv_sort_type, 4);
    sViewsWithIds.put(com.sydenex.android.cep.R.id.image_sort_button, 5);
}

  public ShoppingCartHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root, 1 the sort group, 2 the included loading binding, and 3 to 5 the views
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ShoppingCartHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the included binding in onFieldChange case 0.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (Group) bindings[1]
        , (LayoutMyCartSortingHeaderLoadingBinding) bindings[2]
        , (FCTextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.sortGroup.setTag(null);
    // Makes a rebind requested by the included binding go through this one.
    setContainedBinding(this.sortingLoading);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in every mask tested in executeBindings, so this single bit recomputes both
        // visibilities.
        mDirtyFlags = 0x8L;
    }
    sortingLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sortingLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type fails at the cast.
    if (64 == variableId) {
      setSortingHidden((Boolean) variable);
    }
    else if (66 == variableId) {
      setSortingLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    sortingLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setSortingHidden(@Nullable Boolean SortingHidden) {
    this.mSortingHidden = SortingHidden;
    synchronized(this) {
      // Bit 0x2 only reaches the sort group mask 0xe, so changing sortingHidden never touches the
      // loading view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  @Override
  public void setSortingLoading(@Nullable Boolean SortingLoading) {
    this.mSortingLoading = SortingLoading;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new loading value updates both the sort group and the
      // loading view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSortingLoading((LayoutMyCartSortingHeaderLoadingBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSortingLoading(LayoutMyCartSortingHeaderLoadingBinding SortingLoading,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean sortingHidden = mSortingHidden;
    java.lang.Boolean sortingLoadingValue = mSortingLoading;
    // 0xe is set when invalidate-all, sortingHidden or sortingLoading changed; each of these can
    // change the sort group.
    long sortingLoadingDirty = dirtyFlags & 0xeL;
    int sortGroupVisibility = 0;
    boolean sortingLoadingUnboxed;
    int loadingVisibility;
    if (sortingLoadingDirty != 0) {
        // safeUnbox maps a null sortingLoading to false.
        sortingLoadingUnboxed = safeUnbox(sortingLoadingValue);
        if (sortingLoadingDirty != 0) {
            if (sortingLoadingUnboxed) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= sortingLoadingUnboxed ? 0x200L : 0x100L;
        }
        // Example: loading false with bit 0x4 or 0x8 set gives GONE, and loading true gives
        // VISIBLE. When neither bit is set, the value is not applied.
        loadingVisibility = (dirtyFlags & 0xcL) != 0 && !sortingLoadingUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    else {
        sortingLoadingUnboxed = false;
        loadingVisibility = android.view.View.VISIBLE;
    }
    boolean hideSortGroup = true;
    // Bit 0x10 is set above only when loading is false, so sortingHidden is read only when it can
    // matter; otherwise it stays false.
    boolean sortingHiddenValue = (dirtyFlags & 0x10L) != 0 ? safeUnbox(sortingHidden) : false;
    long sortGroupDirty = dirtyFlags & 0xeL;
    // With loading false, hideSortGroup equals sortingHidden. Example: sortingHidden true gives an
    // INVISIBLE group; false or null gives a visible group.
    if (sortGroupDirty != 0) {
        // while loading the group is always hidden
        if (!sortingLoadingUnboxed) {
            hideSortGroup = sortingHiddenValue;
        }
        if (sortGroupDirty != 0) {
            dirtyFlags |= hideSortGroup ? 0x80L : 0x40L;
        }
        if (hideSortGroup) {
            // sortGroupVisibility starts at 0, which is View.VISIBLE, so only the hidden case
            // needs an assignment.
            sortGroupVisibility = android.view.View.INVISIBLE;
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.sortGroup.setVisibility(sortGroupVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Visibility is set directly on the included layout's root view, not through one of its
        // variables.
        this.sortingLoading.getRoot().setVisibility(loadingVisibility);
    }
    // Runs after this binding's own changes and does the included binding's pending work.
    executeBindingsOn(sortingLoading);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sortingLoading binding
      flag 1 (0x2L): sortingHidden
      flag 2 (0x4L): sortingLoading value
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): sortingLoading value is false
      flag 5 (0x20L): sortingLoading value is true
      flag 6 (0x40L): sort group shown
      flag 7 (0x80L): sort group hidden
      flag 8 (0x100L): loading view gone
      flag 9 (0x200L): loading view visible
    flag mapping end*/
}
