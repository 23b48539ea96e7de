/*
 * When invoked as a one-argument function, it sends the banner's text to the action callback as
 * SportsHomeAction.OnBannerClicked.
 */
package com.belbetec.game.soccer.screen.home.compose

import com.belbetec.game.soccer.screen.home.SportsHomeAction

class BannerClickHandler (
    private val action: (SportsHomeAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        action(SportsHomeAction.OnBannerClicked(text))
    }
}
