package com.belbetec.playerapp.base

/**
 * Passes 999 as maxValue, the largest value that fits in three digits.
 */
class RandomPool3Digits : BaseRandomPool(maxValue = 999)
