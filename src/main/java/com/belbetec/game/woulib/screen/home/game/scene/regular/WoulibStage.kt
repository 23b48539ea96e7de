/*
 * Builds a still scene from a SceneDescription: background layers, trucks, foreground layers and
 * characters jumping in at random. loadResources queues every image and atlas the scene names with
 * the shared AssetManager, and initStage then builds actors that take that same manager and the
 * names of those files. Draw order comes from the order of addActor, so the background is added
 * first and the foreground last. Characters are added later by jumpNextCharacter, and any removed
 * actor that is Disposable is disposed.
 */
package com.belbetec.game.woulib.screen.home.game.scene.regular

import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.viewport.Viewport
import com.belbetec.game.woulib.screen.home.game.CrashGameStage
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActor
import com.belbetec.game.woulib.screen.home.game.parallax.ParallaxLayersActor
import com.belbetec.game.woulib.screen.home.game.scene.SceneDescription
import com.belbetec.game.woulib.screen.home.game.scene.trotro.JumpingCharacterActor

class WoulibStage(
    viewport: Viewport,
    assetManager: AssetManager,
    private val sceneDescription: SceneDescription
) : CrashGameStage(
    viewport = viewport,
    assetManager = assetManager
) {

    override fun loadResources() {
        sceneDescription.backgroundLayers.map { info ->
            assetManager.load(AssetDescriptor(info.spriteFileName, Texture::class.java))
        }

        sceneDescription.foregroundLayers.map { info ->
            assetManager.load(AssetDescriptor(info.spriteFileName, Texture::class.java))
        }

        // Each truck needs one cab texture, one texture per wheel and one smoke atlas, so the
        // count grows with the number of wheels.
        sceneDescription.trucks.forEach { prototype ->
            assetManager.load(AssetDescriptor(prototype.cabSpriteFileName, Texture::class.java))
            prototype.wheels.forEach { wheelPrototype ->
                assetManager.load(AssetDescriptor(wheelPrototype.spriteFileName, Texture::class.java))
            }
            assetManager.load(AssetDescriptor(prototype.smoke.spriteFileName, TextureAtlas::class.java))
        }

        // Character sprites load as atlases and are not textures, unlike the layers and the cab.
        sceneDescription.possibleCharacters.forEach { prototype ->
            assetManager.load(AssetDescriptor(prototype.spriteInfo.spriteFileName, TextureAtlas::class.java))
        }
    }

    override fun initStage() {
        val backgroundActor = ParallaxLayersActor(
            layers = sceneDescription.backgroundLayers,
            assetManager = assetManager
        )

        backgroundActor.setSize(width, height)
        // Zero speed keeps the layers still, since actStage does nothing to move them.
        backgroundActor.speed = 0f
        addActor(backgroundActor)

        // Added between the two layer actors, so trucks draw over the background and under the
        // foreground.
        sceneDescription.trucks.forEach { prototype ->
            val truckActor = VehicleActor(
                cabSpriteFileName = prototype.cabSpriteFileName,
                wheels = prototype.wheels,
                smoke = prototype.smoke,
                assetManager = assetManager
            )

            // The prototype's fractional values are scaled here by the stage's current width and
            // height.
            truckActor.setPosition(prototype.initialPosX * width, prototype.initialPosY * height)
            truckActor.setSize(prototype.width * width, prototype.height * height)
            // create() runs after position and size are set and before the actor joins the stage.
            truckActor.create()
            addActor(truckActor)
        }

        val foregroundActor = ParallaxLayersActor(
            layers = sceneDescription.foregroundLayers,
            assetManager = assetManager
        )

        foregroundActor.setSize(width, height)
        foregroundActor.speed = 0f
        addActor(foregroundActor)

        // Marks the stage as built once every actor has been added.
        isInitializedInt = true
    }

    override fun actStage(delta: Float) {}

    override fun renderStage() {}

    override fun jumpNextCharacter() {
        // random() throws NoSuchElementException if possibleCharacters is empty.
        val nextPrototype = sceneDescription.possibleCharacters.random()

        val newCharacterActor = JumpingCharacterActor(
            charName = nextPrototype.charName,
            initialPosX = nextPrototype.initialPosX,
            initialPosY = nextPrototype.initialPosY,
            width = nextPrototype.width,
            height = nextPrototype.height,
            animationSpeed = nextPrototype.animationSpeed,
            atlas = nextPrototype.spriteInfo,
            type = nextPrototype.type,
            movingSpeedMultiplier = nextPrototype.movingSpeedMultiplier,
            assetManager = assetManager
        )

        // A stage that is already disposed gets no new actor: the character is never created or
        // added.
        if (isDisposed) return

        newCharacterActor.create()
        newCharacterActor.speed = sceneSpeed
        newCharacterActor.jump()

        addActor(newCharacterActor)
        // Index 1 puts the character just above the background, the first child, so it draws
        // behind the trucks and the foreground.
        newCharacterActor.zIndex = 1
    }

    /**
     * Disposes the removed actor before the base class handles the removal.
     */
    override fun actorRemoved(actor: Actor?) {
        (actor as? Disposable)?.dispose()
        super.actorRemoved(actor)
    }
}
