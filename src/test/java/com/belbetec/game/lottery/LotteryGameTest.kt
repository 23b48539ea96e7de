/*
 * Exercises the lottery flow in two ways: through LotteryActivity, built from the intent its
 * result contract creates, with views filled and touched; and through LotteryActivityViewModel,
 * taken straight from Koin with the loaded solo games and called directly. The test module adds a
 * cart manager and an Invalidator as singletons on top of moduleLottery. Suggestion events are
 * captured in the recommendation field, and the wagers and total flows are kept collected so their
 * values can be read. Assertions read the server's lottery book for checkouts and draws, and the
 * player's balance, which starts at 500 points.
 */
package com.belbetec.game.lottery

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.game.LotteryGamesTestBase
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.game.lottery.datasource.wager.LotteryCartManagerImpl
import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.state.LotteryViewState
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.base.invalid.Invalidator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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

/**
 * Job 44 (place a lottery bet, from the Loto screen's opening) and the lottery's suggested bets (job 45) through moduleLottery's
 * activity view model, with the cart and invalidator that PlayerApp's module gives.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryGameTest : LotteryGamesTestBase(
    module {
        /**
         * Koin's single gives one instance per started container, so every lookup within a test
         * gets the same cart and Invalidator.
         */
        includes(moduleLottery)
        single<LotteryCartManager> { LotteryCartManagerImpl() }
        single { Invalidator() }
    }
) {
    // Last value from recommendationEvent, written by the collector launched in viewModel(). It
    // stays null until the first event.
    private var recommendation: LotteryRecommendation? = null

    /** The games the Loto tile hands the screen: the solo games of the loaded configuration. */
    private fun soloGames(): List<GameSettingsResponse> {
        // The casts assume the lottery configuration is already Available as a
        // TemporaryLotteryConfig, and they throw otherwise. A null solo section gives an empty
        // list.
        val config = KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).configurationLottery.value
        return ((config as GameConfigState.Available).configuration as TemporaryLotteryConfig).lotteryResponse.solo?.games.orEmpty()
    }

    private fun viewModel(game: GameType): LotteryActivityViewModel {
        // The Koin parameters are the solo games, the game to open on and an empty LongArray.
        val vm: LotteryActivityViewModel =
            KoinJavaComponent.get(LotteryActivityViewModel::class.java, null) { parametersOf(soloGames(), game, LongArray(0)) }
        vm.launch { vm.recommendationEvent.collect { recommendation = it } }
        // The empty collectors give wagers and wagersTotal a subscriber, so the tests can read
        // their current value.
        vm.launch { vm.wagers.collect {} }
        vm.launch { vm.wagersTotal.collect {} }
        // Returns only once draws are loaded, because the tests take draws from lotteries.value.
        awaitUntil { vm.lotteries.value.isNotEmpty() }
        return vm
    }

    // Keeps only Wager entries and drops the other WagerItem kinds from the list.
    private fun LotteryActivityViewModel.cart() = wagers.value.wagers.filterIsInstance<WagerItem.Wager>()

    // Follows the form's order: the Borlette number first, then the points, then add.
    private fun LotteryActivityViewModel.addBorlette(number: String, points: Int) {
        onBetChanged(BetType.XX(BetValue(number)))
        onPointsChanged(BetValue.fromValue(points))
        onAddNewWagerPressed(false)
    }

    @Test
    fun theLotoScreenOpensOnTheChosenGameWithTheLiveDrawsListed() {
        // Set before the activity is built, so no suggestion is raised on opening.
        preferences.doNotShowRecommendationsLottery = true
        val intent = LotteryActivityResultContract().createIntent(context, LotteryActivityIntent(soloGames(), GameType.MARRIAGE))
        val activity = Robolectric.buildActivity(LotteryActivity::class.java, intent).setup().get()

        val draws = activity.findViewById<RecyclerView>(R.id.rvLotteries)
        awaitUntil { (draws.adapter?.itemCount ?: 0) > 0 }
        // One row for each draw in the view model's list.
        assertEquals(activity.viewModel.lotteries.value.size, draws.adapter!!.itemCount)
        assertEquals(GameType.MARRIAGE, activity.viewModel.newWagerForm.value!!.bet.gameType)
        // The screen shows its parts, each whole on the screen: the games, the new wager's numbers
        // and points, add, the cart's checkout button.
        for (id in listOf(R.id.rvGames, R.id.betInput, R.id.editTextPoints, R.id.buttonAddWager, R.id.buttonPlaceABet)) {
            val part = activity.findViewById<View>(id)
            val shown = Rect()
            // Each view must be shown, with a visible rectangle as large as the view itself, so
            // none of it is clipped or scrolled off screen.
            awaitUntil { part.isShown && part.getGlobalVisibleRect(shown) && shown.width() == part.width && shown.height() == part.height && part.height > 0 }
        }
    }

    @Test
    fun aBorletteMadeOnTheScreenIsCheckedOutOnTheDrawTappedAndTheDrawShownAsAccepted() {
        preferences.doNotShowRecommendationsLottery = true
        // The reverse suggestion, which is checked before draws are chosen, is turned off too, so
        // nothing interrupts the move to the draws.
        preferences.doNotShowRecommendationsLotteryReverse = true
        val intent = LotteryActivityResultContract().createIntent(context, LotteryActivityIntent(soloGames(), GameType.BORLETTE))
        val activity = Robolectric.buildActivity(LotteryActivity::class.java, intent).setup().get()
        val betInput = activity.findViewById<ViewGroup>(R.id.betInput)
        val checkout = activity.findViewById<View>(R.id.buttonPlaceABet)

        // The wager: its number and points typed, then add.
        awaitUntil { betInput.findViewById<EditText>(R.id.editTextValue1) != null }
        // The number goes into the first field of the bet input, and 10 goes into the EditText
        // inside the points view.
        betInput.findViewById<EditText>(R.id.editTextValue1).setText("27")
        activity.findViewById<View>(R.id.editTextPoints).findViewById<EditText>(com.belbetec.auth.R.id.editTextValue).setText("10")
        touch(activity.findViewById(R.id.buttonAddWager))
        awaitUntil { activity.viewModel.cart().size == 1 }
        // Then the draws: proceed, tap the first draw, check out.
        touch(checkout)
        val draws = activity.findViewById<RecyclerView>(R.id.rvLotteries)
        awaitUntil { draws.isShown && draws.childCount > 0 }
        // Taken before the tap, so the checkout can be matched to the first listed draw.
        val draw = activity.viewModel.lotteries.value.first()
        touch(draws.getChildAt(0))
        awaitUntil { checkout.isEnabled }
        touch(checkout)
        awaitUntil { server.state.lottery.checkouts.size == 1 }

        // The accepted dialog shows the draw's tile.
        awaitUntil {
            // The accepted dialog is found by its fragment tag, and the test waits until its
            // lottery name is filled.
            val dialog = (activity.supportFragmentManager.findFragmentByTag("draw_dialog") as? DialogFragment)?.dialog
            dialog?.findViewById<TextView>(R.id.textViewLotteryName)?.text?.isNotEmpty() == true
        }
        val placed = server.state.lottery.checkouts.single()
        assertEquals(draw.drawId, placed.draw.id)
        assertEquals(listOf("BORLETTE"), placed.bets.map { it.game })
        assertEquals("27", placed.bets.single().numbers.first())
        // 10 points paid out of 500.
        assertEquals(490.0, player.points, 0.001)
    }

    @Test
    fun theSuggestedBetsGoIntoTheCartWithTheirAmounts() {
        // Here the preference is left unset, so building the view model raises a normal
        // suggestion.
        val vm = viewModel(GameType.BORLETTE)
        awaitUntil { recommendation != null }
        val loaded = recommendation as LotteryRecommendation.Loaded
        assertEquals(LotteryRecommendationType.Normal, loaded.type)
        // The view model keeps the suggestion just after announcing it, and adds nothing before.
        awaitUntil { vm._recommendation.value != null }

        vm.addRecommendations()

        // The suggestion adds three wagers, spread across Borlette and Marriage.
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
        // 27 reversed is 72, and the reverse suggestion holds exactly one bet.
        assertEquals("72", loaded.recommendation.bets.single().betNumbers.firstNumber)
    }

    @Test
    fun theOnlyLiveDrawIsChosenForTheCart() {
        preferences.doNotShowRecommendationsLottery = true
        val book = server.state.lottery
        // Under the book's lock, every open draw of another lottery is closed, so only the first
        // live draw's lottery keeps draws open.
        val only = synchronized(book) {
            book.liveDraws().first().also { only -> book.draws.filter { it.lottery !== only.lottery && !it.closed }.forEach { book.close(it) } }
        }
        val vm = viewModel(GameType.BORLETTE)
        vm.addBorlette("27", 10)

        // No draw is picked by hand. The total reaches 10 only once the view model has selected
        // the single remaining draw, with a longer wait of 5,000.
        awaitUntil(5_000) { vm.wagersTotal.value.total.toInt() == 10 }
        assertEquals(listOf(only.id), vm.selectedLotteries.value.map { it.drawId })
    }

    @Test
    fun aBetWithoutNumbersStaysOutAndADrawClosedMeanwhileAsksForAnotherGameTime() {
        preferences.doNotShowRecommendationsLottery = true
        val vm = viewModel(GameType.BORLETTE)
        // Points with no number: the add is refused with FieldsAreRequired.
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
        // The draw is closed on the server after it was selected, so validateAndProceed finds it
        // gone and moves to WrongGameTime instead of checking out.
        server.state.lottery.close(server.state.lottery.draw(draw.drawId)!!)
        vm.validateAndProceed()
        awaitUntil { vm.screenState.value == LotteryViewState.WrongGameTime }

        assertEquals(0, server.state.lottery.checkouts.size)
        // Nothing was sent, so the starting 500 points are unchanged.
        assertEquals(500.0, player.points, 0.001)
    }
}
