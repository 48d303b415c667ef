/*
 * Zero-argument callback that moves the activity to the equipment tab, but only when the shared
 * flag says that tab is not already selected.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import k1.k1_2
import kotlin.jvm.internal.Lambda

internal class AppTopBarBackAction(
    private val isEquipmentTabSelected: k1_2<Boolean>,
    private val activity: SmallPartActivity
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (!isEquipmentTabSelected.value) {
            SmallPartActivity.callNavigateToEquipmentTab(activity)
        }
    }
}
