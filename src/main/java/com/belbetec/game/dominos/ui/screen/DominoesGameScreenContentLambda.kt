/*
 * Bundles every value the dominoes game screen needs into one function object taking a Composer
 * and an Int. Each call hands these values unchanged to DominoesGameScreenContent. The object
 * holds no state of its own: its 21 read-only fields are fixed at construction, so new screen
 * values need a new instance. The Composer and the changed bit flags are not stored but passed
 * straight through as the last two arguments.
 */
package com.belbetec.game.dominos.ui.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.game.dominos.model.DominoBetOfferState
import com.belbetec.game.dominos.model.GameFlow
import com.belbetec.game.dominos.model.Tile
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import com.belbetec.game.dominos.ui.DominoesBaseTheme
import java.math.BigDecimal
import java.util.Date

/**
 * Composable content of the dominoes game screen; forwards the captured screen state together
 * with the composer to [DominoesGameScreenContent].
 */
public class DominoesGameScreenContentLambda(
    private val paddingValues: PaddingValues,
    private val isLoading: Boolean,
    private val theme: DominoesBaseTheme,
    private val isHistoryVisible: Boolean,
    private val isGameActive: Boolean,
    private val tiles: List<Tile>,
    private val playerTiles: List<Tile>,
    private val skippedTiles: List<Tile>,
    private val discardedTiles: List<Tile>,
    private val tileCount: Int,
    private val gameFlow: GameFlow,
    private val startDate: Date,
    private val endDate: Date,
    private val bet: BigDecimal,
    private val prize: BigDecimal,
    private val betOfferState: DominoBetOfferState,
    private val stateEvent: StateEvent,
    private val tilePlayedEvent: TilePlayedGameEvent?,
    private val onAction: (DominoesGameScreenAction) -> Unit,
    private val count: Int,
    private val limit: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Arguments are positional and must follow DominoesGameScreenContent's parameter order.
     * Several neighbours share a type (startDate and endDate, bet and prize, count and limit, the
     * four tile lists), so a swap would still compile but mix up values.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = DominoesGameScreenContent(
        paddingValues,
        isLoading,
        theme,
        isHistoryVisible,
        isGameActive,
        tiles,
        playerTiles,
        skippedTiles,
        discardedTiles,
        tileCount,
        gameFlow,
        startDate,
        endDate,
        bet,
        prize,
        betOfferState,
        stateEvent,
        tilePlayedEvent,
        onAction,
        count,
        limit,
        composer,
        changed
    )
}
