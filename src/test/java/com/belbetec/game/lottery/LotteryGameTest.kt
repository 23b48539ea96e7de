package com.belbetec.game.lottery

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.game.LotteryGamesTestBase
import com.belbetec.game.lottery.accepted.LotteryWagersAcceptedDialog
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.game.lottery.datasource.wager.LotteryCartManagerImpl
import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.state.LotteryViewState
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.base.invalid.Invalidator
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 44 (place a lottery bet, from the Loto screen's opening) and the lottery's suggested bets (job 45) through moduleLottery's
 * activity view model, with the cart and invalidator that PlayerApp's module gives.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryGameTest : LotteryGamesTestBase(
    module {
        includes(moduleLottery)
        single<LotteryCartManager> { LotteryCartManagerImpl() }
        single { Invalidator() }
    }
) {
    private var recommendation: LotteryRecommendation? = null

    /** The games the Loto tile hands the screen: the solo games of the loaded configuration. */
    private fun soloGames(): List<GameSettingsResponse> {
        val config = KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).configurationLottery.value
        return ((config as GameConfigState.Available).configuration as TemporaryLotteryConfig).lotteryResponse.solo?.games.orEmpty()
    }

    private fun viewModel(game: GameType): LotteryActivityViewModel {
        val vm: LotteryActivityViewModel =
            KoinJavaComponent.get(LotteryActivityViewModel::class.java, null) { parametersOf(soloGames(), game, LongArray(0)) }
        vm.launch { vm.recommendationEvent.collect { recommendation = it } }
        vm.launch { vm.wagers.collect {} }
        vm.launch { vm.wagersTotal.collect {} }
        awaitUntil { vm.lotteries.value.isNotEmpty() }
        return vm
    }

    private fun LotteryActivityViewModel.cart() = wagers.value.wagers.filterIsInstance<WagerItem.Wager>()

    private fun LotteryActivityViewModel.addBorlette(number: String, points: Int) {
        onBetChanged(BetType.XX(BetValue(number)))
        onPointsChanged(BetValue.fromValue(points))
        onAddNewWagerPressed(false)
    }

    @Test
    fun theLotoScreenOpensOnTheChosenGameWithTheLiveDrawsListed() {
        preferences.doNotShowRecommendationsLottery = true
        val intent = LotteryActivityResultContract().createIntent(context, LotteryActivityIntent(soloGames(), GameType.MARRIAGE))
        val activity = Robolectric.buildActivity(LotteryActivity::class.java, intent).setup().get()

        val draws = activity.findViewById<RecyclerView>(R.id.rvLotteries)
        awaitUntil { (draws.adapter?.itemCount ?: 0) > 0 }
        assertEquals(activity.viewModel.lotteries.value.size, draws.adapter!!.itemCount)
        assertEquals(GameType.MARRIAGE, activity.viewModel.newWagerForm.value!!.bet.gameType)
    }

    @Test
    fun aBorletteBetOnOneDrawIsCheckedOutAndTheDrawShownAsAccepted() {
        preferences.doNotShowRecommendationsLottery = true
        val vm = viewModel(GameType.BORLETTE)

        vm.addBorlette("27", 10)
        awaitUntil { vm.cart().size == 1 }
        vm.switchToSelectLottery()
        awaitUntil { vm.screenState.value is LotteryViewState.SelectLottery }
        val draw = vm.lotteries.value.first()
        vm.onLotterySelected(listOf(draw))
        awaitUntil { vm.wagersTotal.value.total.toInt() == 10 }
        vm.validateAndProceed()
        awaitUntil { vm.screenState.value is LotteryViewState.SucceedCheckout }

        val shown = vm.screenState.value as LotteryViewState.SucceedCheckout
        assertEquals(listOf(true), shown.draws.map { it.accepted })
        val placed = server.state.lottery.checkouts.single()
        assertEquals(draw.drawId, placed.draw.id)
        assertEquals(listOf("BORLETTE"), placed.bets.map { it.game })
        assertEquals("27", placed.bets.single().numbers.first())
        assertEquals(490.0, player.points, 0.001)

        // The dialog that LotteryActivity shows for it lists the accepted draw by its lottery.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LotteryWagersAcceptedDialog.show(activity.supportFragmentManager, shown.draws)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("draw_dialog")!!
        val draws = dialog.requireView().findViewById<RecyclerView>(R.id.rvLotteries)
        awaitUntil { draws.childCount == 1 }
        val name = draws.getChildAt(0).findViewById<TextView>(com.belbetec.playerapp.base.R.id.textViewLotteryName)
        assertEquals(shown.draws.single().draw.lottery.name, name.text.toString())
    }

    @Test
    fun theSuggestedBetsGoIntoTheCartWithTheirAmounts() {
        val vm = viewModel(GameType.BORLETTE)
        awaitUntil { recommendation != null }
        val loaded = recommendation as LotteryRecommendation.Loaded
        assertEquals(LotteryRecommendationType.Normal, loaded.type)

        vm.addRecommendations()

        awaitUntil { vm.cart().size == 3 }
        assertEquals(setOf(GameType.BORLETTE, GameType.MARRIAGE), vm.cart().map { it.bet.gameType }.toSet())
    }

    @Test
    fun theReverseSuggestionMirrorsTheCartBeforeTheDrawsAreChosen() {
        preferences.doNotShowRecommendationsLottery = true
        val vm = viewModel(GameType.BORLETTE)
        vm.addBorlette("27", 10)
        awaitUntil { vm.cart().size == 1 }

        vm.checkRecommendationReverse()
        awaitUntil { recommendation is LotteryRecommendation.Loaded }

        val loaded = recommendation as LotteryRecommendation.Loaded
        assertEquals(LotteryRecommendationType.Reverse, loaded.type)
        assertEquals("72", loaded.recommendation.bets.single().betNumbers.firstNumber)
    }

    @Test
    fun aBetWithoutNumbersStaysOutAndADrawClosedMeanwhileAsksForAnotherGameTime() {
        preferences.doNotShowRecommendationsLottery = true
        val vm = viewModel(GameType.BORLETTE)
        vm.onPointsChanged(BetValue.fromValue(10))
        vm.onAddNewWagerPressed(false)
        awaitUntil { vm.formValidation.value is LotteryActivityFormValidation.FormValidation.FieldsAreRequired }
        assertTrue(vm.cart().isEmpty())

        vm.addBorlette("27", 10)
        awaitUntil { vm.cart().size == 1 }
        vm.switchToSelectLottery()
        val draw = vm.lotteries.value.first()
        vm.onLotterySelected(listOf(draw))
        awaitUntil { vm.wagersTotal.value.total.toInt() == 10 }
        server.state.lottery.close(server.state.lottery.draw(draw.drawId)!!)
        vm.validateAndProceed()
        awaitUntil { vm.screenState.value == LotteryViewState.WrongGameTime }

        assertEquals(0, server.state.lottery.checkouts.size)
        assertEquals(500.0, player.points, 0.001)
    }
}
