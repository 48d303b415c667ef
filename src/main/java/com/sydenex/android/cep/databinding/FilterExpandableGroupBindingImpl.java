/*
 * Keeps the group header in sync with three LiveData values from the view model: selected count
 * text, arrow rotation and group name. Each value has a local field slot (0, 1, 2) and a dirty bit
 * (0x1, 0x2, 0x4); setting the view model sets 0x8, and a full invalidate sets 0x10. onFieldChange
 * marks the bit of the value that changed. executeBindings takes and clears the flags under the
 * lock, then re-reads and rebinds only the views whose bits were set.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup.ExpandableFilterGroupViewModel;

public class FilterExpandableGroupBindingImpl extends FilterExpandableGroupBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public FilterExpandableGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FilterExpandableGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local field slots serve the three LiveData registrations. Slot 0 is the header layout,
    // which is also the root.
    super(bindingComponent, root, 3, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (FCTextView) bindings[2], (FCTextView) bindings[1]);
    this.expandIcon.setTag(null);
    this.headerLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit, and every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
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
    if (81 == variableId) {
      setViewModel((ExpandableFilterGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExpandableFilterGroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 makes all three LiveData values be looked up again on the new view model, replacing
      // the old registrations.
      mDirtyFlags |= 0x8L;
    }
    // 81 is the view model's variable id, the same one setVariable dispatches on.
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedCountTextLive((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelArrowRotationLive((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelGroupNameLive((LiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the LiveData value changed, and the 0x1 bit then refreshes only the subtitle.
   */
  public final boolean onChangeViewModelSelectedCountTextLive(LiveData<String> ViewModelSelectedCountTextLive,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Sets 0x2, which refreshes only the icon rotation.
   */
  public final boolean onChangeViewModelArrowRotationLive(LiveData<Integer> ViewModelArrowRotationLive,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Sets 0x4, which refreshes only the title.
   */
  public final boolean onChangeViewModelGroupNameLive(LiveData<String> ViewModelGroupNameLive,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared in one locked step, so a change arriving during the rebind
        // sets fresh bits for a later pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ExpandableFilterGroupViewModel viewModel = mViewModel;
    String viewModelSelectedCountTextLiveGetValue = null;
    int viewModelArrowRotationLiveF = 0;
    LiveData<String> viewModelSelectedCountTextLive = null;
    LiveData<Integer> viewModelArrowRotationLive = null;
    String viewModelGroupNameLiveGetValue = null;
    LiveData<String> viewModelGroupNameLive = null;

    // 0x1f is any of the five bits. Each inner mask is one value bit plus 0x8 and 0x10. For
    // example, a group name change sets only 0x4, so just the 0x1c branch runs and only the title
    // is rebound.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedCountTextLive
          viewModelSelectedCountTextLive = viewModel.getSelectedCountTextLive();
        }
        // Registers the LiveData in slot 0 so its changes come back as onFieldChange case 0. With
        // no view model, the null registration drops any earlier one.
        updateLiveDataRegistration(0, viewModelSelectedCountTextLive);


        // A null LiveData or a null value leaves the local text null.
        if (viewModelSelectedCountTextLive != null) {
          // read viewModel.selectedCountTextLive.getValue()
          viewModelSelectedCountTextLiveGetValue = viewModelSelectedCountTextLive.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.arrowRotationLive
          viewModelArrowRotationLive = viewModel.getArrowRotationLive();
        }
        // Slot 1. The value read after this is unboxed with safeUnbox, so a missing LiveData or a
        // null value gives a rotation of 0.
        updateLiveDataRegistration(1, viewModelArrowRotationLive);


        // read viewModel.arrowRotationLive.getValue()
        viewModelArrowRotationLiveF = safeUnbox(viewModelArrowRotationLive != null ? viewModelArrowRotationLive.getValue() : null);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.groupNameLive
          viewModelGroupNameLive = viewModel.getGroupNameLive();
        }
        // Slot 2, reported back as onFieldChange case 2.
        updateLiveDataRegistration(2, viewModelGroupNameLive);


        if (viewModelGroupNameLive != null) {
          // read viewModel.groupNameLive.getValue()
          viewModelGroupNameLiveGetValue = viewModelGroupNameLive.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // View.setRotation exists only from API 11, so the rotation is applied only when the build
      // SDK is at least 11.
      if (getBuildSdkInt() >= 11) {
        expandIcon.setRotation(viewModelArrowRotationLiveF);
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The subtitle shows the selected count text; the title below shows the group name.
      TextViewBindingAdapter.setText(this.subtitleText, viewModelSelectedCountTextLiveGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelGroupNameLiveGetValue);
    }
  }
}
