/*
 * Takes no further action on a successful push token update response.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.auth.api.model.UserPushNotificationResponse

suspend fun MainViewModel.updateTokenResponse(response: UserPushNotificationResponse) = Unit
