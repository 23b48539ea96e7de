/*
 * Renders the outcome card of a lazy list: a heading, the winning domino tile when one is set, the
 * winning text, and the previous left and right tiles. The class is the item's content lambda,
 * built from tile data and a MutableState that holds the text. Reading winningString.value during
 * composition subscribes this item to that state, so writing a new string recomposes the card
 * without a new instance. Tile values and angles come only from tileUIData, which is fixed at
 * construction.
 */
package com.belbetec.game.dominos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.playerapp.base.api.model.dominos.TileUIData

// Winning tile display section
internal class WinningTileContent(
    private val tileUIData: TileUIData,
    private val winningString: MutableState<String>,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Each call builds the card from tileUIData and whatever value winningString holds at that
     * moment.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Same frame as the bet details card: outer horizontal padding, then the rounded
        // background, then inner padding, with children centred horizontally.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = Color(
                            0xFF292A2A
                        ),
                        shape = RoundedCornerShape(
                            8.dp
                        ),
                    ).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The heading uses nonScaledSp sizes, unlike the sp-sized winning text below, and is
            // kept to one line, ellipsized if the localized string runs longer.
            Text(
                text =
                    stringResource(
                        R.string.outcome
                    ),
                style =
                    TextStyle(
                        color = Color(0xFFE4E2E1),
                        fontSize = 16.nonScaledSp,
                        fontFamily =
                            FontFamily(
                                Font(
                                    R.font.satoshi_medium
                                )
                            ),
                        letterSpacing = 0.5.nonScaledSp,
                        lineHeight = 24.nonScaledSp,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // TileValue.EMPTY means there is no winning tile, so the bone is skipped and the
            // winning text follows directly after the spacer.
            if (tileUIData.winningTile != TileValue.EMPTY) {
                // The bone takes a 40 by 80 dp slot and is then rotated by winningTileAngle;
                // rotation applies at draw time and does not change that slot, so at 90 degrees
                // the drawn tile is 80 dp wide while only 40 dp of width is reserved.
                DominoBoneUI(
                    modifier =
                        Modifier
                            .size(40.dp, 80.dp)
                            .then(Modifier.rotate(tileUIData.winningTileAngle)),
                    value1 = tileUIData.winningTile.topNumber,
                    value2 = tileUIData.winningTile.bottomNumber,
                )
            }

            // No maxLines is set, so a long winning string wraps onto further centred lines
            // instead of being cut off.
            Text(
                text = winningString.value,
                style =
                    TextStyle(
                        color = Color(0xFFFFDEAA),
                        fontSize = 22.sp,
                        fontWeight =
                            FontWeight(
                                500
                            ),
                        fontFamily =
                            FontFamily(
                                Font(
                                    R.font.space_grotesk_regular
                                )
                            ),
                        textAlign = TextAlign.Center,
                        lineHeight = 28.sp,
                    ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The previous tiles are always shown, whether or not a winning tile is set, each with
            // its own angle passed as its rotation.
            PreviousTiles(
                leftTile = tileUIData.leftTile,
                rightTile = tileUIData.rightTile,
                leftTileRotation = tileUIData.leftTileAngle,
                rightTileRotation = tileUIData.rightTileAngle,
            )
        }
    }
}
