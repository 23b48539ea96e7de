/*
 * Wraps the main screen content call as a composable lambda object. The constructor captures every
 * argument, and each invoke forwards them in the same order to crashGameMainScreenContent,
 * followed by the Composer and the changed mask supplied at call time.
 */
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

class CrashGameMainScreenContentLambda(
    val sceneView: View,
    val newScene: CrashSceneGame?,
    val contentPaddings: PaddingValues,
    val bets: List<CrashBetItem>,
    val leaderboard: List<CrashLeaderboardItem>,
    val action: (CrashGameAction) -> Unit,
    val timeBetweenMultiplierUpdateMillis: Long,
    val gameState: WoulibGameState,
    val viewState: CrashViewState,
    val sceneTheme: SceneTheme,
    val connectionState: WoulibConnectionState,
    val loadingResourcesProgress: Float,
    val flags: Int,
    val secondFlags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The captured values are identical on every call, so only the composer and the changed mask
     * differ between invocations.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        crashGameMainScreenContent(
            sceneView,
            newScene,
            contentPaddings,
            bets,
            leaderboard,
            action,
            timeBetweenMultiplierUpdateMillis,
            gameState,
            viewState,
            sceneTheme,
            connectionState,
            loadingResourcesProgress,
            flags,
            secondFlags,
            composer,
            changed,
        )
    }
}
