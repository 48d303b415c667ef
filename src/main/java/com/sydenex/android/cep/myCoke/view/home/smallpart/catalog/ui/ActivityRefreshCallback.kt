/*
 * Forwards a Boolean flag to the held SmallPartActivity: true calls callNavigateToEquipmentTab,
 * while false does nothing at all.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ActivityRefreshCallback(
    private val activity: SmallPartActivity
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(refresh: Boolean) {
        if (refresh) {
            activity.callNavigateToEquipmentTab()
        }
    }
}
