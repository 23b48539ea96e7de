/*
 * Builds the crash game's main screen in Compose: a native scene view on top, a draggable bottom
 * sheet with two bet control panels and a players table, and overlays for the round phase,
 * resource loading, lost connection and errors. CrashGameMainScreen reads gameState and viewState
 * and writes local state while it composes: the two action button states, the scene actor state
 * and whether winners are shown. The AndroidView update block then pushes that state into the
 * scene, including a one-shot jump flag raised by cash-out commands. Measured layout sizes feed
 * derived Dp states that size the scene, set the sheet's peek height and dim the scene as the
 * sheet is dragged up. User input is sent through the action callback as CrashGameAction values,
 * and a saveable SheetState and a few Dp helper functions support the layout.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import kotlin.math.sqrt
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOutBack
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.design.component.nointernet.NoInternetDisclaimer
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.component.pastmultipliers.ListOfPastMultipliers
import com.belbetec.design.mb.component.winners.ListOfPlayersCompact
import com.belbetec.design.mb.component.winners.ListOfWoulibCupPlayerCardsCompact
import com.belbetec.design.mb.theme.extraSmall
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.manager.CrashGameError
import com.belbetec.game.woulib.manager.WoulibCommand
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibCurrentBet
import com.belbetec.game.woulib.manager.model.WoulibForm
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibGameStateForLabel
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.screen.home.CrashBetKey
import com.belbetec.game.woulib.screen.home.CrashGameLifecycle
import com.belbetec.game.woulib.screen.home.CrashViewState
import com.belbetec.game.woulib.screen.home.game.CrashSceneGame
import com.belbetec.game.woulib.screen.home.game.scene.SceneTheme
import com.belbetec.game.woulib.screen.home.game.toCrashMultiplierFormat
import com.belbetec.game.woulib.screen.home.scene.WoulibSceneActorState
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.game.woulib.toCrashMultiplierColor
import java.math.BigDecimal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.belbetec.design.mb.theme.MBAppTheme

// Sheet-state helpers of the crash game main screen: a saveable bottom sheet
// state with its saver, and two geometry helpers that work on offsets and sizes.

@ExperimentalMaterial3Api
@Composable
fun rememberStandardBottomSheetStateFix(
    initialValue: SheetValue = SheetValue.PartiallyExpanded,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    density: Density,
    skipHiddenState: Boolean = true,
): SheetState {
    // The saver and the initial SheetState below both use skipPartiallyExpanded = false, so a
    // restored state keeps the partially expanded position, just as a fresh one does. Only the
    // sheet's currentValue goes into the saved bundle.
    val saver = sheetStateSaver(
        skipPartiallyExpanded = false,
        confirmValueChange = confirmValueChange,
        density = density,
        skipHiddenState = skipHiddenState
    )
    // false and confirmValueChange are the keys. A different confirmValueChange lambda instance
    // makes rememberSaveable drop the stored state and build a new one. initialValue and density
    // are not keys, so changing only those keeps the existing state.
    return rememberSaveable(
        false,
        confirmValueChange,
        saver = saver
    ) {
        // Runs only when nothing is restored, that is on first composition or after a key changed.
        // With initialValue = PartiallyExpanded the sheet starts at its peek height.
        SheetState(
            skipPartiallyExpanded = false,
            density = density,
            initialValue = initialValue,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState
        )
    }
}

/**
 * Saves only currentValue. restore rebuilds a SheetState from the flags, density and callback
 * captured when the saver was created, so those values are never persisted and each caller must
 * pass them again. skipHiddenState defaults to false here, while the remember helper above always
 * passes its own value explicitly.
 */
@ExperimentalMaterial3Api
fun sheetStateSaver(
    skipPartiallyExpanded: Boolean,
    confirmValueChange: (SheetValue) -> Boolean,
    density: Density,
    skipHiddenState: Boolean = false,
) = Saver<SheetState, SheetValue>(
    save = {
        it.currentValue
    },
    restore = {
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            density = density,
            initialValue = it,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState
        )
    }
)

// Maps Offset with values in range [0..1] to Offset with values in range [0..Size]
private fun Offset.mapTo(size: Size) = Offset(x * size.width, y * size.height)

// Calculates the distance from a normalized origin point to the farthest corner of the given size
private fun calculateRadius(normalizedOrigin: Offset, size: Size): Float {
    // For each axis this takes the larger of the origin's distance to the near edge and to the far
    // edge, so the chosen corner is the farthest one. A coordinate of exactly 0.5 takes the else
    // branch, which also gives 0.5.
    val offsetToRight = if (normalizedOrigin.x > 0.5f) normalizedOrigin.x else 1f - normalizedOrigin.x
    val offsetToBottom = if (normalizedOrigin.y > 0.5f) normalizedOrigin.y else 1f - normalizedOrigin.y
    // Example with origin (0.5, 0) on a 400 × 400 canvas: offsetToRight = 0.5 and offsetToBottom =
    // 1, so maxX = 200, maxY = 400 and the radius is sqrt(40000 + 160000) ≈ 447.2. A circle of
    // that radius centered at the top middle covers both bottom corners.
    val maxX = size.width * offsetToRight
    val maxY = size.height * offsetToBottom
    return sqrt(maxX * maxX + maxY * maxY)
}

