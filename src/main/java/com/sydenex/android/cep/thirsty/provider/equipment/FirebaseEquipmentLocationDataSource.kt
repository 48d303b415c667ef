/*
 * Open implementation of the equipment location marker interface with no members.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

open class FirebaseEquipmentLocationDataSource: EquipmentLocationDataSource
