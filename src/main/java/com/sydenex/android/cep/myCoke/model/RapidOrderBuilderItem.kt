/*
 * Bundles a drawable, a title, a subtitle, an integer card type and an optional proposed-order
 * feature config into one immutable value.
 */
package com.sydenex.android.cep.myCoke.model

import android.graphics.drawable.Drawable

import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderFeatureConfigData

/**
 * proposedOrderFeature is nullable, so code reading an item must handle the case where it has no
 * config.
 */
data class RapidOrderBuilderItem(
    val drawable: Drawable,
    val title: String,
    val subtitle: String,
    val cardtype: Int,
    val proposedOrderFeature : ProposedOrderFeatureConfigData?
)
