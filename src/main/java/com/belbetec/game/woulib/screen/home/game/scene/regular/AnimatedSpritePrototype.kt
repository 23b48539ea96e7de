/*
 * Builds the smoke prototype for the regular truck from the shared smoke atlas, using 148f and 80f
 * as its first two numbers.
 */
package com.belbetec.game.woulib.screen.home.game.scene.regular

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype

val SmokeActorPrototype = AnimatedSpriteFromAtlasPrototype(
    148f,
    80f,
    300f,
    216f,
    "crash/particles/smoke_woulib.atlas",
    0.05f,
    6f,
    false,
)
