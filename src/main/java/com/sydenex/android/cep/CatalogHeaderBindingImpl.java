/*
 * Binds a CatalogViewModel to the catalog header views, turning its LiveData values into text,
 * colors, visibility and clickability. setViewModel, invalidateAll and the onFieldChange handlers
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, re-registers the LiveData it needs, derives values and writes only to the views whose
 * inputs changed. The product count drives the filter row, the filters-active flag drives the
 * title and chevron colors, and an empty list together with the outlet load state decides the
 * badge. After construction, dirtyFlags is read and written only under the instance lock.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.model.ProductListDetails;
import com.sydenex.android.cep.myCoke.view.components.catalog.CatalogSignIn;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogViewModel;

import java.util.List;

public class CatalogHeaderBindingImpl extends CatalogHeaderBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// These three views are looked up by id rather than by binding tag. Each number is the
		// view's slot in the array that mapBindings fills and the second constructor casts from.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.signin_component, 11);
		sViewsWithIds.put(R.id.catalog_address_list, 10);
		sViewsWithIds.put(R.id.grpFilter, 12);
	}

	/**
	 * Bit field of pending changes: bits 0x1 to 0x20 mark the six LiveData slots, 0x40 marks the
	 * view model and 0x80 a full refresh. It starts with every bit set, and invalidateAll in the
	 * constructor resets it to 0x80.
	 */
	public long dirtyFlags = -1L;

	public CatalogHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Thirteen slots cover indices 0 to 12, which the second constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	public CatalogHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The count 6 matches LiveData slots 0 to 5 registered in executeBindings. Index 0, the
		// root ConstraintLayout, becomes container.
		super(bindingComponent, root, 6, (OutletSelector) bindings[10], (View) bindings[6], (View) bindings[7], (View) bindings[3],
				(ConstraintLayout) bindings[0], (Group) bindings[12], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[5], (CatalogSignIn) bindings[11],
				(FCTextView) bindings[8], (FCTextView) bindings[2], (FCTextView) bindings[4], (FCTextView) bindings[1]);
		// Clears the binding tags left on the views that mapBindings found by tag; the three views
		// found by id are left alone.
		this.filterBackground.setTag(null);
		this.filterDivider.setTag(null);
		this.filterButton.setTag(null);
		this.container.setTag(null);
		this.chevronImage.setTag(null);
		this.filterImage.setTag(null);
		this.titleText.setTag(null);
		this.badgeText.setTag(null);
		this.subtitleText.setTag(null);
		this.priceText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x80 lies inside every mask tested in executeBindings, so the next pass reads and
			// applies every value.
			dirtyFlags = 128L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including one set by a LiveData change.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 81 is the same id that setViewModel notifies. Any other id leaves the binding unchanged
		// and returns false.
		if (81 == variableId) {
			setViewModel((CatalogViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable CatalogViewModel ViewModel) {
		// The field is written before the bit is set, so a pass that sees 0x40 reads the new view
		// model. A null view model clears every bound value on that pass.
		this.mViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(81);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 filter label, 1 product
		// list details, 2 filters active, 3 sort label, 4 outlet load failed, 5 results text.
		// Returning true lets the base class schedule a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeStringData((LiveData) object, fieldId);
			case 1:
				return onChangeProductListDetails((LiveData) object, fieldId);
			case 2:
				return onChangeMutableBoolean((MutableLiveData) object, fieldId);
			case 3:
				return onChangeLiveString((LiveData) object, fieldId);
			case 4:
				return onChangeBooleanData((MutableLiveData) object, fieldId);
			case 5:
				return onChangeMutableString((MutableLiveData) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeStringData(LiveData<String> ViewModelStringData, int fieldId) {
		// Only BR._all marks the slot dirty; any other field id is ignored and returns false. The
		// other five handlers follow the same rule, each with its own bit.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProductListDetails(LiveData<ProductListDetails> ViewModelProductListDetails,
			int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeMutableBoolean(MutableLiveData<Boolean> ViewModelMutableBoolean, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeLiveString(LiveData<String> ViewModelLiveString, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeBooleanData(MutableLiveData<Boolean> ViewModelBooleanData,
			int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeMutableString(MutableLiveData<String> ViewModelMutableString,
			int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Copying and clearing the flags under the lock means a change that arrives while the
		// views are being updated sets a fresh bit, and is applied on the next pass instead of
		// being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CatalogViewModel ViewModel = mViewModel;
		String headerTitle;
		int filterBackgroundColor;
		int subtitleTextColor;
		int filterImageTint;
		boolean productListEmpty;
		int chevronImageTint;
		int titleTextColor;
		String selectedFilterMethod;
		String titleForTotalResults;
		boolean hasMultipleProducts;
		boolean hasProducts;
		// 0xff covers every input bit. With none set, each derived value keeps its default and
		// none of the view updates below run.
		if ((0xffL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0xc1L) != 0L) {
				LiveData<String> headerTitleData;
				if (ViewModel != null) {
					headerTitleData = ViewModel.getFilterLabel();
				} else {
					headerTitleData = null;
				}
				// Registering each LiveData, or null, in its slot moves observation to the current
				// view model's object, so its later changes reach onFieldChange.
				updateLiveDataRegistration(0, headerTitleData);
				if (headerTitleData != null) {
					headerTitle = headerTitleData.getValue();
				} else {
					headerTitle = null;
				}
			} else {
				headerTitle = null;
			}
			// 0xd2 includes the outlet-load-failed bit 0x10, so a change there re-reads the
			// product list as well, because the badge needs both values.
			if ((dirtyFlags & 0xd2L) != 0L) {
				LiveData<ProductListDetails> productListDetailsData;
				if (ViewModel != null) {
					productListDetailsData = ViewModel.getProductListDetails();
				} else {
					productListDetailsData = null;
				}
				updateLiveDataRegistration(1, productListDetailsData);
				ProductListDetails productListDetails;
				if (productListDetailsData != null) {
					productListDetails = productListDetailsData.getValue();
				} else {
					productListDetails = null;
				}
				List<Product> productList;
				if (productListDetails != null) {
					productList = productListDetails.getProductList();
				} else {
					productList = null;
				}
				int productCount;
				if (productList != null) {
					// A missing view model, LiveData value or list each count as zero products.
					productCount = productList.size();
				} else {
					productCount = 0;
				}
				long productFlags = dirtyFlags & 0xc2L;
				if (productFlags != 0L) {
					// With 1 product the filter row is shown, but the button is not clickable and
					// uses gray_silver. With 2 or more it is clickable and uses tundora. With 0
					// the row is hidden.
					hasMultipleProducts = productCount > 1;
					hasProducts = productCount > 0;
					if (productFlags != 0L) {
						dirtyFlags |= hasMultipleProducts ? 2656256L : 1328128L;
					}
					filterBackgroundColor = hasMultipleProducts
							? ViewDataBinding.getColorFromResource(this.filterBackground, R.color.tundora)
							: ViewDataBinding.getColorFromResource(this.filterBackground, R.color.gray_silver);
					subtitleTextColor = hasMultipleProducts
							? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.tundora)
							: ViewDataBinding.getColorFromResource(this.subtitleText, R.color.gray_silver);
					filterImageTint = hasMultipleProducts
							? ViewDataBinding.getColorFromResource(this.filterImage, R.color.tundora)
							: ViewDataBinding.getColorFromResource(this.filterImage, R.color.gray_silver);
				} else {
					filterBackgroundColor = 0;
					subtitleTextColor = 0;
					filterImageTint = 0;
					hasMultipleProducts = false;
					hasProducts = false;
				}
				productListEmpty = productCount == 0;
				// 0x200 marks an empty list; the outlet-closed state is only read in that case
				if ((dirtyFlags & 0xd2L) != 0L) {
					if (productListEmpty) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
			} else {
				filterBackgroundColor = 0;
				productListEmpty = false;
				subtitleTextColor = 0;
				filterImageTint = 0;
				hasMultipleProducts = false;
				hasProducts = false;
			}
			long filterFlags = dirtyFlags & 0xc4L;
			if (filterFlags != 0L) {
				LiveData filterActiveData;
				if (ViewModel != null) {
					filterActiveData = ViewModel.getFiltersActive();
				} else {
					filterActiveData = null;
				}
				updateLiveDataRegistration(2, filterActiveData);
				// safeUnbox turns a null or missing value into false, so an unset filter state
				// draws the chevron and title in gray_silver.
				boolean filterActive = ViewDataBinding.safeUnbox(
						filterActiveData != null ? (Boolean) filterActiveData.getValue() : null);
				if (filterFlags != 0L) {
					dirtyFlags |= filterActive ? 139264L : 69632L;
				}
				chevronImageTint = filterActive
						? ViewDataBinding.getColorFromResource(this.chevronImage, R.color.tundora)
						: ViewDataBinding.getColorFromResource(this.chevronImage, R.color.gray_silver);
				titleTextColor = filterActive
						? ViewDataBinding.getColorFromResource(this.titleText, R.color.tundora)
						: ViewDataBinding.getColorFromResource(this.titleText, R.color.gray_silver);
			} else {
				titleTextColor = 0;
				chevronImageTint = 0;
			}
			if ((dirtyFlags & 0xc8L) != 0L) {
				LiveData<String> selectedFilterMethodData;
				if (ViewModel != null) {
					selectedFilterMethodData = ViewModel.getSortLabel();
				} else {
					selectedFilterMethodData = null;
				}
				updateLiveDataRegistration(3, selectedFilterMethodData);
				if (selectedFilterMethodData != null) {
					selectedFilterMethod = selectedFilterMethodData.getValue();
				} else {
					selectedFilterMethod = null;
				}
			} else {
				selectedFilterMethod = null;
			}
			if ((dirtyFlags & 0xe0L) != 0L) {
				LiveData titleForTotalResultsData;
				if (ViewModel != null) {
					titleForTotalResultsData = ViewModel.getResultsText();
				} else {
					titleForTotalResultsData = null;
				}
				updateLiveDataRegistration(5, titleForTotalResultsData);
				if (titleForTotalResultsData != null) {
					titleForTotalResults = (String) titleForTotalResultsData.getValue();
				} else {
					titleForTotalResults = null;
				}
			} else {
				titleForTotalResults = null;
			}
		} else {
			filterBackgroundColor = 0;
			titleTextColor = 0;
			headerTitle = null;
			selectedFilterMethod = null;
			productListEmpty = false;
			subtitleTextColor = 0;
			filterImageTint = 0;
			titleForTotalResults = null;
			chevronImageTint = 0;
			hasMultipleProducts = false;
			hasProducts = false;
		}
		boolean badgeVisible;
		// Example: with an empty list and getOutletLoadFailed holding false, badgeVisible becomes
		// true and the badge is shown; if it holds true, the badge is hidden.
		if ((dirtyFlags & 0x200L) != 0L) {
			LiveData outletClosedData;
			if (ViewModel != null) {
				outletClosedData = ViewModel.getOutletLoadFailed();
			} else {
				outletClosedData = null;
			}
			updateLiveDataRegistration(4, outletClosedData);
			badgeVisible = !ViewDataBinding.safeUnbox(
					outletClosedData != null ? (Boolean) outletClosedData.getValue() : null);
		} else {
			badgeVisible = false;
		}
		long productListFlags = dirtyFlags & 0xd2L;
		// Any non-empty list hides the badge. In that case slot 4 is not re-registered, so it
		// keeps whatever it observed before.
		if (productListFlags == 0L || !productListEmpty) {
			badgeVisible = false;
		}
		// Each group of view updates runs only when one of its source bits, the view model bit or
		// the full-refresh bit is set. This is the same mask used above to compute its values, so
		// defaults are never written over real values.
		if ((dirtyFlags & 0xc2L) != 0L) {
			ViewBindingAdapter.setBackground(this.filterBackground,
					Converters.convertColorToDrawable(filterBackgroundColor));
			ViewUtils.setVisible(this.filterBackground, hasProducts);
			ViewUtils.setVisible(this.filterDivider, hasProducts);
			this.filterButton.setClickable(hasMultipleProducts);
			ViewUtils.setVisible(this.filterButton, hasProducts);
			this.subtitleText.setTextColor(subtitleTextColor);
			// setImageTintList exists only from API 21, so older devices keep the image's existing
			// tint.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.filterImage.setImageTintList(Converters.convertColorToColorStateList(filterImageTint));
			}
		}
		if ((dirtyFlags & 0xc4L) != 0L) {
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.chevronImage.setImageTintList(Converters.convertColorToColorStateList(chevronImageTint));
			}
			this.titleText.setTextColor(titleTextColor);
		}
		if ((dirtyFlags & 0xc1L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, headerTitle);
		}
		// Uses the mask saved before the badge logic, so the badge is updated whenever the product
		// list, the outlet load state or the view model has changed.
		if (productListFlags != 0L) {
			ViewUtils.setVisible(this.badgeText, badgeVisible);
		}
		if ((dirtyFlags & 0xc8L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleText, selectedFilterMethod);
		}
		if ((dirtyFlags & 0xe0L) != 0L) {
			// Text from getResultsText is shown in priceText.
			TextViewBindingAdapter.setText(this.priceText, titleForTotalResults);
		}
	}
}
