/*
 * Draws one Dominoes round: a WebView that shows a local board page, the bets placed on each side
 * of the step, a countdown bar, four bet offers and the wager bar. Each new game flow step from
 * the caller becomes one JavaScript call on the page (startGame, playTile, passTile or endGame),
 * and prevEvent stops the same step from being sent twice. A reload event clears that memory and
 * loads the page again. The page calls back through an interface named "Android": its init call
 * turns into a view model action, and its state reports update webViewCallback, which drives the
 * skipped-tile row. Button presses and countdown ticks go out through onActionTriggered.
 */
package com.belbetec.game.dominos.ui.screen

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.webkit.WebViewAssetLoader
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.game.dominos.model.DominoBetOfferState
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesBetButtonOffer
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.game.dominos.model.GameFlow
import com.belbetec.game.dominos.model.Tile
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import com.belbetec.game.dominos.model.WebAppInterface
import com.belbetec.game.dominos.model.getStringResource
import com.belbetec.game.dominos.ui.DominoesBaseTheme
import com.belbetec.game.dominos.ui.components.DominosBottomBar
import com.belbetec.game.dominos.ui.components.button.DominoesButtonBig
import com.belbetec.game.dominos.ui.components.button.DominoesImageButton
import com.belbetec.game.dominos.ui.components.button.asDominosButtonState
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.util.Date

/** The board's page, served from the app's assets by [WebViewAssetLoader]. */
internal const val DOMINOES_BOARD_URL = "https://appassets.androidplatform.net/assets/dist-dominoes/index.html"

/** What the board's page tells the screen. */
sealed interface DominoesGameScreenAction {
    /** The page has loaded and drawn its empty board (its initGame). */
    data object OnGameSceneInitialized : DominoesGameScreenAction
}

/**
 * The board (a WebView on the local page, told each tile as the game flow moves), the pass/hit
 * bets of the step around it, the step's time, the four offers and the wager bar.
 */
