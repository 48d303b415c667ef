/*
 * A private constructor and an empty companion object mean it cannot be instantiated.
 */
package com.sydenex.android.cep.myCoke.view.home.order

class OrderFragmentDirections private constructor() {

    companion object
}
