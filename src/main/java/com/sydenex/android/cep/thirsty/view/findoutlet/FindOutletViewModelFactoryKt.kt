/*
 * Builds the default outlet search repository on a new data source, and JvmName fixes the class
 * name that Java callers use.
 */
@file:JvmName("FindOutletViewModelFactoryKt")

package com.sydenex.android.cep.thirsty.view.findoutlet

import com.sydenex.android.cep.thirsty.provider.search.SearchOutletResultRepository
import com.sydenex.android.cep.thirsty.provider.search.SearchResultDataSource

fun createRepository() : SearchOutletResultRepository {
  val dataSource = SearchResultDataSource()
  return SearchOutletResultRepository(dataSource)
}
