package com.sydenex.android.cep.myCoke.provider.cart

/**
 * Provides data to consumer of [GetCartRepository].
 */
class GetCartDataSource : GetCartDataSourceInterface