@Composable
fun DominoesGameScreen(
    paddingValues: PaddingValues,
    modifiedLayout: Boolean,
    colorTheme: DominoesBaseTheme,
    isFlowOnFinalState: Boolean,
    isMuted: Boolean,
    fieldDominoes: List<Tile>,
    discardedDominoes: List<Tile>,
    betsTopPair: List<DominoesBetItem.Bet>,
    betsDown: List<DominoesBetItem.Bet>,
    userBetCount: Int,
    gameFlow: GameFlow?,
    closeTime: Date?,
    gameStartTime: Date?,
    wagerSelected: BigDecimal?,
    totalWager: BigDecimal?,
    betsOfferState: DominoBetOfferState,
    reloadEvent: StateEvent,
    tilePlayedGameEvent: TilePlayedGameEvent?,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    // Handed to the WebView's client and also a key of the flow effect. While it is true no script
    // is sent, and each change runs the effect again, so a step that arrived during a load is sent
    // after the load.
    val urlStartedLoading = remember { mutableStateOf(false) }
    // Handed to the client together with prevEvent; this screen only ever sets it to true.
    val reloadWebView = remember { mutableStateOf(false) }
    // The last step handed to the page, and a step equal to it is skipped. It is cleared on
    // reload, so the next run of the flow effect sends the current step into the fresh page.
    val prevEvent = remember { mutableStateOf<GameFlow?>(null) }
    // The latest game state reported by the page. It starts at INITIAL and is written through
    // post, so it changes on the view's thread.
    val webViewCallback = remember { mutableStateOf(WebAppInterface.GameState.INITIAL) }
    // A snapshot list, so any change made by syncSkippedDominoes redraws the skipped-tile text.
    val skippedDominoes = remember { mutableStateListOf<Tile>() }
    // Null until the AndroidView factory has built the view; until then the reload and flow
    // effects do not touch the page.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // The page is loaded again when the view model asks (start, or after the network came back).
    LaunchedEffect(reloadEvent) {
        // Acts only on Triggered. prevEvent is cleared before loadUrl, and the consumed action is
        // sent last. If no view exists yet, loadUrl is skipped but the event is still reported as
        // consumed; the factory loads the page itself.
        if (reloadEvent == StateEvent.Triggered) {
            reloadWebView.value = true
            prevEvent.value = null
            webView.value?.loadUrl(DOMINOES_BOARD_URL)
            onActionTriggered(DominoesAction.OnWebViewReloadEventConsumed)
        }
    }

    // Each new step of the game flow is told to the page once.
    LaunchedEffect(gameFlow, webView.value, urlStartedLoading.value) {
        // Returns before prevEvent is recorded, so when there is no view yet the step is not lost.
        // Because webView.value is a key, the effect runs again once the view exists.
        val view = webView.value ?: return@LaunchedEffect
        // For example, a TilePlayed step that arrives during a load is held back. When
        // urlStartedLoading turns false the effect runs again, and since prevEvent still differs,
        // playTile is sent.
        if (urlStartedLoading.value || gameFlow == null || gameFlow == prevEvent.value) return@LaunchedEffect
        // GameInit and GamePaused have no page call, but they are still recorded in prevEvent.
        // GameStarted sends all starting tiles, sorted by TileIdComparator, joined with commas
        // into one array literal.
        val script = when (gameFlow) {
            GameFlow.GameInit, GameFlow.GamePaused -> null
            is GameFlow.GameStarted -> "startGame([${gameFlow.tileList.sortedWith(TileIdComparator()).joinToString(",") { it.asString() }}])"
            is GameFlow.TilePlayed -> "playTile(${gameFlow.newTile.asString()})"
            is GameFlow.TilePassed -> "passTile(${gameFlow.newTile.asString()})"
            is GameFlow.GameEnded -> "endGame()"
        }
        // Recorded before the script is evaluated. evaluateJavascript does not wait for the page,
        // so a failing script does not cause the step to be sent again.
        prevEvent.value = gameFlow
        script?.let { view.evaluateJavascript(it, null) }
    }

    // The page tells when it has drawn a passed tile or a new game; the skipped row follows then.
    LaunchedEffect(webViewCallback.value, discardedDominoes) {
        // Runs again whenever the page reports a new state or the caller's discarded list changes.
        // Both are passed on together with the skipped row.
        syncSkippedDominoes(webViewCallback, skippedDominoes, discardedDominoes)
    }

    // Keyed by the lifecycle owner, so a new owner gets a new observer.
    DisposableEffect(lifecycleOwner) {
        // Passes the host's pause and resume on to the WebView and ignores all other events.
        // Nothing happens while the view is not built.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> webView.value?.onPause()
                Lifecycle.Event.ON_RESUME -> webView.value?.onResume()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        WebViewLifecycleDisposable(lifecycleOwner, observer)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorTheme.backgroundColor)
            .padding(paddingValues),
    ) {
        // The top row holds the bets in betsTopPair under the MISS label: their count and the sum
        // of their wagers.
        BetsRow(betsTopPair, stringResource(DominoesBetKey.MISS.getStringResource()), colorTheme)
        // The board takes all the height left over by the rows above and below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The factory keeps the new WebView in webView so the effects can reach it. onRelease
            // destroys the view when the AndroidView leaves composition.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebViewFactoryLambda(
                        onDismiss = { onActionTriggered(DominoesAction.Back) },
                        urlStartedLoading = urlStartedLoading,
                        onMessage = { message ->
                            when (message) {
                                // The page's init message is passed up as the view model's own
                                // action.
                                DominoesGameScreenAction.OnGameSceneInitialized ->
                                    onActionTriggered(DominoesAction.OnGameSceneInitialized)
                            }
                        },
                        reloadWebView = reloadWebView,
                        prevEvent = prevEvent,
                        webViewCallback = webViewCallback,
                    ).invoke(context).also { webView.value = it }
                },
                onRelease = { it.destroy() },
            )
            // Each skipped tile is shown as its elements at positions 1 and 2 joined by a bar,
            // with tiles separated by spaces. The text appears only when at least one tile is
            // skipped.
            if (skippedDominoes.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp),
                    text = skippedDominoes.joinToString(" ") { "${it.tile[1]}|${it.tile[2]}" },
                    style = TextStyle(color = colorTheme.greyTextColor, fontSize = 12.sp),
                )
            }
            // Placed last in the Box, so it draws over both the board and the skipped row.
            TilePlayedOverlay(tilePlayedGameEvent)
        }
        // The bottom row shows the same count and total for betsDown under the HIT label.
        BetsRow(betsDown, stringResource(DominoesBetKey.HIT.getStringResource()), colorTheme)
        StepProgress(closeTime, gameStartTime, colorTheme, onActionTriggered)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The MISS and HIT buttons share the row width equally.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OfferButton(Modifier.weight(1f), betsOfferState.miss, DominoesBetKey.MISS, tilePlayedGameEvent, onActionTriggered)
                OfferButton(Modifier.weight(1f), betsOfferState.hit, DominoesBetKey.HIT, tilePlayedGameEvent, onActionTriggered)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each image offer is looked up by its key. With no offer, or an offer without an
                // odd, the button shows the bet's name instead of a multiplier. At most three
                // matching tiles are drawn.
                for (key in listOf(DominoesBetKey.TWO_HEADED, DominoesBetKey.DOUBLE)) {
                    val offer = betsOfferState.getOfferByKey(key)
                    DominoesImageButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        state = offer.asDominosButtonState(tilePlayedGameEvent),
                        dominoes = offer?.matchingTiles.orEmpty().take(3),
                        multiplier = offer?.odd?.let { "x" + it.toMultiplierFormat() } ?: stringResource(key.getStringResource()),
                        onPressed = { onActionTriggered(DominoesAction.OnBetSelected(key)) },
                    )
                }
            }
        }
        DominosBottomBar(
            onActionTriggered = onActionTriggered,
            event = tilePlayedGameEvent,
            wagerSelected = wagerSelected,
            totalBet = totalWager,
            colorTheme = colorTheme,
        )
    }
}

