/*
 * Seven values, passed as playButtonState to BottomBarEndComposable by BottomBarEndRestartLambda.
 */
package com.belbetec.design.component.bottombar

enum class PlayButtonState {
    Active, BlockedPlay, InProgress, Error, Disabled, TurboModeOn, TurboModeOff
}
