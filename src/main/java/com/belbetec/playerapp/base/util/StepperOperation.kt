/*
 * Sets the direction of a step through a list of values.
 */
package com.belbetec.playerapp.base.util

enum class StepperOperation {
    Increase, Decrease
}
