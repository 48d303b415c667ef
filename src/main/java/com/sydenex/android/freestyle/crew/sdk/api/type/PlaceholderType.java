/*
 * Declares an empty final type with no fields, methods or behaviour.
 */
package com.sydenex.android.freestyle.crew.sdk.api.type;

public final class PlaceholderType {}
