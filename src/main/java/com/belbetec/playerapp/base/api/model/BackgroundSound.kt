/*
 * Sound state is either NotLoaded or Url, whose musicUrl may itself be null.
 */
package com.belbetec.playerapp.base.api.model

sealed class BackgroundSound {
    data object NotLoaded : BackgroundSound()

    data class Url(
        val musicUrl: String?
    ) : BackgroundSound()
}
