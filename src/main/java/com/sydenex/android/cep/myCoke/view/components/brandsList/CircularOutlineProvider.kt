package com.sydenex.android.cep.myCoke.view.components.brandsList

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives a view an oval outline the size of the view, so a square brand image gets a round border
 * and shadow.
 */
class CircularOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
