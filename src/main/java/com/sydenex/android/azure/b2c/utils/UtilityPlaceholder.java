/*
 * Empty final class with no fields or methods.
 */
package com.sydenex.android.azure.b2c.utils;

public final class UtilityPlaceholder {
}
