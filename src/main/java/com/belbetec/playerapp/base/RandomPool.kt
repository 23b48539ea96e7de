/*
 * Contract for drawing integers; BaseRandomPool signals exhaustion with -1. Also holds the
 * constant of 1000 combinations.
 */
package com.belbetec.playerapp.base

interface RandomPool {

    val hasNextValue: Boolean

    fun getNextValue(): Int
}

const val MAXIMUM_NUMBER_OF_COMBINATIONS = 1000
