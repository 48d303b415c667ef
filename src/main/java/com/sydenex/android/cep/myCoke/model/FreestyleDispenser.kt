/*
 * Turns dispenser data from two kinds of server responses into one immutable model, and lets that
 * model be passed between Android components as a Parcelable. Both secondary constructors map a
 * possibly null response field by field, using empty strings and zero counts for anything missing.
 * The update constructor can also take the dispenser built before, so that each ingredient and
 * cleaning task is matched by id to its earlier copy. writeToParcel and the nested Creator must
 * handle the fields in exactly the same order.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ef.IngredientResponse
import ef.IngredientUpdateResponse

/**
 * Every string field is non-null. The parcel reader depends on this, because it asserts each
 * string it reads.
 */
data class FreestyleDispenser(
    val serialNumber: String,
    val name: String,
    val ingredients: List<FreestyleIngredient>,
    val cleaningTasks: List<CleaningTask>,
    val type: String,
    private val status: String,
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
    val timeZoneOffset: Long
) : Parcelable {
    /**
     * Builds the model from a full dispenser response. If the response is null, the result has
     * empty strings, empty lists and zero numbers. The name falls back to the serial number only
     * when displayName is null, not when it is empty. Cleaning tasks are sorted by id.
     */
    constructor(
        response: IngredientResponse.Dispenser? /* Nullable */
    ) : this(
        serialNumber = response?.serialNumber().orEmpty(),
        name = response?.displayName() ?: response?.serialNumber().orEmpty() ,
        ingredients = response?.ingredients()
            ?.map { ingredientResponse ->
                FreestyleIngredient(
                    response = ingredientResponse,
                    dispenserTimeZoneOffset = getTimeZoneOffset(response.timeZoneOffset())
                )
            }
            ?.orEmpty() ?: listOf(),
        cleaningTasks = response?.cleaningTasks()
            ?.map(::CleaningTask)
            ?.sortedBy { it.id }
            .orEmpty(),
        type = response?.type().orEmpty(),
        status = response?.status().orEmpty(),
        notAvailable = response?.notAvailable()?.toInt() ?: 0,
        runningLow = response?.runningLow()?.toInt() ?: 0,
        cleaningTasksDue = response?.cleaningTasksDue()?.toInt() ?: 0,

        color = response?.color().orEmpty(),
        sap = response?.sap().orEmpty(),
        enrollmentStatus = response?.enrollmentStatus().orEmpty(),
        chainId = response?.chainId().orEmpty(),
        customerName = response?.customerName().orEmpty(),
        customerPhone = response?.customerPhone().orEmpty(),
        address = listOf(
            response?.addressLine1(),
            response?.addressLine2(),
            response?.addressLine3(),
            response?.addressLine4(),
            response?.addressLine5()
        ).joinAddress(),

        lastUpdated = response?.lastUpdated()?.toLong() ?: 0L,
        timeZoneOffset = getTimeZoneOffset(response?.timeZoneOffset())
    )

    /**
     * Builds the model from an update response. When an earlier dispenser is given, each
     * ingredient and cleaning task receives the earlier item with the same id, or null if there is
     * none. For the ingredients' offset, the earlier dispenser's timeZoneOffset is preferred after
     * being narrowed with toInt. The model's own timeZoneOffset field is always taken from the
     * response.
     */
    constructor(
        response: IngredientUpdateResponse.Dispenser?, /* Nullable */
        dispenser: FreestyleDispenser? = null /* Nullable */
    ) : this(
        serialNumber = response?.serialNumber().orEmpty(),
        name = response?.displayName() ?: response?.serialNumber().orEmpty() ,
        ingredients = response?.ingredients()
            ?.map { ingredientResponse ->
                FreestyleIngredient(
                    response = ingredientResponse,
                    dispenserTimeZoneOffset = getTimeZoneOffset(dispenser?.timeZoneOffset?.toInt() ?: response.timeZoneOffset()),
                    dispenserIngredient = dispenser?.ingredients?.firstOrNull { it.id == ingredientResponse.id() }
                )
            }
            ?.orEmpty() ?: listOf(),
        cleaningTasks = response?.cleaningTasks()
            ?.map { cleaningTaskResponse ->
                CleaningTask(
                    response = cleaningTaskResponse,
                    dispenserCleaningTask = dispenser?.cleaningTasks?.firstOrNull { it.id == cleaningTaskResponse.id() }
                )
            }
            ?.sortedBy { it.id }
            .orEmpty(),
        type = response?.type().orEmpty(),
        status = response?.status().orEmpty(),
        notAvailable = response?.notAvailable()?.toInt() ?: 0,
        runningLow = response?.runningLow()?.toInt() ?: 0,
        cleaningTasksDue = response?.cleaningTasksDue()?.toInt() ?: 0,

        color = response?.color().orEmpty(),
        sap = response?.sap().orEmpty(),
        enrollmentStatus = response?.enrollmentStatus().orEmpty(),
        chainId = response?.chainId().orEmpty(),
        customerName = response?.customerName().orEmpty(),
        customerPhone = response?.customerPhone().orEmpty(),
        address = listOf(
            response?.addressLine1(),
            response?.addressLine2(),
            response?.addressLine3(),
            response?.addressLine4(),
            response?.addressLine5()
        ).joinAddress(),

        lastUpdated = response?.lastUpdated()?.toLong() ?: 0L,
        timeZoneOffset = getTimeZoneOffset(response?.timeZoneOffset())
    )

    /**
     * Turns the private raw status string into a typed status on every call. Nothing is cached.
     */
    fun getStatus(): FreestyleDispenserStatus {
        return FreestyleDispenserStatus.getDispenserStatus(status)
    }

    /**
     * True only when the mapped status is the NotFound case.
     */
    val isDispenserNotFound: Boolean
        get() = getStatus() is FreestyleDispenserStatus.NotFound

    /**
     * True as soon as any item of any cleaning task reports isDefaultMedia. It is false when there
     * are no cleaning tasks.
     */
    val isMediaLanguageNotSupported: Boolean
        get() = cleaningTasks.any { cleaningTask -> cleaningTask.items.any { cleaningTaskItem -> cleaningTaskItem.isDefaultMedia() } }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by its elements. Adding, removing or reordering a
     * write here requires the same change in createFromParcel, or later fields will be read from
     * the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serialNumber)
        out.writeString(name)
        out.writeInt(ingredients.size)
        ingredients.forEach { it.writeToParcel(out, flags) }
        out.writeInt(cleaningTasks.size)
        cleaningTasks.forEach { it.writeToParcel(out, flags) }
        out.writeString(type)
        out.writeString(status)
        out.writeInt(notAvailable)
        out.writeInt(runningLow)
        out.writeInt(cleaningTasksDue)
        out.writeString(color)
        out.writeString(sap)
        out.writeString(enrollmentStatus)
        out.writeString(chainId)
        out.writeString(customerName)
        out.writeString(customerPhone)
        out.writeString(address)
        out.writeLong(lastUpdated)
        out.writeLong(timeZoneOffset)
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<FreestyleDispenser> {
        override fun createFromParcel(parcel: Parcel): FreestyleDispenser {
            // The range (1..n) is empty when n is 0, so an empty list survives the round trip.
            // Each readString is asserted non-null, which holds because writeToParcel only writes
            // non-null strings.
            return FreestyleDispenser(
                serialNumber = parcel.readString()!!,
                name = parcel.readString()!!,
                ingredients = (1..parcel.readInt()).map { FreestyleIngredient.CREATOR.createFromParcel(parcel) },
                cleaningTasks = (1..parcel.readInt()).map { CleaningTask.CREATOR.createFromParcel(parcel) },
                type = parcel.readString()!!,
                status = parcel.readString()!!,
                notAvailable = parcel.readInt(),
                runningLow = parcel.readInt(),
                cleaningTasksDue = parcel.readInt(),
                color = parcel.readString()!!,
                sap = parcel.readString()!!,
                enrollmentStatus = parcel.readString()!!,
                chainId = parcel.readString()!!,
                customerName = parcel.readString()!!,
                customerPhone = parcel.readString()!!,
                address = parcel.readString()!!,
                lastUpdated = parcel.readLong(),
                timeZoneOffset = parcel.readLong(),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<FreestyleDispenser?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the offset conversion used by both constructors, the address joiner, and the CREATOR
     * field that Android looks up when unparcelling.
     */
    companion object {
        /**
         * A null offset becomes 0. Otherwise the Int is widened to Long without any change in
         * value.
         */
        fun getTimeZoneOffset(offset: Int?): Long {
            return offset?.toLong() ?: 0L
        }

        // Joins the non-empty address lines with ", "
        private fun List<String?>.joinAddress(): String {
            // For example, ["1 Main St", null, "", "Springfield"] is first filtered to two lines.
            // The fold then gives "" + "1 Main St" = "1 Main St", and after that "1 Main St,
            // Springfield". If every line is null or empty, the result is "".
            return this
                .filter { string -> !TextUtils.isEmpty(string) }
                .fold("") { prev, curr ->
                    if (!TextUtils.isEmpty(prev) && !TextUtils.isEmpty(curr))
                        "$prev, $curr"
                    else
                        "$prev$curr"
                }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FreestyleDispenser> = Creator()
    }
}
