/*
 * Negates the height, so sliding-in content starts one height above.
 */
package com.belbetec.game.slots.screen.ui

internal object SlideInReversedOffset : (Int) -> Int by ({ -it })
