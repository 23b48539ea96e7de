/*
 * Each text it receives is sent to action as SportsHomeAction.OnBannerClicked, the same action
 * BannerClickHandler produces.
 */
package com.belbetec.game.soccer.screen.home.compose

import com.belbetec.game.soccer.screen.home.SportsHomeAction

class SecondBannerClickHandler (
    private val action: (SportsHomeAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        action(SportsHomeAction.OnBannerClicked(text))
    }
}
