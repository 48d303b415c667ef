/*
 * Holds only an empty marker interface and an empty companion.
 */
package com.sydenex.android.cep.base.infrastructure.utils

class KeyboardOpenedListenerUtil {

  interface OnKeyboardStateChanges

  companion object
}
