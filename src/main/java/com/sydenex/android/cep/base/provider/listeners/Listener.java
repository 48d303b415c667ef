/*
 * Callback pair for an operation: onSuccess gets the typed result and onError gets a non-null
 * FCException.
 */
package com.sydenex.android.cep.base.provider.listeners;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.infrastructure.error.FCException;

public abstract class Listener<T> {

  public abstract void onSuccess(T result);

  public abstract void onError(@NonNull FCException fcException);
}
