/*
 * Defines the row types for the freestyle equipment list as a sealed hierarchy, so a when over
 * FreestyleItemModel can cover every row kind without an else branch. Most rows only hold state.
 * The dispenser row's secondary constructor turns a FreestyleDispenser and a Context into
 * ready-to-show strings, a color resource id and flags, so binding code needs no further
 * formatting.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.content.Context
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleDispenserStatus
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState

sealed class FreestyleItemModel {

    data class FreestyleStartItemModel(
        val selected: EquipmentOutletUiState,
        val outlets: List<EquipmentOutletUiState>,
    ) : FreestyleItemModel()

    data class EquipmentFreestyleDispenserItemModel(
        val freestyleDispenser: FreestyleDispenser,
        val serialNumber: String,
        val type: String,
        val name: String,
        val statusLabel: String,
        val notAvailable: String,
        val cleaningTasks: String,
        val hasAlerts: Boolean,
        val statusColor: Int,
        val imageUrl: String,
        val hasOpacity: Boolean,
        val dispensercolor: String,
        val totalStatusValue: Int,
    ) : FreestyleItemModel() {

        // Builds the display values for a dispenser row
        constructor(
            dispenser: FreestyleDispenser,
            dispensercolor: String,
            context: Context,
        ) : this(
            freestyleDispenser = dispenser,
            serialNumber = dispenser.serialNumber,
            type = String.format(
                context.getString(R.string.equipmentDispenserTypeFormat),
                dispenser.type
            ),
            name = dispenser.name,
            statusLabel = when (dispenser.status) {
                is FreestyleDispenserStatus.Critical,
                is FreestyleDispenserStatus.CriticalCleaning -> {
                    // Critical and CriticalCleaning share one label and the same color below;
                    // NotFound has its own label, and every other status falls to the normal
                    // label.
                    context.getString(R.string.equipmentDispenserStatusCritical)
                }
                is FreestyleDispenserStatus.NotFound -> {
                    context.getString(R.string.equipmentDispenserStatusNotFound)
                }
                else -> {
                    context.getString(R.string.equipmentDispenserStatusNormal)
                }
            },
            notAvailable = if (dispenser.notAvailable == 0) {
                ""
            } else {
                // The text is empty when nothing is unavailable; for example notAvailable 3 fills
                // the count 3 into the not-available format.
                String.format(
                    context.getString(R.string.equipmentDispenserNotAvailable),
                    dispenser.notAvailable,
                )
            },
            cleaningTasks = if (dispenser.cleaningTasksDue == 0) {
                // With no cleaning tasks due the row shows the complete text, otherwise the due
                // count is formatted; hasAlerts and totalStatusValue both come from notAvailable +
                // cleaningTasksDue, so counts 1 and 2 give true and 3.
                String.format(
                    context.getString(R.string.complete)
                )
            } else {
                String.format(
                    context.getString(R.string.equipmentDispenserCleaningTasks),
                    dispenser.cleaningTasksDue,
                )
            },
            hasAlerts = dispenser.notAvailable + dispenser.cleaningTasksDue > 0,
            statusColor = when (dispenser.status) {
                is FreestyleDispenserStatus.Critical,
                is FreestyleDispenserStatus.CriticalCleaning -> {
                    // statusColor holds a color resource id, not a resolved color value, so it has
                    // to be resolved against a Context before use.
                    R.color.coke_red
                }
                is FreestyleDispenserStatus.NotFound -> {
                    R.color.mc_grey_8
                }
                else -> {
                    R.color.light_green
                }
            },
            imageUrl = String.format(
                Constants.imageFileFormat,
                dispenser.type,
                dispenser.color
            ),
            hasOpacity = dispenser.status == FreestyleDispenserStatus.NotFound,
            dispensercolor = dispensercolor,
            totalStatusValue = dispenser.notAvailable + dispenser.cleaningTasksDue,
        )
    }


    /**
     * Holds the same two fields as FreestyleStartItemModel but is a separate data class, so the
     * two never compare equal even with equal values.
     */
    data class EquipmentFreestyleOutletSelectorItemModel(
        val selected: EquipmentOutletUiState,
        val outlets: List<EquipmentOutletUiState>,
    ) : FreestyleItemModel()


    data class EquipmentNotificationOffItemModel(
        var reason: EquipmentNotificationOffReason,
    ) : FreestyleItemModel()

    /**
     * These fields are vars, and the generated equals and hashCode follow their current values, so
     * changing one while the item sits in a hashed collection breaks lookups.
     */
    data class EquipmentTroubleShootingModel(
        var isEstEnabled: Boolean,
        var isEquipmentAvailable: Boolean,
        var supportNumber: String,
    ) : FreestyleItemModel()
}
