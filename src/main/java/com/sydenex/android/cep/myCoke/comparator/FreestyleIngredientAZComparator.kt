package com.sydenex.android.cep.myCoke.comparator

import com.sydenex.android.cep.freestyle.model.FreestyleIngredient
import com.sydenex.android.cep.freestyle.model.FreestyleIngredientIssueType
import com.sydenex.android.cep.freestyle.model.IngredientType
import java.util.Comparator
import java.util.Locale

/**
 * Orders unavailable items first, so a list sorted with this comparator leads with what cannot be
 * poured.
 */
class FreestyleIngredientAZComparator : Comparator<FreestyleIngredient> {

    /**
     * Sorting orders:
     * if both are unavailable and o1 is SoldOut but o2 is not
     * then o1 comes before o2 i.e return -1
     * or vice versa, then the same for PrimeTrouble, else alphabetical sort
     * else if both are available and of the same ingredient type then its alphabetical sort
     * else if o1 is of type cartridge and o2 is not a cartridge
     * if o2 is available then o1 is before o2 i.e return -1
     * else if o2 is unavailable then o1 is after o2 i.e return 1
     * else if o1 is unavailable then o1 is before o2 i.e return -1
     * else
     * then o1 is after o2 i.e return 1
     */
    override fun compare(i1: FreestyleIngredient, i2: FreestyleIngredient): Int {
        // Among two unavailable items, SoldOut sorts before PrimeTrouble, which sorts before any
        // other issue; items with the same issue fall back to a case-insensitive name order.
        if (!i1.available && !i2.available) {
            if (i1.issueType == FreestyleIngredientIssueType.SoldOut && i2.issueType != FreestyleIngredientIssueType.SoldOut) {
                return -1
            } else if (i1.issueType != FreestyleIngredientIssueType.SoldOut && i2.issueType == FreestyleIngredientIssueType.SoldOut) {
                return 1
            } else if (i1.issueType == FreestyleIngredientIssueType.PrimeTrouble && i2.issueType != FreestyleIngredientIssueType.PrimeTrouble) {
                return -1
            } else if (i1.issueType != FreestyleIngredientIssueType.PrimeTrouble && i2.issueType == FreestyleIngredientIssueType.PrimeTrouble) {
                return 1
            }
            return i1.name.lowercase(Locale.ROOT).compareTo(
                i2.name.lowercase(Locale.ROOT),
            )
        } else if (i1.ingredientType == i2.ingredientType && i1.available && i2.available) {
            return i1.name.lowercase(Locale.ROOT).compareTo(
                i2.name.lowercase(Locale.ROOT),
            )
        } else if (i1.ingredientType == IngredientType.Cartridge && i2.ingredientType != IngredientType.Cartridge) {
            return if (i2.available) -1 else 1
        }
        // Also reached when both types match but availability differs: the unavailable item goes
        // first.
        return if (i1.available) 1 else -1
    }
}
