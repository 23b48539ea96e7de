/*
 * Contract for one strip entry: a unique key plus its multiplier value.
 */
package com.belbetec.design.mb.component.pastmultipliers

import java.math.BigDecimal

interface PastGameMultiplier {
    val id: String
    val multiplier: BigDecimal
}
