/*
 * Embeds a YouTube player view in Compose and cues the given video once the player is ready. The
 * view observes the host lifecycle and is unregistered and released when it leaves composition or
 * the video id changes.
 */
package com.belbetec.design.component.youtubeplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
public fun YouTubeVideoPlayer(
    modifier: Modifier = Modifier,
    videoId: String,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The factory runs once per view and the listener captures videoId, so keying on it rebuilds
    // the view for a new id.
    key(videoId) {
        AndroidView(
            modifier = modifier,
            factory = { context ->
                YouTubePlayerView(context).apply {
                    // onRelease removes this observer, so a disposed view is not kept by the
                    // lifecycle.
                    lifecycleOwner.lifecycle.addObserver(this)

                    addYouTubePlayerListener(
                        object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                super.onReady(youTubePlayer)
                                // Cueing loads the video at 0 seconds without starting playback.
                                youTubePlayer.cueVideo(videoId, 0f)
                            }
                        },
                    )
                }
            },
            onRelease = { view ->
                lifecycleOwner.lifecycle.removeObserver(view)
                view.release()
            },
        )
    }
}
