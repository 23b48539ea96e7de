/*
 * Dims a composable to half opacity when the given odd fails the supplied filter check, while
 * matching odds stay fully opaque.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

fun Modifier.checkOddFilterMatch(
    odd: SportOddResponse,
    oddFilterCheck: SportOddResponse.() -> Boolean
) = alpha(if (oddFilterCheck(odd)) {
    1.0f
} else {
    0.5f
})
