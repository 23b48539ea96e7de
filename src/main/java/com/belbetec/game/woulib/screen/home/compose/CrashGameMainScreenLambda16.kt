package com.belbetec.game.woulib.screen.home.compose

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.screen.home.CrashViewState
import com.belbetec.game.woulib.screen.home.game.CrashSceneGame
import com.belbetec.game.woulib.screen.home.game.scene.SceneTheme
import kotlin.jvm.functions.Function2

/**
 * Holds every argument for crashGameMainScreenContent so the content can be invoked again later
 * with the same values. The fields are passed by position, so their order must match that
 * function's parameters.
 */
class CrashGameMainScreenLambda16(
    val coins: View,
    val rating: CrashSceneGame?,
    val gleam: PaddingValues,
    val bonus: List<CrashBetItem>,
    val leaderboard: List<CrashLeaderboardItem>,
    val review: (CrashGameAction) -> Unit,
    val additionalOffset: Long,
    val icon: WoulibGameState,
    val headerBackgroundColor: CrashViewState,
    val iconVisible: SceneTheme,
    val buttonContentColor: WoulibConnectionState,
    val backdropOffsetFraction: Float,
    val contentOffsetFraction: Int,
    val shutter: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Only the composer and the changed flags come from the caller. Everything else is the
        // captured state.
        crashGameMainScreenContent(
            coins,
            rating,
            gleam,
            bonus,
            leaderboard,
            review,
            additionalOffset,
            icon,
            headerBackgroundColor,
            iconVisible,
            buttonContentColor,
            backdropOffsetFraction,
            contentOffsetFraction,
            shutter,
            composer,
            changed,
        )
    }
}
