/*
 * Wraps data with an id, a random UUID string by default.
 */
package com.belbetec.design.mb.component.autoscrolllazyrow

import java.util.UUID

internal class AutoScrollItem<T>(
    val id :String = UUID.randomUUID().toString(),
    val data: T
)
