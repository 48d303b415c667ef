/*
 * Outlet lookup result: an untyped outlet plus flags for none, error or deactivation.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetOutlet(
    val outlet: Any?,
    val noOutlet: Boolean = false,
    val isError: Boolean = false,
    val isDeactivated: Boolean = false
)
