/*
 * Parcelable UI state for one small part, usually built from a nullable SmallPartResult through
 * the secondary constructor. That constructor turns missing text into empty strings and missing
 * lists into empty lists. Quantity starts at 0 and can be changed later. The constructor fills
 * parsedLastOrderedDate by passing the raw lastOrderedDate through getLastOrderDate.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.loggingsdk.util.LogUtil

import java.text.ParseException

import kotlinx.parcelize.Parcelize

/**
 * @categories: Model
 */
@Parcelize
data class SmallPartUiState(
    val imageURL: String,
    val productDesc: String,
    val productCode: String,
    val legacyProductCode: String = "",
    val unitOfMeasure: String,
    val stockType: String,
    val productCategory: String,
    var quantity: Int = 0,
    val displayLabels: List<String>,
    val equipmentTypes: List<String>,
    val lastOrderedDate: String,
    var parsedLastOrderedDate: String
) : Parcelable {

    /**
     * A null item gives all-empty fields, and then an empty parsed date, because getLastOrderDate
     * returns empty for empty input.
     */
    constructor(item: SmallPartResult?) : this(
        imageURL = item?.imageURL ?: "",
        productDesc = item?.productDesc ?: "",
        productCode = item?.productCode ?: "",
        legacyProductCode = item?.legacyProductCode ?: "",
        unitOfMeasure = item?.unitOfMeasure ?: "",
        stockType = item?.stockType ?: "",
        productCategory = item?.productCategory ?: "",
        displayLabels = item?.displayLabels ?: listOf(),
        equipmentTypes = item?.equipmentTypes ?: listOf(),
        lastOrderedDate = item?.lastOrderedDate ?: "",
        parsedLastOrderedDate = getLastOrderDate(item?.lastOrderedDate ?: "")
    )

    companion object {
        // Reads the date with Constants.getDashedUsDateFormat and writes it with
        // Constants.getLocaleDateFormat. Empty input or a ParseException gives an empty string.
        fun getLastOrderDate(date: String): String {
            return try {
                if (date.isNotEmpty()) {
                    val parsedDate = Constants.getDashedUsDateFormat().parse(date)
                    LogUtil.i("parsedDate is $parsedDate")

                    val formattedDate = parsedDate?.let { Constants.getLocaleDateFormat().format(it) }

                    formattedDate.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                ""
            }
        }
    }
}
