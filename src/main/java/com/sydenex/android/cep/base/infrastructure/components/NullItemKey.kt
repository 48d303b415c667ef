/*
 * Key function that returns null for any item it receives.
 */
package com.sydenex.android.cep.base.infrastructure.components

object NullItemKey : (Any) -> Any? {
  override fun invoke(p1: Any): Any? = null
}
