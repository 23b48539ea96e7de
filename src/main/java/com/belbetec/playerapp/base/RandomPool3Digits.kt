package com.belbetec.playerapp.base

/**
 * Passes 999 as maxNumber, the largest value that fits in three digits.
 */
class RandomPool3Digits : BaseRandomPool(maxNumber = 999)
