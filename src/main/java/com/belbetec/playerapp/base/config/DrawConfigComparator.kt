/*
 * Orders draw configurations by displayDrawDateTimeUtc, earliest first; compareValues sorts null
 * values before any others.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.config.DrawConfigResponse

internal class DrawConfigComparator<T> : Comparator<DrawConfigResponse> {

    override fun compare(o1: DrawConfigResponse, o2: DrawConfigResponse): Int {
        return compareValues(o1.drawDate.displayDrawDateTimeUtc, o2.drawDate.displayDrawDateTimeUtc)
    }

}
