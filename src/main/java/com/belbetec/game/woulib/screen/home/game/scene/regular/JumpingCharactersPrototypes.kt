/*
 * Declares five top-level jumping character prototypes, all built the same way: an identifying
 * name that matches the val, four sizing floats, an atlas with four frame ranges, 0.033f, 1f and
 * the Standing type. Both scenes list all five, so an edit here reaches both.
 */
package com.belbetec.game.woulib.screen.home.game.scene.regular

import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype

/**
 * Kotlin ranges include both ends. Here the second range covers 31 frames (0..30), and the third
 * starts at the next frame and covers 67 frames (31..97). The fourth range is the single frame 97,
 * which repeats the third range's last frame.
 */
val WoulibJumpingCharacter01 =
    JumpingCharacterPrototype(
        "WoulibJumpingCharacter01",
        155f,
        42f,
        220f,
        220f,
        JumpingCharacterPrototype.Atlas(
            "crash/woulib/chars/woulib_char_01.atlas",
            0..0,
            0..30,
            31..97,
            97..97,
        ),
        0.033f,
        1f,
        JumpingCharacterPrototype.Type.Standing,
    )

/**
 * Same layout, with the third range starting right after 0..20. Unlike character 01, the fourth
 * range 68..69 holds two frames: it begins on the third range's last frame and extends one frame
 * further.
 */
val WoulibJumpingCharacter02 =
    JumpingCharacterPrototype(
        "WoulibJumpingCharacter02",
        138f,
        44f,
        240f,
        240f,
        JumpingCharacterPrototype.Atlas(
            "crash/woulib/chars/woulib_char_02.atlas",
            0..0,
            0..20,
            21..68,
            68..69,
        ),
        0.033f,
        1f,
        JumpingCharacterPrototype.Type.Standing,
    )

/**
 * Same 21-frame second range as character 02; the third range ends at 65, and the fourth range
 * reuses frame 65 and adds 66.
 */
val WoulibJumpingCharacter03 =
    JumpingCharacterPrototype(
        "WoulibJumpingCharacter03",
        130f,
        46f,
        240f,
        240f,
        JumpingCharacterPrototype.Atlas(
            "crash/woulib/chars/woulib_char_03.atlas",
            0..0,
            0..20,
            21..65,
            65..66,
        ),
        0.033f,
        1f,
        JumpingCharacterPrototype.Type.Standing,
    )

/**
 * The second range covers 26 frames (0..25). The fourth range overlaps the third at frame 63 and
 * adds 64.
 */
val WoulibJumpingCharacter04 =
    JumpingCharacterPrototype(
        "WoulibJumpingCharacter04",
        122f,
        26f,
        280f,
        280f,
        JumpingCharacterPrototype.Atlas(
            "crash/woulib/chars/woulib_char_04.atlas",
            0..0,
            0..25,
            26..63,
            63..64,
        ),
        0.033f,
        1f,
        JumpingCharacterPrototype.Type.Standing,
    )

/**
 * Same 0..25 second range and 280f sizes as character 04; the fourth range overlaps the third at
 * frame 66 and adds 67.
 */
val WoulibJumpingCharacter05 =
    JumpingCharacterPrototype(
        "WoulibJumpingCharacter05",
        118f,
        24f,
        280f,
        280f,
        JumpingCharacterPrototype.Atlas(
            "crash/woulib/chars/woulib_char_05.atlas",
            0..0,
            0..25,
            26..66,
            66..67,
        ),
        0.033f,
        1f,
        JumpingCharacterPrototype.Type.Standing,
    )
