package com.sydenex.android.cep.myCoke.provider.thirstyEST

/**
 * Data source interface requires data model objects to fetch outlet.
 */
interface ThirstyDataSourceable
