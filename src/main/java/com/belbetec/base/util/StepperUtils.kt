/*
 * Steps to the neighbouring list element, clamped at both ends.
 */
package com.belbetec.base.util

fun <T> List<T>.doOperation(
    currentValue: T,
    operation: StepperOperation,
): T? = run {
    if (isEmpty()) return null

    val index = indexOf(currentValue)
    // An absent value yields the first element. For [1,2,3] at 3 with Increase, index 3 is clamped
    // to 2, so the result is 3.
    when (index) {
        -1 -> firstOrNull()
        else -> {
            var index = when (operation) {
                StepperOperation.Increase -> index + 1
                StepperOperation.Decrease -> index - 1
            }

            if (index < 0) index = 0
            if (index >= size) index = size - 1

            get(index)
        }
    }
}
