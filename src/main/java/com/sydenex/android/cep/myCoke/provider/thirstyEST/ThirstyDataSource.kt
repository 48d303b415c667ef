package com.sydenex.android.cep.myCoke.provider.thirstyEST

/**
 * Data source for thirsty outlet data.
 */
class ThirstyDataSource : ThirstyDataSourceable
