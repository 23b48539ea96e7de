/*
 * Distinguishes a plain button from one that shows an image.
 */
package com.belbetec.game.bigsix.game

enum class ButtonType {
    Default,
    WithImage
}