/** The step's result over the board while the played-tile event is shown. */
@Composable
private fun TilePlayedOverlay(tilePlayedGameEvent: TilePlayedGameEvent?) {
    // Visible while an event exists. The overlay builder receives the event together with the Box
    // scope and then the AnimatedVisibility scope.
    AnimatedVisibility(visible = tilePlayedGameEvent != null) {
        Box(Modifier.fillMaxSize()) {
            DominoesGameScreenTilePlayedOverlay(tilePlayedGameEvent, this)(this@AnimatedVisibility)
        }
    }
}

@Composable
private fun OfferButton(
    modifier: Modifier,
    offer: DominoesBetButtonOffer?,
    key: DominoesBetKey,
    tilePlayedGameEvent: TilePlayedGameEvent?,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    // With no offer, or an offer without an odd, the multiplier reads "--". Otherwise the
    // formatted odd is shown after an "x".
    DominoesButtonBig(
        modifier = modifier.height(48.dp),
        label = stringResource(key.getStringResource()),
        multiplier = offer?.odd?.let { "x" + it.toMultiplierFormat() } ?: "--",
        state = offer.asDominosButtonState(tilePlayedGameEvent),
        onPressed = { onActionTriggered(DominoesAction.OnBetSelected(key)) },
    )
}

/** The players' bets of the step on one side: how many, and the total wagered. */
@Composable
private fun BetsRow(bets: List<DominoesBetItem.Bet>, label: String, colorTheme: DominoesBaseTheme) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val style = TextStyle(color = colorTheme.text, fontSize = 12.sp)
        Text(text = "$label: ${bets.size}", style = style)
        // The total is folded from zero over all wagers, so an empty list shows a count of 0 and a
        // zero total.
        Text(text = bets.fold(BigDecimal.ZERO) { sum, bet -> sum + bet.wager }.toMoneyFormat(), style = style)
    }
}

