/*
 * Three singleton cases name which colour role is meant: background, text or border.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

sealed class ColorType {
    object Background : ColorType()
    object Text : ColorType()
    object Border : ColorType()
}
