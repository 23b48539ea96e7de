package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype

/**
 * The smoke that the tro-tro leaves when it stops.
 */
val SmokeTroTroMainActorPrototype = AnimatedSpriteFromAtlasPrototype(
    initialPosX = 128f, initialPosY = 88f,
    width = 400f, height = 224f,
    spriteFileName = "crash/particles/smoke_trotro.atlas",
    animationSpeed = 0.041f,
    aliveTimeSecs = 4.182f,
    looped = false
)
