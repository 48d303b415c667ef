/*
 * Holds one outlet's details as parcelable UI state that can be built from any of four outlet
 * sources, and turns them back into bottler, thirsty or freestyle models. Each secondary
 * constructor maps a nullable source into the primary constructor. Null strings become "" and null
 * booleans become false, so a null source gives an all-blank, all-false state. The model getters
 * build a new object on every read. Feature flag lookups only match flags whose value is true.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.datamodels.FeatureFlag
import com.sydenex.android.cep.thirsty.model.ThirstyOutlet
import kotlinx.parcelize.Parcelize

/**
 * ids holds the display number and externalOutletNumber holds the external one, so outletIds can
 * rebuild the pair later.
 */
@Parcelize
data class EquipmentOutletUiState(
    val ids: String,
    val accountName: String,
    val customerName: String,
    val customerPhone: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zip: String,
    val storeNumber: String = "",
    val isFreestyle: Boolean,
    val country: String,
    val isPrimary: Boolean,
    val poRequired: Boolean,
    val bottler: String,
    val bottlerName: String,
    val parcelDelivery: Boolean,
    val formattedAddress : String = "",
    val creditBlock: Boolean,
    val externalOutletNumber: String = "",
    val primaryPhone: String,
    val dsdActiveAccount: Boolean,
    val nonOrderingCustomer: Boolean,
    val featureFlags : List<FeatureFlag> = emptyList(),
    val migrationNeeded : Boolean = false,
    val customerClass : String = "",
    val bpNumber: String? = null
) : Parcelable {
    /**
     * Most arguments are positional, so their order must follow Outlet's constructor parameters;
     * only bpNumber and featureFlags are passed by name.
     */
    val bottlerOutletModel
        get() = Outlet(
            outletIds,
            accountName,
            streetAddress,
            city,
            state,
            country,
            zip,
            isPrimary,
            poRequired,
            bottler,
            bottlerName,
            parcelDelivery,
            storeNumber,
            creditBlock,
            primaryPhone,
            dsdActiveAccount,
            nonOrderingCustomer,
            migrationNeeded,
            customerClass,
            bpNumber=bpNumber,
            featureFlags=featureFlags
        )
    /**
     * Uses the same argument list as bottlerOutletModel, except that bpNumber is passed by
     * position after customerClass.
     */
    val thirstyOutletModel
        get() = Outlet(
            outletIds,
            accountName,
            streetAddress,
            city,
            state,
            country,
            zip,
            isPrimary,
            poRequired,
            bottler,
            bottlerName,
            parcelDelivery,
            storeNumber,
            creditBlock,
            primaryPhone,
            dsdActiveAccount,
            nonOrderingCustomer,
            migrationNeeded,
            customerClass,
            bpNumber,
            featureFlags=featureFlags
        )

    /**
     * customerName and customerPhone are filled only when this state came from a FreestyleOutlet;
     * other sources leave them blank here.
     */
    val freestyleOutletModel
        get() = FreestyleOutlet(
            ids,
            accountName,
            customerName,
            customerPhone,
            streetAddress,
            city,
            state,
            zip,
            storeNumber,
            country
        )

    /**
     * The Outlet constructor below reads ids.displayNumber and ids.external back out, so a round
     * trip through Outlet keeps both numbers.
     */
    val outletIds get() = OutletIds(ids, externalOutletNumber)

    /**
     * Marks the state as freestyle and leaves every bottler, ordering and phone field blank or
     * false, because FreestyleOutlet supplies none of them.
     */
    constructor(outlet: FreestyleOutlet?) : this(
        ids = outlet?.id.orEmpty(),
        accountName = outlet?.name.orEmpty(),
        customerName = outlet?.customerName.orEmpty(),
        customerPhone = outlet?.customerPhone.orEmpty(),
        streetAddress = outlet?.streetAddress.orEmpty(),
        city = outlet?.city.orEmpty(),
        state = outlet?.state.orEmpty(),
        zip = outlet?.zip.orEmpty(),
        storeNumber = outlet?.storeNumber.orEmpty(),
        isFreestyle = true,
        country = outlet?.country.orEmpty(),
        isPrimary = false,
        poRequired = false,
        bottler = "",
        bottlerName = "",
        parcelDelivery = false,
        // Non-blank address parts joined with ", "
        formattedAddress = outlet?.let {
            // Example: if city is blank and the other four parts are set, the result is street,
            // state, zip and country, with no empty slot between them. A null outlet skips the
            // let, and orEmpty gives "".
            listOfNotNull(
                it.streetAddress.takeIf { it.isNotBlank() },
                it.city.takeIf { it.isNotBlank() },
                it.state.takeIf { it.isNotBlank() },
                it.zip.takeIf { it.isNotBlank() },
                it.country.takeIf { it.isNotBlank() }
            ).joinToString(", ")
        }.orEmpty(),
        creditBlock = false,
        primaryPhone = "",
        dsdActiveAccount = false,
        nonOrderingCustomer = false,
        featureFlags = emptyList(),
        migrationNeeded = false,
    )

    /**
     * The boolean fields use == true, so a null outlet or a null value gives false.
     * formattedAddress and bpNumber are not passed and keep their defaults of "" and null.
     */
    constructor(outlet: Outlet?) : this(
        ids = outlet?.ids?.displayNumber.orEmpty(),
        accountName = outlet?.accountName.orEmpty(),
        customerName = "",
        customerPhone = "",
        streetAddress = outlet?.streetAddress.orEmpty(),
        city = outlet?.city.orEmpty(),
        state = outlet?.state.orEmpty(),
        zip = outlet?.zip.orEmpty(),
        storeNumber = outlet?.storeNumber.orEmpty(),
        isFreestyle = false,
        country = outlet?.country.orEmpty(),
        isPrimary = outlet?.isPrimary == true,
        poRequired = outlet?.poRequired == true,
        bottler = outlet?.bottler.orEmpty(),
        bottlerName = outlet?.bottlerName.orEmpty(),
        parcelDelivery = outlet?.parcelDelivery == true,
        creditBlock = outlet?.creditBlock == true,
        externalOutletNumber = outlet?.ids?.external.orEmpty(),
        primaryPhone = outlet?.primaryPhone.orEmpty(),
        dsdActiveAccount = outlet?.dsdActiveAccount == true,
        nonOrderingCustomer = outlet?.nonOrderingCustomer == true,
        featureFlags = outlet?.featureFlags ?: emptyList(),
        migrationNeeded = outlet?.migrationNeeded == true,
        customerClass = outlet?.customerClass.orEmpty(),
    )

    /**
     * The whole address arrives as one outletAddress string and goes into streetAddress, so city,
     * state, zip and country stay blank. externalOutletNumber takes the encrypted value as it
     * stands.
     */
    constructor(outlet: OutletResultUIModel?) : this(
        ids = outlet?.outletNumber.orEmpty(),
        accountName = outlet?.outletName.orEmpty(),
        customerName = "",
        customerPhone = "",
        streetAddress = outlet?.outletAddress.orEmpty(),
        city = "",
        state = "",
        zip = "",
        storeNumber = outlet?.storeNumber.orEmpty(),
        isFreestyle = false,
        country = "",
        isPrimary = false,
        poRequired = false,
        bottler = "",
        bottlerName = outlet?.bottlerName.orEmpty(),
        parcelDelivery = false,
        creditBlock = false,
        externalOutletNumber =  outlet?.encryptedExternalOutletNumber.orEmpty(),
        primaryPhone = "",
        dsdActiveAccount = false,
        nonOrderingCustomer = false,
        featureFlags = outlet?.featureFlags ?: emptyList(),
        migrationNeeded = false,
    )

    /**
     * Maps the same way as the OutletResultUIModel constructor, but bottlerName and featureFlags
     * are empty, so isESTFeatureEnable and getFeatureConfig always find nothing for this source.
     */
    constructor(outlet: ThirstyOutlet?) : this(
        ids = outlet?.outletNumber.orEmpty(),
        accountName = outlet?.outletName.orEmpty(),
        customerName = "",
        customerPhone = "",
        streetAddress = outlet?.outletAddress.orEmpty(),
        city = "",
        state = "",
        zip = "",
        storeNumber = outlet?.storeNumber.orEmpty(),
        isFreestyle = false,
        country = "",
        isPrimary = false,
        poRequired = false,
        bottler = "",
        bottlerName = "",
        parcelDelivery = false,
        creditBlock = false,
        externalOutletNumber =  outlet?.encryptedExternalOutletNumber.orEmpty(),
        primaryPhone = "",
        dsdActiveAccount = false,
        nonOrderingCustomer = false,
        featureFlags = emptyList(),
        migrationNeeded = false,
    )

    val outletNameWithID: String
        get() {
            // Example: accountName "Deli" with ids "123" gives "Deli (123)". With empty ids it
            // gives just "Deli", without an empty pair of brackets.
            return if (ids.isNotEmpty()) {
                "$accountName ($ids)"
            } else {
                accountName
            }
        }
    val isESTFeatureEnable:Boolean
        get() {
            // A flag named "EST" whose value is false counts the same as no flag at all. If
            // several matching flags exist, any one of them is enough.
            return featureFlags.find {
                it.featureName == "EST" && it.featureValue
            } != null
        }

    fun getFeatureConfig(createTicketFeatureType : String) : FeatureFlag? {
        // Returns the first flag with this name whose value is true. It returns null when the name
        // is missing or appears only with a false value.
        return featureFlags.find {
            it.featureName == createTicketFeatureType && it.featureValue
        }
    }

}
