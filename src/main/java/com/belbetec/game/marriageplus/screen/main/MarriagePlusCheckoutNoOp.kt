/*
 * Provides a suspending checkout handler that does no work when called.
 */
package com.belbetec.game.marriageplus.screen.main

internal suspend fun checkoutNoOp() {}
