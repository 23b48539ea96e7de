package com.belbetec.playerapp.screen.main

import com.belbetec.playerapp.base.api.model.AppUpdateResponse

suspend fun MainViewModel.checkForNewUpdatesResponse(response: AppUpdateResponse) {
    // Versions are compared as text, ignoring case. For example, "24.11.0" sorts after "24.10.2",
    // so an update is posted.
    if (response.version.compareTo("24.10.2", true) > 0) {
        _downloadUpdate.postValue(
            MainViewModel.AppUpdateState.OnNewVersionIsAvailable(
                response.url,
                false
            )
        )
    }
}
