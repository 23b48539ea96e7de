/*
 * A Date subtype built from a copy of the given Date's millisecond time.
 */
package com.belbetec.common.moshi

import java.util.Date

class EasternDate(
    value: Date
) : Date(value.time)
