/*
 * Ignores push token update errors; the call simply returns Unit.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.common.api.ApiError

suspend fun MainViewModel.updateTokenError(e: ApiError) = Unit
