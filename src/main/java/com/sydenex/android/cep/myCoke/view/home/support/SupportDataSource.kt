/*
 * Abstracts where support screen content comes from; implementations suspend until they return a
 * SupportScreen or an FCException failure.
 */
package com.sydenex.android.cep.myCoke.view.home.support

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.SupportScreen
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult

interface SupportDataSource {

    suspend fun loadSupportContent(): APIResult<SupportScreen, FCException>

}
