package com.sydenex.android.cep.myCoke.model

/**
 * Name, phone and email apply to every id in the ids list.
 */
data class SupportScreenBottler(
    /**
     * Different ids may be associated to same bottler information.
     */
    val ids: List<String>,
    val name: String,
    val phone: String,
    val email: String
)
