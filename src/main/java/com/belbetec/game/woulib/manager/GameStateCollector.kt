package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор потока состояния игры Woulib.
 *
 * Следит за переходами фаз [WoulibGeneralGameState]:
 * при входе в зал ожидания запускает локальный обратный отсчёт,
 * при переходе в игровой раунд отменяет задачу `eventJob`.
 */
internal class GameStateCollector(
    private val manager: WoulibGameSessionManagerImpl,
    private var prevState: WoulibGeneralGameState?,
) : FlowCollector<WoulibGameState> {
    override suspend fun emit(value: WoulibGameState) {
        val newState = value.gameState
        when (newState) {
            is WoulibGeneralGameState.GameIsRunning -> {
                // Once a round runs, eventJob is cancelled; nothing here restarts it.
                manager.eventJob?.cancel()
                prevState = newState
            }

            WoulibGeneralGameState.Idle -> prevState = newState

            is WoulibGeneralGameState.WaitingRoom -> {
                // The countdown starts only on entering the waiting room, so later WaitingRoom
                // updates with new secondsLeft do not restart it.
                if (prevState !is WoulibGeneralGameState.WaitingRoom) {
                    manager.countDownWaitingRoom(newState.secondsLeft)
                }
                prevState = newState
            }
        }
    }
}
