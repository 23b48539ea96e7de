package com.belbetec.game.hilo.manager

import com.belbetec.common.api.ApiError

/**
 * The error is neither logged nor rethrown, so a failed reload goes unnoticed.
 */
private class ReloadTop25ErrorAction() {

    // The error is ignored.
    suspend operator fun invoke(error: ApiError) {
    }
}
