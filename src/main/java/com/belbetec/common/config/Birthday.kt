/*
 * A Date subclass built by copying another Date's time or from epoch milliseconds.
 */
package com.belbetec.common.config

import java.util.Date

class Birthday: Date {
    constructor(date: Date): super(date.time)
    constructor(time: Long): this(Date(time))
}
