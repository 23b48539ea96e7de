package com.belbetec.screen.tab.play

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

/** Job 9: the Play tab's games and promotions, and its Loto sub-page. */
@RunWith(RobolectricTestRunner::class)
class TabPlayJobTest : ScreensTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun HomeScreenViewState.actions() = playMenu.filterIsInstance<PlayMenuContentItem.TwoButtonsRow>()
        .flatMap { listOfNotNull(it.games.first, it.games.second) }
        .filterIsInstance<PlayMenuRowItem.PlayMenuActionButton>().map { it.action }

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
     * person does); the Loto tile opens the lotteries page, one button a lottery game.
     */
    @Test
    fun `job 9 - the tiles show the games' names, the Loto tile shows the lottery games`() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TabPlayFragment.newInstance()).commitNow()
        awaitUntil { compose.onAllNodesWithText("Loto").fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        for (name in listOf("Woulib", "Hi-Lo", "Kouwòn ak lank", "Mines", "Keno", "Loto")) {
            list.performScrollToNode(hasText(name))
            compose.onAllNodesWithText(name).onFirst().assertIsDisplayed()
        }
        compose.onAllNodesWithText("Loto").onFirst().performClick()
        val degi = context.getString(GameType.DEGI.nameRes).uppercase()
        awaitUntil { compose.onAllNodesWithText(degi).fetchSemanticsNodes().isNotEmpty() }
    }
}
