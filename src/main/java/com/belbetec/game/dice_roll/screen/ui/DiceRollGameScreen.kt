/*
 * Game tab of dice roll, drawn top to bottom from DiceRollViewState. The only local state is the
 * WebView and whether its page has finished loading. AndroidView builds the view once through
 * createDiceWebView, which loads the asset page and flips the loaded flag. A LaunchedEffect keyed
 * on the roll result, the view and that flag then sends each roll to the page. The page reports
 * back through DiceWebInterface, whose actions are posted to the view's thread before reaching
 * onAction. RoundProgress counts down the betting window, and the side buttons, stepper and switch
 * only send actions.
 */
package com.belbetec.game.dice_roll.screen.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.game.dice_roll.R
import com.belbetec.game.dice_roll.manager.DiceWebInterface
import com.belbetec.game.dice_roll.manager.GameFlow
import com.belbetec.game.dice_roll.model.DiceRollResult
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.model.DiceRollSymbolMapper.toSymbol
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.game.dice_roll.screen.DiceRollAction
import kotlinx.coroutines.delay

/** The dice scene's page, from the app's assets. */
internal const val DICE_ROLL_SCENE_URL = "file:///android_asset/dist-dice-roll/index.html"

/**
 * The game tab: the past rolls, the dice scene (a WebView on the local page, told each roll; it
 * answers through [DiceWebInterface] when the dice have landed), the time left to bet, the six
 * sides to bet on (with how many players and how much of the player's own wager are on each), the
 * wager stepper, auto play, the player's total bet and prize, and the players of the round.
 */
@Composable
fun DiceRollGameScreen(
    paddingValues: PaddingValues,
    state: DiceRollViewState,
    onAction: (DiceRollAction) -> Unit,
) {
    // Set by the AndroidView factory so the effect below can reach the view.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val pageLoaded = remember { mutableStateOf(false) }
    val textStyle = TextStyle(color = DiceRollPalette.onSurface, fontSize = 12.sp)

    // Each roll is told to the page once it has loaded; the page calls onRollComplete when done.
    LaunchedEffect(state.rollingDiceResult, webView.value, pageLoaded.value) {
        // Without a roll result there is nothing to send.
        val result = state.rollingDiceResult ?: return@LaunchedEffect
        // A roll that arrives before the page is ready is not lost: the effect runs again when
        // pageLoaded turns true and sends it then.
        if (!pageLoaded.value) return@LaunchedEffect
        // The symbols of the winning dice are joined with no separator into one quoted argument;
        // symbols x, y and z would give rollDice('xyz').
        webView.value?.evaluateJavascript("rollDice('${result.winDices.joinToString("") { it.toSymbol() }}')", null)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(DiceRollPalette.background),
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Past rolls are keyed by gameId, which must be unique within the history.
            items(state.rollsHistory, key = { it.gameId }) { HistoryItem(it) }
        }
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            factory = { context -> createDiceWebView(context, onAction) { pageLoaded.value = true }.also { webView.value = it } },
            onRelease = { it.destroy() },
        )
        RoundProgress(state)
        // The sides are laid out in rows of three, in enum order.
        for (row in DiceRollSide.entries.chunked(3)) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // weight(1f) gives every side in a row the same width.
                for (side in row) SideButton(Modifier.weight(1f), side, state, textStyle, onAction)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            NewStepper(
                onMinusPressed = { onAction(DiceRollAction.DecreaseWager) },
                onPlusPressed = { onAction(DiceRollAction.IncreaseWager) },
                enabledBackgroundColor = DiceRollPalette.surfaceContainer,
                enabledIconColor = DiceRollPalette.primary,
            ) {
                StepperPointsContent(
                    points = state.wagerSelected?.toMoneyFormat().orElse("N/A"),
                    label = stringResource(com.belbetec.design.R.string.wager).uppercase(),
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.auto_play), style = textStyle)
                // The switch is controlled by state, so it only moves once the view model updates
                // isAutoPlayEnabled.
                Switch(checked = state.isAutoPlayEnabled, onCheckedChange = { onAction(DiceRollAction.EnableAutoPlay(it)) })
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text("${stringResource(com.belbetec.design.R.string.wager)}: ${state.totalBet.toOptionalMoneyFormat()}", style = textStyle)
            Text(
                "${stringResource(com.belbetec.design.R.string.prize)}: ${state.totalPrize.toOptionalMoneyFormat()}",
                style = textStyle.copy(color = DiceRollPalette.baseGreen),
            )
        }
        // The players list has a fixed height of 96 dp and scrolls within it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .padding(horizontal = 16.dp),
        ) {
            // Players are keyed by userId, which must be unique in the list.
            items(state.players, key = { it.userId }) { player ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(player.nickName, style = textStyle)
                    Text(player.totalWager.toMoneyFormat(), style = textStyle)
                    Text(player.totalPrize.toOptionalMoneyFormat(), style = textStyle.copy(color = DiceRollPalette.baseGreen))
                }
            }
        }
    }
}

