/*
 * Builds the smoke animation prototype that the carnival truck uses, from the same smoke atlas as
 * the regular scene's smoke; only the first two numbers differ.
 */
package com.belbetec.game.woulib.screen.home.game.scene.festival

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype

val SmokeFestivalActorPrototype = AnimatedSpriteFromAtlasPrototype(
    165f,
    45f,
    300f,
    216f,
    "crash/particles/smoke_woulib.atlas",
    0.05f,
    6f,
    false,
)
