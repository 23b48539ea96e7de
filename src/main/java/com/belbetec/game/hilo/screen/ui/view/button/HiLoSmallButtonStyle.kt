/*
 * Lists the three color styles a HiLoSmallButton can be drawn in.
 */
package com.belbetec.game.hilo.screen.ui.view.button

enum class HiLoSmallButtonStyle {
    White, Red, Black
}