/** The time left of the step; each second is told to the view model (its countdown beeps). */
@Composable
private fun StepProgress(
    closeTime: Date?,
    gameStartTime: Date?,
    colorTheme: DominoesBaseTheme,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    // Fraction of the step already used, from 0 to 1; the bar draws the remaining 1 - progress.
    val progress = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(closeTime, gameStartTime) {
        // Without both times the bar stays full (progress 0) and no ticks are sent.
        if (closeTime == null || gameStartTime == null) {
            progress.floatValue = 0f
            return@LaunchedEffect
        }
        // coerceAtLeast(1) keeps the division defined when the close time is not after the start.
        // For example, a 30000 ms step that is 12000 ms in gives progress 0.4 and reports 30
        // seconds.
        val total = (closeTime.time - gameStartTime.time).coerceAtLeast(1)
        while (true) {
            // Clamped, so a start in the future reads 0 and any time past the close reads as the
            // total.
            val elapsed = (System.currentTimeMillis() - gameStartTime.time).coerceIn(0, total)
            progress.floatValue = elapsed.toFloat() / total
            // Sent on every pass of the loop, about every 250 ms, with the whole step length in
            // whole seconds (truncated).
            onActionTriggered(DominoesAction.OnProgressChanged(progress.floatValue, (total / 1000).toInt()))
            // The loop ends once the step has run out. A change of either time cancels it and
            // starts a new one.
            if (elapsed >= total) break
            delay(250)
        }
    }
    LinearProgressIndicator(
        progress = { 1f - progress.floatValue },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(4.dp),
        color = colorTheme.accent,
        trackColor = colorTheme.controlBackground,
    )
}

/**
 * Builds the board's WebView: JavaScript on, the local assets served through [WebViewAssetLoader]
 * by [DominoesWebViewClient], the page's calls (initGame, gameStateUpdated) taken by
 * [WebAppInterface] under the name "Android", and the page loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun createWebView(
    onDismiss: () -> Unit,
    urlStartedLoading: MutableState<Boolean>,
    onMessage: (DominoesGameScreenAction) -> Unit,
    reloadWebView: MutableState<Boolean>,
    prevEvent: MutableState<GameFlow?>,
    webViewCallback: MutableState<WebAppInterface.GameState>,
    context: Context,
): WebView = WebView(context).apply {
    // JavaScript must be on for the script calls and for the "Android" interface; DOM storage is
    // also enabled for the page.
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // Transparent, so the screen's background shows behind the board.
    setBackgroundColor(android.graphics.Color.TRANSPARENT)
    // Maps requests under /assets/ on the loader's default domain to the app's asset files, which
    // is where DOMINOES_BOARD_URL points.
    val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .build()
    // The client shares urlStartedLoading, reloadWebView and prevEvent with the screen.
    webViewClient = DominoesWebViewClient(urlStartedLoading, assetLoader, reloadWebView, prevEvent)
    webChromeClient = DominoesWebChromeClient()
    // JavaScript interface methods run on a WebView background thread. Each callback is therefore
    // posted to the view's thread before it touches Compose state or the view model.
    addJavascriptInterface(
        WebAppInterface(
            onGameInitialized = { post { onMessage(DominoesGameScreenAction.OnGameSceneInitialized) } },
            onGameUpdated = { state -> post { webViewCallback.value = state } },
        ),
        "Android",
    )
    // The first load happens here; later loads come only from the reload effect.
    loadUrl(DOMINOES_BOARD_URL)
}

/** The player's winnings of the step: the prize and the winning combinations. */
@Composable
internal fun GameResults(
    modifier: Modifier,
    prize: BigDecimal,
    currency: CurrencyViewCurrency,
    combinations: String,
) {
    // A dark, translucent rounded panel: the outer padding sets its margin and the inner padding
    // the space inside the background.
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(Color(0xE61F201F), RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MoneyWithCurrencyLabel(
            money = prize.toMoneyFormat(),
            currency = currency,
            moneyTextStyle = TextStyle(color = Color(0xFFFFB600), fontSize = 24.sp),
            currencyContent = DominoesGameScreenParts.currencyBadge,
        )
        // Leading and trailing whitespace is removed from the combinations text.
        Text(text = combinations.trim(), style = TextStyle(color = Color(0xFFE9EFFF), fontSize = 12.sp))
    }
}
