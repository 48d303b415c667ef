/*
 * Bundles the identifiers, names and URLs that a live chat setup needs into one immutable value,
 * with every field required.
 */
package com.sydenex.android.cep.myCoke.model

data class LiveChatConfig(
    val liveChatId: String,
    val cocaColaRefreshmentsID: String,
    val myCokeLiveChatDeployID: String,
    val liveChatUrl: String,
    val liveChatSrc: String,
    val preChatFormURl: String,
    val snapInName: String,
    val eswLiveAgentName: String,
    val baseLiveAgentURL: String,
    val initEmbeddedBaseUrl: String,
    val initStoreURL: String,
    val srcEmbeddedService: String
)
