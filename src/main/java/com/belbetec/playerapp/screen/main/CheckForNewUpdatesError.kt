/*
 * Clears the stored update download id when the update check fails.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.common.api.ApiError

suspend fun MainViewModel.checkForNewUpdatesError(e: ApiError) {
    preferencesManager.updateDownloadId = 0L
}
