package com.belbetec.playerapp.base

/**
 * Compile-time constant, so its value is inlined wherever it is used.
 */
const val MAXIMUM_NUMBER_OF_COMBINATIONS = 1000
