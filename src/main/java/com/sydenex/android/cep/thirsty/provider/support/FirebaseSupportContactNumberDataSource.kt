package com.sydenex.android.cep.thirsty.provider.support

/**
 * Implementation of SupportContactNumberDataSource for fetching
 * localized support contact numbers via firebase
 */
open class FirebaseSupportContactNumberDataSource : SupportContactNumberDataSource
