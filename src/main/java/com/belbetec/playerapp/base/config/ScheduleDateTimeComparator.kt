/*
 * Orders Date values by their epoch millisecond time, earliest first.
 */
package com.belbetec.playerapp.base.config

import java.util.Date

internal class ScheduleDateTimeComparator<T> : Comparator<Date> {

    override fun compare(o1: Date, o2: Date): Int {
        return compareValues(o1.time, o2.time)
    }

}
