/*
 * Drives the ingredient sort header. It pushes a sort model's opacity, selected sort and last-sync
 * text into one image and three text views, and routes clicks back to the model's event. Two dirty
 * bits share mDirtyFlags under the object lock: setSortModel sets 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits, refreshes all model-driven view state if either
 * bit is set, and attaches the click listeners only on a full invalidation. Clicks reach onClicked
 * carrying the source id that was given to each listener.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.common.ViewUtils;
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;
import com.sydenex.android.cep.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FreestyleIngredientSortBindingImpl extends FreestyleIngredientSortBinding implements com.sydenex.android.cep.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @Nullable
    public final android.view.View.OnClickListener imageViewClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstTextViewClickListener;

    public FreestyleIngredientSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: slot 0 is the root layout and slots 1 to 4 hold the views that the
        // second constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FreestyleIngredientSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        // The tags of all five views are cleared, and setRootTag then records this binding on the
        // root.
        this.constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // source ids passed to onClicked
        imageViewClickListener = new OnClickListener(this, 2);
        // The image gets id 2 and the first text id 1. Both cases in onClicked run the same model
        // event, so either view triggers the same action.
        firstTextViewClickListener = new OnClickListener(this, 1);
        // invalidateAll sets bit 0x2, and 0x2 is the only bit that makes executeBindings attach
        // the two listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit. That loses nothing,
                // because executeBindings tests the mask 0x3 and treats either bit the same way.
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
        // 37 is the single variable id. Any other id leaves the model untouched and returns false.
        if (37 == variableId) {
            setSortModel((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsSortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortModel(@Nullable com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsSortModel SortModel) {
        // The field is written before the bit is set and the rebind requested, so the next pass
        // reads the new model. notifyPropertyChanged(37) tells observers that this property
        // changed.
        this.mSortModel = SortModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sortModelLastSyncValue = null;
        java.lang.String sortModelSelectedSort = null;
        float sortModelOpacity = 0f;
        boolean sortModelShowLastSync = false;
        boolean sortModelShowLastSyncGoneMboundView1 = false;
        // The model is read once into a local, so the whole pass works from one snapshot even if
        // setSortModel swaps it meanwhile.
        com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsSortModel sortModel = mSortModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand. Both texts are null, opacity is 0f (fully
                // transparent views), and showLastSync is false. So the image and first text get
                // false and the second and third texts get true.
                if (sortModel != null) {
                    // read sortModel.showLastSync
                    sortModelShowLastSync = sortModel.getShowLastSync();
                    // read sortModel.lastSyncValue
                    sortModelLastSyncValue = sortModel.getLastSyncValue();
                    // read sortModel.selectedSort
                    sortModelSelectedSort = sortModel.getSelectedSort();
                    // read sortModel.opacity
                    sortModelOpacity = sortModel.getOpacity();
                }


                // read !sortModel.showLastSync
                sortModelShowLastSyncGoneMboundView1 = !sortModelShowLastSync;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // setAlpha is only called when the build SDK is 11 or higher. Below that, opacity
                // has no effect, while visibility and text are still set.
                if(getBuildSdkInt() >= 11) { imageView.setAlpha(sortModelOpacity);
                firstTextView.setAlpha(sortModelOpacity);
                secondTextView.setAlpha(sortModelOpacity);
                thirdTextView.setAlpha(sortModelOpacity);

                }
                    // The sort control (image and first text) is gone while the last sync shows,
                    // and the last sync (second and third texts) otherwise: opposite flags.
                    ViewUtils.setGone(this.imageView, sortModelShowLastSync);
                    TextViewBindingAdapter.setText(this.firstTextView, sortModelSelectedSort);
                    ViewUtils.setGone(this.firstTextView, sortModelShowLastSync);
                    ViewUtils.setGone(this.secondTextView, sortModelShowLastSyncGoneMboundView1);
                    TextViewBindingAdapter.setText(this.thirdTextView, sortModelLastSyncValue);
                    ViewUtils.setGone(this.thirdTextView, sortModelShowLastSyncGoneMboundView1);
        }
        // Listeners are attached only on a full invalidation, not on each model change. The
        // listener objects never change, and they read mSortModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(imageViewClickListener);
            this.firstTextView.setOnClickListener(firstTextViewClickListener);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The model and its event are read at click time, so a click acts on the latest
                // model. A null model or null event makes the click do nothing.
                DispenserIngredientsModel.DispenserIngredientsSortModel sortModel = mSortModel;
                if (sortModel != null) {
                    Function0<Unit> sortModelGetSortEvent = sortModel.getEvent();
                    if (sortModelGetSortEvent != null) {
                        sortModelGetSortEvent.invoke();
                    }
                }
                break;
            }
            // The image's click runs the same path as case 1. Any other source id matches no case
            // and does nothing.
            case 2: {
                DispenserIngredientsModel.DispenserIngredientsSortModel sortModel = mSortModel;
                if (sortModel != null) {
                    Function0<Unit> sortModelGetSortEvent = sortModel.getEvent();
                    if (sortModelGetSortEvent != null) {
                        sortModelGetSortEvent.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
