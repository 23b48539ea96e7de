/*
 * Two states for the play tab: still loading, or loaded with its play-menu items.
 */
package com.belbetec.screen.tab.play

import com.belbetec.business.homeloader.content.PlayMenuContentItem

sealed class TabPlayViewState {

    object Loading : TabPlayViewState()

    data class Loaded(
        val playMenu: List<PlayMenuContentItem>
    ) : TabPlayViewState()

}
