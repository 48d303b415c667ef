/*
 * Declares an empty marker interface with only an empty companion object.
 */
package com.sydenex.android.cep

interface ListItem {
    companion object
}
