package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype

/**
 * The trailing unnamed argument only compiles while every named argument before it stays in its
 * declared position.
 */
val SmokeTroTroMainActorPrototype = AnimatedSpriteFromAtlasPrototype(
    positionXPct = 128f, positionYPct = 88f,
    widthPct = 400f, heightPct = 224f,
    atlasFileName = "crash/particles/smoke_trotro.atlas",
    animationSpeed = 0.041f,
    initialYSpeedMPS = 4.182f,
    false
)
