package com.belbetec.screen.tab.play

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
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
import com.belbetec.common.api.ApiResult
import com.belbetec.common.config.GameType
import com.belbetec.screen.ScreensTestBase
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 9: the Play tab's games and promotions, and its Loto sub-page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabPlayJobTest : ScreensTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun HomeScreenViewState.actions() = playMenu.filterIsInstance<PlayMenuContentItem.TwoButtonsRow>()
        .flatMap { listOfNotNull(it.games.first, it.games.second) }
        .filterIsInstance<PlayMenuRowItem.PlayMenuActionButton>().map { it.action }

    /** The middle of [name]'s tile (the clickable card that holds its title) as the window draws it: its pixels. */
    private fun middleOfTile(window: View, name: String): IntArray {
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val tile = compose.onAllNodesWithText(name).onFirst().fetchSemanticsNode().boundsInWindow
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
     * The tab itself: each game's tile shows the name that the server gives it (scrolled to, as a
     * person does), drawn on its cover in white on a colour of its own; the Loto tile opens the
     * lotteries page, one button a lottery game.
     */
    @Test
    fun `job 9 - the tiles show the games' names, the Loto tile shows the lottery games`() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TabPlayFragment.newInstance()).commitNow()
        awaitUntil { compose.onAllNodesWithText("Loto").fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        val colours = listOf("Woulib", "Hi-Lo", "Kouwòn ak lank", "Mines", "Keno", "Loto").associateWith { name ->
            list.performScrollToNode(hasText(name))
            compose.onAllNodesWithText(name).onFirst().assertIsDisplayed()
            // Once the cover is drawn over the card (the card is grey), the tile's commonest colour
            // is the cover's; the name's white letters lie on it.
            lateinit var middle: IntArray
            var colour = 0
            awaitUntil {
                middle = middleOfTile(activity.window.decorView, name)
                colour = middle.groupBy { it }.maxBy { it.value.size }.key
                maxOf(Color.red(colour), Color.green(colour), Color.blue(colour)) - minOf(Color.red(colour), Color.green(colour), Color.blue(colour)) > 0x30
            }
            assertTrue("no word on $name's tile", middle.count { minOf(Color.red(it), Color.green(it), Color.blue(it)) > 0xC0 } > middle.size / 100)
            colour
        }
        assertEquals("$colours", 6, colours.values.toSet().size)
        compose.onAllNodesWithText("Loto").onFirst().performClick()
        val degi = context.getString(GameType.DEGI.nameRes).uppercase()
        awaitUntil { compose.onAllNodesWithText(degi).fetchSemanticsNodes().isNotEmpty() }
    }
}
