/*
 * Holds an ingredient's enjoy-by date as a parcelable value, built either from a full ingredient
 * response or from an update merged with an earlier date. Both secondary constructors replace
 * missing fields with 0.0, an empty string or false. They precompute formattedDate from the
 * timestamp plus the threshold. The companion formatters turn a millisecond timestamp into text
 * and return an empty string when it is not positive.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import api.IngredientResponse
import api.IngredientUpdateResponse
import kotlinx.parcelize.Parcelize
import utils.DateFormatHolder
import java.text.ParseException
import java.util.Date

@Parcelize
data class EnjoyByDate(
    val timestamp: Double,
    val color: String = "",
    val isVisible: Boolean,
    val formattedDate: String = ""
) : Parcelable {

    /**
     * Only formattedDate includes the threshold, while timestamp stays raw; for example, a
     * timestamp of 1000 and a threshold of 500 store 1000 but format the instant 1500 ms.
     */
    constructor(
        response: IngredientResponse.EnjoyByDateResponse?,
        enjoyByDateThreshold: Long
    ) : this(
        timestamp = response?.timestamp ?: 0.0,
        color = response?.color ?: "",
        isVisible = response?.isVisible ?: false,
        formattedDate =
            getFormattedDate(
                (response?.timestamp ?: 0.0) + enjoyByDateThreshold
            )
    )

    /**
     * Whenever date is non-null, every field comes from it, so the update is read only when no
     * earlier date exists.
     */
    constructor(
        update: IngredientUpdateResponse.EnjoyByDateUpdate?,
        enjoyByDateThreshold: Long,
        date: EnjoyByDate?
    ) : this(
        timestamp = date?.timestamp ?: update?.timestamp ?: 0.0,
        color = date?.color ?: update?.color ?: "",
        isVisible = date?.isVisible ?: update?.isVisible ?: false,
        formattedDate =
            getFormattedDate(
                (date?.timestamp ?: update?.timestamp ?: 0.0) + enjoyByDateThreshold
            )
    )

    companion object {
        // The fractional part is dropped by toLong before formatting, and zero or negative input
        // gives an empty string.
        fun getFormattedDate(date: Double): String {
            return try {
                if (date > 0)
                    DateFormatHolder.formattedDateFormat().format(Date(date.toLong()))
                else ""
            } catch (ex: ParseException) {
                ""
            }
        }

        // Uses the enjoy-by pattern instead of the general one; neither constructor calls it.
        fun getFormattedEnjoyByDate(date: Double): String {
            return try {
                if (date > 0)
                    DateFormatHolder.enjoyByDateFormat().format(Date(date.toLong()))
                else ""
            } catch (ex: ParseException) {
                ""
            }
        }
    }
}
