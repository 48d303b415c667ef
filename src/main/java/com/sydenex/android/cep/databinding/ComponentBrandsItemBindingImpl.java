/*
 * Binds one brand item. Each setter stores its input, sets a dirty bit, notifies listeners and
 * requests a rebind. executeBindings uses the brand to choose the image placeholder, the name text
 * and the name visibility, uses the selected flag to choose the root margin, and attaches the root
 * click listener after a full invalidation. Mask 0x9 means brand or initial, and mask 0xa means
 * selected or initial. Clicks reach onClicked, which passes the current brand to the current
 * handler.
 */
package com.sydenex.android.cep.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.generated.callback.OnClickListener;
import com.sydenex.android.cep.myCoke.model.Brand;
import com.sydenex.android.cep.myCoke.view.components.brandsList.OnClickBrand;

public class ComponentBrandsItemBindingImpl extends ComponentBrandsItemBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Without an id map, all three views (root at 0, name at 1, image at 2) are located otherwise,
    // and their tags are cleared in the constructor.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback4;

  public ComponentBrandsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ComponentBrandsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image comes from slot 2 and the name from slot 1, matching the superclass parameter
    // order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FCTextView) bindings[1]
        );
    this.brandImage.setTag(null);
    this.brandName.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is inside both masks 0x9 and 0xa, so the first pass binds the image, name,
        // visibility, margin and click listener together.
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
    // Ids 3, 58 and 45 map to brand, selected and the click handler. Any other id returns false.
    if (3 == variableId) {
      setBrand((Brand) variable);
    }
    else if (58 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (45 == variableId) {
      setOnClickBrand((OnClickBrand) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBrand(@Nullable Brand Brand) {
    this.mBrand = Brand;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setOnClickBrand(@Nullable OnClickBrand OnClickBrand) {
    this.mOnClickBrand = OnClickBrand;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x4. The handler is read only when a click occurs.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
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
    Brand brand = mBrand;
    Boolean selected = mSelected;
    long brandDirty = dirtyFlags & 0x9L;
    // showName starts as true, so a null brand leaves the name VISIBLE with null text.
    boolean showName = true;
    String brandBrandImage = null;
    int brandNameVisibility = 0;
    String brandBrandName;
    boolean brandJavaLangObjectNull;
    Drawable drawableValue;

    if (brandDirty != 0) {
      boolean emptyFlag;
      // A null brand gives a null name, a null image and emptyFlag false, which selects the
      // brand_empty drawable.
      if (brand != null) {
        brandBrandName = brand.getName();
        brandBrandImage = brand.getImage();
        emptyFlag = brand.isEmptyFlag();
      } else {
        brandBrandName = null;
        emptyFlag = false;
      }
      if (brandDirty != 0) {
        dirtyFlags |= emptyFlag ? 0x20L : 0x10L;
      }
      brandJavaLangObjectNull = (brand) == (null);
      // Bit 0x100 records that the brand is non-null. It gates reading the image string at the
      // emptiness check below.
      if ((dirtyFlags & 0x9L) != 0) {
        if (brandJavaLangObjectNull) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      // The drawable chosen from emptyFlag is passed to ViewUtils.loadImage together with the
      // image string.
      drawableValue = emptyFlag ? AppCompatResources.getDrawable(brandImage.getContext(), R.drawable.brand_empty_greyshade) : AppCompatResources.getDrawable(brandImage.getContext(), R.drawable.brand_empty);
    } else {
      drawableValue = null;
      brandBrandName = null;
      brandJavaLangObjectNull = false;
    }

    // Mask 0xa combines the selected bit 0x2 with the initial bit 0x8.
    long selectedDirty = dirtyFlags & 0xaL;
    float rootMargin;
    if (selectedDirty != 0) {
      // safeUnbox turns a null selection into false, giving the zero margin.
      boolean persistSelected = ViewDataBinding.safeUnbox(selected);
      if (selectedDirty != 0) {
        dirtyFlags |= persistSelected ? 0x80L : 0x40L;
      }
      rootMargin = rootLayout.getResources().getDimension(persistSelected ? R.dimen.margin_12 : R.dimen.margin_0);
    } else {
      rootMargin = 0.0F;
    }

    // This is true only when the brand is non-null and its image string is non-null and empty. For
    // example, an image of "" gives true, so the name stays VISIBLE. A non-empty image, or a null
    // image on a non-null brand, gives false, so the name becomes INVISIBLE.
    boolean brandImageIsEmpty = (dirtyFlags & 0x100L) != 0 && brandBrandImage != null ? brandBrandImage.isEmpty() : false;
    long nameDirty = dirtyFlags & 0x9L;
    if (nameDirty != 0) {
      // the name is shown only when there is no brand or no image
      if (!brandJavaLangObjectNull) {
        showName = brandImageIsEmpty;
      }
      if (nameDirty != 0) {
        dirtyFlags |= showName ? 0x800L : 0x400L;
      }
      if (!showName) {
        // INVISIBLE keeps the name's layout space. Otherwise the visibility stays 0, which is
        // View.VISIBLE.
        brandNameVisibility = View.INVISIBLE;
      }
    }

    // The image, text and visibility are written only when the brand or initial bit is dirty. A
    // change to the selection alone leaves them untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      ViewUtils.loadImage(this.brandImage, brandBrandImage, drawableValue);
      TextViewBindingAdapter.setText(this.brandName, brandBrandName);
      this.brandName.setVisibility(brandNameVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewUtils.setMargin(this.rootLayout, rootMargin);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The root listener is attached only on passes that follow invalidateAll.
      this.rootLayout.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    Brand brand = mBrand;
    // Holds true when a handler is present. The brand is passed even when it is null.
    boolean onClickBrandJavaLangObjectNull = false;
    OnClickBrand onClickBrand = mOnClickBrand;

    onClickBrandJavaLangObjectNull = (onClickBrand) != (null);
    if (onClickBrandJavaLangObjectNull) {
        onClickBrand.onClick(brand);
    }
  }
  // dirty flag: bit 0 brand, bit 1 selected, bit 2 onClickBrand, bit 3 initial listener setup
  public long mDirtyFlags = 0xffffffffffffffffL;
}
