/*
 * Holds three interpolator instances, created once when the object is first used, so snackbar
 * animations can share them instead of building new ones.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.snackbar

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object AnimationUtils {
    val linearInterpolator: Interpolator = LinearInterpolator()
    val fastOutSlowInInterpolator: Interpolator = FastOutSlowInInterpolator()
    val decelerateInterpolator: Interpolator = DecelerateInterpolator()
}
