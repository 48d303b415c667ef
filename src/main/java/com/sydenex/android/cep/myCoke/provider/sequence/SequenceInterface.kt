package com.sydenex.android.cep.myCoke.provider.sequence

/**
 * Entity interface requires data model objects to implement sequence and name for sorting.
 */
interface SequenceInterface {
    /**
     * Primary sort key in SequenceComparator; lower values sort first.
     */
    val sequence: Int
    /**
     * Tie-breaker for equal sequences, compared ignoring case.
     */
    val name: String
}
