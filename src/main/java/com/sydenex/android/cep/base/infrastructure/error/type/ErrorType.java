/*
 * Common contract for the error enums: each constant exposes a numeric id.
 */
package com.sydenex.android.cep.base.infrastructure.error.type;

public interface ErrorType {

    int getId();
}
