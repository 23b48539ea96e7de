/*
 * Keeps composable lambdas for the results tab in one singleton. Two LazyItemScope lambdas each
 * emit an 8 dp spacer, so they can only run as items of a lazy list. Two previews render
 * TabResultsScreen with the same three sample lotteries, lottery 2 selected, and empty
 * winning-number data with zero counts. The previews differ only in the loading flag, which lets
 * the loading and loaded states of the winning-number area be compared.
 */
package com.belbetec.screen.tab.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.common.config.LotteryResponse

/**
 * Every member is a var, so code in the module can swap a lambda, and each later reader gets the
 * replacement. The defaults are built once, when the object is first accessed. Both previews pass
 * a no-op action, so taps inside them change nothing, and both set isUseDrawDate to false.
 */
internal object TabResultsScreenLambdas {
    // region internal singleton
    internal var lotteriesLeadingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(8.dp))
    }
    /**
     * Same 8 dp spacer as lotteriesLeadingItem, but a separate instance.
     */
    internal var lotteriesTrailingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(8.dp))
    }
    /**
     * Screen with three sample lotteries, the one with id 2 selected, empty winning-number data
     * with zero counts, and isLoadingWinningNumbers true.
     */
    internal var loadingPreview: @Composable () -> Unit = {
        TabResultsScreen(
            lotteries = listOf(
                LotteryResponse(
                    id = 1L,
                    name = "Loto 1",
                    state = "Mexico"
                ),
                LotteryResponse(
                    id = 2.toLong(),
                    name = "Loto 2",
                    state = "Mexico"
                ),
                LotteryResponse(
                    id = 3.toLong(),
                    name = "Loto 3",
                    state = "Mexico"
                )
            ),
            state = TabResultsViewModel.SelectedLotteryViewState(
                selectedLotteryId = 2L
            ),
            action = {},
            winningNumbers = TabResultsViewModel.WinningNumbersPagingData(
                emptyList(),
                emptyList(),
                0,
                0
            ),
            isLoadingWinningNumbers = true,
            isUseDrawDate = false
        )
    }
    /**
     * Same inputs as loadingPreview except isLoadingWinningNumbers is false, so the two differ only in
     * the loading state.
     */
    internal var loadedPreview: @Composable () -> Unit = {
        TabResultsScreen(
            lotteries = listOf(
                LotteryResponse(
                    id = 1L,
                    name = "Loto 1",
                    state = "Mexico"
                ),
                LotteryResponse(
                    id = 2.toLong(),
                    name = "Loto 2",
                    state = "Mexico"
                ),
                LotteryResponse(
                    id = 3.toLong(),
                    name = "Loto 3",
                    state = "Mexico"
                )
            ),
            state = TabResultsViewModel.SelectedLotteryViewState(
                selectedLotteryId = 2L
            ),
            action = {},
            winningNumbers = TabResultsViewModel.WinningNumbersPagingData(
                emptyList(),
                emptyList(),
                0,
                0
            ),
            isLoadingWinningNumbers = false,
            isUseDrawDate = false
        )
    }
    // endregion
}
