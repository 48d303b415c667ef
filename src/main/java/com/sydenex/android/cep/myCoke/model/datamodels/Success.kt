package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * data has the type's own nullability, so a success carries no payload only when T is nullable.
 * Covariant T lets Success<Sub> be used as APIResult<Super>.
 */
data class Success<out T>(val data: T) : APIResult<T, Nothing>()
