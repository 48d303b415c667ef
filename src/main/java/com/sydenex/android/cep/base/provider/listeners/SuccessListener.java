/*
 * Callback with only a success path and no error method.
 */
package com.sydenex.android.cep.base.provider.listeners;

public abstract class SuccessListener<T> {

  public abstract void onSuccess(T result);

}
