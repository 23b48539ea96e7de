/*
 * Contract for play menu entries that expose a button background banner.
 */
package com.belbetec.screen.tab.play.content

import com.belbetec.playerapp.base.config.GameButtonBackground

interface PlayMenuRowItem {
    val banner: GameButtonBackground
}
