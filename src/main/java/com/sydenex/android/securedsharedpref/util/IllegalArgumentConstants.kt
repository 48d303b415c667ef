package com.sydenex.android.securedsharedpref.util

/**
 * This class is a constant class. Used to define all the constant strings for illegal arguments
 * thrown for debugging.
 */
object IllegalArgumentConstants {

    const val TAG_NULL_OR_EMPTY = "Tag cannot be null or empty."
    const val APPLICATION_CONTEXT_NULL = "Application Context cannot be null."
}
