package com.belbetec.screen.tab.play

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.belbetec.business.homeloader.HomeScreenViewState
import com.belbetec.business.homeloader.content.HomePageName
import com.belbetec.business.homeloader.content.PlayMenuAction
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.business.homeloader.content.PlayMenuRowItem
import com.belbetec.common.MBGameType
import com.belbetec.common.api.ApiResult
import com.belbetec.common.config.GameType
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.game.poker.screen.PokerActivityIntent
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.slots.screen.SlotsActivityIntent
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 9: the Play tab's games and promotions, and its Loto sub-page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabPlayJobTest : StartTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun HomeScreenViewState.actions() = playMenu.filterIsInstance<PlayMenuContentItem.TwoButtonsRow>()
        .flatMap { listOfNotNull(it.games.first, it.games.second) }
        .filterIsInstance<PlayMenuRowItem.PlayMenuActionButton>().map { it.action }

    /** The middle of [title]'s tile (the clickable card that holds the title) as the window draws it: its pixels. */
    private fun middleOfTile(window: View, title: SemanticsNodeInteraction): IntArray {
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val tile = title.fetchSemanticsNode().boundsInWindow
        val (w, h) = tile.width.toInt() / 2 to tile.height.toInt() / 2
        return IntArray(w * h).also { bitmap.getPixels(it, 0, w, tile.left.toInt() + w / 2, tile.top.toInt() + h / 2, w, h) }
    }

    @Test
    fun `job 9 - the tab shows the server's games, the Loto tile opens the lotteries page, back returns home`() {
        signIn()
        val vm = koin<TabPlayViewModel>()
        var state: HomeScreenViewState? = null
        val job = vm.launch { vm.viewState.collect { state = it } }
        awaitUntil { state?.games is ApiResult.Success && state!!.actions().isNotEmpty() }
        val actions = state!!.actions()
        assertTrue("$actions", PlayMenuAction.NavigateToGame(BelbetecGameType.Keno) in actions)
        assertTrue("$actions", PlayMenuAction.NavigateToSubMenu(HomePageName.Lotteries) in actions)
        assertTrue(state!!.playMenu.toString(), state!!.playMenu.any { it is PlayMenuContentItem.Carousel })

        // As the fragment does for the Loto tile.
        vm.homePageNavigator.pushMenuNavigation(HomePageName.Lotteries)
        awaitUntil { state!!.currentPage == HomePageName.Lotteries && state!!.playMenu.any { it is PlayMenuContentItem.LotteryAvailableGame } }

        assertTrue(vm.homePageNavigator.popMenuNavigation())
        awaitUntil { state!!.currentPage == HomePageName.Home && state!!.actions().isNotEmpty() }
        // Back on the home page closes the activity (nothing left to pop).
        assertEquals(false, vm.homePageNavigator.popMenuNavigation())
        job.cancel()
    }

    /**
     * The tab as the main screen shows it to a signed-in player: each game that the stand-in lists
     * has its tile (scrolled to, as a person does), its name drawn in white on a cover of a colour
     * of its own. A tap on a game's tile starts that game's screen, which the main screen does only
     * once the game's configuration has loaded from the stand-in (the slots and the video poker
     * start the machine that it names); the Loto tile opens the lotteries page, one button a
     * lottery game.
     */
    @Test
    fun `job 9 - each game's tile shows its cover and opens its game, the Loto tile the lottery games`() {
        signIn()
        val games = (runBlocking { koin<ApiRepository>().getMBGames() } as ApiResult.Success).data
        val main = Robolectric.buildActivity(PlayerAppMainActivity::class.java, PlayerAppMainActivity.newIntent(context)).setup().get()
        val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        awaitUntil { compose.onAllNodes(vertical and hasAnyDescendant(hasText("Loto"))).fetchSemanticsNodes().isNotEmpty() }
        val tab = compose.onNode(vertical and hasAnyDescendant(hasText("Loto"))).fetchSemanticsNode().id
        val inTab = SemanticsMatcher("in the Play tab") { node -> generateSequence(node) { it.parent }.any { it.id == tab } }
        val list = compose.onNode(SemanticsMatcher("the Play tab") { it.id == tab })
        shadowOf(main).clearNextStartedActivities()
        // The Loto tile last: it leaves the games' page.
        val colours = games.sortedBy { it.type == MBGameType.LOTTERY }.associate { game ->
            val name = game.name!!
            list.performScrollToNode(hasText(name))
            val tile = compose.onAllNodes(hasText(name) and inTab).onFirst().assertIsDisplayed()
            // Once the cover is drawn over the card (the card is grey), the tile's commonest colour
            // is the cover's; the name's white letters lie on it.
            lateinit var middle: IntArray
            var colour = 0
            awaitUntil {
                middle = middleOfTile(main.window.decorView, tile)
                colour = middle.groupBy { it }.maxBy { it.value.size }.key
                maxOf(Color.red(colour), Color.green(colour), Color.blue(colour)) - minOf(Color.red(colour), Color.green(colour), Color.blue(colour)) > 0x30
            }
            assertTrue("no word on $name's tile", middle.count { minOf(Color.red(it), Color.green(it), Color.blue(it)) > 0xC0 } > middle.size / 100)
            if (game.type != MBGameType.LOTTERY) {
                tile.performClick()
                awaitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
                val started = shadowOf(main).nextStartedActivityForResult.intent
                val (screen, named) = opens[game.type] ?: (null to null)
                assertEquals(name, screen, started.component?.className)
                val extras = started.extras?.let { extras -> extras.keySet().map { @Suppress("DEPRECATION") extras.get(it) } }.orEmpty()
                assertTrue("$name: $extras", named == null || named in extras)
            }
            name to colour
        }
        assertEquals("$colours", games.size, colours.values.toSet().size)
        compose.onAllNodes(hasText("Loto") and inTab).onFirst().performClick()
        val degi = context.getString(GameType.DEGI.nameRes).uppercase()
        awaitUntil { compose.onAllNodesWithText(degi).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The screen that each game's tile starts, and what the start names when one screen plays several games. */
    private val opens = "com.belbetec.game".let { game ->
        mapOf(
            MBGameType.CRASH to ("$game.woulib.screen.CrashActivity" to null), MBGameType.HILO to ("$game.hilo.screen.HiLoActivity" to null),
            MBGameType.CROWNANDANCHOR to ("$game.dice_roll.screen.DiceRollActivity" to null),
            MBGameType.MINES_SOCIAL to ("$game.mines.mines_social.screen.MinesSocialActivity" to null), MBGameType.KENO to ("$game.keno2.screen.Keno2Activity" to null),
            MBGameType.LOTTERY_MIX to ("$game.tirajmix.screen.TirajMixActivity" to null),
            MBGameType.TIRAJ_PLUS to ("$game.marriageplus.screen.MarriagePlusActivity" to null),
            MBGameType.ROULETTE to ("$game.roulette.RouletteActivity" to RouletteType.Regular),
            MBGameType.MINI_ROULETTE to ("$game.roulette.RouletteActivity" to RouletteType.Mini), MBGameType.GRANDOU to ("$game.grandou.view.GrandouActivity" to null),
            MBGameType.SLOT_3 to ("$game.slots.screen.SlotsActivity" to SlotsActivityIntent.NormalFlow("slot3", SlotsGameType.SLOT_3)),
            MBGameType.SLOT_4 to ("$game.slots.screen.SlotsActivity" to SlotsActivityIntent.NormalFlow("slot4", SlotsGameType.SLOT_4)),
            MBGameType.SLOT_5 to ("$game.poker.screen.PokerActivity" to PokerActivityIntent.NormalFlow("poker5")),
            MBGameType.SPORTS to ("$game.soccer.screen.SportsActivity" to null), MBGameType.BINGO to ("$game.bingo.screen.BingoActivity" to null),
            MBGameType.DOMINOES to ("$game.dominos.DominoesActivity" to null),
        )
    }
}
