/*
 * Runs a scene on its own render thread: resume starts a thread that loops update then draw until
 * pause clears the running flag and joins it. Passing new descriptions through
 * updateLayersAndSprites, or any measure pass, resets the resource state to NotLoaded, and the
 * next update on the render thread decodes bitmaps sized to the measured scene and rebuilds
 * layers, sprites, actors and the character prototype. The state setter pushes the scene state to
 * every loaded layer and actor, and update advances them only while Running, using the fps
 * measured on earlier frames. Drawing goes back to front: backgrounds, sprites, jumping
 * characters, actors, smoke, then foregrounds.
 */
package com.belbetec.game.woulib.screen.home.scene

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibCarSmokeActor
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibJumpingCharacterActor
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState
import com.belbetec.util.decodeSampledBitmapFromResource
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.Delegates
import kotlin.system.measureTimeMillis

class WoulibSceneView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : SurfaceView(context, attrs, defStyleAttr), Runnable {

	/**
	 * Called on whichever thread assigns the state: the render thread for Loading and Loaded, the
	 * calling thread for NotLoaded.
	 */
	var onResourcesLoadingStateChanged: ((WoulibResourcesLoadingState) -> Unit)? = null
	
	/**
	 * Volatile so the render thread sees the false written by pause and leaves its loop.
	 */
	@Volatile
	private var running: Boolean = false
	
	/**
	 * Copy-on-write lists let the render thread iterate while other threads add jumpers or iterate
	 * in the state setter, without a ConcurrentModificationException.
	 */
	private val backgrounds: CopyOnWriteArrayList<WoulibSceneLayer> = CopyOnWriteArrayList()
	private val foregrounds: CopyOnWriteArrayList<WoulibSceneLayer> = CopyOnWriteArrayList()
	private val sprites: CopyOnWriteArrayList<WoulibSceneSprite> = CopyOnWriteArrayList()
	private val actors: CopyOnWriteArrayList<WoulibSceneActor> = CopyOnWriteArrayList()
	private val jumpers: CopyOnWriteArrayList<WoulibJumpingCharacterActor> = CopyOnWriteArrayList()
	
	/**
	 * Holds no bitmaps until resources load; addJumpingCharacter returns early while the list is
	 * empty.
	 */
	private var jumpingCharacterPrototype = WoulibJumpingCharacterPrototype(emptyList(), 0)
	private var smoke: WoulibCarSmokeActor? = null
	
	private val paintBitmap = Paint()
	/**
	 * Set once, so the transparent background is posted only on the first frame drawn after
	 * loading.
	 */
	private var backgroundCleared = false
	
	private var gameThread: Thread? = null
	private var backgroundDescriptions: List<WoulibSceneLayerDescription> = listOf()
	private var foregroundDescriptions: List<WoulibSceneLayerDescription> = listOf()
	private var spriteDescriptions: List<WoulibSceneSpriteDescription> = listOf()
	private var actorsDescriptions: List<WoulibSceneActorDescription> = listOf()
	private var jumpingCharacterDescription: WoulibSceneJumpingCharacterDescription =
		WoulibSceneJumpingCharacterDescription(0f, 0f, 0f)
	
	private var smokeBitmap: Bitmap? = null
	
	/**
	 * The callback fires on every assignment, including repeated NotLoaded assignments.
	 */
	private var resourceState: WoulibResourcesLoadingState by Delegates.observable(
		WoulibResourcesLoadingState.NotLoaded
	) { _, _, state ->
		onResourcesLoadingStateChanged?.invoke(state)
	}
	
	/**
	 * stateLock guards resource state changes made from outside the render thread; smokeLock keeps
	 * playSmoke, the settled-smoke cleanup and drawSmoke from interleaving.
	 */
	private val stateLock = Any()
	private val smokeLock = Any()
	
