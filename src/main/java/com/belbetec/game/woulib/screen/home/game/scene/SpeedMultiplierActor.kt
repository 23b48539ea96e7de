/*
 * Lets callers start, stop and set the speed of scrolling actors.
 */
package com.belbetec.game.woulib.screen.home.game.scene

interface SpeedMultiplierActor {
    var isRunning: Boolean
    var speed: Float
}
