package com.belbetec.design.mvibase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/**
 * A one-off event kept in a view state: it is [triggered] until the screen has handled it and
 * the view model has set it back to [consumed].
 */
@Immutable
sealed interface StateEvent {
    @Immutable
    data object Triggered : StateEvent

    @Immutable
    data object Consumed : StateEvent
}

/** An event that has happened and not been handled yet. */
val triggered: StateEvent = StateEvent.Triggered

/** An event that has been handled, or none. */
val consumed: StateEvent = StateEvent.Consumed

/**
 * A one-off event with a value, e.g. an error to show once.
 */
@Immutable
sealed interface StateEventWithContent<T>

@Immutable
data class StateEventWithContentTriggered<T>(val content: T) : StateEventWithContent<T>

@Immutable
class StateEventWithContentConsumed<T> : StateEventWithContent<T> {
    override fun equals(other: Any?): Boolean = other is StateEventWithContentConsumed<*>
    override fun hashCode(): Int = 0
    override fun toString(): String = "StateEventWithContentConsumed"
}

/** An event carrying [content] that has not been handled yet. */
fun <T> triggered(content: T): StateEventWithContent<T> = StateEventWithContentTriggered(content)

/** A handled event with content, or none. */
fun <T> consumed(): StateEventWithContent<T> = StateEventWithContentConsumed()

/**
 * Runs [action] once each time [event] becomes triggered, then calls [onConsumed] so the view
 * model can mark it consumed.
 */
@Composable
fun EventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEvent.Triggered) {
            currentAction()
            currentOnConsumed()
        }
    }
}

/**
 * Runs [action] with the content once each time [event] becomes triggered, then calls
 * [onConsumed] so the view model can mark it consumed.
 */
@Composable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEventWithContentTriggered<T>) {
            currentAction(event.content)
            currentOnConsumed()
        }
    }
}