	/**
	 * Only stores descriptions; bitmaps are rebuilt by the render thread on its next update
	 * because the state goes back to NotLoaded.
	 */
	fun updateLayersAndSprites(sceneInfo: WoulibSceneInfo) {
		backgroundDescriptions = sceneInfo.backgrounds
		foregroundDescriptions = sceneInfo.foregrounds
		spriteDescriptions = sceneInfo.sprites
		actorsDescriptions = sceneInfo.actors
		jumpingCharacterDescription = sceneInfo.jumpingCharacter
		synchronized(stateLock) { resourceState = WoulibResourcesLoadingState.NotLoaded }
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// Resizes sceneRect in place, so actors that were handed this same Rect object see the new
		// size.
		sceneRect.right = measuredWidth
		sceneRect.bottom = measuredHeight
		sceneRectFlow.tryEmit(measuredHeight)
		Log.d("WWW", "onMeasure: $measuredWidth $measuredHeight $sceneRect")
		synchronized(stateLock) { resourceState = WoulibResourcesLoadingState.NotLoaded }
	}
	
	@Synchronized
	private fun reloadLayersAndSprites() {
		// Returning here leaves the state NotLoaded, so loading is retried on every frame until
		// the view has a size.
		if (measuredHeight == 0 || measuredWidth == 0) return
		if (sceneRect.width() == 0) return
		if (sceneRect.height() == 0) return
		
		if (resourceState == WoulibResourcesLoadingState.NotLoaded) {
			resourceState = WoulibResourcesLoadingState.Loading
			Log.d("Woulib", "Loading resources")
			backgrounds.clear()
			foregrounds.clear()
			sprites.clear()
			actors.clear()
			
			val loadingTime = measureTimeMillis {
				
				// Character size is 23% of the scene width, for example 1080 px gives 248 px, and
				// decoding asks for bounds four times that, 992 by 992.
				val desiredCharSize = (sceneRect.width() * 0.23f).toInt()
				val characterBitmaps = possibleCharacters.map {
					decodeSampledBitmapFromResource(
						context.resources, it, desiredCharSize * 4, desiredCharSize * 4
					)
				}
				jumpingCharacterPrototype = WoulibJumpingCharacterPrototype(
					characterBitmaps,
					desiredCharSize
				)
				
				// With a 1080 px width this gives 432 px, so the decode is requested at 1728 by
				// 9072.
				val desiredSmokeSize = (sceneRect.width() * 0.4f).toInt()
				smokeBitmap = decodeSampledBitmapFromResource(
					context.resources, R.drawable.jeep_fire_smoke_01,
					desiredSmokeSize * 4, desiredSmokeSize * 21
				)
				
				backgroundDescriptions.forEach {
					backgrounds.add(
						it.toParallaxLayer(
							context,
							sceneRect.width(),
							sceneRect.height()
						)
					)
				}
				foregroundDescriptions.forEach {
					foregrounds.add(
						it.toParallaxLayer(
							context,
							sceneRect.width(),
							sceneRect.height()
						)
					)
				}
				spriteDescriptions.forEach { sprites.add(it.toParallaxLayer(context)) }
				actorsDescriptions.forEach { actors.add(it.toParallaxLayer(context)) }
				
			}
			Log.d("Woulib", "Loaded bitmaps in : ${loadingTime / 1000f}sec")
			
			// Promotes to Loaded only if nothing reset the state during loading; after such a
			// reset it stays NotLoaded and the next frame reloads with the newer descriptions or
			// size.
			synchronized(stateLock) {
				if (resourceState == WoulibResourcesLoadingState.Loading) {
					resourceState = WoulibResourcesLoadingState.Loaded(loadingTime)
				}
			}
		}
	}
	
	override fun run() {
		
		// fps is 1000 divided by the update-plus-draw time, so a 16 ms frame gives 62; frames
		// under 1 ms keep the previous fps, which avoids dividing by zero.
		while (running) {
			var lastFrame = System.currentTimeMillis()
			update()
			draw()
			val currentFrameCompleted = System.currentTimeMillis()
			val frameRenderTime = currentFrameCompleted - lastFrame
			if (frameRenderTime < 1) //frame too fast to get correct measurement
				continue
			else fps = 1000 / (frameRenderTime)
		}
	}
	
