package com.sydenex.android.cep.base.infrastructure.common

import com.sydenex.android.cep.myCoke.model.OutletIds

/**
 * Base of every navigation target. The three shared fields are mutable. Empty passes null for all
 * three, and the states built from a raw link carry that link in id.
 */
sealed class NotificationActionState(var id: String?, var outletIds: OutletIds?, var signInRequired: Boolean?) {
    /**
     * Empty is not a data class, so two separate Empty objects are not equal. Test with `is`
     * rather than comparing against instance.
     */
    class Empty : NotificationActionState(null,null,null) {
        companion object{
            /**
             * This one Empty object is reused whenever NotificationActionManager clears or falls
             * back. Its fields are var, so writing to them would change what every holder of this
             * instance sees.
             */
            val instance = Empty()
        }
    }

    /* Will make the user navigate to dispenser Details page */
    class DeepLinkToDispenserDetails(
        id: String?,
        outletIds: OutletIds?,
        var freestyleOutletId: String?,
        var dispenserSerialNumber: String?,
        var selectedTab: String?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required auth support page */
    class DeepLinkToAuthSupportUser(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required auth freestyle page */
    class DeepLinkToAuthFreestyleUser(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required auth equipment page */
    class DeepLinkToAuthEquipmentUser(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required auth Order page */
    class DeepLinkToAuthOrderUser(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required Unauth Navigate CONA page */
    class DeepLinkToUnAuthNavigateCONA(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required FAQ page */
    class DeepLinkToSupportFAQ(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to page which required Support page */
    class DeepLinkToSupport(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to dashboard page*/
    class DeepLinkToDashboard(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?,
        val pastOrderId: String
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to order page */
    class DeepLinkToOrder(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to cart page */
    class DeepLinkToCart(
        id: String?,
        outletIds: OutletIds?,
    ) : NotificationActionState(id, outletIds, true)

    /* Will make the user navigate to equipment page */
    class DeepLinkToEquipment(
        id: String?,
        outletIds: OutletIds?,
        var freestyleOutletId: String?,
        signInRequired: Boolean?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to message center page */
    class DeepLinkToMessageCenter(
        id: String?,
        var title: String?,
        var body: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?,
        val phoneNumber: String?
    ) : NotificationActionState(id, outletIds, signInRequired)

    /* Will make the user navigate to external page */
    class DeepLinkToExternalPage(
        id: String?,
        outletIds: OutletIds?,
        signInRequired: Boolean?,
        val externalUrl: String?
    ) : NotificationActionState(id, outletIds, signInRequired)
}
