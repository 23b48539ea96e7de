/*
 * Holds DEFAULT_SOCCER_BET, a compile-time constant that is inlined at each use.
 */
package com.belbetec.playerapp.base

const val DEFAULT_SOCCER_BET = 10
