package com.sydenex.android.cep.myCoke.provider.sequence

import java.util.Comparator
import java.util.Locale

/**
 * Comparator class for providing sorting to items based on sequence value.
 * NOTE: If [SequenceInterface.sequence] is equal then sort alphabetically based on [SequenceInterface.name].
 */
class SequenceComparator : Comparator<SequenceInterface> {
    /**
     * Orders by ascending sequence. Equal sequences fall back to case-insensitive name order,
     * which returns 0 when the names match ignoring case.
     */
    override fun compare(item1: SequenceInterface, item2: SequenceInterface): Int {
        if (item1.sequence == item2.sequence) {
            // Locale.ROOT keeps the lowercasing independent of device language, so the order is
            // the same in every locale.
            return (item1.name).lowercase(Locale.ROOT)
                .compareTo((item2.name).lowercase(Locale.ROOT))
        }
        return if (item1.sequence >= item2.sequence) 1 else -1
    }
}
