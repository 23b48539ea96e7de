/*
 * Robolectric tests of the results tab's view model, which is taken from Koin after signIn. Each
 * test starts the lottery configuration load that the tab waits for, then polls the view model's
 * flows with awaitUntil until loading ends. The first test checks the default lottery, the order
 * of days, a switch to another lottery, the copy stored in Room and paging up to the last page.
 * The second checks that two quick selections settle on the later one.
 */
package com.belbetec.screen.tab.results

import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.belbetec.screen.ScreensTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: draw results by lottery. */
@RunWith(RobolectricTestRunner::class)
class TabResultsJobTest : ScreensTestBase() {

    /**
     * Keeps only the per-day groups and drops any other WinningNumbersItem kind. The !! fails the
     * test if winningNumbers is still null.
     */
    private fun TabResultsViewModel.shown() = winningNumbers.value!!.numbers.filterIsInstance<WinningNumbersItem.WinningNumbers>()

    @Test
    fun `job 11 - the first lottery's results load with the lottery configuration, another lottery replaces them`() {
        signIn()
        val vm = koin<TabResultsViewModel>()
        // The main screen loads the lottery configuration; the tab waits for it.
        runBlocking { koin<GameConfigDataSource>().updateLotteryHaitiConfiguration() }
        // Waits on both conditions because results can appear before isLoading drops, and the
        // assertions below need a settled state.
        awaitUntil { vm.shown().isNotEmpty() && !vm.isLoading.value }

        val lotteries = vm.lotteries.value
        // There must be at least two lotteries, since lotteries[1] is selected further down.
        assertTrue("$lotteries", lotteries.size >= 2)
        assertEquals(lotteries.first().id, vm.selectedLottery.value.selectedLotteryId)
        val first = vm.winningNumbers.value!!.items
        assertTrue(first.all { it.lotteryId == lotteries.first().id })
        // Newest day first, each day's numbers named by draw time.
        val days = vm.shown().map { it.date }
        // Comparing the dates with their descending sort proves the order: days [d3, d2, d1] pass,
        // but [d2, d3, d1] fail.
        assertEquals(days.sortedDescending(), days)
        assertTrue(vm.shown().first().numbers.any { it is WinningNumberItem.MorningNumber || it is WinningNumberItem.EveningNumber })

        vm.performAction(TabResultsViewModel.Action.OnLotterySelected(lotteries[1].id))
        // Every item must belong to the second lottery, so leftover items from the first lottery
        // keep the wait going.
        awaitUntil { !vm.isLoading.value && vm.winningNumbers.value!!.items.let { it.isNotEmpty() && it.all { r -> r.lotteryId == lotteries[1].id } } }
        // Kept in Room for when the server cannot be reached.
        val stored = runBlocking(Dispatchers.IO) { koin<PlayerDataBase>().lotteryResultDAO().getAllWinningNumbers(lotteries[1].id) }
        assertTrue(stored.isNotEmpty())

        // Scrolling on past the last page asks for nothing more.
        repeat(10) {
            val paging = vm.winningNumbers.value!!
            if (paging.currentPage >= paging.pageTotal) return@repeat
            vm.performAction(TabResultsViewModel.Action.LoadMoreWinningNumbers)
            // The captured paging is compared by currentPage, so each round waits for a later page
            // than the one it started from.
            awaitUntil { !vm.isLoading.value && vm.winningNumbers.value!!.currentPage > paging.currentPage }
        }
        val loaded = vm.winningNumbers.value!!
        assertEquals(loaded.pageTotal, loaded.currentPage)
        vm.performAction(TabResultsViewModel.Action.LoadMoreWinningNumbers)
        assertFalse(vm.isLoading.value)
        // assertSame rather than assertEquals: asking for more after the last page must leave the
        // very same paging object, which shows nothing replaced it.
        assertSame(loaded, vm.winningNumbers.value)
    }

    @Test
    fun `job 11 - a lottery picked while another's results load gets its own results`() {
        signIn()
        val vm = koin<TabResultsViewModel>()
        runBlocking { koin<GameConfigDataSource>().updateLotteryHaitiConfiguration() }
        awaitUntil { vm.shown().isNotEmpty() && !vm.isLoading.value }
        val lotteries = vm.lotteries.value

        vm.performAction(TabResultsViewModel.Action.OnLotterySelected(lotteries[1].id))
        // Two selections in a row with no wait between them, so the second arrives while the first
        // lottery's load may still be running.
        vm.performAction(TabResultsViewModel.Action.OnLotterySelected(lotteries[2].id))
        // The wait passes only when every item is lottery 2's, which shows the earlier request's
        // results did not overwrite the later selection.
        awaitUntil { !vm.isLoading.value && vm.winningNumbers.value!!.items.let { it.isNotEmpty() && it.all { r -> r.lotteryId == lotteries[2].id } } }
        assertEquals(lotteries[2].id, vm.selectedLottery.value.selectedLotteryId)
    }
}
