/*
 * Describes one snackbar to show, and only title must be given.
 */
package com.sydenex.android.cep.myCoke.model

data class MCSnackbarModel(
    val snackbarType: SnackbarType = SnackbarType.INFORMATION,
    val title: String,
    val duration: Int = 4000,
    val extra: List<String>? = emptyList()
)
