package com.sydenex.android.cep.myCoke.model

/**
 * Holds BundleInformationItem entries; constructing it with no arguments gives an empty list.
 */
data class BundleInformation(
    val items: List<BundleInformationItem> = emptyList(),
)
