/*
 * Negates the height, so sliding-out content leaves one height upward.
 */
package com.belbetec.game.slots.screen.ui

internal object SlideOutOffset : (Int) -> Int by ({ -it })
