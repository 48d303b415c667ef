package com.sydenex.android.cep.myCoke.comparator

import com.sydenex.android.cep.freestyle.model.FreestyleIngredient
import org.junit.Assert.assertEquals
import org.junit.Test

/** The dispenser ingredient sort orders (time remaining, A to Z) over every kind of ingredient. */
class FreestyleIngredientComparatorTest {
    private fun cartridge(name: String, gauge: Int, hours: Int = 0, issue: String? = null) =
        FreestyleIngredient(name, name, issue, "H", issue == null, true, gauge, hours, "", null)

    private val ingredients = listOf(
        FreestyleIngredient("Vanilla", "Vanilla", null, "M", true, false, -1, -1, "", null),
        cartridge("Peach", -1, hours = 30), cartridge("cherry", 40), cartridge("Grape", 0, issue = "PURGE_TROUBLE"),
        cartridge("Lime", 10), cartridge("Apple", 0, issue = "NOT_AVAILABLE"), cartridge("Berry", -1, hours = 5),
        cartridge("Cola", 0, issue = "PRIME_TROUBLE"), cartridge("Orange", 0, issue = "SOLD_OUT"),
    )

    /** Unavailable first (sold out, prime, purge, other), then cartridges by gauge, gauge-less ones by hours left, then macros. */
    @Test
    fun timeRemaining() = assertEquals(
        listOf("Orange", "Cola", "Grape", "Apple", "Lime", "cherry", "Berry", "Peach", "Vanilla"),
        ingredients.sortedWith(FreestyleIngredientTimeRemainingComparator()).map { it.name }
    )

    /** Unavailable first (sold out, prime, then by name), then cartridges by name ignoring case, then macros. */
    @Test
    fun alphabetical() = assertEquals(
        listOf("Orange", "Cola", "Apple", "Grape", "Berry", "cherry", "Lime", "Peach", "Vanilla"),
        ingredients.sortedWith(FreestyleIngredientAZComparator()).map { it.name }
    )
}
