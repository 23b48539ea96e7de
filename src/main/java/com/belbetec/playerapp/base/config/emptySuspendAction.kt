/*
 * A file-private suspend function that does nothing when called.
 */
package com.belbetec.playerapp.base.config

private suspend fun emptySuspendAction() {
    // NoOp
}
