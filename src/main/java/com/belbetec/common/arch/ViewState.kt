/*
 * Loading, failure or success state for a screen; because R is covariant, the Nothing-typed
 * Loading and Error fit any ViewState.
 */
package com.belbetec.common.arch

sealed class ViewState<out R> {
    data object Loading : ViewState<Nothing>()
    data class Error(val error: Throwable) : ViewState<Nothing>()
    data class Success<out T>(val data: T) : ViewState<T>()
}
