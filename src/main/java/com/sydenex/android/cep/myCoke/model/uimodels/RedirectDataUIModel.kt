/*
 * Holds the web link and store URL read from a basic config.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig

data class RedirectDataUIModel(
        val webLink: String = "",
        val storeUrl: String = ""
) {

    /**
     * A missing config or value yields an empty string.
     */
    constructor(item: BasicmyCokeConfig): this(item.config?.webLink ?: "", item.config?.storeUrl ?: "")
}
