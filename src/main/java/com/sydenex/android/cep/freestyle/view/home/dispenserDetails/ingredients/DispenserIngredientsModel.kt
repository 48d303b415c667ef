/*
 * Defines the closed set of row models that a dispenser's ingredients list can hold: a sort
 * header, macro rows, cartridge rows with fill and enjoy-by data, unavailable rows, and a
 * field-less not-found placeholder. Being sealed, a `when` over these types can be exhaustive.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import com.sydenex.android.cep.freestyle.model.EnjoyByDate
import com.sydenex.android.cep.myCoke.model.Product

sealed class DispenserIngredientsModel {

    /**
     * Because `event` is a lambda, data-class equality compares it by reference, so two headers
     * with equal text but different lambda instances are not equal.
     */
    data class DispenserIngredientsSortModel(
        val selectedSort: String,
        val lastSyncValue: String,
        val showLastSync: Boolean,
        val event: () -> Unit,
        val opacity: Float
    ) : DispenserIngredientsModel()

    data class DispenserIngredientsMacroModel(
        val id: String,
        val name: String,
        val holder: String,
        val opacity: Float
    ) : DispenserIngredientsModel()

    data class DispenserIngredientsCartridgeModel(
        val id: String,
        val name: String,
        val holder: String,
        val timeRemainingLabel: String,
        val tileQuantity: Int,
        val percentageRemainingLabel: String,
        val tileColor: Int,
        val enjoyByDate: EnjoyByDate?,
        val opacity: Float,
        val addToCart: Boolean,
        val product: Product?
    ) : DispenserIngredientsModel()

    /**
     * A singleton with no data, so every not-found row is the same instance.
     */
    object DispenserIngredientsNotFoundModel : DispenserIngredientsModel()

    data class DispenserIngredientsUnavailableModel(
        val id: String,
        val name: String,
        val holder: String,
        val text: String,
        val color: Int,
        val opacity: Float,
        val addToCart: Boolean,
        val product: Product?
    ) : DispenserIngredientsModel()
}
