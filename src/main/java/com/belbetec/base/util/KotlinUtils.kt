/*
 * Null-defaulting helpers for numbers, booleans and generic values, plus a BigDecimal sum that
 * skips nulls and a lookup of sealed object instances.
 */
package com.belbetec.base.util

import java.math.BigDecimal

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

inline fun <T> Iterable<T>.sumOfOrNull(selector: (T) -> BigDecimal?): BigDecimal? {
    var sum: BigDecimal = BigDecimal.valueOf(0)
    for (element in this) {
        sum += selector(element) ?: continue
    }
    // A zero total gives null, so an empty list, all-null selections, or 2 and -2 all return null.
    return sum.takeIf { !it.isZero() }
}

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

inline fun <reified T : Any> sealedValues(): List<T> {
    // Only sealed subclasses declared as objects are kept, because other subclasses have no
    // objectInstance.
    return T::class.sealedSubclasses.mapNotNull { it.objectInstance as? T }
}

inline fun <T : Any> T?.orElse(value: T): T {
    return this ?: value
}

/**
 * The same as value.orElse(default), in the call form that most callers use.
 */
@JvmName("orElseOf")
fun <T : Any> orElse(value: T?, default: T): T = value.orElse(default)
