/*
 * Turns outlet data from the mycoke and thirsty sources into one parcelable UI model. Each
 * secondary constructor feeds the primary one from a different input: a source Outlet, a
 * ThirstyOutlet, an existing model relabelled as thirsty, or an existing model plus its thirsty
 * equipment result. The two top-level functions build the equipment summary text, and the
 * companion helpers decide isEnable, which for mycoke outlets also needs an EST feature flag. Only
 * primary constructor properties go into the parcel; outletIds and outletNameWithID are recomputed
 * from them on each access.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.content.Context
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentList
import com.sydenex.android.cep.thirsty.model.ThirstyEquipmentList
import android.os.Parcelable
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.datamodels.FeatureFlag
import com.sydenex.android.cep.myCoke.model.datamodels.Outlet
import com.sydenex.android.cep.thirsty.model.ThirstyOutlet
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult
import kotlinx.parcelize.Parcelize

/**
 * Joins the equipment entries into a comma-separated text,
 * or returns the "no equipment" text when there are none.
 */
fun getEquipment(
    context: Context,
    sourceType: String,
    equipmentList: List<EquipmentList>? = listOf()
): String {
    // Each entry appends its text plus ", "; a sourceType that merely contains the mycoke string
    // picks "label (count)", any other source uses displayLabel or, when that is blank, value.
    var business_equipment_owned = ""
    if (equipmentList != null) {
        for (equipment in equipmentList) {
            if (sourceType.contains(context.getString(R.string.mycoke)))
                business_equipment_owned += "${equipment?.label} (${equipment?.count}), "
            else if (!equipment?.displayLabel.isNullOrBlank())
                business_equipment_owned += "${equipment?.displayLabel}, "
            else business_equipment_owned += "${equipment?.value}, "
        }
    }
    // Trimming drops the final space and the minus one drops the comma, so "A (2), B (1), " (14
    // chars) trims to 13 and keeps the first 12, "A (2), B (1)"; a null or empty list leaves the
    // text empty and gives the no-equipment string.
    return if (business_equipment_owned.isNotEmpty()) business_equipment_owned.substring(
        0, business_equipment_owned.trim().length - 1
    )
    else context.getString(R.string.no_equipment_assiged)
}



/**
 * Joins the thirsty equipment entries into a comma-separated text,
 * or returns the "no equipment" text when there are none.
 */
fun getThirstyEquipment(
    context: Context,
    equipmentList: List<ThirstyEquipmentList>? = listOf()
): String {
    // Same joining as getEquipment but without a source check, so every entry uses displayLabel,
    // or value when displayLabel is blank.
    var business_equipment_owned = ""
    if (equipmentList != null) {
        for (equipment in equipmentList) {
            if (!equipment?.displayLabel.isNullOrBlank())
                business_equipment_owned += "${equipment?.displayLabel}, "
            else business_equipment_owned += "${equipment?.value}, "
        }
    }
    // As in getEquipment, "X, Y, " becomes "X, Y", and an empty or null list yields the
    // no-equipment string.
    return if (business_equipment_owned.isNotEmpty()) business_equipment_owned.substring(
        0, business_equipment_owned.trim().length - 1
    ) else context.getString(R.string.no_equipment_assiged)
}

/**
 * Every secondary constructor builds outletNameNumber as "name (number)", so with both missing it
 * is " ()".
 */
