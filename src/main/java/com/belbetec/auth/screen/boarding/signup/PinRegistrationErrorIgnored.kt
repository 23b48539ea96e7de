/*
 * Accepts an ApiError and discards it, returning Unit with no effect.
 */
package com.belbetec.auth.screen.boarding.signup

import com.belbetec.common.api.ApiError

internal object PinRegistrationErrorIgnored {
    operator fun invoke(error: ApiError) = Unit
}
