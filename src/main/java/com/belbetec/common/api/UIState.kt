/*
 * Screen state: Loading, Success with data, or Failure with an ApiError.
 */
package com.belbetec.common.api

sealed class UIState<out T> {
    object Loading : UIState<Nothing>()
    data class Success<out T>(val data: T) : UIState<T>()
    data class Failure(val error: ApiError) : UIState<Nothing>()
}
