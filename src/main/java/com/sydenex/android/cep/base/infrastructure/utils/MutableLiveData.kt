package com.sydenex.android.cep.base.infrastructure.utils

/**
 * LiveData keeps the Java platform type, so null can still be posted; an initial value is required.
 */
class MutableLiveData<T> : androidx.lifecycle.MutableLiveData<T> {

  constructor(value: T?) : super(value)
}
