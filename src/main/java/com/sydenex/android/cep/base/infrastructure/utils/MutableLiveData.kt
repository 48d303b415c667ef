package com.sydenex.android.cep.base.infrastructure.utils

/**
 * The nullable type argument lets null be posted; an initial value is required.
 */
class MutableLiveData<T> : androidx.lifecycle.MutableLiveData<T?> {

  constructor(value: T?) : super(value)
}
