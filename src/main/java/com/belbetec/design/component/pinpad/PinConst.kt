/*
 * Holds the fixed PIN length as a compile-time constant of four.
 */
package com.belbetec.design.component.pinpad

object PinConst {
    const val PIN_LENGTH = 4
}
