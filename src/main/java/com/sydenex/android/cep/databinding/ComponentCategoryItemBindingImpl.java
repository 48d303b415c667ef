/*
 * Binds one category item. The setters store the category, handler or selected flag, set a dirty
 * bit and request a rebind. executeBindings uses the category to produce the title text and uses
 * the selected flag to choose group visibility and clickability. Mask 0x9 means category or
 * initial, and mask 0xc means selected or initial. A click goes to onClicked, which passes the
 * current category, possibly null, to the current handler.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.view.components.category.CategoryModel;
import com.sydenex.android.cep.myCoke.view.components.category.OnClickCategory;

public class ComponentCategoryItemBindingImpl extends ComponentCategoryItemBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the shimmer view (slot 4) and the right arrow (slot 5) are found by id. Slots 0 to 3
    // are the root, title and two groups.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.CategoryItemShimmer, 4);
    sViewsWithIds.put(R.id.category_item_right_arrow, 5);
  }
  // listeners
  @Nullable
  public final View.OnClickListener mCallback1;

  public ComponentCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 through 5, cover every view this binding references.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ComponentCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nested binding is created only when slot 4 holds a view. The collapsed group comes from
    // slot 2 and the expanded group from slot 3.
    super(bindingComponent, root, 0
        , bindings[4] != null ? LayoutCategoryItemLoadingBinding.bind((View) bindings[4]) : null
        , (ConstraintLayout) bindings[0]
        , (FCTextView) bindings[1]
        , (ImageView) bindings[5]
        , (Group) bindings[3]
        , (Group) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.expandedGroup.setTag(null);
    this.collapsedGroup.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is inside both masks 0x9 and 0xc, so the first pass sets the title, visibility,
        // clickability and click listener.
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
    // Ids 8, 45 and 67 map to category, handler and selected. Any other id returns false.
    if (8 == variableId) {
      setCategory((CategoryModel) variable);
    }
    else if (45 == variableId) {
      setOnClickCategory((OnClickCategory) variable);
    }
    else if (67 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCategory(@Nullable CategoryModel Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setOnClickCategory(@Nullable OnClickCategory OnClickCategory) {
    this.mOnClickCategory = OnClickCategory;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings. The handler is only read when a click occurs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(67);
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
    CategoryModel category = mCategory;
    Boolean selected = mSelected;
    // Mask 0x9 combines the category bit 0x1 with the initial bit 0x8.
    long categoryDirty = dirtyFlags & 0x9L;
    boolean categoryNotNull;

    if (categoryDirty != 0) {
      categoryNotNull = (category) != (null);
      if (categoryDirty != 0) {
        // Bit 0x80 marks a non-null category and gates the getCategoryName call further down.
        if (categoryNotNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
    } else {
      categoryNotNull = false;
    }

    long selectedDirty = dirtyFlags & 0xcL;
    int expandedVisibility;
    int collapsedVisibility;
    boolean clickable;
    if (selectedDirty != 0) {
      // A null selection unboxes to false, giving the unselected layout.
      boolean safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
      if (selectedDirty != 0) {
        dirtyFlags |= safeUnboxSelected ? 0xa20L : 0x510L;
      }
      // For example, selected true gives expanded INVISIBLE, collapsed VISIBLE and clickable
      // false. Unselected gives the reverse, and the item is clickable.
      expandedVisibility = safeUnboxSelected ? View.INVISIBLE : View.VISIBLE;
      collapsedVisibility = safeUnboxSelected ? View.VISIBLE : View.INVISIBLE;
      clickable = !safeUnboxSelected;
    } else {
      expandedVisibility = 0;
      collapsedVisibility = 0;
      clickable = false;
    }

    String categoryText = null;
    // The name is read only when bit 0x80 shows the category is non-null.
    String categoryName = (dirtyFlags & 0x80L) != 0 && category != null ? category.getCategoryName() : null;
    long titleDirty = dirtyFlags & 0x9L;
    if (titleDirty != 0) {
      // without a category the item acts as the "view all" entry
      categoryText = !categoryNotNull ? this.title.getResources().getString(R.string.view_all) : categoryName;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // ViewBindingAdapter.setOnClick attaches mCallback1 and sets clickability in one call, so a
      // selected item ignores taps.
      ViewBindingAdapter.setOnClick(this.rootLayout, mCallback1, clickable);
      this.expandedGroup.setVisibility(expandedVisibility);
      this.collapsedGroup.setVisibility(collapsedVisibility);
    }
    // The title is rewritten only when the category or initial bit is dirty.
    if (titleDirty != 0) {
      TextViewBindingAdapter.setText(this.title, categoryText);
    }
  }

  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    CategoryModel category = mCategory;
    // Holds true when a handler is present. A null category is still forwarded for the view-all
    // entry.
    boolean onClickCategoryJavaLangObjectNull = false;
    OnClickCategory onClickCategory = mOnClickCategory;

    onClickCategoryJavaLangObjectNull = (onClickCategory) != (null);
    if (onClickCategoryJavaLangObjectNull) {
        onClickCategory.onCategoryClicked(category);
    }
  }
  // dirty flag: bit 0 category, bit 1 onClickCategory, bit 2 selected, bit 3 initial setup
  public long mDirtyFlags = 0xffffffffffffffffL;
}
