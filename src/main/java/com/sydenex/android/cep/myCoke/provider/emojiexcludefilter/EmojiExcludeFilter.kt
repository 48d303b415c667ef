/*
 * Strips characters from typed text whose type is surrogate or other-symbol, which covers most
 * emoji, and keeps the rest in order.
 */
package com.sydenex.android.cep.myCoke.provider.emojiexcludefilter

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // filter to remove Emoji's from user input in text field
        var type: Int
        val keepOriginal = StringBuilder()
        for (i in start until end) {
            type = Character.getType(source?.get(i) ?: Char.MIN_VALUE)
            // Each half of a surrogate pair reports SURROGATE, so both halves of an emoji outside
            // the basic plane are dropped.
            if(type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                keepOriginal.append("")
            } else {
                keepOriginal.append(source?.get(i))
            }
        }
        // Returning a non-null value always replaces the typed text, even when nothing was
        // removed.
        return keepOriginal
    }
}
