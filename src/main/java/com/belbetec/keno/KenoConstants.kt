package com.belbetec.keno

/**
 * Maximum number of selectable numbers per bet.
 */
const val MAXIMUM_NUMBERS_PER_BET = 10
