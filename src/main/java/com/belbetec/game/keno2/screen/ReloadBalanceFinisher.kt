package com.belbetec.game.keno2.screen

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a plain callback as a suspend step that runs it once per call.
 */
class ReloadBalanceFinisher(
    private val onFinished: () -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        onFinished()
    }
}
