/*
 * Row item that pairs a background banner with the PlayMenuAction it triggers.
 */
package com.belbetec.screen.tab.play.content

import com.belbetec.playerapp.base.config.GameButtonBackground

data class PlayMenuActionButton(
    override val banner: GameButtonBackground,
    val action: PlayMenuAction
) : PlayMenuRowItem
