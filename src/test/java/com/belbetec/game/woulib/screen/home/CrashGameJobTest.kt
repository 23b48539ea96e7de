/*
 * Tests CrashGameViewModel, taken from Koin with its CrashGameType as a parameter, and the
 * CrashControlsPanel composable on its own. openGame refreshes the Woulib configuration, stops any
 * earlier model, starts the new one and waits until it is Connected. leaveGame stops the last
 * model after each test. The bet tests wait for a waiting room with at least 3 seconds left before
 * pressing the bet button.
 */
package com.belbetec.game.woulib.screen.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.ApiResult
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.woulib.manager.CrashGameError
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.moduleCrash
import com.belbetec.game.woulib.screen.home.compose.CrashActionButtonState
import com.belbetec.game.woulib.screen.home.compose.CrashControlsPanel
import com.belbetec.game.woulib.screen.home.compose.CrashGameAction
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The crash form's wager rule, through moduleCrash's view model and session manager on the
 * stand-in's crash socket (jobs 56 and 57 themselves run through CrashActivity in CrashActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class CrashGameJobTest : LiveGamesTestBase(moduleCrash) {

    /**
     * Hosts the composable that the auto cash-out test sets as content.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * The model from the latest openGame call, kept so it can be stopped before the next one opens
     * or after the test.
     */
    private var opened: CrashGameViewModel? = null

    /** Leaves the game as the screen's onStop does: the socket closes and the countdown stops. */
    @After
    fun leaveGame() {
        // Null when the test opened no game, as the composable test does not.
        opened?.stop()
    }

    private fun openGame(type: CrashGameType = CrashGameType.Woulib): CrashGameViewModel {
        // The configuration for type is fetched before the model exists. Anything other than
        // Available fails the test here, with the state in the message.
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java)
                .updateWoulibConfiguration(type)
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        // Stops an earlier model first, so at most one socket is open at a time.
        opened?.stop()
        // parametersOf hands the game type to the model's Koin definition.
        val viewModel = KoinJavaComponent.get<CrashGameViewModel>(CrashGameViewModel::class.java, null) {
            parametersOf(type)
        }
        opened = viewModel
        viewModel.start()
        // Waits until the model reports Connected, so callers can act on a live socket.
        awaitUntil { viewModel.connectionState.value == WoulibConnectionState.Connected }
        return viewModel
    }

    /** Waits for a waiting room with time left to bet in. */
    private fun awaitWaitingRoom(viewModel: CrashGameViewModel) = awaitUntil {
        (viewModel.woulibGameState.value.gameState as? WoulibGeneralGameState.WaitingRoom)?.secondsLeft.let { it != null && it >= 3 }
    }

    @Test
    fun `a wager above what the player can play is refused before anything is sent`() {
        // Ten points is below the BET1 wager the crash screen starts with (25, as
        // CrashActivityTest waits for).
        player.points = 10.0
        // The server's bet count is taken first, to show that the refusal sends nothing.
        val betsBefore = synchronized(server.state.crash) { server.state.crash.bets.size }
        val viewModel = openGame()
        awaitWaitingRoom(viewModel)

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(2)))
        // The refusal arrives as a triggered error event carrying InsufficientFunds. The form
        // keeps no pending bet, and the server's count does not change.
        awaitUntil { viewModel.viewState.value.error is StateEventWithContentTriggered }
        assertEquals(CrashGameError.InsufficientFunds, (viewModel.viewState.value.error as StateEventWithContentTriggered).content)
        assertNull(viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET1).pendingBet)
        assertEquals(betsBefore, synchronized(server.state.crash) { server.state.crash.bets.size })
    }

    @Test
    fun `a bet is accepted when the profile comes after the game opened`() {
        val sessionManager = KoinJavaComponent.get<SessionManager>(SessionManager::class.java)
        val profile = sessionManager.session.profile!!
        // The model is opened with no profile, and the profile is restored only afterwards. The
        // bet must still be accepted.
        sessionManager.session.profile = null
        val viewModel = openGame()
        sessionManager.updateProfile(profile)
        awaitWaitingRoom(viewModel)

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(2)))
        awaitUntil { viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET1).pendingBet?.betState is WoulibPlacedBetState.BetAccepted }
    }

    @Test
    fun `the game connects when the past games and the pending bets come back with no body`() {
        val api = KoinJavaComponent.get<ApiRepository>(ApiRepository::class.java)
        // Replaces ApiRepository with a delegate to the original. Only the past-games and bets
        // calls answer Complete with no body; every other call goes to api.
        loadKoinModules(module {
            single<ApiRepository> {
                object : ApiRepository by api {
                    override suspend fun getCrashGamePastGames(gameType: CrashGameType) = ApiResult.Complete
                    override suspend fun getCrashGameBets(gameType: CrashGameType) = ApiResult.Complete
                }
            }
        })
        // The test passes if openGame still reaches Connected with those empty answers.
        openGame()
    }

    @Test
    fun `a fractional auto cash-out typed in its dialog is committed with its decimal point`() {
        var committed: BigDecimal? = null
        compose.setContent {
            // The panel gets an auto cash-out of 3, shown as the text "3". The third lambda
            // records the value the dialog commits.
            CrashControlsPanel(CrashActionButtonState.WaitingNextRound, 0, CurrencyViewCurrency.Points, true, BigDecimal.TEN, false,
                BigDecimal(3), emptyList(), BigDecimal("1.01"), BigDecimal(1000), {}, {}, { committed = it }, {}, {})
        }
        compose.onNodeWithText("3").performClick()
        // The typed "2.5" must come back as BigDecimal("2.5"). BigDecimal.equals also compares
        // scale, so 2.50 would not match.
        compose.onNode(hasSetTextAction()).performTextReplacement("2.5")
        compose.onNodeWithText("OK").performClick()
        assertEquals(BigDecimal("2.5"), committed)
    }
}
