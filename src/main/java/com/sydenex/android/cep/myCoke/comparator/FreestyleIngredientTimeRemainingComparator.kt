package com.sydenex.android.cep.myCoke.comparator

import com.sydenex.android.cep.freestyle.model.FreestyleIngredient
import com.sydenex.android.cep.freestyle.model.FreestyleIngredientIssueType
import com.sydenex.android.cep.freestyle.model.IngredientType
import java.util.Comparator
import java.util.Locale

/**
 * Ranks unavailable items by issue type, then orders each ingredient type by availability, and
 * orders cartridges by gauge level or time remaining.
 */
class FreestyleIngredientTimeRemainingComparator : Comparator<FreestyleIngredient> {

    /**
     * if both are unavailable, sort by issue type (sold out, prime trouble, purge trouble) and then by name
     * for the same IngredientType, unavailable ones come first
     * then sort cartridges by percentage gauge level, leaving cartridges with
     * no gauge at the end, ordered by time remaining
     * then break ties by sorting by name
     */
    override fun compare(i1: FreestyleIngredient, i2: FreestyleIngredient): Int {
        // SoldOut sorts before PrimeTrouble, then PurgeTrouble, then any other issue; items with
        // the same issue sort by name, ignoring case.
        if (!i1.available && !i2.available) {
            if (i1.issueType == FreestyleIngredientIssueType.SoldOut && i2.issueType != FreestyleIngredientIssueType.SoldOut) {
                return -1
            } else if (i1.issueType != FreestyleIngredientIssueType.SoldOut && i2.issueType == FreestyleIngredientIssueType.SoldOut) {
                return 1
            } else if (i1.issueType == FreestyleIngredientIssueType.PrimeTrouble && i2.issueType != FreestyleIngredientIssueType.PrimeTrouble) {
                return -1
            } else if (i1.issueType != FreestyleIngredientIssueType.PrimeTrouble && i2.issueType == FreestyleIngredientIssueType.PrimeTrouble) {
                return 1
            } else if (i1.issueType == FreestyleIngredientIssueType.PurgeTrouble && i2.issueType != FreestyleIngredientIssueType.PurgeTrouble) {
                return -1
            } else if (i1.issueType != FreestyleIngredientIssueType.PurgeTrouble && i2.issueType == FreestyleIngredientIssueType.PurgeTrouble) {
                return 1
            }
            return i1.name.lowercase(Locale.ROOT).compareTo(
                i2.name.lowercase(Locale.ROOT),
            )
        } else if (i1.ingredientType == i2.ingredientType) {
            if (i1.available == i2.available) {
                // sort by percentage if we have it, followed by time and then name
                return if (i1.ingredientType == IngredientType.Cartridge) {
                    // A negative gauge level counts as no gauge reading. Cartridges with a gauge
                    // sort before cartridges without one.
                    if (i1.percentageGaugeLevel >= 0) {
                        if (i2.percentageGaugeLevel >= 0) {
                            // Lower gauge sorts first; for example, 20 against 35 gives -15000.
                            // Equal levels fall back to name order.
                            if (i1.percentageGaugeLevel == i2.percentageGaugeLevel) {
                                i1.name.lowercase(Locale.ROOT).compareTo(
                                    i2.name.lowercase(Locale.ROOT),
                                )
                            } else {
                                (i1.percentageGaugeLevel - i2.percentageGaugeLevel) * 1000
                            }
                        } else {
                            -1
                        }
                    } else if (i2.percentageGaugeLevel >= 0) {
                        1
                    } else {
                        // Cartridges with no gauge sort by timeRemaining ascending, with no name
                        // tie-break.
                        i1.timeRemaining - i2.timeRemaining
                    }
                } else {
                    i1.name.lowercase(Locale.ROOT).compareTo(
                        i2.name.lowercase(Locale.ROOT),
                    )
                }
            } else if (i1.available) {
                // Within one ingredient type, unavailable items sort before available ones.
                return 1
            }
            return -1
        } else if (i1.ingredientType == IngredientType.Cartridge) {
            return if (i2.available) {
                -1
            } else 1
        }
        return if (i1.available) 1 else -1
    }
}
