/*
 * Flattens a MigrationDetail and an optional user name into display fields that are never null.
 * Every field defaults to an empty string, zero or false, so the model can also be built with no
 * arguments.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.MigrationDetail

data class MigrationDetailUIModel(
    val title: String = "",
    val header: String = "",
    val subHeader: String = "",
    val buttonLabel: String = "",
    val newbuttonLabel: String = "",
    val footerMessage: String = "",
    val time: Int = 0,
    val openApp: Boolean = false,
    val webtitle: String = "",
    val webLink: String = "",
    val storeUrl: String = "",
    val newInviteOpenApp: Boolean = false,
    val newInviteWebTitle: String = "",
    val newInviteWebLink: String = "",
    val newInviteStoreUrl: String = "",
    val userName: String = ""
) {
    /**
     * Copies the item's text fields and time as they are. Each config field falls back to an empty
     * string or false when config or that value is null. For example, a detail without config
     * gives openApp false and webLink "". A null userName becomes "".
     */
    constructor(item: MigrationDetail, userName: String?) : this(
        title = item.title,
        header = item.header,
        subHeader = item.subHeader,
        buttonLabel = item.buttonLabel,
        newbuttonLabel = item.newButtonLabel,
        footerMessage = item.footerMessage,
        time = item.time,
        openApp = item.config?.openApp ?: false,
        webtitle = item.config?.webtitle ?: "",
        webLink = item.config?.webLink ?: "",
        storeUrl = item.config?.storeUrl ?: "",
        newInviteOpenApp = item.config?.newInviteOpenApp ?: false,
        newInviteWebTitle = item.config?.newInviteWebtitle ?: "",
        newInviteWebLink = item.config?.newInviteWebLink ?: "",
        newInviteStoreUrl = item.config?.newInviteStoreUrl ?: "",
        userName = userName ?: ""
    )
}
