/*
 * Marker interface with no members, implemented by ThirstyDataSource.
 */
package com.sydenex.android.cep.thirsty.provider

interface ThirstyDataSourceable
