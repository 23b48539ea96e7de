package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.woulib.manager.CrashGameError
import com.belbetec.game.woulib.screen.home.CrashGameLifecycle
import com.belbetec.game.woulib.screen.home.CrashViewState
import com.belbetec.game.woulib.screen.home.scene.WoulibSceneActorState
import com.belbetec.playerapp.base.api.model.CrashGameType

// State accessors and offset calculations used by CrashGameMainScreen, which is declared elsewhere in this file.

private fun getFirstFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing value schedules recomposition of every reader; writing an equal value has no effect
 * under the default structural equality policy.
 */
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
    // Example: container 800dp, second 200dp, first 100dp gives 500dp. With a 400dp cap the result
    // is 400dp and extraOffset is dropped; with a 600dp cap it is 500dp plus extraOffset. Only the
    // pre-offset value is compared, so 390dp with a 400dp cap and 20dp extra returns 410dp.
    val available = getContainerHeight(containerHeight) - (readSecondDerived(secondDerived) + readFirstDerived(firstDerived))
    return if (available > getMaxOffset(maxOffset)) getMaxOffset(maxOffset) else available + extraOffset
}

/**
 * Outside WoulibCup: container 800dp, third 300dp, first 40dp, extra 10dp gives 550dp.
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
 * Nothing clamps the result, so it goes negative once extraOffset and the WoulibCup 22dp exceed
 * the third height. Example: third 300dp, extra 10dp, WoulibCup gives 268dp.
 */
private fun computeSheetHeight(extraOffset: Dp, viewState: CrashViewState, thirdDerived: State<Dp>): Dp =
    readThirdDerived(thirdDerived) - extraOffset -
        (if (viewState.gameType == CrashGameType.WoulibCup) 22 else 0).dp

private fun getEighthHeight(state: MutableState<Dp>): Dp = state.value

private fun setEighthHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

/**
 * The theme wrapper has no content, so a preview shows only the theme surface.
 */
@Composable
private fun Preview() {
    MBAppTheme {
    }
}

private fun setSheetValue(state: MutableState<SheetValue>, value: SheetValue) {
    state.value = value
}

/**
 * Reading value during composition or inside a derived state registers a dependency, so callers
 * refresh when this state changes.
 */
private fun readFirstDerived(state: State<Dp>): Dp = state.value

private fun readSecondDerived(state: State<Dp>): Dp = state.value

private fun readThirdDerived(state: State<Dp>): Dp = state.value

private fun readFourthDerived(state: State<Dp>): Dp = state.value

private fun readFifthDerived(state: State<Dp>): Dp = state.value

private fun readSixthDerived(state: State<Dp>): Dp = state.value

private fun readSeventhDerived(state: State<Dp>): Dp = state.value

private fun readDerivedFloat(state: State<Float>): Float = state.value
