/*
 * Display modes for a wager row; toWagerItem picks SELECTION first, then PERMUTATION, else
 * REGULAR.
 */
package com.belbetec.playerapp.base.api.model.app

enum class WagerItemMode {
    REGULAR,
    PERMUTATION,
    SELECTION
}
