/*
 * Direction for stepping through an ordered list of values with doOperation.
 */
package com.belbetec.base.util

enum class StepperOperation {
    Increase,
    Decrease,
}
