/*
 * Responds to a selection toggle. A true value hands the activity's feature type to
 * handleEquipmentResultOf. A false value, provided the activity has an outlet, resets the view
 * model state and then refetches outlet and equipment details. With false and no outlet, nothing
 * happens.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import vm.v_2

internal class SelectionChangeHandler(private val activity: PlannedRequestActivity) : Lambda<v_2>(1),
    Function1<Boolean, v_2> {
    override fun invoke(isSelected: Boolean): v_2 {
        if (isSelected) {
            PlannedRequestActivity.handleEquipmentResultOf(activity, PlannedRequestActivity.getFeatureType(activity))
        } else if (PlannedRequestActivity.getOutlet(activity) != null) {
            // resetState runs before both fetches, and getOutlet is read again to supply the
            // outlet for fetchOutletDetails.
            PlannedRequestActivity.getViewModelOf(activity).resetState()
            PlannedRequestActivity.getViewModelOf(activity).fetchOutletDetails(
                PlannedRequestActivity.getOutlet(activity),
                PlannedRequestActivity.getFeatureType(activity)
            )
            PlannedRequestActivity.getViewModelOf(activity).fetchEquipmentDetails(
                PlannedRequestActivity.getEquipmentDisplayLabel(activity),
                PlannedRequestActivity.getEquipmentValue(activity)
            )
        }
        return v_2.a
    }
}
