/*
 * Holds one outlet's account, address, delivery, bottler, payment, ordering and feature settings
 * as a single immutable value, with nested payment, feature-flag and live-chat types.
 */
package com.sydenex.android.cep.myCoke.model

/**
 * Every property is non-nullable and has no default, so callers must supply all of them when
 * constructing. Coordinates, dates and times are kept as String, which leaves any parsing to the
 * code that reads them. Being a data class, equality, hashing and copy cover all listed
 * properties.
 */
data class OutletData(
    val accountName: String,
    val outletNumber: String,
    val externalOutletNumber: String,
    val isPrimary: Boolean,
    val outletStreetAddress: String,
    val outletCity: String,
    val outletState: String,
    val stateProvince: String,
    val stateProvinceCode: String,
    val outletZip: String,
    val outletCountry: String,
    val outletTimezone: String,
    val primaryPhone: String,
    val deliveryCutoffTime: String,
    val storeNumber: String,
    val deliveryLocation: String,
    val bottler: String,
    val bottlerName: String,
    val bottlerOwnershipID: String,
    val salesLocation: String,
    val latitude: String,
    val longitude: String,
    val customerClass: String,
    val parcelDelivery: Boolean,
    val preferredOrderingMethod: String,
    val interfaceEligibilityIndicator: String,
    val outletCreationDate: String,
    val creditBlock: Boolean,
    val suppressionCode: String,
    val paymentMethod: PaymentMethod,
    val poRequired: Boolean,
    val creditCardEnabled: Boolean,
    val debitCardEnabled: Boolean,
    val nonOrderingCustomer: Boolean,
    val dsdActiveAccount: Boolean,
    val migrationNeeded: Boolean,
    val featureFlags: List<FeatureFlag>,
    val liveChatConfig: LiveChatConfig,
)
