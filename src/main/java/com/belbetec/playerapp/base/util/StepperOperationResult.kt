/*
 * Result of a step: it moved, or it was clamped at a list end.
 */
package com.belbetec.playerapp.base.util

enum class StepperOperationResult {
    Success, LimitReached
}
