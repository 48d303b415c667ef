/*
 * Empty marker interface for equipment location sources with no members.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

interface EquipmentLocationDataSource
