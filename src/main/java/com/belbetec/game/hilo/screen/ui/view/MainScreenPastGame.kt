/*
 * Renders one past game's playing card as a narrow item in a lazy list, followed by a small gap.
 */
package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belbetec.design.utils.shadow2
import androidx.compose.ui.unit.dp
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.game.hilo.model.HiLoViewState

@Composable
internal fun LazyItemScope.MainScreenPastGame(
    viewState: HiLoViewState,
    index: Int,
) {
    // index must be valid for viewState.pastGames. Only the item at index 0 gets shadow2, and
    // animateItem animates the card when list positions change.
    PlayingCardView(
        card = viewState.pastGames[index].playingCard,
        modifier = Modifier
            .animateItem()
            .then(if (index == 0) Modifier.shadow2() else Modifier)
            .width(30.dp),
        cornerRadius = 5.dp,
    )
    Spacer(modifier = Modifier.size(4.dp))
}
