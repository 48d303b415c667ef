/*
 * Contract for the ingredients data: a dispenser repository plus an integer preference limit.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository

interface DispenserIngredientsDataSourceable {
    val repository: FreestyleDispenserRepository
    fun getPreferenceLimit(): Int
}
