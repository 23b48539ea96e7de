/*
 * Checks the reified getters on Bundle and Intent: a stored Int comes back as Int, asking for
 * String gives null instead of throwing, and a missing extra gives null.
 */
package com.belbetec.util

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidSerializationUtilsTest {
    @Test
    fun typedGettersReturnValueOfTheAskedClassAndNullForAnother() {
        val bundle = Bundle().apply { putSerializable("n", 42) }
        assertEquals(42, bundle.getSerialized<Int>("n"))
        assertNull(bundle.getSerialized<String>("n"))
        assertNull(Intent().getSerializedExtra<Int>("missing"))
    }
}
