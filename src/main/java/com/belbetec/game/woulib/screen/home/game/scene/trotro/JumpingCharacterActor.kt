/*
 * Plays one character's sprite animation through a chain of states and slides the character left
 * across the screen. create() must run first: it gets the atlas from the AssetManager, blocking to
 * load it if needed, and cuts its regions into one Animation per state using the frame ranges in
 * atlas. jump() then queues timed actions that move state from JumpingOut to LandingOnTheGround to
 * MovingOut. Each of those steps resets stateTime, so draw() starts the matching animation from
 * its first frame. act() advances stateTime, shifts x during the last two states, and removes the
 * actor once it is fully off the left edge; switching isRunning from true to false fades it out
 * instead.
 */
package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction
import com.badlogic.gdx.utils.Disposable
import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype
import com.belbetec.game.woulib.screen.home.game.normalizeMultiplier
import com.belbetec.game.woulib.screen.home.game.scene.SpeedMultiplierActor
import ktx.collections.toGdxArray
import kotlin.properties.Delegates

class JumpingCharacterActor(
    val charName: String,
    private val initialPosX: Float,
    private val initialPosY: Float,
    private val width: Float,
    private val height: Float,
    private val animationSpeed: Float,
    private val atlas: JumpingCharacterPrototype.Atlas,
    val type: JumpingCharacterPrototype.Type,
    private val movingSpeedMultiplier: Float = 1f,
    private val assetManager: AssetManager
):  Actor(), SpeedMultiplierActor, Disposable {
    /**
     * Read on every act() call and passed through normalizeMultiplier() to scale the horizontal
     * movement rate.
     */
    override var speed: Float = 1f;

    enum class State {
        Idle,
        JumpingOut,
        LandingOnTheGround,
        MovingOut,
        Stopped
    }

    /**
     * These stay null until create() runs; draw() uses a safe call, so nothing is drawn before
     * then.
     */
    private var animationIdle: Animation<TextureRegion>? = null
    private var animationJumpingOut: Animation<TextureRegion>? = null
    private var animationLandingOnTheGround: Animation<TextureRegion>? = null
    private var animationMovingOut: Animation<TextureRegion>? = null

    /**
     * Seconds since the current state began; create() and every state change queued by jump()
     * reset it to 0.
     */
    private var stateTime: Float = 0f;
    private var state: State = State.Idle;

    // Stopping a running character fades it out and removes it from the stage
    override var isRunning: Boolean by Delegates.observable(false) { prop, oldValue, newValue ->
        if (oldValue && !newValue) {
            // Drops any pending jump() steps so they cannot change the state while the fade-out
            // runs.
            clearActions();
            this.addAction(Actions.sequence(
                Actions.fadeOut(1f, Interpolation.linear),
                Actions.delay(1f),
                Actions.removeActor()
            ))
        }
    }

    fun create() {
        val fileName = atlas.spriteFileName;
        val atlas = if (assetManager.isLoaded(fileName)) {
            assetManager.get<TextureAtlas>(fileName, TextureAtlas::class.java);
        } else {
            assetManager.load(fileName, TextureAtlas::class.java);
            assetManager.finishLoadingAsset<TextureAtlas>(fileName);
            assetManager.get<TextureAtlas>(fileName, TextureAtlas::class.java);
        }

        // Each IntRange picks an inclusive run of atlas regions by index, so 1..55 gives 55
        // frames.
        val allFrames = atlas.regions;

        this.animationIdle = Animation(
            animationSpeed,
            allFrames.items.slice(this@JumpingCharacterActor.atlas.idleFrames).toGdxArray()
        );

        this.animationJumpingOut = Animation(
            animationSpeed,
            allFrames.items.slice(this@JumpingCharacterActor.atlas.jumpingOutFrames).toGdxArray()
        );

        this.animationLandingOnTheGround = Animation(
            animationSpeed,
            allFrames.items.slice(this@JumpingCharacterActor.atlas.landingOnTheGroundFrames).toGdxArray()
        );

        this.animationMovingOut = Animation(
            animationSpeed,
            allFrames.items.slice(this@JumpingCharacterActor.atlas.movingOutFrames).toGdxArray()
        );

        this.stateTime = 0f;
        this.setPosition(this.initialPosX, this.initialPosY);
    }

    /**
     * Each delay equals animationSpeed times the phase's frame count, so a phase lasts as long as
     * its animation: 0.033 × 55 frames = 1.815 s of JumpingOut for character 01.
     */
    fun jump() {
        val rootSequence = SequenceAction();

        val jumpingOut = RunnableAction();
        jumpingOut.setRunnable {
            this.state = State.JumpingOut;
            this.stateTime = 0f;
        }
        rootSequence.addAction(jumpingOut)
        rootSequence.addAction(
            DelayAction(
                (this.animationSpeed * this.atlas.jumpingOutFrames.count())
            )
        )

        val landing = RunnableAction();
        landing.setRunnable {
            this.state = State.LandingOnTheGround;
            this.stateTime = 0f;
        }
        rootSequence.addAction(landing)

        val rFrameRange = this.atlas.landingOnTheGroundFrames;
        // For a 56..72 range (17 frames) at 0.033 this is 0.561 s of landing before MovingOut
        // begins.
        val rLandingTimeout = this.animationSpeed * rFrameRange.count();

        val movingOut = RunnableAction();
        movingOut.setRunnable {
            this.state = State.MovingOut;
            this.stateTime = 0f;
        }

        rootSequence.addAction(
            SequenceAction(
                DelayAction(rLandingTimeout),
                movingOut
            )
        )

        this.addAction(rootSequence);
    }

    override fun act(delta: Float) {
        // Actions run first, so a state change made this frame resets stateTime to 0 and the line
        // below then adds this frame's delta to it.
        super.act(delta);
        this.stateTime += delta;

        when (this.state) {
            State.LandingOnTheGround -> {
                // Base rates are 130 px/s while landing and 160 px/s while moving out. With a
                // movingSpeedMultiplier of 2.25, landing becomes 292.5 px/s before the speed
                // factor is applied.
                val relativeSpeed = 130f * this.speed.normalizeMultiplier();
                this.x -= relativeSpeed * delta * this.movingSpeedMultiplier;
            }
            State.MovingOut -> {
                val relativeSpeed = 160f * this.speed.normalizeMultiplier();
                this.x -= relativeSpeed * delta * this.movingSpeedMultiplier;
            }
            else -> {}
        }

        // The sprite's right edge has passed x = 0 once x is below -width.
        if (this.x < -this.width) {
            this.remove();
        }
    }

    override fun draw(batch: Batch?, parentAlpha: Float) {
        super.draw(batch, parentAlpha);

        val animation = when (this.state) {
            State.Idle -> animationIdle
            State.JumpingOut -> animationJumpingOut
            State.LandingOnTheGround -> animationLandingOnTheGround
            State.MovingOut -> animationMovingOut
            // Stopped reuses the idle frames.
            State.Stopped -> animationIdle
        }

        // A non-looping animation holds on its last frame after it ends, so JumpingOut and landing
        // freeze on their final pose if their state outlasts them.
        val isLooping = when (this.state) {
            State.Idle -> true
            State.JumpingOut -> false
            State.LandingOnTheGround -> false
            State.MovingOut -> true
            State.Stopped -> false
        }

        if (batch == null) {
            return;
        }

        val originalColor = this.color.cpy();
        // The actor's alpha is multiplied into the batch colour, so the fade-out queued by
        // isRunning is visible.
        batch.color = Color(this.color.r, this.color.g, this.color.b, parentAlpha * this.color.a);

        val frame = animation?.getKeyFrame(stateTime, isLooping);
        if (frame != null) {
            batch.draw(frame, this.x, this.y, this.width, this.height);
        }

        // Leaves the batch tinted with the actor's RGB at full alpha.
        batch.color = Color(originalColor.r, originalColor.g, originalColor.b, 1f);
    }

    override fun dispose() {
    }
}
