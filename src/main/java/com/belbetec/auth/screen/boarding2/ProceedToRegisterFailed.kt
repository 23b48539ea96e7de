/*
 * A failure callback for proceeding to register that ignores the given error.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.common.api.ApiError

internal object ProceedToRegisterFailed : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) = Unit
}
