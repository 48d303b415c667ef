/*
 * Holds only an empty companion object, and the private constructor keeps other code from creating
 * instances.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

class OutletsFragmentDirections private constructor() {
    companion object
}
