/*
 * Fills the app-upgrade screen's title, summary, header image and button from the view model.
 * setViewModel marks flag 0 and requests a rebind. executeBindings snapshots and clears the flags,
 * then reads each value from the model, its settings and their content with null checks. It then
 * writes text and visibility to the four views. No fields are observed, so only setViewModel and
 * invalidateAll lead to a rebind.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.view.appUpgrade.AppUpgradeViewModel;
import com.sydenex.android.cep.freestyle.model.Content;
import com.sydenex.android.cep.freestyle.model.GeneralUpgradeSettings;

public class AppUpgradeActivityBindingImpl extends AppUpgradeActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. With the root in slot 0, the tagged views in slots 1 to 4 and
    // the id-only views in 5 to 7, mapBindings gets a count of 8.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier_image, 5);
    sViewsWithIds.put(R.id.guideline_center_vertical, 6);
    sViewsWithIds.put(R.id.layout_content_container, 7);
  }

  public AppUpgradeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public AppUpgradeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[5]
        , (FCButton) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[6]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (FCTextView) bindings[3]
        , (FCTextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.button.setTag(null);
    this.rootLayout.setTag(null);
    this.image.setTag(null);
    this.summaryText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1, which the 0x3 mask in executeBindings accepts, so a full invalidate follows
        // the same path as a model change.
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
    // 82 is BR.viewmodel in lower case, not BR.viewModel at 81, which the account binding checks.
    if (82 == variableId) {
      setViewModel((AppUpgradeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AppUpgradeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 82 so observers of this binding see the new model, then schedules the
    // rebind that runs executeBindings.
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because the local field count is 0, so every field change returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and reset happen under the lock, so a change made while binding sets new bits for
        // the next pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Content viewModelContent = null;
    boolean viewModelGetSettingsHasSummary = false;
    boolean viewModelGetSettingsHasHeaderImage = false;
    GeneralUpgradeSettings viewModelGetSettings = null;
    String viewModelGetSettingsContentSummary = null;
    boolean viewModelGetSettingsHasTitle = false;
    String viewModelGetSettingsContentTitle = null;
    boolean viewModelGetSettingsHasUpgradeUrl = false;
    String viewModelGetSettingsButtonText = null;
    AppUpgradeViewModel viewModel = mViewModel;

    // Mask 0x3 covers flag 0 (viewModel) and flag 1 (invalidateAll). Example: after
    // setViewModel(null) the flags are 0x1 and this branch runs, but every local keeps its
    // default. All three texts then become null and button, image, summary and title get
    // visibility false.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.hasTitle
          viewModelGetSettingsHasTitle = viewModel.hasTitle();
          // read viewModel.hasSummary
          viewModelGetSettingsHasSummary = viewModel.hasSummary();
          // read viewModel.hasHeaderImage
          viewModelGetSettingsHasHeaderImage = viewModel.hasHeaderImage();
          // read viewModel.settings
          viewModelGetSettings = viewModel.getSettings();
          // read viewModel.hasUpgradeUrl
          viewModelGetSettingsHasUpgradeUrl = viewModel.hasUpgradeUrl();
        }


        // A null settings object leaves the button text and content null even when the model
        // exists; the visibility booleans still come from the model itself.
        if (viewModelGetSettings != null) {
          // read viewModel.settings.buttonText
          viewModelGetSettingsButtonText = viewModelGetSettings.getButtonText();
          // read viewModel.settings.content
          viewModelContent = viewModelGetSettings.getContent();
        }


        if (viewModelContent != null) {
          // read viewModel.settings.content.summary
          viewModelGetSettingsContentSummary = viewModelContent.getSummary();
          // read viewModel.settings.content.title
          viewModelGetSettingsContentTitle = viewModelContent.getTitle();
        }
    }
    // The same mask guards the writes, so texts and visibility are touched only when something was
    // dirty.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.button, viewModelGetSettingsButtonText);
      ViewUtils.setVisible(this.button, viewModelGetSettingsHasUpgradeUrl);
      ViewUtils.setVisible(this.image, viewModelGetSettingsHasHeaderImage);
      TextViewBindingAdapter.setText(this.summaryText, viewModelGetSettingsContentSummary);
      ViewUtils.setVisible(this.summaryText, viewModelGetSettingsHasSummary);
      TextViewBindingAdapter.setText(this.titleText, viewModelGetSettingsContentTitle);
      ViewUtils.setVisible(this.titleText, viewModelGetSettingsHasTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
