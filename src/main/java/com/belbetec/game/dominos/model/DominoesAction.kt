/*
 * Defines the closed set of actions for the dominoes game; only OnBetSelected and
 * OnProgressChanged carry data, and every other case is a singleton data object.
 */
package com.belbetec.game.dominos.model

import com.belbetec.common.api.model.dominos.DominoesBetKey

/**
 * Because the interface is sealed, its implementations must sit in this module and package, so a
 * when over DominoesAction can be exhaustive without an else branch, and adding a case breaks
 * those whens until they handle it.
 */
public sealed interface DominoesAction {
    public data class OnBetSelected(val key: DominoesBetKey) : DominoesAction
    /**
     * As a data object, each argument-free action prints as its bare name, for example
     * IncreaseWager, and compares equal only to itself.
     */
    public data object IncreaseWager : DominoesAction
    public data object DecreaseWager : DominoesAction
    /**
     * Pairs a fractional progress value with a whole-second total, and the class sets no range on
     * either.
     */
    public data class OnProgressChanged(val value: Float, val totalSeconds: Int) : DominoesAction
    public data object OnWebViewReload : DominoesAction
    public data object OnWebViewReloadEventConsumed : DominoesAction
    public data object ReloadMyBalance : DominoesAction
    public data object LoadNextItems : DominoesAction
    public data object Mute : DominoesAction
    public data object PlayWinningMusic : DominoesAction
    public data object OnReloadTop25 : DominoesAction
    public data object Back : DominoesAction
    public data object OnTilePlayedEventConsumed : DominoesAction
    public data object OnErrorConsumed : DominoesAction
    public data object OnRecoverableErrorReacted : DominoesAction
    public data object OnNonRecoverableErrorReacted : DominoesAction
    public data object OnConnectionLost : DominoesAction
    public data object OnConnectionAvailable : DominoesAction
    public data object OnGamePaused : DominoesAction
    public data object OnGameSceneInitialized : DominoesAction
    public data object OnBackPressedConsumed : DominoesAction
}
