/*
 * Lists every event the hi-lo screen can emit as a sealed hierarchy, so a when over it can be
 * exhaustive. Data objects carry no payload, and each data class carries one or two values.
 */
package com.belbetec.game.hilo.screen

import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.game.hilo.model.HiLoBetsType
import com.belbetec.playerapp.base.sound.BelbetecSound

sealed class HiLoAction {
    data object Back : HiLoAction()
    data object OnBackPressedConsumed : HiLoAction()
    /**
     * Carries a Float value together with a total counted in whole seconds, both delivered in the
     * same event.
     */
    data class OnProgressChanged(val value: Float, val totalSeconds: Int) : HiLoAction()
    data object IncreaseWager : HiLoAction()
    data object DecreaseWager : HiLoAction()
    data class OnBetTypeSelected(val type: HiLoBetsType) : HiLoAction()
    data class PlaySound(val sound: BelbetecSound) : HiLoAction()
    data object PlayDealCardSound : HiLoAction()
    data class OnBetSelected(val betKey: HiLoBetKey) : HiLoAction()
    data object OnGameEndEventConsumed : HiLoAction()
    data object OnNonRecoverableErrorReacted : HiLoAction()
    data object OnRecoverableErrorReacted : HiLoAction()
    data object OnErrorConsumed : HiLoAction()
    data object ReloadMyBalance : HiLoAction()
    data object ReloadGameConfig : HiLoAction()
    data object PlayWinningMusic : HiLoAction()
    data object Mute: HiLoAction()
    data object LoadNextItems: HiLoAction()
}
