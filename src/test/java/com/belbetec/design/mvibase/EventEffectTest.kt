/*
 * Composes EventEffect over an event held in snapshot state and checks that a triggered event runs
 * its action once and is then reset through onConsumed. The content-carrying event and the plain
 * event are both covered. waitForIdle lets the effect run after each state change.
 */
package com.belbetec.design.mvibase

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventEffectTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTriggeredEventIsHandledOnceWithItsContentAndThenConsumed() {
        var event by mutableStateOf<StateEventWithContent<String>>(consumed())
        val handled = mutableListOf<String>()
        compose.setContent {
            EventEffect(event = event, onConsumed = { event = consumed() }, action = { handled += it })
        }
        compose.waitForIdle()
        // An event that starts consumed runs nothing.
        assertEquals(emptyList<String>(), handled)

        event = triggered("pin rejected")
        compose.waitForIdle()
        assertEquals(listOf("pin rejected"), handled)
        // onConsumed put the event back to consumed, so the next composition does not repeat the
        // action.
        assertEquals(consumed<String>(), event)
    }

    @Test
    fun aPlainEventRunsItsActionOnlyWhenTriggered() {
        var event by mutableStateOf(consumed)
        var runs = 0
        compose.setContent {
            EventEffect(event = event, onConsumed = { event = consumed }, action = { runs++ })
        }
        compose.waitForIdle()
        assertEquals(0, runs)
        event = triggered
        compose.waitForIdle()
        assertEquals(1, runs)
        // The plain event is reset the same way after its single run.
        assertEquals(consumed, event)
    }
}
