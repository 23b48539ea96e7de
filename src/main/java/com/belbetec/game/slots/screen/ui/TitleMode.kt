package com.belbetec.game.slots.screen.ui

/**
 * Init has no header event that maps to it in toTitleMode.
 */
enum class TitleMode {
    Init,

    /**
     * Ready to play
     */
    Idle,

    /**
     * Results are pending
     */
    Ongoing,

    /**
     * Results arrived
     */
    Ended
}
