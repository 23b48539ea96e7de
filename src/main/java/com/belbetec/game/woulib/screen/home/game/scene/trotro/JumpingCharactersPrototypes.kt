/*
 * Defines five characters that jump out of the tro-tro. Each one has its own atlas, with frames
 * 0..114 split into four contiguous inclusive ranges: a single idle frame, then jumping out,
 * landing and moving out. Positions are written as offsets from 640 and 480.
 * JumpingCharacterActor, which takes a JumpingCharacterPrototype.Atlas, times the jump and landing
 * phases as animationSpeed × range length, so moving a boundary changes how long a phase lasts.
 * Every range must stay within the atlas's region count.
 */
package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype

/**
 * Jump 1..55 lasts 55 × 0.033 = 1.815 s and landing 56..72 lasts 17 × 0.033 = 0.561 s.
 */
val TroTroJumpingCharacter01 = JumpingCharacterPrototype(
    charName = "TroTroJumpingCharacter01",
    initialPosX = 640f - 324f,
    initialPosY = 480f - 386f,
    width = 100f,
    height = 174f,
    spriteInfo = JumpingCharacterPrototype.Atlas(
        spriteFileName = "crash/trotro/chars/trotro_character_01.atlas",
        idleFrames = IntRange(0, 0),
        jumpingOutFrames = IntRange(1, 55),
        landingOnTheGroundFrames = IntRange(56, 72),
        movingOutFrames = IntRange(73, 114)
    ),
    animationSpeed = 0.033f,
    movingSpeedMultiplier = 2.25f,
    type = JumpingCharacterPrototype.Type.Sitting
)

/**
 * Jump 1..34 is 34 frames (1.122 s) and landing 35..66 is 32 frames (1.056 s).
 */
val TroTroJumpingCharacter02 = JumpingCharacterPrototype(
    charName = "TroTroJumpingCharacter02",
    initialPosX = 640f - 324f,
    initialPosY = 480f - 390f,
    width = 120f,
    height = 180f,
    spriteInfo = JumpingCharacterPrototype.Atlas(
        spriteFileName = "crash/trotro/chars/trotro_character_02.atlas",
        idleFrames = IntRange(0, 0),
        jumpingOutFrames = IntRange(1, 34),
        landingOnTheGroundFrames = IntRange(35, 66),
        movingOutFrames = IntRange(67, 114)
    ),
    animationSpeed = 0.033f,
    movingSpeedMultiplier = 2.25f,
    type = JumpingCharacterPrototype.Type.Sitting
)

/**
 * The widest character; a short 28-frame jump (0.924 s) is followed by a long 64-frame landing
 * (2.112 s).
 */
val TroTroJumpingCharacter03 = JumpingCharacterPrototype(
    charName = "TroTroJumpingCharacter03",
    initialPosX = 640f - 328f,
    initialPosY = 480f - 388f,
    width = 232f,
    height = 180f,
    spriteInfo = JumpingCharacterPrototype.Atlas(
        spriteFileName = "crash/trotro/chars/trotro_character_03.atlas",
        idleFrames = IntRange(0, 0),
        jumpingOutFrames = IntRange(1, 28),
        landingOnTheGroundFrames = IntRange(29, 92),
        movingOutFrames = IntRange(93, 114)
    ),
    animationSpeed = 0.033f,
    movingSpeedMultiplier = 2.25f,
    type = JumpingCharacterPrototype.Type.Sitting
)

/**
 * Standing type. The 12-frame jump (0.396 s) leaves 71 landing frames (2.343 s).
 */
val TroTroJumpingCharacter04 = JumpingCharacterPrototype(
    charName = "TroTroJumpingCharacter04",
    initialPosX = 640f - 302f,
    initialPosY = 480f - 386f,
    width = 110f,
    height = 170f,
    spriteInfo = JumpingCharacterPrototype.Atlas(
        spriteFileName = "crash/trotro/chars/trotro_character_04.atlas",
        idleFrames = IntRange(0, 0),
        jumpingOutFrames = IntRange(1, 12),
        landingOnTheGroundFrames = IntRange(13, 83),
        movingOutFrames = IntRange(84, 114)
    ),
    animationSpeed = 0.033f,
    movingSpeedMultiplier = 2.25f,
    type = JumpingCharacterPrototype.Type.Standing
)

/**
 * Standing type. The 11-frame jump (0.363 s) is followed by an 82-frame landing (2.706 s), the
 * longest of the five.
 */
val TroTroJumpingCharacter05 = JumpingCharacterPrototype(
    charName = "TroTroJumpingCharacter05",
    initialPosX = 640f - 322f,
    initialPosY = 480f - 382f,
    width = 100f,
    height = 155f,
    spriteInfo = JumpingCharacterPrototype.Atlas(
        spriteFileName = "crash/trotro/chars/trotro_character_05.atlas",
        idleFrames = IntRange(0, 0),
        jumpingOutFrames = IntRange(1, 11),
        landingOnTheGroundFrames = IntRange(12, 93),
        movingOutFrames = IntRange(94, 114)
    ),
    animationSpeed = 0.033f,
    movingSpeedMultiplier = 2.25f,
    type = JumpingCharacterPrototype.Type.Standing
)
