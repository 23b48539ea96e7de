/*
 * Pins the money formats: dots group thousands, a comma separates cents, and zero cents are
 * dropped.
 */
package com.belbetec.base.util

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoneyFormatTest {
    @Test
    fun amountsUseDotGroupingCommaDecimalsAndDropZeroCents() {
        assertEquals("1.234,50", BigDecimal("1234.5").toMoneyFormat())
        assertEquals("1.234", BigDecimal("1234.00").toMoneyFormat())
        assertEquals("1.000.000", BigDecimal(1_000_000).toMoneyFormat())
        // The floored form cuts 1234.99 down to 1.234 instead of rounding up.
        assertEquals("1.234", BigDecimal("1234.99").toMoneyFlooredFormat())
    }

    @Test
    fun missingOrZeroAmountsShowThePlaceholder() {
        assertEquals("--", null.toOptionalMoneyFormat())
        // Zero counts as missing here, as it does for the nullable form, which returns null.
        assertEquals("--", BigDecimal("0.00").toOptionalMoneyFormat())
        assertEquals("12", BigDecimal(12).toOptionalMoneyFormat())
        assertNull(BigDecimal.ZERO.toMoneyFormatNullable())
        assertEquals("+5 HTG", BigDecimal(5).toMoneyFormatNullable(prefix = "+", suffix = " HTG"))
    }
}
