/*
 * Called when a top-25 reload finishes; the body is empty.
 */
package com.belbetec.game.dominos.manager

internal suspend fun reloadTop25Done() {
}
