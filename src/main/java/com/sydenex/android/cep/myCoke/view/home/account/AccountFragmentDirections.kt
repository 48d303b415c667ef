/*
 * Empty holder for navigation actions; its private constructor prevents instantiation.
 */
package com.sydenex.android.cep.myCoke.view.home.account

class AccountFragmentDirections private constructor() {
    companion object {
    }
}
