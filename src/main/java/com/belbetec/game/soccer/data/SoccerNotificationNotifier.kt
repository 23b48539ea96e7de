/*
 * Keeps the latest pushed event in a StateFlow, null until the first push.
 */
package com.belbetec.game.soccer.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SoccerNotificationNotifier {
    private val _event = MutableStateFlow<SoccerNotificationEvent?>(null)
    val event: StateFlow<SoccerNotificationEvent?> = _event

    fun pushEvent(event: SoccerNotificationEvent) {
        // Equal events are conflated, so a repeat reaches no collector.
        _event.tryEmit(event)
    }
}
