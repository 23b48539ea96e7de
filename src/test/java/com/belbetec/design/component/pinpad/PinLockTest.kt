/*
 * Clicks PinLock's digit keys by their text and counts nodes tagged as filled dots to follow how
 * many digits the lock holds. The two validation events are snapshot state, so a test can trigger
 * one and watch the consume callback reset it. Each onPinEntered call is recorded in order in
 * entered.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Both events start consumed, so nothing fires on the first composition.
     */
    private var failed by mutableStateOf<StateEvent>(consumed)
    private var succeeded by mutableStateOf<StateEvent>(consumed)
    private val entered = mutableListOf<List<Int>>()

    /**
     * isForSignIn picks the mode. With false, the last test expects the dots to clear right after
     * each entry.
     */
    private fun setPinLock(isForSignIn: Boolean) {
        compose.setContent {
            PinLock(
                title = {},
                isForSignIn = isForSignIn,
                pinValidationFailedEvent = failed,
                pinValidationSuccessfulEvent = succeeded,
                onPinCodeErrorConsumed = { failed = consumed },
                onPinCodeConsumed = { succeeded = consumed },
                onPinEntered = { entered += it },
            )
        }
    }

    /**
     * Relies on exactly one node showing each digit's text, otherwise onNodeWithText fails.
     */
    private fun type(vararg digits: Int) = digits.forEach { compose.onNodeWithText("$it").performClick() }

    /**
     * Counts zero when no dot is filled.
     */
    private fun filledDots() = compose.onAllNodesWithTag("pin_dot_filled").fetchSemanticsNodes().size

    @Test
    fun fourDigitsAreHandedOnOnceAndBackspaceTakesTheLastOneBack() {
        setPinLock(isForSignIn = true)
        type(1, 2)
        compose.onNodeWithTag("pin_backspace").performClick()
        assertEquals(1, filledDots())
        // Trace: 1, 2, then backspace leaves [1]; 5, 6, 7 complete [1, 5, 6, 7]; 8 and 9 are
        // ignored and the dots stay at four.
        type(5, 6, 7, 8, 9)
        assertEquals(listOf(listOf(1, 5, 6, 7)), entered)
        assertEquals(4, filledDots())
    }

    @Test
    fun aFailedValidationClearsThePinAndIsConsumed() {
        setPinLock(isForSignIn = true)
        type(4, 3, 2, 1)
        // waitForIdle lets the failure effect run; it clears the dots and onPinCodeErrorConsumed
        // resets failed.
        failed = triggered
        compose.waitForIdle()
        assertEquals(0, filledDots())
        assertEquals(consumed, failed)
        // After the clear, a second full entry is recorded.
        type(9, 9, 9, 9)
        assertEquals(listOf(listOf(4, 3, 2, 1), listOf(9, 9, 9, 9)), entered)
    }

    @Test
    fun choosingAPinClearsItAsSoonAsItIsEntered() {
        setPinLock(isForSignIn = false)
        type(1, 1, 2, 2)
        assertEquals(0, filledDots())
        type(3, 3, 4, 4)
        assertEquals(listOf(listOf(1, 1, 2, 2), listOf(3, 3, 4, 4)), entered)
    }
}
