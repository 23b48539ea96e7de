package com.belbetec.game.woulib.screen

import androidx.lifecycle.ViewModelProvider
import com.badlogic.gdx.utils.GdxNativesLoader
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 56, Crash, through CrashActivity as the main screen starts it (WoulibActivityResultContract's
 * intent), which hosts CrashGameFragment and its view model, against the stand-in's crash socket:
 * a bet placed in the waiting room and cashed out while the multiplier rises is paid bet x multiplier.
 * The libGDX scene's natives are not loaded here (libGDX's own switch) and its GL surface gets a
 * stand-in for the device's OpenGL ES check ([ShadowAndroidGraphics]): it draws nothing, while
 * the screen and the rounds run as in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAndroidGraphics::class], instrumentedPackages = ["com.badlogic.gdx.backends.android"])
class CrashActivityTest : LiveGamesTestBase(moduleCrash) {

    @Test
    fun `job 56 - a bet from the crash screen is cashed out at bet times the multiplier`() {
        GdxNativesLoader.disableNativesLoading = true
        val crash = server.state.crash
        synchronized(crash) {
            crash.waitMs = 4_000
            crash.nextCrashPoint = 5.0
        }
        val configuration = runBlocking {
            KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java)
                .updateWoulibConfiguration(CrashGameType.Woulib)
        }
        assertTrue("$configuration", configuration is GameConfigState.Available)

        val intent = WoulibActivityResultContract()
            .createIntent(context, WoulibActivityIntent.NormalFlow(CrashGameType.Woulib))
        val controller = Robolectric.buildActivity(CrashActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.fragments.single() is CrashGameFragment)
        val viewModel = ViewModelProvider(activity)[CrashGameViewModel::class.java]
        val game = { viewModel.woulibGameState.value }
        val form = { game().forms.getValue(CrashBetKey.BET1) }
        awaitUntil { viewModel.connectionState.value == WoulibConnectionState.Connected }
        awaitUntil { form().wager.compareTo(BigDecimal(25)) == 0 }
        awaitUntil {
            (game().gameState as? WoulibGeneralGameState.WaitingRoom)?.secondsLeft.let { it != null && it >= 3 }
        }
        synchronized(crash) { crash.nextCrashPoint = 5.0 }
        val pointsBefore = player.points

        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(100)))
        awaitUntil { form().pendingBet?.betState is WoulibPlacedBetState.BetAccepted }
        assertEquals(pointsBefore - 25.0, player.points, 0.001)

        awaitUntil {
            game().gameState is WoulibGeneralGameState.GameIsRunning &&
                (game().multiplier ?: BigDecimal.ONE) > BigDecimal("1.05")
        }
        val cashBefore = player.cash
        viewModel.onAction(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, BigDecimal(100)))
        awaitUntil { form().pendingBet?.cashOutState is WoulibCashOutState.CashedOut }

        val cashedOut = form().pendingBet!!.cashOutState as WoulibCashOutState.CashedOut
        val bet = synchronized(crash) { crash.bets.last() }
        assertEquals("CASHED_OUT", bet.status)
        assertEquals(25.0 * bet.multiplier!!, cashedOut.prize.toDouble(), 0.01)
        assertEquals(cashBefore + cashedOut.prize.toDouble(), player.cash, 0.01)
        controller.pause().stop().destroy()
    }
}
