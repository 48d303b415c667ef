/*
 * Strips disallowed characters from text typed into the display name field. Each typed character
 * is kept only if it appears in the allowed set, compared ignoring case.
 */
package com.sydenex.android.cep.myCoke.view.home.createDisplayName

import android.text.InputFilter
import android.text.Spanned

class DisplayNameFilter : InputFilter {

    val allowedCharacters = "abcdefg.hijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!#$%/&amp;'*=?^_+-`{|}~0123456789 "

    /**
     * Always returns the kept characters as a new sequence, so an empty result discards the whole
     * insertion.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        var onlyAlphabets = StringBuilder()
        for (i in start until end) {
            val checkChar = source?.get(i)
            if (checkChar?.let { allowedCharacters.contains(it, true) } == true) {
                onlyAlphabets.append(source!![i])
            } else {
                onlyAlphabets.append("")
            }
        }

        return onlyAlphabets
    }
}
