/*
 * Renders one lazy-list row from winners by index, showing the place only when the game type is
 * WoulibCup.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.screen.home.CrashViewState
import com.belbetec.playerapp.base.api.model.CrashGameType

private class WinnerItemsContent(private val winners: List<CrashBetItem.Bet>, private val viewState: CrashViewState) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        CrashBetItemView(
            item = winners[index],
            showPlace = viewState.gameType == CrashGameType.WoulibCup,
        )
    }
}