@Parcelize
data class OutletResultUIModel(
    var outletNameNumber: String,
    val outletNumber: String = "",
    val outletName: String = "",
    val storeNumber: String = "",
    val encryptedExternalOutletNumber: String = "",
    var outletAddress: String,
    var bottlerName: String,
    var equipments: String,
    var sourceType: String,
    var equipmentList: List<EquipmentCategoryUIModel>?,
    val featureFlags: List<FeatureFlag> = emptyList(),
    val isEnable: Boolean = false,
    var primaryPhoneNumber: String? = null,
    var displayOutletNumber: String? = null,
    val outletCountry: String? = null,
) : Parcelable {
    /**
     * A new OutletIds is built on every read from the outlet number and the encrypted external
     * number.
     */
    val outletIds: OutletIds
        get() = OutletIds(outletNumber, encryptedExternalOutletNumber)

    // Outlet name followed by the display number, falling back to the outlet number when it is empty
    val outletNameWithID: String
        get() {
            // Prefers a non-empty displayOutletNumber, then a non-empty outletNumber; e.g. name
            // "Cafe" with displayOutletNumber null and outletNumber "123" gives "Cafe (123)".
            val id = displayOutletNumber?.takeIf { it.isNotEmpty() }
                ?: outletNumber
                    .takeIf { it.isNotEmpty() }
            return if (id != null) {
                "$outletName ($id)"
            } else {
                // With both numbers empty or null, only the name is shown, with no brackets.
                outletName
            }
        }

    fun isSelectedCanadian(): Boolean {
        // A null or empty country returns false without calling AppUtility, so the ThirstyOutlet
        // constructor's "" default counts as not Canadian.
        return if (!outletCountry.isNullOrEmpty()) {
            AppUtility.isCanadaCustomer(outletCountry)
        } else {
            false
        }
    }

    /**
     * Only an exact match of sourceType to the mycoke string keeps the outlet's bottlerName; every
     * other source gets the operating unit string. primaryPhoneNumber and displayOutletNumber stay
     * null here.
     */
    constructor(context: Context, outlet: Outlet?, baseImageUrl: String) : this(
        outletNameNumber = "${outlet?.outletName ?: ""} (${outlet?.outletNumber ?: ""})",
        outletNumber = outlet?.outletNumber ?: "",
        outletName = outlet?.outletName ?: "",
        storeNumber = outlet?.storeNumber ?: "",
        encryptedExternalOutletNumber = outlet?.encryptedExternalOutletNumber ?: "",
        outletAddress = outlet?.outletAddress ?: "",
        bottlerName = if (outlet?.sourceType.equals(context.getString(R.string.mycoke)))
            outlet?.bottlerName ?: "" else context.getString(R.string.north_america_operating_unit),
        equipments = getEquipment(context, outlet?.sourceType ?: "", outlet?.equipmentList ?: emptyList()),
        sourceType = outlet?.sourceType ?: "",
        equipmentList = outlet?.equipmentList?.map {
            // The outlet is non-null inside this lambda because map only runs when
            // outlet?.equipmentList is non-null; the flag tells the equipment model whether the
            // source is thirsty.
            EquipmentCategoryUIModel(it, baseImageUrl, outlet.sourceType == context.getString(R.string.thirsty))
        } ?: emptyList(),
        featureFlags = outlet?.featureFlags ?: emptyList(),
        isEnable = doesOutletSupportGuestFlow(context, outlet),
        outletCountry = outlet?.outletCountry
    )

    /**
     * A ThirstyOutlet carries no equipment here, so the summary is empty and isEnable is set to
     * true without any check.
     */
    constructor(
        context: Context, outlet: ThirstyOutlet?
    ) : this(
        outletNameNumber = "${outlet?.outletName ?: ""} (${outlet?.outletNumber ?: ""})",
        outletNumber = outlet?.outletNumber ?: "",
        outletName = outlet?.outletName ?: "",
        storeNumber = outlet?.storeNumber ?: "",
        encryptedExternalOutletNumber = outlet?.encryptedExternalOutletNumber ?: "",
        outletAddress = outlet?.outletAddress ?: "",
        bottlerName = context.getString(R.string.north_america_operating_unit),
        equipments = "",
        sourceType = context.getString(R.string.thirsty),
        equipmentList = emptyList(),
        featureFlags = emptyList(),
        isEnable = true,
        primaryPhoneNumber = outlet?.primaryPhoneNumber,
        displayOutletNumber = outlet?.displayOutletNumber,
        outletCountry = outlet?.country ?: ""
    )

    /**
     * Copies an existing model's identity, address, phone and country but relabels it as thirsty,
     * dropping its equipment, feature flags and bottler name and forcing isEnable to true.
     */
    constructor(context: Context, outlet: OutletResultUIModel?) : this(
        outletNameNumber = "${outlet?.outletName ?: ""} (${outlet?.outletNumber ?: ""})",
        outletNumber = outlet?.outletNumber ?: "",
        outletName = outlet?.outletName ?: "",
        storeNumber = outlet?.storeNumber ?: "",
        encryptedExternalOutletNumber = outlet?.encryptedExternalOutletNumber ?: "",
        outletAddress = outlet?.outletAddress ?: "",
        bottlerName = context.getString(R.string.north_america_operating_unit),
        equipments = "",
        sourceType = context.getString(R.string.thirsty),
        equipmentList = emptyList(),
        featureFlags = emptyList(),
        isEnable = true,
        primaryPhoneNumber = outlet?.primaryPhoneNumber,
        displayOutletNumber = outlet?.displayOutletNumber,
        outletCountry = outlet?.outletCountry
    )

    /**
     * Used once a thirsty equipment result is at hand: the summary text, equipment models and
     * isEnable all come from that result, while identity fields come from the existing model.
     */
    constructor(
        context: Context, outlet: OutletResultUIModel?,
        equipments: ThirstyOutletEquipmentResult?, baseImageUrl: String
    ) : this(
        outletNameNumber = "${outlet?.outletName ?: ""} (${outlet?.outletNumber ?: ""})",
        outletNumber = outlet?.outletNumber ?: "",
        outletName = outlet?.outletName ?: "",
        storeNumber = outlet?.storeNumber ?: "",
        encryptedExternalOutletNumber = outlet?.encryptedExternalOutletNumber ?: "",
        outletAddress = outlet?.outletAddress ?: "",
        bottlerName = context.getString(R.string.north_america_operating_unit),
        equipments = getThirstyEquipment(
            context,
            equipments?.equipmentList ?: emptyList()
        ),
        sourceType = context.getString(R.string.thirsty),
        equipmentList = equipments?.equipmentList?.map {
            EquipmentCategoryUIModel(it, baseImageUrl)
        } ?: emptyList(),
        featureFlags = emptyList(),
        isEnable = doesThirstyOutletSupportGuestFlow(equipments),
        primaryPhoneNumber = outlet?.primaryPhoneNumber,
        displayOutletNumber = outlet?.displayOutletNumber,
        outletCountry = outlet?.outletCountry
    )

    /**
     * These helpers decide isEnable for the Outlet and equipment-result constructors.
     */
    companion object {

        // True when any "EST" flag is switched on
        private fun isESTFeatureEnable(featureFlag: List<FeatureFlag>): Boolean {
            // Returns on the first flag whose name is exactly "EST" and whose value is true; an
            // empty list gives false.
            if (featureFlag.isNotEmpty()) {
                for (flag in featureFlag) {
                    if (flag.featureName == "EST" && flag.featureValue) {
                        return true
                    }
                }
            }
            return false
        }

        fun doesOutletSupportGuestFlow(context: Context, outlet: Outlet?): Boolean {
            if (outlet != null) {
                // For a mycoke outlet, both an enabled EST flag and at least one equipment entry
                // are needed; e.g. EST on with zero equipment gives false.
                if (outlet.sourceType == context.getString(R.string.mycoke)) {
                    val isESTEnable = isESTFeatureEnable(outlet.featureFlags ?: emptyList())
                    if (isESTEnable) {
                        val equipmentResultList = outlet.equipmentList ?: emptyList()
                        if (equipmentResultList.isNotEmpty()) {
                            return true
                        }
                    }
                } else {
                    // Any other source needs only a non-empty equipment list; feature flags are
                    // ignored.
                    val equipmentResultList = outlet.equipmentList ?: emptyList()
                    if (equipmentResultList.isNotEmpty()) {
                        return true
                    }
                }
            }
            return false
        }

        fun doesThirstyOutletSupportGuestFlow(equipment: ThirstyOutletEquipmentResult?): Boolean {
            // A null result or a null or empty equipment list gives false.
            if (equipment != null) {
                val equipmentResultList = equipment.equipmentList ?: emptyList()
                if (equipmentResultList.isNotEmpty()) {
                    return true
                }
            }
            return false
        }
    }
}
