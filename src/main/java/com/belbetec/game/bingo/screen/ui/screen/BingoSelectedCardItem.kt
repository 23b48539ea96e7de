/*
 * Renders one entry of the selected-cards row. The card at the given index in the view state's
 * selectedCards is drawn as a BingoPreGameCardSelected, 80 dp wide, with an 8 dp shadow in a 4 dp
 * rounded shape. Actions from the card go to the supplied callback.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.component.BingoPreGameCardSelected

import kotlin.Unit
import kotlin.jvm.functions.Function4

@Suppress("FunctionName")
internal class BingoSelectedCardItem(
    private val viewState: BingoViewState,
    private val onActionTriggered: (BingoAction) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val padding = if (index > 0) (-10).dp else 0.dp

        // The index must lie within selectedCards, or the lookup throws IndexOutOfBoundsException.
        BingoPreGameCardSelected(
            Modifier
            .width(80.dp)
            .shadow(
                elevation = 8.dp, shape = RoundedCornerShape(4.dp)
            ),
            viewState.selectedCards[index],
            onActionTriggered
        )
    }
}
