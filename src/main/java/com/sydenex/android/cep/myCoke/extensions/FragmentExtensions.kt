package com.sydenex.android.cep.myCoke.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.sydenex.android.loggingsdk.util.LogUtil

fun ViewPager2.findFragmentForCurrentItem(manager: FragmentManager): Fragment? {
    // Relies on the tag FragmentStateAdapter gives its fragments: "f" plus the item id. This
    // matches currentItem only while item ids equal positions.
    return manager.findFragmentByTag("f${this.currentItem}")
}

/** Checks that the current navigation destination is [parentDestination], so that navigation
 * only happens from the expected fragment.
 */
fun Fragment.isAtDestination(
    @IdRes parentDestination: Int,
): Boolean {
    // A null current destination also counts as not being at the destination.
    if (findNavController().currentDestination?.id != parentDestination) {
        LogUtil.i("May not navigate: current destination is not the current fragment.")

        return false
    }

    return true
}
