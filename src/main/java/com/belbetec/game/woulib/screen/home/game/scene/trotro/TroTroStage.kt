/*
 * Builds the scene in which passengers jump onto a trotro truck, using the layer, truck and
 * character data in SceneTroTroMain. loadResources queues every texture and atlas that data names
 * on the shared AssetManager, and initStage must run after those assets are loaded, because it
 * builds actors from them. initStage adds the background parallax, the trucks and the foreground
 * parallax in that order, and scene2d draws later children on top. Character actors are created
 * only on demand: a two-slot queue is refilled after each jump, alternating Sitting and Standing
 * types.
 */
package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.Queue
import com.badlogic.gdx.utils.viewport.Viewport
import com.belbetec.game.woulib.screen.home.game.CrashGameStage
import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActor
import com.belbetec.game.woulib.screen.home.game.parallax.ParallaxLayersActor

class TroTroStage(
    viewport: Viewport,
    assetManager: AssetManager,
) : CrashGameStage(
    viewport = viewport,
    assetManager = assetManager,
) {

    private val sceneDescription = SceneTroTroMain
    /**
     * Holds at most two waiting characters. The head is the next one to jump, and
     * prepareNextJumpCharacter refills it back to two.
     */
    private var nextCharacterActors = Queue<JumpingCharacterActor>()

    /**
     * Only queues the loads here. The assets become usable once the AssetManager finishes loading,
     * which initStage relies on.
     */
    override fun loadResources() {
        sceneDescription.backgroundLayers.forEach {
            assetManager.load(AssetDescriptor(it.spriteFileName, Texture::class.java))
        }
        sceneDescription.foregroundLayers.forEach {
            assetManager.load(AssetDescriptor(it.spriteFileName, Texture::class.java))
        }
        sceneDescription.trucks.forEach { descr ->
            assetManager.load(AssetDescriptor(descr.cabSpriteFileName, Texture::class.java))
            descr.wheels.forEach { wheelDescr ->
                assetManager.load(AssetDescriptor(wheelDescr.spriteFileName, Texture::class.java))
            }
            assetManager.load(
                AssetDescriptor<TextureAtlas>(
                    descr.smoke.spriteFileName,
                    TextureAtlas::class.java
                )
            )
        }
        sceneDescription.possibleCharacters.forEach {
            assetManager.load(
                AssetDescriptor<TextureAtlas>(
                    it.spriteInfo.spriteFileName,
                    TextureAtlas::class.java
                )
            )
        }
    }

    override fun initStage() {
        // Speed 0 keeps the parallax layers still. The background is added first, so it is drawn
        // beneath everything else.
        val backLayers = ParallaxLayersActor(
            layers = sceneDescription
                .backgroundLayers,
            assetManager = assetManager
        ).apply {
            setSize(
                this@TroTroStage.width,
                this@TroTroStage.height
            )
            setSpeed(0.0f)
        }
        addActor(backLayers)

        sceneDescription.trucks.forEach { vehicleActorPrototype ->
            addActor(
                VehicleActor(
                    vehicleActorPrototype.cabSpriteFileName,
                    vehicleActorPrototype.wheels,
                    vehicleActorPrototype.smoke,
                    assetManager
                ).apply {
                    setPosition(
                        vehicleActorPrototype.initialPosX * this@TroTroStage.width,
                        vehicleActorPrototype.initialPosY * this@TroTroStage.height
                    )
                    setSize(
                        vehicleActorPrototype.width,
                        vehicleActorPrototype.height
                    )
                    this.create()
                }
            )
        }
        // This is added after the trucks, so the foreground layers are drawn over them.
        val frontLayers = ParallaxLayersActor(
            layers = sceneDescription.foregroundLayers,
            assetManager = assetManager
        ).apply {
            setSize(
                this@TroTroStage.width,
                this@TroTroStage.height
            )
            setSpeed(0.0f)

        }
        addActor(frontLayers)
        // Set only after every actor has been added.
        isInitializedInt = true
    }

    /**
     * Turns prototype data into a live actor that already moves at the current scene speed. The
     * actor is created and put on the scene at the moment it joins the queue, not when it jumps.
     */
    private fun convert(jumpCharacterPrototype: JumpingCharacterPrototype): JumpingCharacterActor {
        return JumpingCharacterActor(
            charName = jumpCharacterPrototype.charName,
            initialPosX = jumpCharacterPrototype.initialPosX,
            initialPosY = jumpCharacterPrototype.initialPosY,
            width = jumpCharacterPrototype.width,
            height = jumpCharacterPrototype.height,
            animationSpeed = jumpCharacterPrototype.animationSpeed,
            atlas = jumpCharacterPrototype.spriteInfo,
            type = jumpCharacterPrototype.type,
            movingSpeedMultiplier = jumpCharacterPrototype.movingSpeedMultiplier,
            assetManager = assetManager,
        ).apply {
            create()
            setSpeed(sceneSpeed)
            addActor(this)
            // Moves the actor to index 2 among its parent's children, so it is drawn above the
            // first two children and below the ones after them.
            setZIndex(2)

        }
    }

    /**
     * Keeps drawing characters until the queue holds two. It excludes any character whose charName
     * matches a queued actor's name or the charName of jumpedChar. Example: on an empty queue, the
     * first pick is random, say a Sitting one, so the second pick must be Standing. After that
     * character jumps, the remaining Standing one is followed by a Sitting pick.
     */
    private fun prepareNextJumpCharacter(jumpedChar: JumpingCharacterActor?) {
        while (nextCharacterActors.size < 2) {
            val randomCharacter = sceneDescription
                .possibleCharacters
                .random()

            // The first slot has nothing to alternate against, so any type is allowed there.
            if (nextCharacterActors.isEmpty()) {
                nextCharacterActors.addLast(
                    convert(randomCharacter)
                )
                continue
            }
            val sitting = sceneDescription
                .possibleCharacters
                .filter {
                    it.type == JumpingCharacterPrototype.Type.Sitting
                }

            val standing = sceneDescription
                .possibleCharacters
                .filter {
                    it.type == JumpingCharacterPrototype.Type.Standing
                }

            // alternate sitting and standing characters
            val list = if (nextCharacterActors.last().type == JumpingCharacterPrototype.Type.Sitting) {
                standing
            } else {
                sitting
            }
            var element: JumpingCharacterPrototype
            // Retries until it finds a candidate that is neither already queued nor the character
            // that just jumped.
            do {
                element = list.random()
            } while (element.charName in nextCharacterActors.map { it.name } || element.charName == jumpedChar?.charName)

            nextCharacterActors.addLast(
                convert(element)
            )
        }
    }

    override fun jumpNextCharacter() {
        if (isDisposed) {
            return
        }

        // Throws if the queue is empty, so the queue must have been filled first, for example by
        // renderStage.
        val nextJumpActor = nextCharacterActors.removeFirst()

        nextJumpActor.jump()

        // Passes the jumper in so its charName cannot be picked straight away as the replacement.
        this.prepareNextJumpCharacter(nextJumpActor)
    }

    override fun actStage(delta: Float) {
    }

    override fun renderStage() {
        if (isDisposed) {
            return
        }
        // Refills the queue lazily on the first frame, or whenever it has been emptied.
        if (nextCharacterActors.isEmpty()) {
            prepareNextJumpCharacter(null)
        }
    }

    override fun actorRemoved(actor: Actor) {
        (actor as? Disposable)?.dispose()
        super.actorRemoved(actor)
    }
}
