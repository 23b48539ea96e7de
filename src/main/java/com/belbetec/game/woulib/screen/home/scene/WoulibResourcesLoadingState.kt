/*
 * Models resource loading as one of three states: not started, in progress, or done.
 */
package com.belbetec.game.woulib.screen.home.scene

internal sealed class WoulibResourcesLoadingState {

    data object NotLoaded : WoulibResourcesLoadingState()

    data object Loading : WoulibResourcesLoadingState()

    /**
     * Only the finished state carries data, a Long loadedIn value.
     */
    data class Loaded(
        val loadedIn: Long,
    ) : WoulibResourcesLoadingState()
}
