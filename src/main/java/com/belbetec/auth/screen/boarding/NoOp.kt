package com.belbetec.auth.screen.boarding

/** Intentionally does nothing. */
internal suspend fun noOp() {
}
