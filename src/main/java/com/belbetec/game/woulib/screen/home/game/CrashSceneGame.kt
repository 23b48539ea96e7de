/*
 * Lets a host drive a crash scene through run state, jumps, multiplier, theme and asset-loading
 * progress.
 */
package com.belbetec.game.woulib.screen.home.game

import com.belbetec.game.woulib.screen.home.game.scene.SceneTheme
import kotlinx.coroutines.flow.Flow

interface CrashSceneGame {
    var isRunning:Boolean
    fun jump()
    fun updateMultiplier(multiplier: Float)
    fun updateTheme(sceneGame: SceneTheme)
    val loadingResourceProgress: Flow<Float>
}