/** The three dice of a past roll. */
@Composable
private fun HistoryItem(result: DiceRollResult) {
    Row(
        modifier = Modifier
            .background(DiceRollPalette.surfaceContainer, RoundedCornerShape(4.dp))
            .padding(4.dp),
    ) {
        result.winDices.forEach { Image(painterResource(it.toDiceImageResource()), it.name, Modifier.size(16.dp)) }
    }
}

/** A side to bet on: its picture, the players on it and the player's own wager on it. */
@Composable
private fun SideButton(
    modifier: Modifier,
    side: DiceRollSide,
    state: DiceRollViewState,
    textStyle: TextStyle,
    onAction: (DiceRollAction) -> Unit,
) {
    // This is the sum of the player's own wagers on this side, and zero when there are none.
    val myWager = state.myBets.filter { it.diceRollSide == side }.sumOf { it.wager }
    // A side is highlighted only after the game ended, and only if it is one of the result's dice.
    val landed = state.gameFlow == GameFlow.GAME_ENDED && state.gameResult?.winDices?.contains(side) == true
    Row(
        modifier = modifier
            .background(if (landed) DiceRollPalette.successContainer else DiceRollPalette.surfaceContainerHight, RoundedCornerShape(8.dp))
            .clickable { onAction(DiceRollAction.PlaceBet(side)) }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(painterResource(side.toDiceImageResource()), "Bet on ${side.name}", Modifier.size(32.dp))
        Column(horizontalAlignment = Alignment.End) {
            // A side with no entry in the map shows 0 players.
            Text("${state.diceRollSidePlayerBets[side] ?: 0}", style = textStyle)
            // The player's own wager appears only when it is above zero.
            if (myWager.signum() > 0) Text(myWager.toMoneyFormat(), style = textStyle.copy(color = DiceRollPalette.primary))
        }
    }
}

/** The time left to bet in the open round, as a bar. */
@Composable
private fun RoundProgress(state: DiceRollViewState) {
    val progress = remember { mutableFloatStateOf(0f) }
    // Any change of close time, start time or game flow cancels the running loop and starts a new
    // one.
    LaunchedEffect(state.gameCloseTime, state.gameStartTime, state.gameFlow) {
        val close = state.gameCloseTime
        val start = state.gameStartTime
        // Outside GAME_STARTED, or with either time missing, the bar is empty.
        if (state.gameFlow != GameFlow.GAME_STARTED || close == null || start == null) {
            progress.floatValue = 0f
            return@LaunchedEffect
        }
        // Keeping the total at least 1 ms avoids dividing by zero when close equals start.
        val total = (close.time - start.time).coerceAtLeast(1)
        while (true) {
            // For example, start 0, close 10000 and now 7500 give 2500 left, so the bar is at
            // 0.25. Any time before start is clamped to total, so the bar shows 1.0.
            val left = (close.time - System.currentTimeMillis()).coerceIn(0, total)
            progress.floatValue = left.toFloat() / total
            // The loop stops once time runs out; otherwise it refreshes four times a second.
            if (left == 0L) break
            delay(250)
        }
    }
    LinearProgressIndicator(
        progress = { progress.floatValue },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .height(4.dp),
        color = DiceRollPalette.primary,
        trackColor = DiceRollPalette.surfaceContainer,
    )
}

/**
 * The dice scene's WebView: JavaScript on, the page's calls taken by [DiceWebInterface] under the
 * name "Android" and its console by [WebViewConsoleClient], [onLoaded] told when the page is ready.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun createDiceWebView(
    context: android.content.Context,
    onAction: (DiceRollAction) -> Unit,
    onLoaded: () -> Unit,
): WebView = WebView(context).apply {
    // The scene page needs JavaScript both for rollDice and for the interface it calls back
    // through.
    settings.javaScriptEnabled = true
    // The transparent background lets the screen's own background show around the scene.
    setBackgroundColor(android.graphics.Color.TRANSPARENT)
    // This client receives onLoaded; the client's code is not part of this file.
    webViewClient = WebViewPageFinishedClient(onLoaded)
    webChromeClient = WebViewConsoleClient(onAction)
    // WebView calls JavaScript-interface methods off the main thread, so each action is posted to
    // the view's thread first.
    addJavascriptInterface(DiceWebInterface { action -> post { onAction(action) } }, "Android")
    // The page is loaded last, after every client and the interface are attached.
    loadUrl(DICE_ROLL_SCENE_URL)
}
