package com.sydenex.android.cep.myCoke.provider.cart

/**
 * Interface to provide data to consumer of [GetCartRepository].
 */
interface GetCartDataSourceInterface
