package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * data is nullable, so a success can carry no payload. Covariant T lets Success<Sub> be used as
 * APIResult<Super>.
 */
data class Success<out T>(val data: T?) : APIResult<T>()
