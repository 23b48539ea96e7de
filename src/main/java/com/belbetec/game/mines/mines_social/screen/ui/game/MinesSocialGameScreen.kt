/*
 * Builds the social Mines game screen as one vertical column: past multipliers, a compact player
 * list, an in/out counter, the game field, a status widget and one bet panel per bet form.
 * Everything is read from viewState.gameState on each recomposition, and user input goes back only
 * through the action callback that each bet panel receives. The field's Box takes weight(1f), so
 * it fills whatever height the other rows leave. A preview renders the screen with a default game
 * state.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.toMinesMultiplierFormat
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.nointernet.NoInternetDisclaimer
import com.belbetec.design.mb.component.pastmultipliers.ListOfPastMultipliers
import com.belbetec.design.mb.component.winners.ListOfPlayersCompact
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.toMinesMultiplierColor
import com.belbetec.game.mines.base.ui.component.InOutWidget
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialGameState

/**
 * Holds no remembered state, so any change on screen must arrive as a new viewState. The
 * background is applied before contentPaddings, so it also fills the padded area.
 */
@Composable
internal fun MinesSocialGameScreen(
    contentPaddings: PaddingValues,
    viewState: MinesSocialViewState,
    windowSizeInfo: WindowSizeInfo,
    action: (MinesAction) -> Unit,
) {
    val game = viewState.gameState

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(contentPaddings)
    ) {
        // Multipliers are coloured and formatted with the Mines helpers, so this strip and the
        // player list share one number format.
        ListOfPastMultipliers(
            multipliers = game.pastMultipliers,
            colorForMultiplier = { it.toMinesMultiplierColor() },
            multiplierFormatter = { it.toMinesMultiplierFormat() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = 0.dp),
        )

        ListOfPlayersCompact(
            modifier = Modifier
                .padding(top = 0.dp, bottom = 8.dp)
                .height(32.dp),
            textFunc = { it.toMinesMultiplierFormat() },
            bets = game.currentPlayers,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The two filters split currentPlayers by prize: null counts as still in the round and
            // non-null as out. Every player lands in exactly one list, so inCount + outCount
            // always equals currentPlayers.size. For example, 5 players with 2 prizes set gives 3
            // in and 2 out.
            val playInGame = game.currentPlayers.filter { it.prize == null }
            val playOutGame = game.currentPlayers.filter { it.prize != null }

            // The divider is declared before InOutWidget, so the counter, aligned to TopCenter in
            // the same Box, draws on top of the line.
            HorizontalDivider()

            InOutWidget(
                inCount = playInGame.size,
                outCount = playOutGame.size,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .wrapContentWidth()
                    .height(20.dp)
            )
        }

        // Display mines pseudo live game
        Box(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .weight(1f)
                .align(Alignment.CenterHorizontally)
        ) {
            // The field is passed as its own argument and again inside the whole game state.
            MinesSocialField(
                field = game.field,
                gameState = game,
                windowSizeInfo = windowSizeInfo,
                modifier = Modifier.fillMaxSize(),
            )
            // The disclaimer is declared after the field, so it draws over the field's bottom edge
            // rather than taking space of its own.
            NoInternetDisclaimer(modifier = Modifier
                .padding(bottom = 0.dp)
                .align(Alignment.BottomCenter)
            )
        }

        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {
            // The status widget and the gradient below share the BottomCenter anchor, so they
            // overlap at the bottom.
            MinesGameStatusWidget(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                gameState = game,
            )
            // This Box is declared after the status widget, so the 16dp gradient is drawn over the
            // widget's bottom. alpha(0.7f) scales every stop. The 0.8 stop at 0.5 ends up at 0.35,
            // and the bottom edge reaches 70% of surfaceContainerHighest.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(16.dp)
                    .alpha(0.7f)
                    .background(brush = Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.3f to MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.1f),
                        0.8f to MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f),
                        1.0f to MaterialTheme.colorScheme.surfaceContainerHighest,
                    ))
            )
        }

        // The divider separates the field area from the bet form area, and the one at the end
        // closes the column.
        HorizontalDivider()

        // Display content form of the place bet
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .padding(bottom = 4.dp, top = 4.dp)
        ) {
            val playerBets = game.placedBets
            // One panel is drawn per form, in the order of game.forms, and each is matched to a
            // placed bet by externalId == formId. If no bet matches, the panel gets null. If
            // several match, only the first is used.
            game.forms.forEach { betForm ->
                val bet = playerBets.firstOrNull { it.externalId == betForm.formId }
                MinesPlaceBetPanel(
                    form = betForm,
                    bet = bet,
                    gameState = game,
                    currency = viewState.currency,
                    action = action,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceContainer)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 4.dp, start = 16.dp, end = 16.dp, top = 4.dp)
                )
            }
        }

        HorizontalDivider()
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview supplies the theme through an anonymous MBAppThemeProvider that returns the
    // Belbetec palette.
    MBAppTheme(
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        },
    ) {
        // The preview uses a default MinesSocialGameState, so it shows the layout with whatever
        // empty or initial values that state holds. The action callback ignores all events.
        MinesSocialGameScreen(
            contentPaddings = PaddingValues(0.dp),
            viewState = MinesSocialViewState(
                gameState = MinesSocialGameState(),
            ),
            windowSizeInfo = WindowSizeInfo(
                width = 0.dp,
                height = 600.dp,
            ),
            action = {},
        )
    }
}
