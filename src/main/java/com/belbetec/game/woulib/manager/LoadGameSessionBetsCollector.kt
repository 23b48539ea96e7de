/*
 * Applies the current user's already-placed bets from a loaded session to the two bet forms in the
 * manager's game state, then starts the manager's STOMP client. A bet whose external id maps to a
 * bet key fills that key's form; any other bet is matched to a form by its position. For each
 * matched bet, a non-null auto cash-out is saved to persistent preferences. The form then gets a
 * pending bet in the accepted state. The class is itself a suspend function taking the bet list,
 * so it can be passed wherever such a callback is expected.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.base.util.orElse
import com.belbetec.game.woulib.manager.model.WoulibCurrentBet
import com.belbetec.game.woulib.manager.model.WoulibForm
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.manager.model.copyWith
import com.belbetec.game.woulib.screen.home.CrashBetKey
import com.belbetec.playerapp.base.api.model.woulib.WoulibBetResponse
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

class LoadGameSessionBetsCollector(
    private val manager: WoulibGameSessionManagerImpl,
    private val userId: Long?,
) : suspend (List<WoulibBetResponse>) -> Unit {
    override suspend fun invoke(data: List<WoulibBetResponse>) {
        // Kotlin equality treats two nulls as equal, so a null userId keeps only bets whose userId
        // is also null.
        val userBets = data.filter { it.userId == userId }
        userBets.withIndex().forEach { (index, gameSession) ->
            val value = gameSession.externalId.orEmpty()

            val betKey = CrashBetKey.fromCode(value)
            if (betKey != null) {
                // The form is read outside the update lambda, so the copy is built from the state
                // as it was before update; getValue throws if the map has no entry for the key.
                val form = manager._woulibGameState.value.forms.getValue(betKey)

                // MutableStateFlow.update may run its lambda more than once when the state changes
                // concurrently, and the preference save inside it repeats with each run.
                manager._woulibGameState.update { state ->
                    when (betKey) {
                        CrashBetKey.BET1 -> {
                            // The save happens only when the response carries an auto cash-out; a
                            // null value leaves the stored preference as it is.
                            gameSession.autoCashOut?.let { amount ->
                                manager.woulibPersistentPreferences.saveAutoCashOut1(amount.orElse(BigDecimal.ONE))
                            }
                        }

                        CrashBetKey.BET2 -> {
                            gameSession.autoCashOut?.let { amount ->
                                manager.woulibPersistentPreferences.saveAutoCashOut2(amount.orElse(BigDecimal.ONE))
                            }
                        }
                    }

                    state.copy(
                        forms = state.forms.copyWith(
                            key = betKey,
                            newValue = form.copyForm(manager, gameSession),
                        ),
                    )
                }
            } else {
                // Bets without a known key are matched to a form by their position
                when (index) {
                    // The index counts only this user's filtered bets, so the first unkeyed bet
                    // goes to BET1 and the second to BET2; bets at index 2 or above are ignored.
                    0 -> {
                        gameSession.autoCashOut?.let { amount ->
                            manager.woulibPersistentPreferences.saveAutoCashOut1(amount.orElse(BigDecimal.ONE))
                        }

                        // The auto cash-out above is saved regardless, but the form is filled only
                        // when the bet has no gameId.
                        if (gameSession.gameId == null) {
                            manager._woulibGameState.update { state ->
                                val bet1Form = state.forms.getValue(CrashBetKey.BET1)
                                val bet2Form = state.forms.getValue(CrashBetKey.BET2)

                                // mapOf rebuilds the forms map from just BET1 and BET2, replacing
                                // one form and carrying the other over unchanged.
                                state.copy(
                                    forms = mapOf(
                                        CrashBetKey.BET1 to bet1Form.copyForm(manager, gameSession),
                                        CrashBetKey.BET2 to bet2Form,
                                    ),
                                )
                            }
                        }
                    }

                    1 -> {
                        gameSession.autoCashOut?.let { amount ->
                            manager.woulibPersistentPreferences.saveAutoCashOut2(amount.orElse(BigDecimal.ONE))
                        }

                        if (gameSession.gameId == null) {
                            manager._woulibGameState.update { state ->
                                val bet1Form = state.forms.getValue(CrashBetKey.BET1)
                                val bet2Form = state.forms.getValue(CrashBetKey.BET2)

                                state.copy(
                                    forms = mapOf(
                                        CrashBetKey.BET1 to bet1Form,
                                        CrashBetKey.BET2 to bet2Form.copyForm(manager, gameSession),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
        // Runs once, after every bet is processed, even when no bet matched a form.
        manager.startSTOMPClient()
    }

    /**
     * Sets the wager and an accepted pending bet from the response's id, user, amount, game id and
     * converted currency; other form fields keep their values.
     */
    private fun WoulibForm.copyForm(
        manager: WoulibGameSessionManagerImpl,
        gameSession: WoulibBetResponse,
    ): WoulibForm {
        return copy(
            wager = gameSession.amount,
            pendingBet = WoulibCurrentBet(
                wager = gameSession.amount,
                autoCashOut = gameSession.autoCashOut,
                betState = WoulibPlacedBetState.BetAccepted(
                    betId = gameSession.id,
                    userId = gameSession.userId,
                    amount = gameSession.amount,
                    gameId = gameSession.gameId,
                    currency = manager.makeCurrency(gameSession.currency),
                ),
            ),
        )
    }
}
