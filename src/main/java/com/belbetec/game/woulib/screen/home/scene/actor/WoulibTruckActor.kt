/*
 * Draws a truck sprite as a cab bitmap plus two wheel bitmaps, placed and tilted within a scene
 * rectangle. update() only advances the shared rotationAngle, and only while the state is Running.
 * draw() reads that angle when it draws the wheels. draw() rotates the whole canvas around the
 * cab's centre by the actor's angle. Inside that transform, drawCab() and drawWheels() each add
 * their own translation, using the reused matrixSubSprite and rectDst. Each draw step restores the
 * canvas before returning.
 */
package com.belbetec.game.woulib.screen.home.scene.actor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect

import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.screen.home.scene.WoulibSceneActor
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState.Crashed
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState.Idle
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState.Running
import com.belbetec.util.orElse

class WoulibTruckActor(
	val context: Context,
	override val coordinateX: Float,
	override val coordinateY: Float,
	override val angle: Float,
	private val wheelSpinningSpeed: Float,
	private val wheelRadius: Float
) : WoulibSceneActor {

	/**
	 * Drawable resource ids for the three bitmaps, decoded once per actor at construction.
	 */
	companion object {
		private val SPRITE_CAB = R.drawable.woulib_truck
		private val SPRITE_BACK_WHEEL = R.drawable.woulib_back_wheel_dots
		private val SPRITE_FRONT_WHEEL = R.drawable.woulib_front_wheel_dots
	}

	/**
	 * Wheel angle in degrees, shared by both wheels. It keeps growing across frames and is never
	 * reset.
	 */
	private var rotationAngle = 0f
	/**
	 * These matrices are reused on every frame. Each use begins with reset() or setTranslate(), so
	 * no transform carries over from the previous frame.
	 */
	private val matrixSprite = Matrix()
	private val matrixSubSprite = Matrix()
	private val bitmapCab: Bitmap = BitmapFactory.decodeResource(context.resources, SPRITE_CAB)
	private val bitmapBackWheel: Bitmap = BitmapFactory.decodeResource(context.resources, SPRITE_BACK_WHEEL)
	private val bitmapFrontWheel: Bitmap = BitmapFactory.decodeResource(context.resources, SPRITE_FRONT_WHEEL)

	override var state: WoulibSceneActorState = Idle

	private val rectDst = Rect()

	/**
	 * Crashed and Idle leave rotationAngle unchanged, so the wheels freeze at whatever angle they
	 * last reached.
	 */
	override fun update(fps: Long) {
		state.run {
			when {
				this == Crashed || this == Idle -> Unit
				this is Running -> {
					// Wheels spin faster as the multiplier grows
					rotationAngle += wheelSpinningSpeed * (multiplier?.toFloat()?.getWoulibMultiplier()).orElse(1f)
				}
			}
		}
	}

	override fun draw(canvas: Canvas, sceneRect: Rect, fps: Long) {
		matrixSprite.reset()
		// coordinateX and coordinateY are fractions of the scene size. For example, 0.25 in a
		// 1080-px-wide scene gives x = 270 px.
		val actorPositionX = coordinateX * sceneRect.width()
		val actorPositionY = coordinateY * sceneRect.height()
		// The pivot is the cab's centre where it is placed in the scene, in scene pixels.
		matrixSprite.postRotate(angle, actorPositionX + bitmapCab.width/2f, actorPositionY + bitmapCab.height/2f)
		// The canvas is restored in finally, so the tilt never leaks into later actors even if a
		// draw call throws.
		val saveCount = canvas.save()
		canvas.concat(matrixSprite)
		try {
			when (state) {
				Crashed -> {
					drawCab(canvas, actorPositionX, actorPositionY)
					drawWheels(canvas, actorPositionX, actorPositionY)
				}
				Idle -> {
					drawCab(canvas, actorPositionX, actorPositionY)
					drawWheels(canvas, actorPositionX, actorPositionY)
				}
				is Running -> {
					drawCab(canvas, actorPositionX, actorPositionY)
					drawWheels(canvas, actorPositionX, actorPositionY)
				}
			}
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

	private fun drawCab(canvas: Canvas, actorPositionX: Float, actorPositionY: Float) {
		// The cab is drawn at its natural bitmap size. Only its position is scaled to the scene.
		rectDst.set(0, 0, bitmapCab.width, bitmapCab.height)
		matrixSubSprite.setTranslate(actorPositionX, actorPositionY)
		val saveCount = canvas.save()
		canvas.concat(matrixSubSprite)
		try {
			canvas.drawBitmap(bitmapCab, null, rectDst, null)
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

	private fun drawWheels(canvas: Canvas, actorPositionX: Float, actorPositionY: Float) {
		// wheelRadius is a fraction of the cab width, truncated to an int and used for both sides
		// of the square wheel. For example, 0.15 × 400 px gives a 60 × 60 square with its pivot at
		// 30.
		val calculatedRadius = (wheelRadius * bitmapCab.width).toInt()
		rectDst.set(0, 0, calculatedRadius, calculatedRadius)
		// The back wheel sits at 26.96% of the cab width and 75.86% of the cab height from the
		// cab's top-left corner.
		matrixSubSprite.setTranslate(actorPositionX + bitmapCab.width * 0.2696f, actorPositionY + bitmapCab.height * 0.7586f)
		val pivot = calculatedRadius / 2f
		// preRotate applies the spin in the wheel's own square, around its centre, before the
		// translation. Each wheel therefore turns in place.
		matrixSubSprite.preRotate(rotationAngle, pivot, pivot)
		var saveCount = canvas.save()
		canvas.concat(matrixSubSprite)
		try {
			canvas.drawBitmap(bitmapBackWheel, null, rectDst, null)
		} finally {
			canvas.restoreToCount(saveCount)
		}
		// setTranslate replaces the whole matrix and discards the back wheel's rotation, so the
		// front wheel must apply preRotate again.
		matrixSubSprite.setTranslate(actorPositionX + bitmapCab.width * 0.8253f, actorPositionY + bitmapCab.height * 0.7592f)
		matrixSubSprite.preRotate(rotationAngle, pivot, pivot)
		saveCount = canvas.save()
		canvas.concat(matrixSubSprite)
		try {
			canvas.drawBitmap(bitmapFrontWheel, null, rectDst, null)
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

}
