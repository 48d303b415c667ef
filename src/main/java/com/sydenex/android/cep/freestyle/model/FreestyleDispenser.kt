/*
 * Holds one dispenser's state, built from either the outlet listing query or a live update
 * subscription, and passed between Android components as a Parcelable. Both secondary constructors
 * turn every missing value into an empty string, zero or empty list, so the fields are never null.
 * The update constructor can take the previous snapshot, so that matching ingredients and cleaning
 * tasks are built with their earlier versions. Status and the media-language check are computed
 * from the stored fields each time they are read.
 */
package com.sydenex.android.cep.freestyle.model

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.CleaningTask
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreestyleDispenser(
    val serialNumber: String,
    val name: String,
    val ingredients: List<FreestyleIngredient>,
    val cleaningTasks: List<CleaningTask>,
    val type: String,
    private val rawStatus: String,
    val notAvailable: Int,
    val runningLow: Int,
    val cleaningTasksDue: Int,
    val color: String,
    val sap: String,
    val enrollmentStatus: String,
    val chainId: String,
    val customerName: String,
    val customerPhone: String,
    val address: String,
    val lastUpdated: Long,
    val timeZoneOffset: Long,
) : Parcelable {

    /**
     * Parsed again from the private raw string on every read, so callers only ever see the typed
     * status and not the raw value.
     */
    val status: FreestyleDispenserStatus get() = FreestyleDispenserStatus.getDispenserStatus(rawStatus)

    fun isDispenserNotFound(): Boolean = status is FreestyleDispenserStatus.NotFound

    /**
     * True as soon as any item of any cleaning task is marked as default media; with no tasks, or
     * tasks without items, it is false.
     */
    fun isMediaLanguageNotSupported(): Boolean {
        return cleaningTasks.any { task ->
            task.items.any {
                it.isDefaultMedia
            }
        }
    }

    /**
     * A null origin gives a dispenser with empty text, zero counts and empty lists. Name falls
     * back to the serial number. Address keeps only the non-empty parts, so street "1 Main", city
     * null and state "GA" give "1 Main, GA".
     */
    constructor(origin: ListDispensersForOutletQuery.ListDispensersForOutlet?) : this(
        serialNumber = origin?.serialNumber() ?: "",
        name = origin?.dispenserName() ?: origin?.serialNumber() ?: "",
        ingredients = origin?.holders()?.map { FreestyleIngredient(it, getTimeZoneOffset(origin.timeZoneOffset())) } ?: listOf(),
        cleaningTasks = origin?.cleaningTasks()?.map { CleaningTask(it) }?.sortedBy { item -> item.id } ?: listOf(),
        type = origin?.type() ?: "",
        rawStatus = origin?.status() ?: "",
        notAvailable = origin?.notAvailable() ?: 0,
        runningLow = origin?.runningLow() ?: 0,
        cleaningTasksDue = origin?.cleaningTasksDue() ?: 0,
        color = origin?.color() ?: "",
        sap = origin?.sap() ?: "",
        enrollmentStatus = origin?.enrollmentStatus() ?: "",
        chainId = origin?.chainId() ?: "",
        customerName = origin?.customerName() ?: "",
        customerPhone = origin?.customerPhone() ?: "",
        address = listOf(origin?.street(), origin?.city(), origin?.state(), origin?.zipCode(), origin?.country())
            .filter { !it.isNullOrEmpty() }
            .joinToString(separator = ", "),
        lastUpdated = origin?.lastUpdated() ?: 0,
        timeZoneOffset = getTimeZoneOffset(origin?.timeZoneOffset())
    )

    /**
     * The optional dispenser is the earlier snapshot. Each holder is paired with the earlier
     * ingredient of the same id, and each task with the earlier task of the same id. Ingredients
     * use the earlier snapshot's offset (cast to Int) when there is one, while the dispenser's own
     * offset always comes from the update.
     */
    constructor(origin: OnDispenserUpdateSubscription.OnDispenserUpdate?, dispenser: FreestyleDispenser? = null) : this(
        serialNumber = origin?.serialNumber() ?: "",
        name = origin?.dispenserName() ?: origin?.serialNumber() ?: "",
        ingredients = origin
            ?.holders()
            ?.map { wsIngredient ->
                FreestyleIngredient(
                    origin = wsIngredient,
                    timeZoneOffset = getTimeZoneOffset(dispenser?.timeZoneOffset?.toInt() ?: origin.timeZoneOffset()),
                    originalItem = dispenser?.ingredients?.find { it.id == wsIngredient.ingredientId() }
                )
            } ?: listOf(),
        cleaningTasks = origin
            ?.cleaningTasks()
            ?.map { wsTask ->
                CleaningTask(
                    origin = wsTask,
                    orginalCleaningTask = dispenser?.cleaningTasks?.find { it.id == wsTask.taskId() }
                )
            }
            ?.sortedBy { it.id } ?: listOf(),
        type = origin?.type() ?: "",
        rawStatus = origin?.status() ?: "",
        notAvailable = origin?.notAvailable() ?: 0,
        runningLow = origin?.runningLow() ?: 0,
        cleaningTasksDue = origin?.cleaningTasksDue() ?: 0,
        color = origin?.color() ?: "",
        sap = origin?.sap() ?: "",
        enrollmentStatus = origin?.enrollmentStatus() ?: "",
        chainId = origin?.chainId() ?: "",
        customerName = origin?.customerName() ?: "",
        customerPhone = origin?.customerPhone() ?: "",
        address = listOf(origin?.street(), origin?.city(), origin?.state(), origin?.zipCode(), origin?.country())
            .filter { !it.isNullOrEmpty() }
            .joinToString(separator = ", "),
        lastUpdated = origin?.lastUpdated() ?: 0,
        timeZoneOffset = getTimeZoneOffset(origin?.timeZoneOffset())
    )

    companion object {
        // Widens the offset to Long, and a missing offset becomes 0.
        fun getTimeZoneOffset(timeZoneOffset: Int?): Long {
            return timeZoneOffset?.toLong() ?: 0
        }
    }
}
