package com.belbetec.playerapp.base

/**
 * BaseRandomPool returns -1 from getNextValue once hasNextValue is false.
 */
interface RandomPool {

    val hasNextValue: Boolean

    fun getNextValue(): Int
}