/**
 * Game data arrives in gameState, viewState, multipliers and winners, and each user input leaves
 * through action. Local remembered state holds layout sizes, button states, the scene actor state
 * and the error overlay. sceneView is the Android view that hosts the scene; when newScene is
 * non-null it receives theme, running flag, multiplier and jump calls from the AndroidView update
 * block. loadingResourcesProgress is read as a 0..1 fraction, and any value below 1 keeps the
 * loading reveal and the percentage text on screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrashGameMainScreen(
    sceneView: View,
    newScene: CrashSceneGame?,
    contentPaddings: PaddingValues,
    multipliers: List<WoulibPastGame>,
    winners: List<CrashBetItem.Bet>,
    action: (CrashGameAction) -> Unit,
    timeBetweenMultiplierUpdateMillis: Long,
    gameState: WoulibGameState,
    viewState: CrashViewState,
    sceneTheme: SceneTheme,
    connectionState: WoulibConnectionState,
    loadingResourcesProgress: Float,
) {
    // Used by every onSizeChanged and onGloballyPositioned callback below to turn pixel sizes into
    // Dp.
    val density = LocalDensity.current
    // Map.getValue throws NoSuchElementException for a missing key, so gameState.forms must
    // contain both BET1 and BET2 whenever this composes.
    val form1 = gameState.forms.getValue(CrashBetKey.BET1)
    val form2 = gameState.forms.getValue(CrashBetKey.BET2)
    // A null pendingBet leads the button setup to the waiting or place-bet states, and the round
    // label to PlaceBets.
    val bet1 = form1.pendingBet
    val bet2 = form2.pendingBet

    // Decides whether ListOfPlayersCompact receives the winners list. It is set true while a round
    // runs and false otherwise by the when block over gameState.gameState in the scene overlay.
    var showWinners: Boolean by remember { mutableStateOf(false) }

    // Written during composition by the same when block and read by the AndroidView update block,
    // which starts or stops the scene. Idle and WaitingRoom both map to Crashed, so Idle is only
    // the value before the first pass of that block.
    var sceneState by remember { mutableStateOf<WoulibSceneActorState>(WoulibSceneActorState.Idle) }
    // One-shot flag. A CashedOutEvent command sets it, and the AndroidView update block clears it
    // right after calling jump. Several events that arrive before the next update run therefore
    // produce a single jump.
    var triggerAddJumpingCharacter by remember { mutableStateOf(false) }
    var lifecycleState by remember { mutableStateOf(CrashGameLifecycle.Paused) }

    // Initial value only: remember has no key, so later values come from the when over
    // gameState.gameState inside the sheet content, which reassigns both button states as the
    // rounds progress.
    var actionButton1State by remember {
        mutableStateOf<CrashActionButtonState>(
            if (viewState.gameType == CrashGameType.WoulibCup) {
                CrashActionButtonState.WoulibCup
            } else {
                CrashActionButtonState.WaitingNextRound
            }
        )
    }

    // Follows the same rule as the first button. Each slot keeps its own state so each
    // CrashControlsPanel reflects its own bet.
    var actionButton2State by remember {
        mutableStateOf<CrashActionButtonState>(
            if (viewState.gameType == CrashGameType.WoulibCup) {
                CrashActionButtonState.WoulibCup
            } else {
                CrashActionButtonState.WaitingNextRound
            }
        )
    }

    // Local copy of the last error event. A non-null value shows the full-screen overlay, and only
    // the overlay's OK button sets it back to null.
    var error by remember { mutableStateOf<CrashGameError?>(null) }

    LaunchedEffect(viewState.lifecycle) {
        lifecycleState = viewState.lifecycle
    }

    val command = viewState.command
    // The handler acts only on CashedOutEvent. Every command, handled or not, is acknowledged
    // through onConsumed, which sends OnCommandConsumed back through action.
    EventEffect(command, onConsumed = { action(CrashGameAction.OnCommandConsumed) }) { command ->
        when (command) {
            is WoulibCommand.CashedOutEvent -> {
                // The AndroidView update block reads this state, so setting it makes that block
                // run again and call jump.
                triggerAddJumpingCharacter = true
            }

            WoulibCommand.CrashEvent -> {
                // nothing
            }

            WoulibCommand.GameStarted -> {
                // nothing
            }

            is WoulibCommand.UserWonEvent -> {

            }
        }
    }

    val errorState = viewState.error
    // Errors take the same route as commands: the event is copied into the local error, which
    // drives the overlay, and OnErrorConsumed is reported through action.
    EventEffect(errorState, onConsumed = { action(CrashGameAction.OnErrorConsumed) }) {
        error = it
    }

    // All measured sizes start at 0.dp and are replaced after layout by onSizeChanged and
    // onGloballyPositioned, so the derived heights below begin from zeros.
    var screenWidth by remember { mutableStateOf(0.dp) }
    var screenHeight by remember { mutableStateOf(0.dp) }
    var controlsPanelHeight by remember { mutableStateOf(0.dp) }
    var leaderboardHeight by remember { mutableStateOf(0.dp) }
    // Root y of the scene view. It is subtracted from the drag handle's root y so that
    // bottomSheetOffset is measured from the top of the scene.
    var scenePosition by remember { mutableStateOf(0.dp) }
    var dragHandleHeight by remember { mutableStateOf(0.dp) }

    // Always subtracted in sceneHeight. Outside WoulibCup it is also taken off sheetPeekHeight and
    // added to collapsedSheetOffset.
    val screenPadding = 16.dp

    // The derivedStateOf blocks are remembered once, so they read the paddings through this
    // updated state. Reading the contentPaddings parameter directly would freeze the value from
    // the first composition.
    val currentContentPaddings by rememberUpdatedState(contentPaddings)
    val bottomPadding by remember {
        derivedStateOf { currentContentPaddings.calculateBottomPadding() }
    }
    // Space reserved below the scene: the measured controls panel, the measured WoulibCup
    // leaderboard (0.dp when it is not shown) and a fixed 40.dp. Example: 200 + 0 + 40 = 240.dp.
    val controlsHeight by remember {
        derivedStateOf { controlsPanelHeight + leaderboardHeight + 40.dp }
    }
    // Scene height is whatever is left after the controls, the bottom inset and the margin, capped
    // at the screen width so the scene is never taller than it is wide. Example: height 800,
    // controls 240, bottom 48 and margin 16 give 496.dp; on a 400.dp wide screen the cap makes it
    // 400.dp.
    val sceneHeight by remember {
        derivedStateOf {
            (screenHeight - controlsHeight - bottomPadding - screenPadding).coerceAtMost(screenWidth)
        }
    }
    // The peek height fills the space under the scene, so the collapsed sheet starts where the
    // scene ends. Continuing the example outside WoulibCup: 800 - 400 + 48 - 16 = 432.dp. In
    // WoulibCup the margin is not subtracted, which gives 448.dp.
    val sheetPeekHeight by remember {
        derivedStateOf {
            screenHeight - sceneHeight + bottomPadding -
                    if (viewState.gameType == CrashGameType.WoulibCup) 0.dp else screenPadding
        }
    }
    // Height of the players table column: the screen minus the controls panel and a fixed 108.dp.
    // Example: 800 - 200 - 108 = 492.dp. The LazyColumn inside fills this height and scrolls
    // beyond it.
    val maxContentHeight by remember {
        derivedStateOf { screenHeight - controlsPanelHeight - 108.dp }
    }

    // Records each value the sheet asks to move to. confirmValueChange always returns true, so no
    // move is ever refused.
    var sheetValueCur by remember { mutableStateOf(SheetValue.PartiallyExpanded) }
    // The current density is passed both to the new SheetState and to the one restored by the
    // saver.
    val bottomSheetState = rememberStandardBottomSheetStateFix(
        initialValue = SheetValue.PartiallyExpanded,
        confirmValueChange = {
            sheetValueCur = it
            true
        },
        density = LocalDensity.current,
        skipHiddenState = true,
    )

    // Top of the drag handle measured from the top of the scene. The drag handle's
    // onGloballyPositioned writes it, and both the dim overlay and the players-jumped label follow
    // it.
    var bottomSheetOffset by remember { mutableStateOf(0.dp) }

    // Value of bottomSheetOffset while the sheet rests at its peek height. Outside WoulibCup it
    // includes the screen margin, matching how sheetPeekHeight drops that margin.
    val collapsedSheetOffset by remember {
        derivedStateOf {
            if (viewState.gameType == CrashGameType.WoulibCup) sceneHeight else sceneHeight + screenPadding
        }
    }
    // Fixed offset treated as fully expanded for dimming. The sheet may rise above it, and the
    // clamp in dimProgress then holds the value at 1.
    val expandedSheetOffset by remember {
        derivedStateOf { 124.dp }
    }
    // 0 while the sheet is collapsed, 1 when it is dragged up to the expanded offset
    val dimProgress by remember {
        derivedStateOf {
            // Example with collapsed 416.dp and expanded 124.dp: the range is 292.dp. An offset of
            // 270.dp gives 1 - 146/292 = 0.5, and 416.dp gives 0. Offsets below 124.dp give values
            // above 1, which are clamped to 1; offsets below the collapsed point would go negative
            // and are raised to 0.
            val offsetFromExpanded = bottomSheetOffset - expandedSheetOffset
            // takeIf drops a range of zero or less, for instance while the sizes are still
            // unmeasured, and 1.dp is used in its place so the Dp division stays finite.
            val range = (collapsedSheetOffset - expandedSheetOffset).takeIf { it > 0.dp }.orElse(1.dp)
            (1f - offsetFromExpanded / range)
                .takeIf { it > 0f }.orElse(0f)
                .let { progress -> progress.takeIf { it < 1f }.orElse(1f) }
        }
    }
    // Maps progress 0..1 to alpha 0..0.8 and animates it linearly over 300 ms, so the dim never
    // covers the scene completely. Example: progress 0.5 targets 0.4.
    val dimAlpha = animateFloatAsState(
        targetValue = lerp(0f, 0.8f, dimProgress),
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "dimAlpha"
    )

    // Wraps the saveable sheet state so the scaffold and this screen read and move one SheetState.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)

    // Target top padding of CrashPlayerJumpedLabel, kept 24.dp above the drag handle. The animated
    // copy follows it with the default spring of animateDpAsState.
    var playersLabelPosition by remember { mutableStateOf(0.dp) }
    val playersLabelPositionAnimated =
        animateDpAsState(targetValue = playersLabelPosition, label = "playersLabelPositionAnimated")

    // Keyed on bottomSheetOffset, so the label target moves whenever the handle moves. Example: an
    // offset of 416.dp puts the label at 392.dp.
    LaunchedEffect(bottomSheetOffset) {
        playersLabelPosition = bottomSheetOffset - 24.dp
    }

    // The outer Box layers, in drawing order, the scaffold, the no-internet disclaimer and the
    // error overlay.
    Box(modifier = Modifier.fillMaxSize()) {
        BottomSheetScaffold(
            sheetContent = {
                if (viewState.gameType == CrashGameType.WoulibCup && !viewState.playerInfo.isPromotedUser) {
                    // The height is zeroed here because onSizeChanged never runs for a panel that
                    // is not composed. Otherwise the old height would stay in controlsHeight and
                    // keep the scene too short.
                    controlsPanelHeight = 0.dp
                } else {
                    // The measured height flows through controlsHeight into sceneHeight and
                    // sheetPeekHeight, and directly into maxContentHeight.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 10.dp, top = 0.dp, end = 10.dp)
                            .onSizeChanged { size ->
                                controlsPanelHeight = with(density) { size.height.toDp() }
                            },
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // While the round runs: cash out or show the win
                        fun setupActionButton(
                            bet: WoulibCurrentBet?,
                            viewState: CrashViewState,
                            gameState: WoulibGameState,
                            setState: (CrashActionButtonState) -> Unit,
                        ) {
                            // Both overloads check this first: non-promoted WoulibCup players see
                            // the WoulibCup button whatever their bet is.
                            if (viewState.gameType == CrashGameType.WoulibCup && !viewState.playerInfo.isPromotedUser) {
                                setState(CrashActionButtonState.WoulibCup)
                            } else if (bet == null) {
                                // A slot with no bet during a running round waits for the next
                                // round.
                                setState(CrashActionButtonState.WaitingNextRound)
                            } else if (bet.betState is WoulibPlacedBetState.BetAccepted) {
                                // An accepted bet that has not been cashed out shows the live
                                // prize. A bet in any other betState leaves the button unchanged.
                                if (bet.cashOutState is WoulibCashOutState.NotRequestedYet) {
                                    // The live prize is the wager times the current multiplier,
                                    // with 1 used when the multiplier is null. Example: wager 10
                                    // at 2.35 gives 23.50. The prize is recomputed on each
                                    // recomposition, so it follows each multiplier update.
                                    val prize = bet.wager * gameState.multiplier.orElse(BigDecimal.ONE)
                                    setState(CrashActionButtonState.ReadyToCashOut(prize, viewState.playerInfo.currency))
                                } else {
                                    // Only a CashedOut state produces YouWin. Any other cash-out
                                    // state returns early and keeps the previous button state.
                                    val cashedOut = bet.cashOutState as? WoulibCashOutState.CashedOut ?: return
                                    setState(CrashActionButtonState.YouWin(cashedOut.prize, viewState.playerInfo.currency))
                                }
                            }
                        }

                        // Between rounds: place a bet or show the last result
                        fun setupActionButton(
                            bet: WoulibCurrentBet?,
                            viewState: CrashViewState,
                            form: WoulibForm,
                            setState: (CrashActionButtonState) -> Unit,
                        ) {
                            // Same WoulibCup guard as the running-round overload, applied before
                            // the bet is looked at.
                            if (viewState.gameType == CrashGameType.WoulibCup && !viewState.playerInfo.isPromotedUser) {
                                setState(CrashActionButtonState.WoulibCup)
                            } else if (bet == null) {
                                // With no bet yet, the button offers to place one with the form's
                                // current wager.
                                setState(CrashActionButtonState.ReadyToPlaceBet(form.wager))
                            } else if (bet.betState is WoulibPlacedBetState.BetAccepted && bet.cashOutState is WoulibCashOutState.NotRequestedYet && !bet.played) {
                                setState(CrashActionButtonState.BetPlaced(form.wager, viewState.playerInfo.currency))
                            } else if (bet.cashOutState is WoulibCashOutState.CashedOut) {
                                // A prize cashed out in the last round keeps showing as YouWin
                                // until the bet changes.
                                setState(CrashActionButtonState.YouWin((bet.cashOutState as WoulibCashOutState.CashedOut).prize, viewState.playerInfo.currency))
                            } else if (bet.betState is WoulibPlacedBetState.BetAccepted) {
                                // Accepted bets that reach this branch are either played or have a
                                // cash-out state other than NotRequestedYet and CashedOut, and
                                // they show YouLost. Bets that are not yet accepted leave the
                                // button as it was.
                                setState(CrashActionButtonState.YouLost)
                            }
                        }

                        // Writes both button states during composition according to the round
                        // phase. Kotlin picks the overload by the third argument: gameState during
                        // a running round, the slot's form in the waiting room.
                        when (gameState.gameState) {
                            is WoulibGeneralGameState.GameIsRunning -> {
                                setupActionButton(bet1, viewState, gameState) { actionButton1State = it }
                                setupActionButton(bet2, viewState, gameState) { actionButton2State = it }
                            }

                            WoulibGeneralGameState.Idle -> {
                                // Idle resets both slots without looking at the bets. They show
                                // WaitingNextRound, except for non-promoted WoulibCup players, who
                                // get the WoulibCup button.
                                actionButton1State = when (viewState.gameType) {
                                    CrashGameType.WoulibCup -> if (viewState.playerInfo.isPromotedUser) {
                                        CrashActionButtonState.WaitingNextRound
                                    } else {
                                        CrashActionButtonState.WoulibCup
                                    }

                                    else -> CrashActionButtonState.WaitingNextRound
                                }
                                actionButton2State = when (viewState.gameType) {
                                    CrashGameType.WoulibCup -> if (viewState.playerInfo.isPromotedUser) {
                                        CrashActionButtonState.WaitingNextRound
                                    } else {
                                        CrashActionButtonState.WoulibCup
                                    }

                                    else -> CrashActionButtonState.WaitingNextRound
                                }
                            }

                            is WoulibGeneralGameState.WaitingRoom -> {
                                setupActionButton(bet1, viewState, form1) { actionButton1State = it }
                                setupActionButton(bet2, viewState, form2) { actionButton2State = it }
                            }
                        }

                        // Arguments in order: button state, update interval in milliseconds,
                        // currency, controls-enabled flag, wager, auto-play flag, auto cash-out
                        // value, presets, auto cash-out minimum and maximum, and then five
                        // callbacks, each tagged with BET1.
                        CrashControlsPanel(
                            actionButton1State,
                            timeBetweenMultiplierUpdateMillis.toInt(),
                            viewState.playerInfo.currency,
                            if (viewState.gameType == CrashGameType.WoulibCup && !viewState.playerInfo.isPromotedUser) false else form1.areControlsEnabled,
                            form1.wager,
                            form1.autoPlay,
                            form1.autoCashOut.value,
                            viewState.autoCashOutPresets,
                            form1.autoCashOut.minMax.first,
                            form1.autoCashOut.minMax.second,
                            { action(CrashGameAction.OnWagerDecreased(CrashBetKey.BET1)) },
                            { action(CrashGameAction.OnWagerIncreased(CrashBetKey.BET1)) },
                            { action(CrashGameAction.OnAutoCashValueCommited(CrashBetKey.BET1, it)) },
                            { action(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET1, it)) },
                            { action(CrashGameAction.OnAutoPlayChanged(CrashBetKey.BET1, it)) },
                        )
                        // Mirrors the first panel for the second slot. Every callback carries BET2
                        // so the handler of action can tell the two slots apart.
                        CrashControlsPanel(
                            actionButton2State,
                            timeBetweenMultiplierUpdateMillis.toInt(),
                            viewState.playerInfo.currency,
                            if (viewState.gameType == CrashGameType.WoulibCup && !viewState.playerInfo.isPromotedUser) false else form2.areControlsEnabled,
                            form2.wager,
                            form2.autoPlay,
                            form2.autoCashOut.value,
                            viewState.autoCashOutPresets,
                            form2.autoCashOut.minMax.first,
                            form2.autoCashOut.minMax.second,
                            { action(CrashGameAction.OnWagerDecreased(CrashBetKey.BET2)) },
                            { action(CrashGameAction.OnWagerIncreased(CrashBetKey.BET2)) },
                            { action(CrashGameAction.OnAutoCashValueCommited(CrashBetKey.BET2, it)) },
                            { action(CrashGameAction.OnActionButtonClicked(CrashBetKey.BET2, it)) },
                            { action(CrashGameAction.OnAutoPlayChanged(CrashBetKey.BET2, it)) },
                        )
                    }
                    // Gap between the controls and the WoulibCup leaderboard below them.
                    if (viewState.gameType == CrashGameType.WoulibCup) {
                        Spacer(
                            modifier = Modifier.height(8.dp)
                        )
                    }
                }
                if (viewState.gameType == CrashGameType.WoulibCup) {
                    // Top-bets leaderboard shown to every WoulibCup player. Its measured height
                    // enters controlsHeight, so the scene shrinks to make room for it.
                    ListOfWoulibCupPlayerCardsCompact(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { size ->
                                leaderboardHeight = with(density) { size.height.toDp() }
                            },
                        players = viewState.topBets,
                        contentPadding = PaddingValues(horizontal = 12.dp),
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(maxContentHeight)
                ) {
                    // Header of the players table. The weights 0.4, 0.2, 0.2 and 0.25 split the
                    // width left after the fixed cup column in WoulibCup, so the player column
                    // gets 0.4 / 1.05 of that width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(26.dp)
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cup icon column, shown only in WoulibCup. It carries the 16.dp start
                        // inset, which is why the player column below drops its own start padding
                        // in that case.
                        if (viewState.gameType == CrashGameType.WoulibCup) {
                            Row(
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .width(24.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(com.belbetec.design.R.drawable.ic_winning_cup),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .offset(x = (-2).dp)
                                        .size(16.dp)
                                        .wrapContentSize(),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(start = if (viewState.gameType == CrashGameType.WoulibCup) 0.dp else 16.dp)
                                .weight(0.4f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(com.belbetec.design.R.drawable.ic_placeholder_user_grey),
                                contentDescription = null,
                                modifier = Modifier
                                    .offset(y = (-2).dp)
                                    .clip(CircleShape)
                                    .size(20.dp),
                                contentScale = ContentScale.Crop
                            )
                            // Puts winners.size in parentheses before the localized header.
                            // Example: 12 rows give "(12) " followed by the label.
                            Text(
                                text = "(${winners.size}) ${stringResource(R.string.woulib_players_header_player)}",
                                modifier = Modifier.padding(start = 4.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = Typography.extraSmall.merge(fontSize = 10.sp),
                            )
                        }
                        Row(
                            modifier = Modifier.weight(0.2f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.woulib_players_header_wager),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = Typography.extraSmall.merge(fontSize = 10.sp),
                            )
                            // The wager column shows the Points sign in every game type.
                            CurrencySign(
                                CurrencyViewCurrency.Points,
                                Modifier.padding(start = 2.dp),
                                MaterialTheme.colorScheme.outline,
                                MaterialTheme.colorScheme.surfaceContainer,
                                12.dp,
                                CurrencySignStyle.Normal,
                            )
                        }
                        Row(
                            modifier = Modifier.weight(0.2f),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "X",
                                modifier = Modifier,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = Typography.extraSmall.merge(fontSize = 10.sp, textAlign = TextAlign.Center),
                            )
                        }
                        Row(
                            modifier = Modifier
                                .weight(0.25f)
                                .padding(end = 16.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.woulib_players_header_cash_out),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = Typography.extraSmall.merge(fontSize = 10.sp),
                            )
                            // The cash-out column uses the player's currency only for
                            // CrashGameType.Woulib. Other game types, WoulibCup included, show
                            // Points, and WinnerRow picks its sign by the same rule.
                            CurrencySign(
                                if (viewState.gameType == CrashGameType.Woulib) {
                                    viewState.playerInfo.currency
                                } else {
                                    CurrencyViewCurrency.Points
                                },
                                Modifier.padding(start = 2.dp),
                                MaterialTheme.colorScheme.outline,
                                MaterialTheme.colorScheme.surfaceContainer,
                                12.dp,
                                CurrencySignStyle.Normal,
                            )
                        }
                    }
                    // The bottom content padding lets the last rows scroll clear of the bottom
                    // inset instead of staying under it.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = bottomPadding),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        // Rows are addressed by index into winners with no key, so Compose matches
                        // rows by position when the list changes.
                        items(winners.size) { index ->
                            WinnerRow(
                                bet = winners[index],
                                viewState = viewState
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .padding(contentPaddings)
                .fillMaxSize()
                .onSizeChanged { size ->
                    screenWidth = with(density) { size.width.toDp() }
                    // The sizes are taken after padding(contentPaddings), so screenWidth and
                    // screenHeight describe the area inside the content paddings, not the whole
                    // window.
                    screenHeight = with(density) { size.height.toDp() }
                },
            scaffoldState = scaffoldState,
            sheetPeekHeight = sheetPeekHeight,
            sheetContainerColor = MaterialTheme.colorScheme.surfaceContainer,
            sheetDragHandle = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            dragHandleHeight = with(density) { size.height.toDp() }
                        }
                        .onGloballyPositioned {
                            // The handle's root y minus the scene's root y gives the sheet's top
                            // relative to the scene. This runs whenever the handle's global
                            // position changes, including during drags, so dimProgress and the
                            // players label follow the sheet.
                            bottomSheetOffset = with(density) { it.positionInRoot().y.toDp() } - scenePosition
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    BottomSheetDefaults.DragHandle()
                }
            },
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The rounded bottom corners clip the scene together with the reveal, the dim and
                // every overlay, since all of them are children of this Box.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // An Android View can have only one parent, and adding a view that still has
                    // one throws IllegalStateException. The factory therefore empties any old
                    // parent before handing sceneView to Compose. removeAllViews clears every
                    // child of that parent, not only sceneView.
                    AndroidView(
                        factory = {
                            if (sceneView.parent != null) {
                                (sceneView.parent as? ViewGroup)?.removeAllViews()
                            }
                            sceneView
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(sceneHeight)
                            .onGloballyPositioned {
                                // bottomSheetOffset is measured relative to this value.
                                scenePosition = with(density) { it.positionInRoot().y.toDp() }
                            },
                        update = {
                            newScene?.updateTheme(sceneTheme)
                            when (val state = sceneState) {
                                // The update block reads sceneState, so Compose runs it again
                                // whenever that state changes. The theme is pushed first on each
                                // run, and then Crashed and Idle both stop the scene.
                                WoulibSceneActorState.Crashed -> newScene?.isRunning = false
                                WoulibSceneActorState.Idle -> newScene?.isRunning = false
                                is WoulibSceneActorState.Running -> {
                                    newScene?.isRunning = true
                                    // The multiplier reaches the scene as a Float, so any
                                    // BigDecimal precision beyond Float is lost only for drawing.
                                    newScene?.updateMultiplier(state.multiplier.toFloat())
                                }
                            }
                            if (triggerAddJumpingCharacter) {
                                newScene?.jump()
                                // Clearing the flag is itself a state write. It runs the update
                                // block once more with the flag false, so jump is called once for
                                // each time the flag is raised.
                                triggerAddJumpingCharacter = false
                            }
                        }
                    )

                    // Alpha is 1 while loading and fades linearly to 0 over 800 ms once progress
                    // reaches 1.
                    val revealAlpha = animateFloatAsState(
                        targetValue = if (loadingResourcesProgress < 1f) 1f else 0f,
                        animationSpec = tween(durationMillis = 800, easing = LinearEasing),
                        label = "RevealAlpha"
                    )
                    // Smooths jumps in the reported progress into 300 ms linear steps. The
                    // animated value scales the reveal radius.
                    val revealProgress = animateFloatAsState(
                        targetValue = loadingResourcesProgress,
                        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
                        label = "RevealProgress"
                    )
                    val revealColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
                    // Oval growing from the top center while the scene resources load
                    Canvas(
                        modifier = Modifier
                            .alpha(revealAlpha.value)
                            .fillMaxWidth()
                            .height(sceneHeight)
                    ) {
                        // Origin (0.5, 0) is the top middle. mapTo turns it into pixels, for
                        // example (200, 0) on a 400 px wide canvas.
                        val origin = Offset(0.5f, 0f)
                        val path = Path()
                        // Rect(center, radius) gives the square bounds of the oval, so the shape
                        // is a circle whose radius grows from 0 to the farthest-corner distance as
                        // progress goes from 0 to 1. At progress 0.5 on a 400 × 400 canvas the
                        // radius is about 223.6.
                        path.addOval(
                            Rect(origin.mapTo(size), calculateRadius(origin, size) * revealProgress.value)
                        )
                        drawPath(path, revealColor)
                    }

                    // The dim layer is composed only while its animated alpha is above 0, so a
                    // collapsed sheet adds nothing over the scene.
                    if (dimAlpha.value > 0f) {
                        Box(
                            modifier = Modifier
                                .alpha(dimAlpha.value)
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .fillMaxWidth()
                                .height(sceneHeight)
                        )
                    }

                    // Top overlay stack, from top to bottom: past multipliers, the sliding players
                    // strip, and the live multiplier during a round.
                    Column(
                        modifier = Modifier.align(Alignment.TopCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ListOfPastMultipliers(
                            multipliers,
                            { it.toCrashMultiplierColor() },
                            { it.toCrashMultiplierFormat() },
                            Modifier
                                .padding(top = 0.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                        )

                        // The players strip slides from 200.dp above down to 0 when a round runs,
                        // and back up otherwise. The 400 ms EaseInOutBack animation overshoots
                        // slightly at both ends.
                        val listOfPlayersOffset = animateDpAsState(
                            targetValue = when (gameState.gameState) {
                                is WoulibGeneralGameState.GameIsRunning -> 0.dp
                                WoulibGeneralGameState.Idle -> -200.dp
                                is WoulibGeneralGameState.WaitingRoom -> -200.dp
                            },
                            animationSpec = tween(durationMillis = 400, easing = EaseInOutBack),
                            label = "listOfPlayersOffset"
                        )
                        // Receives winners only while showWinners is true. The value read here is
                        // the one written by the when block below on an earlier pass, so a change
                        // made there shows on the next recomposition.
                        ListOfPlayersCompact(
                            Modifier
                                .offset { IntOffset(0, listOfPlayersOffset.value.roundToPx()) }
                                .padding(top = 0.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            { it.toCrashMultiplierFormat() },
                            if (showWinners) winners else emptyList(),
                            false,
                        )

                        // Same slide as the players strip but over 600 ms, so the multiplier
                        // settles after the strip.
                        val multiplierOffset = animateDpAsState(
                            targetValue = when (gameState.gameState) {
                                is WoulibGeneralGameState.GameIsRunning -> 0.dp
                                WoulibGeneralGameState.Idle -> -200.dp
                                is WoulibGeneralGameState.WaitingRoom -> -200.dp
                            },
                            animationSpec = tween(durationMillis = 600, easing = EaseInOutBack),
                            label = "multiplierOffset"
                        )
                        // Writes state during composition: this block sets showWinners and
                        // sceneState. CrashMultiplierView is composed only while a round runs.
                        when (gameState.gameState) {
                            is WoulibGeneralGameState.GameIsRunning -> {
                                showWinners = true
                                // A null multiplier becomes zero for the scene, while the text
                                // view below falls back to 1.
                                sceneState = WoulibSceneActorState.Running(gameState.multiplier.orZero())
                                CrashMultiplierView(
                                    timeBetweenMultiplierUpdateMillis.toInt(),
                                    gameState.multiplier.orElse(BigDecimal.ONE),
                                    Modifier
                                        .offset { IntOffset(0, multiplierOffset.value.roundToPx()) }
                                        .padding(top = 8.dp)
                                        .wrapContentSize(),
                                )
                            }

                            WoulibGeneralGameState.Idle, is WoulibGeneralGameState.WaitingRoom -> {
                                showWinners = false
                                sceneState = WoulibSceneActorState.Crashed
                            }
                        }
                    }

                    // The round label slides in only in the waiting room. It mirrors the other two
                    // slides and uses a slower 1000 ms animation.
                    val crashGameLabelOffset = animateDpAsState(
                        targetValue = when (gameState.gameState) {
                            is WoulibGeneralGameState.GameIsRunning -> -200.dp
                            WoulibGeneralGameState.Idle -> -200.dp
                            is WoulibGeneralGameState.WaitingRoom -> 0.dp
                        },
                        animationSpec = tween(durationMillis = 1000, easing = EaseInOutBack),
                        label = "crashGameLabelOffset"
                    )
                    // Exhaustive when over the round phase. In the waiting room the label follows
                    // the same priority as the button setup, taken across both slots.
                    val label = when (val state = gameState.gameState) {
                        is WoulibGeneralGameState.GameIsRunning -> WoulibGameStateForLabel.InGame
                        WoulibGeneralGameState.Idle -> WoulibGameStateForLabel.Idle
                        is WoulibGeneralGameState.WaitingRoom -> when {
                            // With no bet on either slot the label prompts to place bets, together
                            // with the countdown seconds.
                            bet1 == null && bet2 == null ->
                                WoulibGameStateForLabel.PlaceBets(state.secondsLeft)

                            // && binds tighter than ||, so each line tests one slot. Ready takes
                            // priority over the result branches below: if one slot is still
                            // waiting for its round while the other cashed out, the label says
                            // Ready.
                            bet1 != null && bet1.betState is WoulibPlacedBetState.BetAccepted && bet1.cashOutState is WoulibCashOutState.NotRequestedYet && !bet1.played ||
                                    bet2 != null && bet2.betState is WoulibPlacedBetState.BetAccepted && bet2.cashOutState is WoulibCashOutState.NotRequestedYet && !bet2.played ->
                                WoulibGameStateForLabel.Ready(state.secondsLeft)

                            // A cash-out on either slot shows UserWon. Example: bet1 cashed out
                            // and bet2 null gives UserWon.
                            bet1 != null && bet1.cashOutState is WoulibCashOutState.CashedOut ||
                                    bet2 != null && bet2.cashOutState is WoulibCashOutState.CashedOut ->
                                WoulibGameStateForLabel.UserWon(state.secondsLeft)

                            // Any remaining accepted bet counts as lost. Everything else, such as
                            // bets not yet accepted, falls through to PlaceBets.
                            bet1 != null && bet1.betState is WoulibPlacedBetState.BetAccepted ||
                                    bet2 != null && bet2.betState is WoulibPlacedBetState.BetAccepted ->
                                WoulibGameStateForLabel.UserLost(state.secondsLeft)

                            else -> WoulibGameStateForLabel.PlaceBets(state.secondsLeft)
                        }
                    }
                    CrashGameStateLabel(
                        label,
                        Modifier
                            .offset { IntOffset(0, crashGameLabelOffset.value.roundToPx()) }
                            .align(Alignment.TopCenter)
                            .padding(top = 24.dp),
                    )

                    // The jumped-players label exists only during a round. Its top padding tracks
                    // the sheet so it sits 24.dp above the drag handle.
                    if (gameState.gameState is WoulibGeneralGameState.GameIsRunning) {
                        CrashPlayerJumpedLabel(
                            Modifier
                                .padding(
                                    start = 10.dp,
                                    top = if (LocalView.current.isInEditMode) {
                                        // In edit mode, used for layout previews, the raw target
                                        // is used in place of the animated value.
                                        playersLabelPosition
                                    } else {
                                        // Padding must not be negative, so targets below zero,
                                        // which occur when the handle is near the top of the
                                        // scene, are clamped to 0.dp.
                                        playersLabelPositionAnimated.value.coerceAtLeast(0.dp)
                                    }
                                )
                                .align(Alignment.TopStart)
                                .wrapContentSize()
                                .zIndex(100f),
                            winners,
                        )
                    }

                    // Nullable Boolean: only the two failure states give true and show the panel,
                    // while Connected and NotConnected give null. Because this when is an
                    // expression with no else, a new connection state will not compile until it is
                    // mapped here.
                    val showConnectionError = when (connectionState) {
                        WoulibConnectionState.Connected -> null
                        WoulibConnectionState.DisconnectedWithFailedReconnect -> true
                        is WoulibConnectionState.Failed -> true
                        WoulibConnectionState.NotConnected -> null
                    }
                    if (showConnectionError != null) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(16.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(16.dp))
                                .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(com.belbetec.common.R.string.error_general_no_internet_connection),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                            )
                            // Retry is sent as an action. The panel stays until connectionState
                            // changes.
                            Button(onClick = { action(CrashGameAction.OnTryAgainButtonClicked) }) {
                                Text(text = "Try again")
                            }
                        }
                    }

                    // Shown only while progress is below 1. For example, 0.42 is formatted from 42
                    // and followed by a percent sign.
                    if (loadingResourcesProgress < 1f) {
                        Text(
                            text = (loadingResourcesProgress * 100).toCrashMultiplierFormat() + "%",
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.BottomEnd),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodySmall.merge(fontSize = 8.sp),
                        )
                    }
                }
            }
        }

        // Drawn after the scaffold so it lies above the sheet, aligned to the bottom inside the
        // content paddings.
        NoInternetDisclaimer(
            modifier = Modifier
                .padding(contentPaddings)
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )

        // Fades in whenever a local error is present.
        AnimatedVisibility(
            visible = error != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // 0x80000000 is ARGB black at about half alpha. Filling the whole Box, the Surface
            // covers both the scene and the sheet and takes touches meant for them.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RectangleShape,
                color = Color(0x80000000),
                contentColor = Color.Unspecified,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // OK first clears the local error, which hides the overlay, and then asks for
                    // a retry through OnTryAgainButtonClicked.
                    Button(
                        onClick = {
                            error = null
                            action(CrashGameAction.OnTryAgainButtonClicked)
                        }
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * One row of the players table: user name, wager, and a cash-out cell. The three parts each get an
 * equal third of the width, whatever the header weights are.
 */
