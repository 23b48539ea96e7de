/*
 * Keeps the height positive, so sliding-out content leaves one height downward.
 */
package com.belbetec.game.slots.screen.ui

internal object SlideOutReversedOffset : (Int) -> Int by ({ it })