	/**
	 * Order per frame: load if needed, drop settled smoke, advance everything only while Running,
	 * then drop settled jumpers.
	 */
	private fun update() {
		reloadLayersAndSprites()
		
		synchronized(smokeLock) {
			if (smoke?.animationState == WoulibCarSmokeActor.State.Settled) {
				smoke?.dispose()
				smoke = null
			}
		}
		// Crashed and Idle both freeze motion, but the removal of settled jumpers below still
		// runs.
		if (state == WoulibSceneActorState.Crashed) {
			// nothing to move
		} else when (state) {
			is WoulibSceneActorState.Running -> {
				backgrounds.forEach {
					it.update(fps)
				}
				foregrounds.forEach {
					it.update(fps)
				}
				sprites.forEach {
					it.update(fps)
				}
				actors.forEach {
					it.update(fps)
				}
				jumpers.forEach { it.update(fps) }
				smoke?.update(fps)
			}
			
			WoulibSceneActorState.Idle -> {
			}
		}
		jumpers.removeAll { it.characterState == WoulibJumpingCharacterActor.State.Settled }
	}
	
	/**
	 * Sprites are not handed the state; they only move during Running updates.
	 */
	var state: WoulibSceneActorState = WoulibSceneActorState.Idle
		set(value) {
			field = value
			actors.forEach {
				it.setState(value)
			}
			backgrounds.forEach {
				it.setState(value)
			}
			foregrounds.forEach {
				it.setState(value)
			}
			jumpers.forEach {
				it.setState(value)
			}
			smoke?.setState(value)
			invalidate()
		}
	
	/**
	 * Starts at 1 so update and draw receive a nonzero value before the first frame is measured.
	 */
	var fps: Long = 1
	
	@SuppressLint("WrongCall")
	private fun draw() {
		// The repeated validity checks stop drawing further layers if the surface goes away
		// mid-frame, while the locked canvas is still unlocked and posted.
		if (holder.surface.isValid) {
			if (resourceState is WoulibResourcesLoadingState.Loaded && !backgroundCleared) {
				backgroundCleared = true
				// The background colour must be changed on the UI thread, so it is posted through
				// the view's handler.
				handler.post {
					setBackgroundColor(Color.TRANSPARENT)
				}
			}
			val canvas = holder.lockCanvas()
			if (holder.surface.isValid) {
				drawLayers(canvas, backgrounds)
			}
			if (holder.surface.isValid) {
				drawSprites(canvas, sprites)
			}
			
			if (holder.surface.isValid) {
				drawJumpingChars(canvas, jumpers)
			}
			if (holder.surface.isValid) {
				drawActors(canvas, actors)
			}
			if (holder.surface.isValid) {
				synchronized(smokeLock) { drawSmoke(canvas, smoke) }
			}
			
			
			if (holder.surface.isValid) {
				drawLayers(canvas, foregrounds)
			}
			
			
			holder.unlockCanvasAndPost(canvas)
		}
	}
	
	private val spriteMatrix = Matrix()
	/**
	 * Sprite coordinates are fractions of the view size, so x 0.5 on a 1080 px view translates to
	 * 540 px; the rotation is pre-applied around the sprite's own centre before that translation.
	 */
	private fun drawSprites(canvas: Canvas, sprites: List<WoulibSceneSprite>) {
		sprites.forEach {
			val widthCoord = it.coordinateX
			val heightCoord = it.coordinateY
			val destBitmap = Rect(0, 0, it.width, it.height)
			spriteMatrix.reset()
			spriteMatrix.setTranslate(widthCoord * width, heightCoord * height)
			spriteMatrix.preRotate(it.angle, it.width / 2f, it.height / 2f)
			
			// restoreToCount undoes the concat even if drawBitmap throws, so later sprites are not
			// drawn with this matrix.
			val save = canvas.save()
			canvas.concat(spriteMatrix)
			try {
				canvas.drawBitmap(it.bitmap, null, destBitmap, paintBitmap)
			} finally {
				canvas.restoreToCount(save)
			}
		}
	}
	
	private fun drawActors(
		canvas: Canvas, actors: List<WoulibSceneActor>
	) {
		actors.forEach {
			it.draw(canvas, sceneRect, fps)
		}
	}
	
	private val sceneRect = Rect()
	private fun drawSmoke(canvas: Canvas, smoke: WoulibCarSmokeActor?) {
		smoke?.draw(canvas, sceneRect, fps)
	}
	
