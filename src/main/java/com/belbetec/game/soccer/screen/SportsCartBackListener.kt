/*
 * Single back-press hook that reports its outcome to the caller as a Boolean.
 */
package com.belbetec.game.soccer.screen

interface SportsCartBackListener {
    fun onBackPressed(): Boolean
}
