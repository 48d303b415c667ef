package com.sydenex.android.cep.myCoke.model

/**
 * Holds a nullable title with bulletPoints that default to an empty list.
 */
data class BulletedDescription(val title: String?, val bulletPoints: List<String> = emptyList())
