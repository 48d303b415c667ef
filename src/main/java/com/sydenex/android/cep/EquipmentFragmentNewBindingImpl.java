/*
 * Binds the equipment list screen to an EquipmentViewModel. It shows the sign-in card while the
 * user LiveData holds no value, and swaps between the empty-state layout and the content container
 * according to the no-outlet LiveData. setViewModel sets a dirty bit and schedules
 * executeBindings, which re-registers the two LiveData sources as local fields 1 and 3, computes
 * the visibilities, applies them and then runs the three included bindings. A LiveData update
 * arrives through onFieldChange and sets only its own bit, so only the views that depend on it are
 * rewritten. The included bindings occupy local fields 0, 2 and 4; they are invalidated, checked
 * and given the lifecycle owner together with this binding.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EquipmentFragmentNewBindingImpl extends EquipmentFragmentNewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three included layouts sit inside root slot 0, with their bindings at indexes 3, 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke", "network_error_item", "equipment_new_empty"}, new int[] {3, 4, 5}, new int[] { R.layout.toolbar_custom_my_coke, R.layout.network_error_item, R.layout.equipment_new_empty });
    // Ids fill slots 6 to 9. Slots 1 and 2, the sign-in card and the empty container, come from
    // tags because they receive visibility bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.equipmentList, 6);
    sViewsWithIds.put(R.id.equipmentEmptyTitleText, 7);
    sViewsWithIds.put(R.id.loading, 8);
    sViewsWithIds.put(R.id.equipmentNewBottomNavigation, 9);
  }

  public EquipmentFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public EquipmentFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 covers observer slots 0 to 4, each handled in onFieldChange.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.sydenex.android.cep.databinding.EquipmentNewEmptyBinding) bindings[5]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[3]
        , (com.sydenex.android.cep.myCoke.view.components.loading.Loading) bindings[8]
        , (com.sydenex.android.cep.databinding.NetworkErrorItemBinding) bindings[4]
        , (com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard) bindings[1]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.emptyState);
    this.emptyContainer.setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.networkError);
    this.signInCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 lies inside both masks, 0x62 and 0x68, so a full invalidate recomputes both the
      // sign-in and the empty-state visibilities.
      mDirtyFlags = 0x40L;
    }
    toolbar.invalidateAll();
    networkError.invalidateAll();
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (networkError.hasPendingBindings()) {
      return true;
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 81 is routed to setViewModel; any other id returns false.
      if (81 == variableId) {
        setViewModel((com.sydenex.android.cep.thirsty.view.equipment.EquipmentViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sydenex.android.cep.thirsty.view.equipment.EquipmentViewModel ViewModel) {
    // With a null model both LiveData values are null. The sign-in card then gets true, the empty
    // flag unboxes to false, the empty state becomes GONE and the container VISIBLE. Bit 0x20
    // falls inside both masks.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData is only observed with an owner, so the owner is passed to each included binding as
    // well.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    networkError.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 2 and 4 are the included bindings, and slots 1 and 3 are the user LiveData and the
    // no-outlet LiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
      case 1 :
        return onChangeViewModelUser((androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.User>) object, fieldId);
      case 2 :
        return onChangeNetworkError((com.sydenex.android.cep.databinding.NetworkErrorItemBinding) object, fieldId);
      case 3 :
        return onChangeViewModelEmptyLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeEmptyState((com.sydenex.android.cep.databinding.EquipmentNewEmptyBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.User> ViewModelUser, int fieldId) {
    // Only the catch-all change id sets the user bit; any other id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetworkError(com.sydenex.android.cep.databinding.NetworkErrorItemBinding NetworkError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEmptyLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEmptyState(com.sydenex.android.cep.databinding.EquipmentNewEmptyBinding EmptyState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so updates that arrive during the pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataInt0ViewVISIBLEViewGONE = 0;
    com.sydenex.android.cep.myCoke.model.User viewModelUserGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserGetViewModelUserGetNull = false;
    androidx.lifecycle.LiveData<com.sydenex.android.cep.myCoke.model.User> viewModelUser = null;
    boolean viewModelUserGetNull = false;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataInt0ViewVISIBLEViewGONE1 = 0;
    com.sydenex.android.cep.thirsty.view.equipment.EquipmentViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyLiveData1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataGet1 = false;

    // 0x6a is invalidate | viewModel | no-outlet | user; if none of these is set, nothing is
    // recomputed.
    if ((dirtyFlags & 0x6aL) != 0) {


      // 0x62 is invalidate | viewModel | user. For example, a new user value sets 0x2, and 0x2 &
      // 0x62 is non-zero, so the card is recomputed, while 0x2 & 0x68 is 0, so the empty-state
      // visibilities stay as they are.
      if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
              // read viewModel.getUser()
              viewModelUser = viewModel.getUser();
            }
        // Points observer slot 1 at the current user LiveData, or drops it when that is null, so a
        // replaced view model's LiveData no longer drives this binding.
        updateLiveDataRegistration(1, viewModelUser);


            if (viewModelUser != null) {
              // read viewModel.getUser().getValue()
              viewModelUserGet = viewModelUser.getValue();
            }


            // read viewModel.getUser().getValue() == null
            viewModelUserGetNull = (viewModelUserGet) == (null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUser().getValue() == null)
            androidxDatabindingViewDataBindingSafeUnboxViewModelUserGetViewModelUserGetNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserGetNull);
      }
      // 0x68 is invalidate | viewModel | no-outlet.
      if ((dirtyFlags & 0x68L) != 0) {

            if (viewModel != null) {
              // read viewModel.getNoOutletVisible()
              viewModelEmptyLiveData1 = viewModel.getNoOutletVisible();
            }
        // Points observer slot 3 at the current no-outlet LiveData in the same way.
        updateLiveDataRegistration(3, viewModelEmptyLiveData1);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getNoOutletVisible().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyLiveData1 != null ? viewModelEmptyLiveData1.getValue(): null);
        if((dirtyFlags & 0x68L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataGet1) {
                dirtyFlags |= 0x500L;
          }
          else {
                dirtyFlags |= 0x280L;
          }
        }


            // empty state shown only when the list is empty
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataInt0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // content container hidden when the list is empty
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataInt0ViewVISIBLEViewGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // For example, a no-outlet value of true gives an empty state that is VISIBLE and a container
    // that is GONE; false or null gives the reverse.
    if ((dirtyFlags & 0x68L) != 0) {

      this.emptyState.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataInt0ViewVISIBLEViewGONE);
      this.emptyContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyLiveDataInt0ViewVISIBLEViewGONE1);
    }
    // Passes true when there is no user value, which includes the case where the view model or its
    // LiveData is null.
    if ((dirtyFlags & 0x62L) != 0) {

      com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.signInCard, androidxDatabindingViewDataBindingSafeUnboxViewModelUserGetViewModelUserGetNull);
    }
    // The included bindings run on every pass, whatever the local bits are.
    executeBindingsOn(toolbar);
    executeBindingsOn(networkError);
    executeBindingsOn(emptyState);
  }
  /**
   * Starts as all ones; invalidateAll in the constructor replaces it with 0x40.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.getUser()
      flag 2 (0x4L): networkError
      flag 3 (0x8L): viewModel.getNoOutletVisible()
      flag 4 (0x10L): emptyState
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): invalidateAll
  flag mapping end*/
}
