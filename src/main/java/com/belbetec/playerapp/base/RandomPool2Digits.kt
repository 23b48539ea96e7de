/*
 * A pool of the hundred values 0 through 99, each drawn once.
 */
package com.belbetec.playerapp.base

internal class RandomPool2Digits : BaseRandomPool(99)
