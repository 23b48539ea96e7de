/*
 * Checks numberInKilos: 999 stays as it is, 1000 becomes 1K and 1,234,567 becomes 1.23M.
 */
package com.belbetec.util

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUtilsTest {
    @Test
    fun numberInKilosDividesByThousandPerSuffix() {
        assertEquals("999", NumberUtils.numberInKilos(999))
        assertEquals("1K", NumberUtils.numberInKilos(1000))
        assertEquals("1.23M", NumberUtils.numberInKilos(1_234_567))
    }
}
