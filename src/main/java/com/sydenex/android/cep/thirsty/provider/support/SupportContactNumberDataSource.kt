/*
 * A marker interface with no members, held by SupportContactNumberRepository.
 */
package com.sydenex.android.cep.thirsty.provider.support

interface SupportContactNumberDataSource
