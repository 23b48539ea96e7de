package com.belbetec.playerapp.screen.main

import com.belbetec.playerapp.base.api.model.AppUpdateResponse

suspend fun MainViewModel.checkForNewUpdatesResponse(response: AppUpdateResponse) {
    // Versions are compared part by part as numbers. For example, "24.11.0" is after "24.10.2",
    // so an update is posted, and "24.9.0" is before it.
    if (compareVersions(response.version, "24.10.2") > 0) {
        _downloadUpdate.postValue(
            MainViewModel.AppUpdateState.OnNewVersionIsAvailable(
                response.url,
                false
            )
        )
    }
}

private fun compareVersions(a: String, b: String): Int {
    val x = a.trim().split('.').map { p -> p.takeWhile { ch -> ch.isDigit() }.toIntOrNull() ?: 0 }
    val y = b.trim().split('.').map { p -> p.takeWhile { ch -> ch.isDigit() }.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = (x.getOrNull(i) ?: 0).compareTo(y.getOrNull(i) ?: 0)
        if (c != 0) return c
    }
    return 0
}
