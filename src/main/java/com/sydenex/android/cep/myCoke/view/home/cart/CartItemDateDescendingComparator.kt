/*
 * Orders ISO date strings newest first by parsing each with the shared format and comparing their
 * millisecond times.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.base.infrastructure.common.Constants
import java.util.Date

internal class CartItemDateDescendingComparator : Comparator<String> {

  // Arguments are swapped so that newer dates come first.
  override fun compare(a: String, b: String): Int {
    val firstDate: Date? = Constants.getIsoDateFormat().parse(b)
    val secondDate: Date? = Constants.getIsoDateFormat().parse(a)
    // Because of the swap, a string that yields a null Date sorts after every dated one.
    return compareValues(firstDate?.time, secondDate?.time)
  }
}
