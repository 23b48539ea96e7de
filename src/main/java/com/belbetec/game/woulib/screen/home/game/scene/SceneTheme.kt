/*
 * The scene themes a game screen can be built with.
 */
package com.belbetec.game.woulib.screen.home.game.scene

enum class SceneTheme {
    WoulibRegular,
    WoulibCarnival,
    TroTroMain,
}
