/*
 * Calls PinUtils.fromIntList directly, without Compose. Each digit becomes one character, so
 * leading zeros are kept, and only lists of PIN_LENGTH digits are accepted.
 */
package com.belbetec.design.component.pinpad

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PinUtilsTest {
    @Test
    fun fourDigitsJoinIntoThePinAndAnyOtherLengthIsRefused() {
        assertEquals("0907", PinUtils.fromIntList(listOf(0, 9, 0, 7)))
        assertEquals(PinConst.PIN_LENGTH, PinUtils.fromIntList(listOf(1, 2, 3, 4)).length)
        assertThrows(IllegalStateException::class.java) { PinUtils.fromIntList(listOf(1, 2, 3)) }
        assertThrows(IllegalStateException::class.java) { PinUtils.fromIntList(listOf(1, 2, 3, 4, 5)) }
    }
}
