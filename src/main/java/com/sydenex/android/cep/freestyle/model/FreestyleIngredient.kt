/*
 * Holds one dispenser ingredient slot as a Parcelable value, built from either a dispenser list
 * query holder or a dispenser update subscription holder. Both secondary constructors turn
 * nullable holder fields into non-null defaults using the same availability and remaining-time
 * rules. The raw issue text stays private and is read only through issueType.
 */
package com.sydenex.android.cep.freestyle.model

import android.os.Parcelable
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreestyleIngredient(
    val id: String,
    val name: String,
    private val rawIssueType: String?,
    val holder: String,
    val available: Boolean,
    val volumeLevelAvailable: Boolean,
    val percentageGaugeLevel: Int,
    val timeRemaining: Int,
    val timeRemainingRounded: String?,
    val enjoyByDate: EnjoyByDate?
) : Parcelable {
    /**
     * Recomputed on each read: a holder that reports a volume level is a Cartridge, and any other
     * is a Macro.
     */
    val ingredientType: IngredientType
        get() = if (volumeLevelAvailable) IngredientType.Cartridge else IngredientType.Macro

    /**
     * Mapped on each read, so unlisted or empty raw text gives None.
     */
    val issueType: FreestyleIngredientIssueType
        get() = FreestyleIngredientIssueType.getIngredientIssueType(rawIssueType)

    /**
     * available needs both empty issue text and available() == true, so a null origin yields an
     * unavailable item with empty strings and a gauge of -1.
     */
    constructor(
        origin: ListDispensersForOutletQuery.Holder?,
        timeZoneOffset: Long
    ) : this(
        id = origin?.ingredientId().orEmpty(),
        name = origin?.ingredientName().orEmpty(),
        rawIssueType = origin?.issueType().orEmpty(),
        holder = origin?.holderName().orEmpty(),
        available = (origin?.issueType()
            .isNullOrEmpty() && origin?.available() == true),
        volumeLevelAvailable = origin?.volumeLevelAvailable() ?: false,
        percentageGaugeLevel = origin?.percentageGaugeLevel() ?: -1,
        // -1 marks a missing or negative remaining time, or one without rounded text
        timeRemaining = if ((origin?.timeRemaining() ?: 0) >= 0 &&
            !origin?.timeRemainingRounded().isNullOrEmpty()
        ) {
            // A null time with non-empty rounded text passes the check as 0, so timeRemaining
            // becomes 0.
            origin?.timeRemaining() ?: 0
        } else {
            -1
        },
        timeRemainingRounded = if ((origin?.timeRemaining() ?: 0) >= 0 &&
            !origin?.timeRemainingRounded().isNullOrEmpty()
        ) {
            // Uses the same test as timeRemaining, so this text is empty exactly when
            // timeRemaining is -1.
            origin?.timeRemainingRounded().orEmpty()
        } else {
            ""
        },
        enjoyByDate = EnjoyByDate(origin?.enjoyByDate(), timeZoneOffset)
    )

    /**
     * Same mapping as the query constructor, except that a missing gauge level becomes 0 instead
     * of -1. EnjoyByDate also gets originalItem's enjoy-by date, which is null when originalItem
     * is null.
     */
    constructor(
        origin: OnDispenserUpdateSubscription.Holder?,
        timeZoneOffset: Long,
        originalItem: FreestyleIngredient?
    ) : this(
        id = origin?.ingredientId().orEmpty(),
        name = origin?.ingredientName().orEmpty(),
        rawIssueType = origin?.issueType().orEmpty(),
        holder = origin?.holderName().orEmpty(),
        available = (origin?.issueType()
            .isNullOrEmpty() && origin?.available() == true),
        volumeLevelAvailable = origin?.volumeLevelAvailable() ?: false,
        percentageGaugeLevel = origin?.percentageGaugeLevel() ?: 0,
        timeRemaining = if ((origin?.timeRemaining() ?: 0) >= 0 &&
            !origin?.timeRemainingRounded().isNullOrEmpty()
        ) {
            origin?.timeRemaining() ?: 0
        } else {
            -1
        },
        timeRemainingRounded = if ((origin?.timeRemaining() ?: 0) >= 0 &&
            !origin?.timeRemainingRounded().isNullOrEmpty()
        ) {
            origin?.timeRemainingRounded().orEmpty()
        } else {
            ""
        },
        enjoyByDate =
        EnjoyByDate(origin?.enjoyByDate(), timeZoneOffset, originalItem?.enjoyByDate)
    )
}
