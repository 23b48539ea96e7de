/*
 * Suspends, does no work and returns at once.
 */
package com.belbetec.game.grandou.view

internal suspend fun noOpLoader() {
    // no-op
}
