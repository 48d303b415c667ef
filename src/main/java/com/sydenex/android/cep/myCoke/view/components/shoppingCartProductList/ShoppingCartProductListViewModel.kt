/*
 * A ViewModel subclass that declares no state or behaviour of its own.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import androidx.lifecycle.ViewModel

class ShoppingCartProductListViewModel : ViewModel()
