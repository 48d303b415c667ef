/*
 * Lists the states of a product view: loading, wrong user type, initial, available or error.
 * Available holds the outlet, its product list and the freestyle dispenser. Error keeps the same
 * outlet and dispenser alongside the exception. Both are plain classes rather than data classes,
 * so two instances with equal fields are still not equal.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product

sealed class ProductState {
    @StabilityInferred(parameters = 1)
    class Loading() : ProductState() {
        companion object {
            /**
             * Loading, ErrorUserType and InitialState each expose one shared instance; comparisons
             * against these must use that instance, since equality is by reference.
             */
            val LOADING = Loading()
        }
    }

    @StabilityInferred(parameters = 1)
    class ErrorUserType() : ProductState() {
        companion object {
            val ERROR_USER_TYPE = ErrorUserType()
        }
    }

    @StabilityInferred(parameters = 1)
    class InitialState() : ProductState() {
        companion object {
            val INITIAL_STATE = InitialState()
        }
    }


    @StabilityInferred(parameters = 0)
    class Available(
        val address: Outlet,
        val productList: List<Product>,
        val freestyleDispenser: FreestyleDispenser
    ) : ProductState()

    @StabilityInferred(parameters = 0)
    class Error(
        val exception: FCException, val address: Outlet, val freestyleDispenser: FreestyleDispenser
    ) : ProductState()
}
