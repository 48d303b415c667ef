/*
 * Draws the down-arrow drawable as an icon rotated by the angle read from the held State through
 * readAnimatedValue each time it composes.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R

internal class ArrowIcon(private val rotation: State<Float>) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = "Expandable Arrow",
            modifier = Modifier.rotate(rotation.readAnimatedValue())
        )
    }
}
