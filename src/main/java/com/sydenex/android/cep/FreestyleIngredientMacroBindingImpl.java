/*
 * Concrete binding for the macro ingredient row. setMacroModel stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the bits under the lock and
 * pushes the model's name and opacity onto the views; bit 0x2 stands for a full rebind and is what
 * invalidateAll sets.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel;

public class FreestyleIngredientMacroBindingImpl extends FreestyleIngredientMacroBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts. The three views with ids but no bound value go to slots 4 to 6 of the
    // 7-slot array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.other_left_layout, 4);
    sViewsWithIds.put(R.id.ingredient_available, 5);
    sViewsWithIds.put(R.id.guideline3, 6);
  }

  // 0x1 macroModel, 0x2 everything
  public long mDirtyFlags = -1L;

  public FreestyleIngredientMacroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills seven slots, and the next constructor unpacks them by index in the
    // superclass parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FreestyleIngredientMacroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    // Clears the binding tags on the four bound views, links the binding to root and schedules a
    // first full bind.
    this.cartIcon.setTag(null);
    this.label.setTag(null);
    this.rootLayout.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone forces a full pass, since both blocks in executeBindings test mask 0x3.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // variable id from the generated BR class
      boolean variableSet = true;
      // Only id 37 is recognised; any other id returns false with no change of state. A value of
      // another type fails the cast with ClassCastException.
      if (37 == variableId) {
          setMacroModel((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsMacroModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setMacroModel(@Nullable DispenserIngredientsModel.DispenserIngredientsMacroModel MacroModel) {
    // The model is assigned before bit 0x1 is set, so the scheduled pass reads the new value.
    this.mMacroModel = MacroModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (0 is passed to super), so there is never anything to
    // react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock lets a setter that runs during this pass leave its
        // bit for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String macroModelMacroName = null;
        DispenserIngredientsModel.DispenserIngredientsMacroModel macroModel = mMacroModel;
        float macroModelOpacity = 0f;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null and opacity 0f, so valueText is cleared and
                // all three views become fully transparent.
                if (macroModel != null) {
                    // read macroModel.name
                    macroModelMacroName = macroModel.getName();
                    // read macroModel.opacity
                    macroModelOpacity = macroModel.getOpacity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha needs API 11. Only valueText receives the name; label gets the opacity but
            // no text from this binding.
            if (getBuildSdkInt() >= 11) {

                this.cartIcon.setAlpha(macroModelOpacity);
                this.label.setAlpha(macroModelOpacity);
                this.valueText.setAlpha(macroModelOpacity);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, macroModelMacroName);
        }
  }
}
