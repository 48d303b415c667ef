/*
 * Models one dispenser ingredient as a parcelable value, built from either a full ingredient
 * response or an incremental update. Both secondary constructors replace nulls with defaults and
 * set available to false whenever an issue type is present. They keep timeRemaining and its
 * rounded text only as a pair. The update constructor takes the prior ingredient solely to carry
 * its enjoy-by date through EnjoyByDate's merging constructor.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import api.IngredientResponse
import api.IngredientUpdateResponse
import kotlinx.parcelize.Parcelize

/**
 * A timeRemaining of -1 marks that no usable remaining time arrived; for example, a value of 30
 * with an empty rounded text is stored as -1 with an empty rounded string.
 */
@Parcelize
data class FreestyleIngredient(
    val id: String,
    val name: String,
    private val issueType: String?,
    val holder: String,
    val available: Boolean,
    val volumeLevelAvailable: Boolean,
    val percentageGaugeLevel: Int,
    val timeRemaining: Int,
    val timeRemainingRounded: String?,
    val enjoyByDate: EnjoyByDate?
) : Parcelable {

    /**
     * Volume-level reporting alone decides the type: with it the ingredient is a Cartridge,
     * without it a Macro.
     */
    val ingredientType: IngredientType
        get() {
            return if (volumeLevelAvailable) IngredientType.Cartridge else IngredientType.Macro
        }

    /**
     * Converts the stored raw code on every call instead of keeping the parsed result.
     */
    fun getIssueType(): FreestyleIngredientIssueType =
        FreestyleIngredientIssueType.getIngredientIssueType(issueType)

    // An ingredient that reports an issue is never marked as available.
    constructor(
        response: IngredientResponse.IngredientResponseItem?,
        enjoyByDateThreshold: Long
    ) : this(
        id = response?.id ?: "",
        name = response?.name ?: "",
        issueType = response?.issueType ?: "",
        holder = response?.holder ?: "",
        available = if ((response?.issueType).isNullOrEmpty()) response?.available ?: false else false,
        volumeLevelAvailable = response?.volumeLevelAvailable ?: false,
        percentageGaugeLevel = response?.percentageGaugeLevel ?: -1,
        timeRemaining = if ((response?.timeRemaining ?: 0) >= 0 && !(response?.timeRemainingRounded).isNullOrEmpty()) response?.timeRemaining
            ?: 0 else -1,
        timeRemainingRounded = if ((response?.timeRemaining ?: 0) >= 0 && !(response?.timeRemainingRounded).isNullOrEmpty()) response?.timeRemainingRounded
            ?: "" else "",
        enjoyByDate = EnjoyByDate(
            response?.enjoyByDate, enjoyByDateThreshold
        )
    )

    /**
     * Unlike the response constructor, this defaults a missing percentageGaugeLevel to 0 rather
     * than -1. It ignores every field of the prior ingredient except its enjoy-by date.
     */
    constructor(
        update: IngredientUpdateResponse.IngredientUpdateItem?,
        enjoyByDateThreshold: Long,
        ingredient: FreestyleIngredient?
    ) : this(
        id = update?.id ?: "",
        name = update?.name ?: "",
        issueType = update?.issueType ?: "",
        holder = update?.holder ?: "",
        available = if ((update?.issueType).isNullOrEmpty()) update?.available ?: false else false,
        volumeLevelAvailable = update?.volumeLevelAvailable ?: false,
        percentageGaugeLevel = update?.percentageGaugeLevel ?: 0,
        timeRemaining = if ((update?.timeRemaining ?: 0) >= 0 && !(update?.timeRemainingRounded).isNullOrEmpty()) update?.timeRemaining ?: 0 else -1,
        timeRemainingRounded = if ((update?.timeRemaining ?: 0) >= 0 && !(update?.timeRemainingRounded).isNullOrEmpty()) update?.timeRemainingRounded
            ?: "" else "",
        enjoyByDate = EnjoyByDate(update?.enjoyByDate, enjoyByDateThreshold, ingredient?.enjoyByDate)
    )
}
