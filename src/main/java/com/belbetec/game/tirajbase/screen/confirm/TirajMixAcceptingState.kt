/*
 * Enumerates three accepting states for the confirm screen package.
 */
package com.belbetec.game.tirajbase.screen.confirm

enum class TirajMixAcceptingState {
    AllAccepted, SemiAccepted, Rejected
}
