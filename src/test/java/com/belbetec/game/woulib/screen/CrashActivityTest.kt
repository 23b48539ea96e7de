package com.belbetec.game.woulib.screen

import androidx.lifecycle.ViewModelProvider
import com.badlogic.gdx.utils.GdxNativesLoader
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.game.LiveGamesTestBase
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.moduleCrash
import com.belbetec.game.woulib.screen.home.CrashBetKey
import com.belbetec.game.woulib.screen.home.CrashGameFragment
import com.belbetec.game.woulib.screen.home.CrashGameViewModel
import com.belbetec.game.woulib.screen.home.compose.CrashGameAction
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.belbetec.standin.CrashBet
import com.belbetec.standin.CrashGame

/**
 * Jobs 56 (Crash) and 57 (Crash Cup), through CrashActivity as the main screen starts it
 * (WoulibActivityResultContract's intent), which hosts CrashGameFragment and its view model, against
 * the stand-in's crash sockets: a bet placed in the waiting room and cashed out while the multiplier
 * rises is paid bet x multiplier; the cup's leaderboard shows its players on the game's screen.
 * The libGDX scene's natives are not loaded here (libGDX's own switch) and its GL surface gets a
 * stand-in for the device's OpenGL ES check ([ShadowAndroidGraphics]): it draws nothing, while
 * the screen and the rounds run as in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAndroidGraphics::class], instrumentedPackages = ["com.badlogic.gdx.backends.android"])
class CrashActivityTest : LiveGamesTestBase(moduleCrash) {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the game as the main screen does (its configuration, then the activity) until its socket is connected. */
    private fun openGame(type: CrashGameType): Pair<ActivityController<CrashActivity>, CrashGameViewModel> {
        GdxNativesLoader.disableNativesLoading = true
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateWoulibConfiguration(type)
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)
        val intent = WoulibActivityResultContract().createIntent(context, WoulibActivityIntent.NormalFlow(type))
        val controller = Robolectric.buildActivity(CrashActivity::class.java, intent).setup()
        assertTrue(controller.get().supportFragmentManager.fragments.single() is CrashGameFragment)
        val viewModel = ViewModelProvider(controller.get())[CrashGameViewModel::class.java]
        awaitUntil { viewModel.connectionState.value == WoulibConnectionState.Connected }
        return controller to viewModel
    }

    /** Waits for a waiting room with time left to bet in, then fixes the round's crash point. */
    private fun awaitWaitingRoom(viewModel: CrashGameViewModel, crash: CrashGame) {
        awaitUntil {
            (viewModel.woulibGameState.value.gameState as? WoulibGeneralGameState.WaitingRoom)?.secondsLeft.let { it != null && it >= 3 }
        }
        synchronized(crash) { crash.nextCrashPoint = 5.0 }
    }

    /** Cashes the form's bet out once the round runs past 1.05 and answers the prize. */
    private fun cashOut(viewModel: CrashGameViewModel, key: CrashBetKey): BigDecimal {
        val game = { viewModel.woulibGameState.value }
        awaitUntil {
            game().gameState is WoulibGeneralGameState.GameIsRunning && (game().multiplier ?: BigDecimal.ONE) > BigDecimal("1.05")
        }
        viewModel.onAction(CrashGameAction.OnActionButtonClicked(key, BigDecimal(100)))
        awaitUntil { game().forms.getValue(key).pendingBet?.cashOutState is WoulibCashOutState.CashedOut }
        return (game().forms.getValue(key).pendingBet!!.cashOutState as WoulibCashOutState.CashedOut).prize
    }

    @Test
    fun `job 56 - a bet from the crash screen is cashed out at bet times the multiplier`() {
        val crash = server.state.crash
        synchronized(crash) {
            crash.waitMs = 6_000
            crash.nextCrashPoint = 5.0
        }
        val (controller, viewModel) = openGame(CrashGameType.Woulib)
        val form = { viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET1) }
        awaitUntil { form().wager.compareTo(BigDecimal(25)) == 0 }
        awaitWaitingRoom(viewModel, crash)
        val pointsBefore = player.points

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(100)))
        awaitUntil { form().pendingBet?.betState is WoulibPlacedBetState.BetAccepted }
        assertEquals(pointsBefore - 25.0, player.points, 0.001)

        val cashBefore = player.cash
        val prize = cashOut(viewModel, CrashBetKey.BET1)
        val bet = synchronized(crash) { crash.bets.last() }
        assertEquals("CASHED_OUT", bet.status)
        assertEquals(25.0 * bet.multiplier!!, prize.toDouble(), 0.01)
        assertEquals(cashBefore + prize.toDouble(), player.cash, 0.01)
        controller.pause().stop().destroy()
    }

    @Test
    fun `job 57 - a Crash Cup round is played in points and its prize leads the cup's leaderboard on the screen`() {
        val cup = server.state.crashCup
        player.nickname = "Jeannot"
        // Another player is on the cup's leaderboard already.
        val rival = server.createPlayer("50932222222", PIN).also { it.nickname = "Rival" }
        synchronized(cup) {
            cup.waitMs = 6_000
            cup.nextCrashPoint = 5.0
            cup.bets += CrashBet("B" + server.state.nextId(), rival, 10.0, null, null)
                .apply { status = "CASHED_OUT"; multiplier = 2.0; prize = 20.0 }
        }
        val (controller, viewModel) = openGame(CrashGameType.WoulibCup)
        awaitUntil { TabBarItem.MyBets in viewModel.viewState.value.tabBarItems }
        val form = { viewModel.woulibGameState.value.forms.getValue(CrashBetKey.BET2) }
        awaitUntil { form().wager.compareTo(BigDecimal(50)) == 0 }
        awaitWaitingRoom(viewModel, cup)

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET2, BigDecimal(100)))
        awaitUntil { form().pendingBet?.betState is WoulibPlacedBetState.BetAccepted }
        assertEquals(CurrencyViewCurrency.Points, (form().pendingBet!!.betState as WoulibPlacedBetState.BetAccepted).currency)
        val prize = cashOut(viewModel, CrashBetKey.BET2)
        assertEquals(50.0 * synchronized(cup) { cup.bets.last().multiplier!! }, prize.toDouble(), 0.01)
        controller.pause().stop().destroy()

        // The leaderboard is loaded as the game opens: open it again. Both players are on it, the
        // player first, and the screen's row of leaders shows them.
        val (again, leaderboard) = openGame(CrashGameType.WoulibCup)
        awaitUntil { leaderboard.viewState.value.topBets.size == 2 }
        val (leader, second) = leaderboard.viewState.value.topBets
        assertEquals(listOf(player.userId, rival.userId), listOf(leader.userId, second.userId))
        assertEquals(listOf(1, 2), listOf(leader.place, second.place))
        assertEquals(prize.toDouble(), leader.score.toDouble(), 0.01)
        compose.onNodeWithText("Rival").assertExists()
        again.pause().stop().destroy()
    }
}
