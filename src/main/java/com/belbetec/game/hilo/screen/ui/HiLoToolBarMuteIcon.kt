/*
 * Draws a music-note icon, or a music-off icon when isMuted is true.
 */
package com.belbetec.game.hilo.screen.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.belbetec.design.R

@Composable
internal fun HiLoToolBarMuteIcon(isMuted: Boolean) {

    // The unspecified tint keeps the drawables' own colours, and the content description reads
    // "Mute" in both states.
    Icon(
        painter = painterResource(id = if (isMuted) R.drawable.ic_baseline_music_off_24 else R.drawable.ic_baseline_music_note_24),
        tint = Color.Unspecified,
        contentDescription = "Mute",
    )

}