@Composable
private fun WinnerRow(
    bet: CrashBetItem.Bet,
    viewState: CrashViewState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = bet.userName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = bet.wager.orZero().toPlainString(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The multiplier decides the cell. A non-null multiplier shows the prize and the
            // formatted multiplier separated by a slash, for example a prize of 25 at 2.5. A null
            // multiplier shows "--" whatever the prize is.
            Text(
                text = bet.multiplier?.let {
                    "${bet.prize.orZero().toPlainString()} / ${it.toCrashMultiplierFormat()}"
                } ?: "--",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            CurrencySign(
                if (viewState.gameType == CrashGameType.Woulib) {
                    viewState.playerInfo.currency
                } else {
                    CurrencyViewCurrency.Points
                },
                Modifier.padding(start = 2.dp),
                MaterialTheme.colorScheme.outline,
                MaterialTheme.colorScheme.surfaceContainer,
                12.dp,
                CurrencySignStyle.Normal,
            )
        }
    }
}

// State accessors and offset calculations used by CrashGameMainScreen, which is declared elsewhere in this file.

private fun getFirstFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setFirstFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getSceneActorState(state: MutableState<WoulibSceneActorState>): WoulibSceneActorState = state.value

private fun setSceneActorState(state: MutableState<WoulibSceneActorState>, value: WoulibSceneActorState) {
    state.value = value
}

