/*
 * Models what fills one slot of a two-button row: a button with a background and an action, or an
 * error button giving a game name and message.
 */
package com.belbetec.business.homeloader.content

import com.belbetec.playerapp.base.config.GameButtonBackground

sealed interface PlayMenuRowItem {
    data class PlayMenuActionButton(
        val banner: GameButtonBackground,
        val action: PlayMenuAction
    ) : PlayMenuRowItem

    data class PlayMenuErrorButton(
        val gameName: String,
        val error: String
    ) : PlayMenuRowItem
}
