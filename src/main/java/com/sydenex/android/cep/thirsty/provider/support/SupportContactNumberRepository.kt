package com.sydenex.android.cep.thirsty.provider.support

/**
 * Repository holding the SupportContactNumberDataSource
 * for localized support contact numbers
 */
open class SupportContactNumberRepository(
    private val dataSource: SupportContactNumberDataSource = FirebaseSupportContactNumberDataSource()
)
