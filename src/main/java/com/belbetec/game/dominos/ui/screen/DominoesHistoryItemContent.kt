package com.belbetec.game.dominos.ui.screen

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.belbetec.game.dominos.model.Tile

import com.belbetec.game.dominos.ui.components.DominoBoneUI

/**
 * Item of the history row: draws the tile at the given index as an animated domino bone.
 * The tile's characters at positions 1 and 2 are its top and bottom values.
 */
public class DominoesHistoryItemContent(
    private val items: List<Tile>,
    private val tileHeight: Dp,
    private val tileColor: Color,
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each tile string needs digits at indices 1 and 2, or digitToInt throws. For example, '3'
        // and '6' there give top 3 and bottom 6.
        val item = items[index]

        DominoBoneUI(
            modifier = with(scope) {
                // aspectRatio(.5f) makes the width half the height, so 40.dp tall is 20.dp wide.
                // animateItem needs the item scope.
                Modifier
                    .height(tileHeight)
                    .aspectRatio(.5f)
                    .animateItem()
            },
            value1 = item.tile[1].digitToInt(),
            value2 = item.tile[2].digitToInt(),
            backgroundColor = tileColor,
        )
    }
}
