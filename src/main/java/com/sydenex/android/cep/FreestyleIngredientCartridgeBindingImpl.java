/*
 * Binds one ingredient cartridge row by pushing three inputs onto a fixed set of views: a list of
 * ten drawable ids, a cartridge model and a long id. Each setter stores its value, sets one dirty
 * bit and asks for a rebind. executeBindings later copies and clears the bits under the object
 * lock, then runs only the blocks whose bits are set; bit 0x8 forces every block. The cartridge
 * model drives text, visibility, margin, alpha and the enjoy-by text colour. The list drives the
 * ten bar segment backgrounds, and the id drives the per-segment ViewUtils.startAnimation calls.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FreestyleIngredientCartridgeBindingImpl extends FreestyleIngredientCartridgeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no bound value go to slots 20 to 26 of the 27-slot bindings
        // array; the lower slots are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cartridge_left_layout, 20);
        sViewsWithIds.put(R.id.iv_cart, 21);
        sViewsWithIds.put(R.id.add_to_cart, 22);
        sViewsWithIds.put(R.id.ingredient_available, 23);
        sViewsWithIds.put(R.id.middle, 24);
        sViewsWithIds.put(R.id.ingredient_percentage_bar, 25);
        sViewsWithIds.put(R.id.guideline3, 26);
    }
    // 0x1 ingredientIds, 0x2 cartridge, 0x4 cartridgeId, 0x8 everything
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view once and fills a 27-slot array, and
     * the next constructor unpacks it by index.
     */
    public FreestyleIngredientCartridgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FreestyleIngredientCartridgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks one view by its slot, in the order the superclass constructor expects.
        // The 0 means no observable fields are registered, which is why onFieldChange never has
        // work to do. A slot holding a view of another type fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[18]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Clears the binding tags mapBindings read to locate these views; setRootTag then links
        // this binding to the root view.
        this.cartridgeContainer.setTag(null);
        this.cartridgeSubtitle.setTag(null);
        this.cartridgeValue.setTag(null);
        this.ingredientsHeader.setTag(null);
        this.ingredientsTitle.setTag(null);
        this.ingredientsCount.setTag(null);
        this.barSegment0.setTag(null);
        this.barSegment1.setTag(null);
        this.barSegment2.setTag(null);
        this.barSegment3.setTag(null);
        this.barSegment4.setTag(null);
        this.barSegment5.setTag(null);
        this.barSegment6.setTag(null);
        this.barSegment7.setTag(null);
        this.barSegment8.setTag(null);
        this.barSegment9.setTag(null);
        this.holderText.setTag(null);
        this.addToCartHolderText.setTag(null);
        this.statusText.setTag(null);
        this.timeRemainingText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views get their default values even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone is enough, because every block in executeBindings
        // tests a mask that contains it (0x9, 0xa or 0xc).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids from the generated BR class
        boolean variableSet = true;
        // Dispatches on variable ids 78, 37 and 1, matching the ids the setters pass to
        // notifyPropertyChanged; any other id returns false and changes nothing. For id 1 the
        // Object is cast to Long and unboxed into a long parameter, so passing null throws
        // NullPointerException. A value of the wrong type fails the cast with ClassCastException.
        if (78 == variableId) {
            setIngredientIds((java.util.List<java.lang.Integer>) variable);
        }
        else if (37 == variableId) {
            setCartridge((com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsCartridgeModel) variable);
        }
        else if (1 == variableId) {
            setCartridgeId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIngredientIds(@Nullable java.util.List<java.lang.Integer> IngredientIds) {
        // The list reference itself is kept, and its entries are read only when bindings execute.
        // By then it must be null or hold at least ten entries, because executeBindings calls
        // get(0) through get(9). The field is assigned before bit 0x1 is set, so the scheduled
        // pass sees the new value.
        this.mIngredientIds = IngredientIds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setCartridge(@Nullable com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsCartridgeModel Cartridge) {
        // Same pattern with bit 0x2 and id 37. A null model is accepted and binds the defaults
        // described in executeBindings.
        this.mCartridge = Cartridge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCartridgeId(long CartridgeId) {
        // Bit 0x4 and id 1; only the bar segment animation calls depend on this value.
        this.mCartridgeId = CartridgeId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // Each input has its own block, guarded by its bit plus 0x8. A change to one input
        // therefore rewrites only the views that depend on it, unless a full rebind is pending.
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works with one consistent value of
        // each input.
        java.util.List<java.lang.Integer> ingredientIds = mIngredientIds;
        int barSegment0Background = 0;
        int barSegment1Background = 0;
        int barSegment2Background = 0;
        int barSegment3Background = 0;
        int barSegment4Background = 0;
        int barSegment5Background = 0;
        int barSegment6Background = 0;
        int barSegment7Background = 0;
        int barSegment8Background = 0;
        int barSegment9Background = 0;
        java.lang.Integer ingredientIdsGetIndex0 = null;
        java.lang.Integer ingredientIdsGetIndex9 = null;
        java.lang.Integer ingredientIdsGetIndex2 = null;
        java.lang.Integer ingredientIdsGetIndex5 = null;
        java.lang.Integer ingredientIdsGetIndex7 = null;
        java.lang.Integer ingredientIdsGetIndex8 = null;
        java.lang.Integer ingredientIdsGetIndex1 = null;
        java.lang.Integer ingredientIdsGetIndex3 = null;
        java.lang.Integer ingredientIdsGetIndex4 = null;
        java.lang.Integer ingredientIdsGetIndex6 = null;
        com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel.DispenserIngredientsCartridgeModel cartridge = mCartridge;
        float cartridgeOpacity = 0f;
        float ingredientsTitleMargin = 0f;
        java.lang.String cartridgeCartridgeHolder = null;
        java.lang.String cartridgePercentageRemainingLabel = null;
        boolean cartridgePercentageRemainingLabelIsEmpty = false;
        com.sydenex.android.cep.freestyle.model.EnjoyByDate cartridgeEnjoyByDate = null;
        boolean cartridgeAddToCart = false;
        java.lang.String cartridgeName = null;
        java.lang.String cartridgeFooter = null;
        java.lang.String cartridgeEnjoyByDateFormattedDate = null;
        boolean cartridgeEnjoyByDateIsVisible = false;
        boolean cartridgeEnjoyByDateNotNull = false;
        int addToCartVisibility = 0;
        int holderVisibility = 0;
        int enjoyByDateVisibility = 0;
        boolean ingredientsCountVisible = false;
        java.lang.String statusLabel = null;
        java.lang.String cartridgeEnjoyByDateColor = null;
        boolean cartridgeEnjoyByDateHasColor = false;
        int cartridgeEnjoyByDateTextColor = 0;
        long cartridgeId = mCartridgeId;
        long cartridgeIdX2 = 0;
        long cartridgeIdX3 = 0;
        long cartridgeIdX4 = 0;
        long cartridgeIdX5 = 0;
        long cartridgeIdX6 = 0;
        long cartridgeIdX7 = 0;
        long cartridgeIdX8 = 0;
        long cartridgeIdX9 = 0;

        // Mask 0x9: ingredientIds changed, or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null list leaves all ten entries null. safeUnbox turns null into 0, so every
                // segment gets background resource 0, which setBackgroundResource treats as
                // removing the background. A non-null list shorter than ten throws
                // IndexOutOfBoundsException at get(9), and null items inside the list also unbox
                // to 0.
                if (ingredientIds != null) {
                    // read ingredientIds[0]
                    ingredientIdsGetIndex0 = ingredientIds.get(0);
                    // read ingredientIds[9]
                    ingredientIdsGetIndex9 = ingredientIds.get(9);
                    // read ingredientIds[2]
                    ingredientIdsGetIndex2 = ingredientIds.get(2);
                    // read ingredientIds[5]
                    ingredientIdsGetIndex5 = ingredientIds.get(5);
                    // read ingredientIds[7]
                    ingredientIdsGetIndex7 = ingredientIds.get(7);
                    // read ingredientIds[8]
                    ingredientIdsGetIndex8 = ingredientIds.get(8);
                    // read ingredientIds[1]
                    ingredientIdsGetIndex1 = ingredientIds.get(1);
                    // read ingredientIds[3]
                    ingredientIdsGetIndex3 = ingredientIds.get(3);
                    // read ingredientIds[4]
                    ingredientIdsGetIndex4 = ingredientIds.get(4);
                    // read ingredientIds[6]
                    ingredientIdsGetIndex6 = ingredientIds.get(6);
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[0])
                barSegment0Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[9])
                barSegment9Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex9);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[2])
                barSegment2Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[5])
                barSegment5Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex5);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[7])
                barSegment7Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex7);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[8])
                barSegment8Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex8);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[1])
                barSegment1Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[3])
                barSegment3Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[4])
                barSegment4Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex4);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ingredientIds[6])
                barSegment6Background = androidx.databinding.ViewDataBinding.safeUnbox(ingredientIdsGetIndex6);
            }
            // Mask 0xa: cartridge changed, or a full rebind. All cartridge-derived locals are
            // computed here and applied together later in the view block with the same mask.
            if ((dirtyFlags & 0xaL) != 0) {

                    // With a null cartridge every read keeps its default: opacity 0f, addToCart
                    // false, null strings and a null enjoy-by date. The result is holderText
                    // visible, the add-to-cart views GONE and every alpha-bound view at alpha 0.
                    if (cartridge != null) {
                        // read cartridge.opacity
                        cartridgeOpacity = cartridge.getOpacity();
                        // read cartridge.holder
                        cartridgeCartridgeHolder = cartridge.getHolder();
                        // read cartridge.percentageRemainingLabel
                        cartridgePercentageRemainingLabel = cartridge.getPercentageRemainingLabel();
                        // read cartridge.enjoyByDate
                        cartridgeEnjoyByDate = cartridge.getEnjoyByDate();
                        // read cartridge.addToCart
                        cartridgeAddToCart = cartridge.getAddToCart();
                        // read cartridge.name
                        cartridgeName = cartridge.getName();
                        // read cartridge.timeRemainingLabel
                        cartridgeFooter = cartridge.getTimeRemainingLabel();
                    }

                    // The bits ORed here and in the matching blocks below change only the local
                    // dirtyFlags copy; they record which branch a condition took and never reach
                    // mDirtyFlags.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(cartridgeAddToCart) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // A null label leaves isEmpty false, so it is handled like a non-empty label:
                    // ingredientsCount stays visible and the status uses ingredient_empty.
                    if (cartridgePercentageRemainingLabel != null) {
                        // read cartridge.percentageRemainingLabel.isEmpty()
                        cartridgePercentageRemainingLabelIsEmpty = cartridgePercentageRemainingLabel.isEmpty();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(cartridgePercentageRemainingLabelIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // A null enjoy-by date leaves the formatted date null and isVisible false,
                    // which hides cartridgeSubtitle and cartridgeValue.
                    if (cartridgeEnjoyByDate != null) {
                        // read cartridge.enjoyByDate.formattedDate
                        cartridgeEnjoyByDateFormattedDate = cartridgeEnjoyByDate.getFormattedDate();
                        // read cartridge.enjoyByDate.isVisible
                        cartridgeEnjoyByDateIsVisible = cartridgeEnjoyByDate.isVisible();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(cartridgeEnjoyByDateIsVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read cartridge.enjoyByDate != null
                    cartridgeEnjoyByDateNotNull = (cartridgeEnjoyByDate) != (null);
                    // read cartridge.addToCart ? View.VISIBLE : View.GONE
                    addToCartVisibility = ((cartridgeAddToCart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read cartridge.addToCart ? @dimen/margin_4 : @dimen/margin_6
                    ingredientsTitleMargin = this.ingredientsTitle.getResources().getDimension(cartridgeAddToCart ? R.dimen.margin_4 : R.dimen.margin_6);
                    // read cartridge.addToCart ? View.GONE : View.VISIBLE
                    holderVisibility = ((cartridgeAddToCart) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // Bit 0x8000 is set only for a non-null date object, and it gates the colour read
                // in the 0x8000 block further down.
                if((dirtyFlags & 0xaL) != 0) {
                    if(cartridgeEnjoyByDateNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read !cartridge.percentageRemainingLabel.isEmpty()
                    ingredientsCountVisible = !cartridgePercentageRemainingLabelIsEmpty;
                    // An empty label selects ingredient_remaining, and any other label selects
                    // ingredient_empty; both strings are resolved through statusText's resources.
                    if(cartridgePercentageRemainingLabelIsEmpty) {
                        // read @string/ingredient_remaining
                        statusLabel = this.statusText.getResources().getString(R.string.ingredient_remaining);
                    }
                    else {
                        // read @string/ingredient_empty
                        statusLabel = this.statusText.getResources().getString(R.string.ingredient_empty);
                    }
                    // read cartridge.enjoyByDate.isVisible ? View.VISIBLE : View.GONE
                    enjoyByDateVisibility = ((cartridgeEnjoyByDateIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc: cartridgeId changed, or a full rebind. The products are computed in long,
            // so an id above Long.MAX_VALUE / 9 wraps around in the larger multiples.
            if ((dirtyFlags & 0xcL) != 0) {

                // each bar segment starts one cartridgeId later than the previous one
                cartridgeIdX2 = ((long)cartridgeId * 2);
                cartridgeIdX3 = ((long)cartridgeId * 3);
                cartridgeIdX4 = ((long)cartridgeId * 4);
                cartridgeIdX5 = ((long)cartridgeId * 5);
                cartridgeIdX6 = ((long)cartridgeId * 6);
                cartridgeIdX7 = ((long)cartridgeId * 7);
                cartridgeIdX8 = ((long)cartridgeId * 8);
                cartridgeIdX9 = ((long)cartridgeId * 9);
            }
            // Runs only when this pass rebound the cartridge and its enjoy-by date is non-null. A
            // null or empty colour string counts as no colour.
            if ((dirtyFlags & 0x8000L) != 0) {

                    if (cartridgeEnjoyByDate != null) {
                        // read cartridge.enjoyByDate.color
                        cartridgeEnjoyByDateColor = cartridgeEnjoyByDate.getColor();
                    }

                    // read cartridge.enjoyByDate.color is not empty
                    cartridgeEnjoyByDateHasColor = cartridgeEnjoyByDateColor != null && !cartridgeEnjoyByDateColor.isEmpty();
            }

                // Combines a non-null date with a non-empty colour. Bit 0x800 then selects the
                // parsed colour, and its absence selects the grey fallback; when the cartridge
                // block did not run, hasColor is forced false.
                if((dirtyFlags & 0xaL) != 0) {
                    // read cartridge.enjoyByDate != null && cartridge.enjoyByDate.color is not empty
                    cartridgeEnjoyByDateHasColor = (cartridgeEnjoyByDateNotNull) && (cartridgeEnjoyByDateHasColor);
                    if(cartridgeEnjoyByDateHasColor) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                else {
                    cartridgeEnjoyByDateHasColor = false;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // Re-reads the colour from the date object. The string must be a form
                    // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or binding throws
                    // IllegalArgumentException.
                    cartridgeEnjoyByDateTextColor = android.graphics.Color.parseColor(cartridgeEnjoyByDate != null ? cartridgeEnjoyByDate.getColor() : cartridgeEnjoyByDateColor);
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if (!cartridgeEnjoyByDateHasColor) {
                        // grey when there is no enjoy-by color
                        cartridgeEnjoyByDateTextColor = android.graphics.Color.parseColor("#838383");
                    }
                }
                else {
                    // This 0 is never shown, because the colour is only applied inside the 0xa
                    // view block.
                    cartridgeEnjoyByDateTextColor = 0;
                }
                // Shares the 0xa mask with the computing block, so views are written only when
                // their locals were filled in this pass.
                if ((dirtyFlags & 0xaL) != 0) {

                    // cartridgeContainer follows addToCart: VISIBLE when true, GONE when false.
                    this.cartridgeContainer.setVisibility(addToCartVisibility);
                    // Subtitle and value share the visibility taken from enjoyByDate.isVisible.
                    this.cartridgeSubtitle.setVisibility(enjoyByDateVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartridgeValue, cartridgeEnjoyByDateFormattedDate);
                    this.cartridgeValue.setTextColor(cartridgeEnjoyByDateTextColor);
                    this.cartridgeValue.setVisibility(enjoyByDateVisibility);
                    // getDimension returns pixels, so the margin passed on is margin_4 or margin_6
                    // already scaled for the screen density.
                    com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setMargin(this.ingredientsTitle, ingredientsTitleMargin);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientsTitle, cartridgeName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientsCount, cartridgePercentageRemainingLabel);
                    com.sydenex.android.cep.base.infrastructure.common.ViewUtils.setVisible(this.ingredientsCount, ingredientsCountVisible);
                    // holderText uses the opposite visibility to addToCartHolderText and both
                    // receive the same holder string. Exactly one of them is visible: for example,
                    // addToCart true shows addToCartHolderText and hides holderText.
                    this.holderText.setVisibility(holderVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderText, cartridgeCartridgeHolder);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addToCartHolderText, cartridgeCartridgeHolder);
                    this.addToCartHolderText.setVisibility(addToCartVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusLabel);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRemainingText, cartridgeFooter);
                    // View.setAlpha exists from API 11, hence the guard. The one cartridge opacity
                    // goes to all sixteen views listed, so an opacity of 0.5 dims the title,
                    // count, all segments and the four lower texts alike.
                    if (getBuildSdkInt() >= 11) {

                        this.ingredientsTitle.setAlpha(cartridgeOpacity);
                        this.ingredientsCount.setAlpha(cartridgeOpacity);
                        this.barSegment0.setAlpha(cartridgeOpacity);
                        this.barSegment1.setAlpha(cartridgeOpacity);
                        this.barSegment2.setAlpha(cartridgeOpacity);
                        this.barSegment3.setAlpha(cartridgeOpacity);
                        this.barSegment4.setAlpha(cartridgeOpacity);
                        this.barSegment5.setAlpha(cartridgeOpacity);
                        this.barSegment6.setAlpha(cartridgeOpacity);
                        this.barSegment7.setAlpha(cartridgeOpacity);
                        this.barSegment8.setAlpha(cartridgeOpacity);
                        this.barSegment9.setAlpha(cartridgeOpacity);
                        this.holderText.setAlpha(cartridgeOpacity);
                        this.addToCartHolderText.setAlpha(cartridgeOpacity);
                        this.statusText.setAlpha(cartridgeOpacity);
                        this.timeRemainingText.setAlpha(cartridgeOpacity);
                    }
                }
            // Each list entry is used directly as a drawable resource id, with segment n taking
            // entry n.
            if ((dirtyFlags & 0x9L) != 0) {

                this.barSegment0.setBackgroundResource(barSegment0Background);
                this.barSegment1.setBackgroundResource(barSegment1Background);
                this.barSegment2.setBackgroundResource(barSegment2Background);
                this.barSegment3.setBackgroundResource(barSegment3Background);
                this.barSegment4.setBackgroundResource(barSegment4Background);
                this.barSegment5.setBackgroundResource(barSegment5Background);
                this.barSegment6.setBackgroundResource(barSegment6Background);
                this.barSegment7.setBackgroundResource(barSegment7Background);
                this.barSegment8.setBackgroundResource(barSegment8Background);
                this.barSegment9.setBackgroundResource(barSegment9Background);
            }
            // Every segment gets the same 0 and cartridgeId arguments and a last argument of n
            // times cartridgeId; segment 0 gets 0L. With cartridgeId 250 the last arguments run 0,
            // 250, 500 and so on up to 2250 for segment 9.
            if ((dirtyFlags & 0xcL) != 0) {

                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment0, 0, cartridgeId, 0L);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment1, 0, cartridgeId, cartridgeId);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment2, 0, cartridgeId, cartridgeIdX2);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment3, 0, cartridgeId, cartridgeIdX3);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment4, 0, cartridgeId, cartridgeIdX4);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment5, 0, cartridgeId, cartridgeIdX5);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment6, 0, cartridgeId, cartridgeIdX6);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment7, 0, cartridgeId, cartridgeIdX7);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment8, 0, cartridgeId, cartridgeIdX8);
                com.sydenex.android.cep.base.infrastructure.common.ViewUtils.startAnimation(this.barSegment9, 0, cartridgeId, cartridgeIdX9);
            }
    }

}
