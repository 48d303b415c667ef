/*
 * Default DispenserIngredientsDataSourceable: provides the shared FreestyleDispenserRepository
 * instance and reads the limit from the stored dispenser detail sort option on every call. The
 * class is open, so either member can be overridden.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository

open class DispenserIngredientsDataSource : DispenserIngredientsDataSourceable {
    override val repository: FreestyleDispenserRepository = FreestyleDispenserRepository.getInstance()
    override fun getPreferenceLimit(): Int {
        return AppPreferences.getInstance().dispenserDetailSortOption
    }
}
