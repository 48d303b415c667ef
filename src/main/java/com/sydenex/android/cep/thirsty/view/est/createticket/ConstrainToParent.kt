/*
 * Links an element's top, bottom and end to its parent, centring it vertically against the end
 * edge.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent {
    fun constrainToParent(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
