/*
 * Supplies one shared comparator that orders equipment categories by the leading number in their
 * labels, using plain string order as the tie-break or fallback.
 */
package com.sydenex.android.cep.thirsty.view.est.comparator

import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory

import java.util.Comparator
import java.util.regex.Matcher
import java.util.regex.Pattern

object EquipmentComparator {
    private val digitsPattern = Pattern.compile("^\\d+")

    private var labelComparator: Comparator<EquipmentCategory> = object : Comparator<EquipmentCategory> {
        override fun compare(object1: EquipmentCategory, object2: EquipmentCategory): Int {
            // Any pair where either side is not an EquipmentCategoryUiState compares as equal.
            if (object1 is EquipmentCategory.EquipmentCategoryUiState
                && object2 is EquipmentCategory.EquipmentCategoryUiState) {
                val matcher: Matcher = getDigitsPattern().matcher(object1.label)
                // For example, "10 Coolers" against "9 Coolers" compares 10 with 9 and sorts
                // after, though string order would put it first.
                if (matcher.find()) {
                    try {
                        // A digit run beyond the Long range makes toLong throw; the empty catch
                        // then falls through to return 0, so the pair counts as equal.
                        val x = matcher.group().toLong()
                        val matcher2: Matcher = getDigitsPattern().matcher(object2.label)
                        if (matcher2.find()) {
                            val y = matcher2.group().toLong()
                            val result: Int = x.compareTo(y)
                            return if (result == 0) {
                                 object1.label.compareTo(object2.label)
                            } else {
                                 result
                            }
                        } else {
                            return object1.label.compareTo(object2.label)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    return object1.label.compareTo(object2.label)
                }
            }
            return 0
        }
    }

    fun getLabelComparator(): Comparator<EquipmentCategory> {
        return labelComparator
    }

    fun getDigitsPattern(): Pattern {
        return digitsPattern
    }

}
