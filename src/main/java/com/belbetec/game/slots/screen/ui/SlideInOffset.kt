/*
 * Keeps the height positive, so sliding-in content starts one height below.
 */
package com.belbetec.game.slots.screen.ui

internal object SlideInOffset : (Int) -> Int by ({ it })
