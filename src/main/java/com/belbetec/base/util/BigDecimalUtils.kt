/*
 * Zero checks for BigDecimal that compare by value rather than scale, so 0.00 counts as zero.
 */
package com.belbetec.base.util

import java.math.BigDecimal

fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

fun BigDecimal?.isNullOrZero(): Boolean = (this == null) || isZero()
