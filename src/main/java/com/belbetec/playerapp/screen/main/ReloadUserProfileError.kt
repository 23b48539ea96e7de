/*
 * Only a 403 profile reload error logs the user out and then posts a log-out command; other errors
 * are ignored.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.common.api.ApiError
import com.belbetec.common.api.SignOutReason
import java.net.HttpURLConnection

suspend fun MainViewModel.reloadUserProfileError(error: ApiError) {
    if (error.restCode != HttpURLConnection.HTTP_FORBIDDEN) return
    logOutHandler.performLogOut(SignOutReason.NORMAL)
    _command.postValue(MainViewModel.Command.LogOut())
}
