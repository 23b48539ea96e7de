/*
 * Models one game's configuration load as loading, available with its configuration, not
 * available, or failed with an ApiError.
 */
package com.belbetec.base.config

import com.belbetec.common.api.ApiError

sealed class BaseGameConfigState<out T> {
    object Loading : BaseGameConfigState<Nothing>()
    data class Available<out T>(val configuration: T) : BaseGameConfigState<T>()
    object NotAvailable : BaseGameConfigState<Nothing>()
    data class Failed(val error: ApiError) : BaseGameConfigState<Nothing>()
}
