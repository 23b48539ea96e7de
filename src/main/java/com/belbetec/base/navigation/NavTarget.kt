/*
 * Models the three navigation commands that Navigator emits through its shared flow.
 */
package com.belbetec.base.navigation

sealed interface NavTarget {
    data class NavigateTo(val destination: Screen): NavTarget
    data class NavigateBack(val destination: Screen, val inclusive: Boolean): NavTarget
    data object NavigateUp: NavTarget
}
