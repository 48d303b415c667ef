/*
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
package com.sydenex.android.cep.base.infrastructure.components;

public interface FCDialogInterface {
}
