/*
 * A pool of the ten values 0 through 9, each drawn once.
 */
package com.belbetec.playerapp.base

internal class RandomPool1Digit : BaseRandomPool(9)
