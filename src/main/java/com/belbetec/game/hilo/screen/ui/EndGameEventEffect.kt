package com.belbetec.game.hilo.screen.ui

import androidx.compose.runtime.MutableState
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.screen.HiLoAction
import kotlinx.coroutines.delay

/**
 * Показывает событие окончания игры ненадолго
 *
 * @param event событие окончания игры
 * @param onActionTriggered метод сообщения экрану о пользовательском действии
 * @param endGameEvent переменная для сохранения события на экране
 *
 * @return [Unit]
 */
suspend fun EndGameEventEffect(
    event: HiLoEndGameEvent,
    onActionTriggered: (HiLoAction) -> Unit,
    endGameEvent: MutableState<HiLoEndGameEvent?>
) {
    endGameEvent.value = event
    // Shown 3000 ms in total (750 + 2250); the winning music starts 750 ms after the event
    // appears.
    delay(EVENT_APPEARING_DELAY)
    // Music plays only when at least one bet won.
    if (event.winBets.isNotEmpty()) {
        onActionTriggered(HiLoAction.PlayWinningMusic)
    }
    delay(EVENT_SHOWING_DELAY)
    // Not reached if the coroutine is cancelled during a delay, so the event then stays set.
    endGameEvent.value = null
}

/** Задержка после показа события перед проигрыванием музыки выигрыша. */
private const val EVENT_APPEARING_DELAY = 750L

/** Оставшееся время показа события. */
private const val EVENT_SHOWING_DELAY = 2250L
