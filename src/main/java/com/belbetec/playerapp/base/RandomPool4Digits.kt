package com.belbetec.playerapp.base

/**
 * Passes 9_999 as maxNumber, the largest value that fits in four digits.
 */
class RandomPool4Digits : BaseRandomPool(maxNumber = 9_999)
