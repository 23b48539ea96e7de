package com.belbetec.playerapp.base

/**
 * Passes 9_999 as maxValue, the largest value that fits in four digits.
 */
class RandomPool4Digits : BaseRandomPool(maxValue = 9_999)
