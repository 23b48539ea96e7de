/*
 * Refreshes the Mines Social configuration and folds the result into the manager's game state. An
 * available configuration picks a wager entry by the selected currency, then rebuilds the bet
 * forms and applies the mine count and board size. A failure raises a non-recoverable error, and a
 * loading state sets the loading flag.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.game.mines.base.ui.component.MinesFieldState
import com.belbetec.game.mines.mines_social.screen.model.MinesForm
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState

import java.math.BigDecimal

import kotlinx.coroutines.flow.update

internal suspend fun updateMinesSocialConfiguration(
    gameConfigDataSource: GameConfigDataSource,
    manager: MinesSocialGameManagerImpl
) {
    when (val state = gameConfigDataSource.updateMinesSocialConfiguration()) {
        is GameConfigState.Available -> {
            val selectedCurrency = when (val currency = manager.balancesDataSource.getCurrency().value) {
                is CurrencyViewCurrency.Currency -> currency.currency
                // Points use the HTG wager configuration
                CurrencyViewCurrency.Points -> "HTG"
            }

            val wagerConfig = state.configuration.wagerConfigurations
                .firstOrNull { wagerConfig -> wagerConfig.currency == selectedCurrency }
            // If no wager entry matches the currency, wagerConfig is null and every form's bet
            // falls back to one.
            val defaultWager = wagerConfig?.defaultWager.orElse(BigDecimal.ONE)

            // update reruns the lambda on the latest state if another writer races, so the form
            // count follows the current numberOfBets. For example, with two bets you get forms "0"
            // and "1" with auto bet off. Board size goes into both fieldState and the top-level
            // cols and rows.
            manager._gameState.update {
                it.copy(
                    loading = false,
                    socialForm = (0 until it.numberOfBets).map { index ->
                        MinesForm(
                            formId = index.toString(),
                            bet = defaultWager,
                            isAutoBet = false
                        )
                    },
                    numberOfMines = state.configuration.mines,
                    fieldState = MinesFieldState(
                        cols = state.configuration.cols,
                        rows = state.configuration.rows
                    ),
                    cols = state.configuration.cols,
                    rows = state.configuration.rows
                )
            }
        }

        is GameConfigState.Failed -> {
            // The error is wrapped as a triggered one-shot event, so the UI can react to it once.
            manager._gameState.update {
                it.copy(
                    errorState = MinesError.NonRecoverable(state.error.errorMessage()).triggered()
                )
            }
        }

        GameConfigState.Loading -> {
            manager._gameState.update {
                it.copy(loading = true)
            }
        }

        // These states leave the game state unchanged, including any forms or loading flag already
        // set.
        GameConfigState.NotAvailable,
        GameConfigState.NotInitialized -> Unit
    }
}
