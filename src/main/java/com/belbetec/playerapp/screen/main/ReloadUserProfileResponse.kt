/*
 * Accepts a successful profile reload response without any further action.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.common.api.model.PlayerResponse

suspend fun MainViewModel.reloadUserProfileResponse(response: PlayerResponse) = Unit
