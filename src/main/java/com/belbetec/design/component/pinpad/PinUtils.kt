package com.belbetec.design.component.pinpad

object PinUtils {

    /**
     * Needs exactly four entries; [1, 2, 3, 4] becomes "1234".
     */
    fun fromIntList(pin: List<Int>): String {
        if (pin.size != 4) {
            throw IllegalStateException("Pin size does not match length. Actual: ${pin.size}. Expected: 4")
        }

        return pin.joinToString(separator = "") { it.toString() }
    }
}
