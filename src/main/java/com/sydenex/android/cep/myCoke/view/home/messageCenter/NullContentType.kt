package com.sydenex.android.cep.myCoke.view.home.messageCenter

/* Assigns no value to any item: always returns null. */
internal object NullContentType : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so any input, including null, yields null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
