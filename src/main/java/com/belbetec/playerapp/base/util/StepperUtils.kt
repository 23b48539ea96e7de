/*
 * Steps from currentValue to its neighbour in the list, clamping at either end. The result is
 * reported through the callback, and the element at the new index is returned.
 */
package com.belbetec.playerapp.base.util

fun <T> List<T>.doOperation(
    currentValue: T,
    operation: StepperOperation,
    operationResult: (result: StepperOperationResult) -> Unit = {}
): T? {
    if (this.isEmpty()) return null
    val index = indexOf(currentValue)
    // If currentValue is not in the list, the first element is returned and the callback is not
    // called.
    if (index < 0) return firstOrNull()

    var resultOperation: StepperOperationResult = StepperOperationResult.Success
    // Clamp the new index to the list bounds and report when a limit was hit
    val newIndex = (when (operation) {
        StepperOperation.Increase -> index + 1
        StepperOperation.Decrease -> index - 1
    }).let {
        if (it < 0) {
            resultOperation = StepperOperationResult.LimitReached
            return@let 0
        }
        // For [a, b, c] starting at c, Increase gives index 3, which is clamped to 2 and reported
        // as LimitReached.
        if (it >= size) {
            resultOperation = StepperOperationResult.LimitReached
            return@let size - 1
        }
        it
    }

    operationResult(resultOperation)
    return get(newIndex)
}
