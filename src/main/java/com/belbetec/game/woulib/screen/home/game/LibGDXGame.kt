/*
 * Hosts one crash-scene stage at a time inside a libGDX game and drives it every frame.
 * updateTheme swaps the stage on the render thread. render then pumps the shared AssetManager and
 * reports its progress through loadingResourceProgress, drawing nothing until loading finishes.
 * After that it initialises the stage once, feeds it speed and run state, and acts and draws it.
 * The multiplier and run-flag setters only store their values, which take effect on the next
 * frame.
 */
package com.belbetec.game.woulib.screen.home.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.viewport.FillViewport
import com.badlogic.gdx.utils.viewport.ScalingViewport
import com.belbetec.game.woulib.screen.home.game.scene.SceneTheme
import com.belbetec.game.woulib.screen.home.game.scene.festival.SceneWoulibCarnival
import com.belbetec.game.woulib.screen.home.game.scene.regular.SceneWoulibRegular
import com.belbetec.game.woulib.screen.home.game.scene.regular.WoulibStage
import com.belbetec.game.woulib.screen.home.game.scene.trotro.TroTroStage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ktx.app.KtxGame
import ktx.app.KtxScreen

class LibGDXGame : KtxGame<KtxScreen>(), CrashSceneGame {

    private var currentTheme: SceneTheme? = null
    private var mainStage: CrashGameStage? = null
    override var isRunning = false
    /**
     * This becomes the stage speed only while isRunning is true; otherwise render passes 0.
     */
    private var multiplier = 1f
    private val _loadingResourceProgress = MutableStateFlow(0f)
    override val loadingResourceProgress: Flow<Float> = _loadingResourceProgress

    /**
     * Width divided by height, set in resize; render divides the camera's vertical centre by it.
     */
    private var aspect = 1.0f

    private val assetsManager = AssetManager()

    override fun jump(){
        mainStage?.jumpNextCharacter()
    }

    override fun updateMultiplier(multiplier: Float) {
        this.multiplier = multiplier
    }

    override fun updateTheme(sceneGame: SceneTheme) {
        if (currentTheme != sceneGame) {
            currentTheme = sceneGame
            // Dispose and rebuild run on the render thread between frames, so they do not
            // interleave with render; asking for the current theme again is ignored.
            Gdx.app.postRunnable {
                mainStage?.dispose()

                mainStage = when (sceneGame) {
                    SceneTheme.WoulibRegular -> WoulibStage(
                        ScalingViewport(
                            Scaling.fillX,
                            720f,
                            720f,
                        ),
                        assetsManager,
                        SceneWoulibRegular
                    )

                    SceneTheme.WoulibCarnival -> WoulibStage(
                        FillViewport(
                            720f,
                            720f,
                        ),
                        assetsManager,
                        SceneWoulibCarnival
                    )

                    SceneTheme.TroTroMain -> TroTroStage(
                        FillViewport(
                            720f,
                            720f,
                        ),
                        assetsManager
                    )
                }
                mainStage?.loadResources()
            }
        }
    }

    override fun create() {
        // Assets loading is asynchronous!


    }

    override fun render() {
        Gdx.gl.glClearColor(0.07f, 0.07f, 0.07f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        // update() returns true once the queue is empty, so while it is false the frame only
        // clears the screen and publishes progress.
        assetsManager.update().not().let {
            if (it) { //IF STILL LOADING ASSETS
                _loadingResourceProgress.value = assetsManager.progress
                return
            }
        }

        // For example, a 720x720 world at aspect 0.5 puts the camera at x 360, y 720.
        mainStage?.camera?.position?.set(
            (mainStage?.viewport?.worldWidth ?: 0f) / 2f,
            (mainStage?.viewport?.worldHeight ?: 0f) / 2f / aspect,
            0f
        )
        _loadingResourceProgress.value = 1f
        // A new stage's initStage runs only after every queued asset has loaded.
        if (mainStage?.isInitialized == false) {
            mainStage?.initStage()
        }

        val speed = if (isRunning) {
            multiplier
        } else {
            0f
        }

        if(mainStage?.isDisposed == true) return

        mainStage?.setSpeed(speed)

        mainStage?.isRunning = isRunning

        // act() without a delta uses the frame delta, which libGDX caps at 1/30 s.
        mainStage?.act()
        mainStage?.draw()
    }

    override fun dispose() {
        mainStage?.dispose()
        assetsManager.dispose()
    }

    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        aspect = width.toFloat() / height.toFloat()

        mainStage?.viewport?.update(width, height)
    }

}

/**
 * Returns an asset, loading it synchronously if needed, since finishLoadingAsset blocks the caller
 * until that file is loaded.
 */
fun <T : Any> AssetManager.getSafe(
    fileName: String,
    type: Class<T>
): T {
    return if (isLoaded(fileName)) get(fileName, type)
    else {
        load(fileName, type)
        finishLoadingAsset<T>(fileName)
        get(fileName, type)
    }
}