private fun getSecondFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setSecondFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getLifecycle(state: MutableState<CrashGameLifecycle>): CrashGameLifecycle = state.value

private fun setLifecycle(state: MutableState<CrashGameLifecycle>, value: CrashGameLifecycle) {
    state.value = value
}

private fun getFirstActionButtonState(state: MutableState<CrashActionButtonState>): CrashActionButtonState = state.value

private fun setFirstActionButtonState(state: MutableState<CrashActionButtonState>, value: CrashActionButtonState) {
    state.value = value
}

private fun getSecondActionButtonState(state: MutableState<CrashActionButtonState>): CrashActionButtonState = state.value

private fun setSecondActionButtonState(state: MutableState<CrashActionButtonState>, value: CrashActionButtonState) {
    state.value = value
}

private fun getGameError(state: MutableState<CrashGameError>): CrashGameError = state.value

private fun setGameError(state: MutableState<CrashGameError>, value: CrashGameError) {
    state.value = value
}

private fun getMaxOffset(state: MutableState<Dp>): Dp = state.value

private fun setMaxOffset(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun getContainerHeight(state: MutableState<Dp>): Dp = state.value

private fun setContainerHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun getThirdHeight(state: MutableState<Dp>): Dp = state.value

private fun setThirdHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun getFourthHeight(state: MutableState<Dp>): Dp = state.value

private fun setFourthHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun getFifthHeight(state: MutableState<Dp>): Dp = state.value

private fun setFifthHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun getSixthHeight(state: MutableState<Dp>): Dp = state.value

private fun setSixthHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

// Container height minus the two derived heights, plus the extra offset; the cap is returned
// when the difference (without the extra offset) exceeds it.
private fun computeClampedOffset(
    extraOffset: Dp,
    containerHeight: MutableState<Dp>,
    secondDerived: State<Dp>,
    firstDerived: State<Dp>,
    maxOffset: MutableState<Dp>,
): Dp {
    // Example: container 800, second 200 and first 48 give available = 552. With a cap of 500 the
    // result is 500 and extraOffset is ignored. With a cap of 600 the result is 552 plus
    // extraOffset, which can end up above the cap.
    val available = getContainerHeight(containerHeight) - (readSecondDerived(secondDerived) + readFirstDerived(firstDerived))
    return if (available > getMaxOffset(maxOffset)) getMaxOffset(maxOffset) else available + extraOffset
}

/**
 * The else branch of the if holds 0.dp + extraOffset, so WoulibCup adds 22.dp without extraOffset
 * and other game types add only extraOffset. Example: container 800, third 400, first 48 and extra
 * 16 give 464 outside WoulibCup and 470 in WoulibCup.
 */
private fun computeSheetOffset(
    viewState: CrashViewState,
    extraOffset: Dp,
    containerHeight: MutableState<Dp>,
    thirdDerived: State<Dp>,
    firstDerived: State<Dp>,
): Dp =
    getContainerHeight(containerHeight) - readThirdDerived(thirdDerived) + readFirstDerived(firstDerived) +
        (if (viewState.gameType == CrashGameType.WoulibCup) 22.dp else 0.dp + extraOffset)

private fun getSheetValue(state: MutableState<SheetValue>): SheetValue = state.value

private fun getSeventhHeight(state: MutableState<Dp>): Dp = state.value

private fun setSeventhHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

/**
 * Subtracts extraOffset and, in WoulibCup, another 22.dp. Example: third 400 and extra 16 give
 * 384, or 362 in WoulibCup.
 */
private fun computeSheetHeight(extraOffset: Dp, viewState: CrashViewState, thirdDerived: State<Dp>): Dp =
    readThirdDerived(thirdDerived) - extraOffset -
        (if (viewState.gameType == CrashGameType.WoulibCup) 22 else 0).dp

private fun getEighthHeight(state: MutableState<Dp>): Dp = state.value

private fun setEighthHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

@Composable
private fun Preview() {
    MBAppTheme {
    }
}

private fun setSheetValue(state: MutableState<SheetValue>, value: SheetValue) {
    state.value = value
}

private fun readFirstDerived(state: State<Dp>): Dp = state.value

private fun readSecondDerived(state: State<Dp>): Dp = state.value

private fun readThirdDerived(state: State<Dp>): Dp = state.value

private fun readFourthDerived(state: State<Dp>): Dp = state.value

private fun readFifthDerived(state: State<Dp>): Dp = state.value

private fun readSixthDerived(state: State<Dp>): Dp = state.value

private fun readSeventhDerived(state: State<Dp>): Dp = state.value

private fun readDerivedFloat(state: State<Float>): Float = state.value