	private fun drawJumpingChars(canvas: Canvas, actors: List<WoulibJumpingCharacterActor>) {
		actors.forEach {
			it.draw(canvas, sceneRect, fps)
		}
	}
	
	private val rectSrcLeft = Rect()
	private val rectDstLeft = Rect()
	private val rectSrcRight = Rect()
	private val rectDstRight = Rect()
	
	/**
	 * Draws each layer horizontally wrapped: with width 1000 and xClip 300, source 700..1000 goes
	 * to destination 0..300 and source 0..700 goes to 300..1000, spanning startY to endY
	 * vertically.
	 */
	private fun drawLayers(canvas: Canvas, layers: List<WoulibSceneLayer>) {
		layers.forEach {
			rectSrcLeft.left = it.width - it.xClip
			rectSrcLeft.top = 0
			rectSrcLeft.right = it.width
			rectSrcLeft.bottom = it.height
			
			rectDstLeft.left = 0
			rectDstLeft.top = it.startY
			rectDstLeft.right = it.xClip
			rectDstLeft.bottom = it.endY
			
			rectSrcRight.left = 0
			rectSrcRight.top = 0
			rectSrcRight.right = it.width - it.xClip
			rectSrcRight.bottom = it.height
			
			rectDstRight.left = it.xClip
			rectDstRight.top = it.startY
			rectDstRight.right = it.width
			rectDstRight.bottom = it.endY
			
			if (it.rotation == 0f) {
				canvas.drawBitmap(it.bitmap, rectSrcLeft, rectDstLeft, paintBitmap)
				canvas.drawBitmap(it.bitmap, rectSrcRight, rectDstRight, paintBitmap)
			} else {
				// The rotation is about the canvas origin, and the save keeps it from leaking into
				// the next layer.
				val save = canvas.save()
				try {
					canvas.rotate(it.rotation)
					canvas.drawBitmap(it.bitmap, rectSrcLeft, rectDstLeft, paintBitmap)
					canvas.drawBitmap(it.bitmap, rectSrcRight, rectDstRight, paintBitmap)
				} finally {
					canvas.restoreToCount(save)
				}
			}
		}
	}
	
	/**
	 * Blocks the caller until the render loop finishes its current frame; an interrupt while
	 * waiting is swallowed.
	 */
	fun pause() {
		running = false
		try {
			gameThread?.join()
		} catch (e: InterruptedException) {
		}
	}
	
	/**
	 * Each call creates and starts a new thread.
	 */
	fun resume() {
		running = true
		gameThread = Thread(this)
		gameThread?.start()
	}
	
	companion object {
		/**
		 * Each jumper gets one of these, chosen at random from the decoded bitmaps.
		 */
		private val possibleCharacters = listOf(
			R.drawable.woulib_char_1,
			R.drawable.woulib_char_2,
			R.drawable.woulib_char_3,
			R.drawable.woulib_char_4,
			R.drawable.woulib_char_5,
		)
	}
	
	fun addJumpingCharacter() {
		if (jumpingCharacterPrototype.charactersBitmaps.isEmpty()) return
		jumpers.add(
			WoulibJumpingCharacterActor(
				jumpingCharacterPrototype.charactersBitmaps.random(),
				jumpingCharacterDescription.coordinateX,
				jumpingCharacterDescription.coordinateY,
				jumpingCharacterDescription.speed,
				sceneRect,
				jumpingCharacterPrototype.characterSize
			)
		)
	}
	
	/**
	 * Replaces any smoke already playing; if the smoke bitmap has not loaded yet, nothing is
	 * played.
	 */
	fun playSmoke() {
		synchronized(smokeLock) {
			smoke?.dispose()
			smoke = null
			val smokeBitmap = smokeBitmap ?: return
			smoke = WoulibCarSmokeActor(
				smokeBitmap,
				0.38f,
				0.2f,
				sceneRect
			)
		}
	}
	
	/**
	 * Holds the last measured height, starting at 0 before the first measure.
	 */
	val sceneRectFlow = MutableStateFlow(0)
}
