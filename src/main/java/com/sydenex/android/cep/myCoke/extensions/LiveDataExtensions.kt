package com.sydenex.android.cep.myCoke.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value at once on the main thread and hands it to the main thread from any other thread (the REST operations
 * answer on the network threads, and many callers run on IO dispatchers), since setValue throws off the main thread.
 * Each value goes as its own message, in order: postValue keeps one pending value and posts nothing more until that
 * message has run, so a message that never runs would freeze the state for good.
 */
fun <T> MutableLiveData<T>.setOrPost(value: T?) {
    if (Looper.getMainLooper().isCurrentThread) this.value = value else Handler(Looper.getMainLooper()).post { this.value = value }
}
