/*
 * Plain class wrapping an Equipment list that defaults to empty; it has no data-class equality.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

class Equipments(val equipments: List<Equipment> = emptyList())
