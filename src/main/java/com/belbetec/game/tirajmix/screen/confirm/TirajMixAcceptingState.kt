/*
 * Names the three acceptance states a Tiraj Mix checkout confirmation can end in.
 */
package com.belbetec.game.tirajmix.screen.confirm

enum class TirajMixAcceptingState {
    AllAccepted,
    SemiAccepted,
    Rejected
}
