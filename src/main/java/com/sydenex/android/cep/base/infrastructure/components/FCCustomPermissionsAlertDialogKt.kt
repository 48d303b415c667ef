/*
 * Sets a dialog window's width to a percentage of the full display width, with height wrapping its
 * content.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

fun DialogFragment.setWidthPercent(percentage: Int) {
    val percent = percentage.toFloat() / 100
    val dm = Resources.getSystem().displayMetrics
    val rect = Rect(0, 0, dm.widthPixels, dm.heightPixels)
    // Example: 92 on a 1080-pixel-wide display gives 993.6, which becomes 993. Nothing happens if
    // the dialog or its window is null.
    val percentWidth = rect.width() * percent
    dialog?.window?.setLayout(
        percentWidth.toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
