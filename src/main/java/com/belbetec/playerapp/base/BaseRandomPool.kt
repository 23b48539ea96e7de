/*
 * Hands out each integer from 0 to maxValue exactly once in an order shuffled lazily on first use,
 * then returns -1 for every call once all maxValue + 1 values are drawn.
 */
package com.belbetec.playerapp.base

abstract class BaseRandomPool(maxValue: Int) : RandomPool {

    private val pool by lazy { (0..maxValue).toList().shuffled() }

    private var position = 0

    override val hasNextValue: Boolean
        get() = position < pool.size

    override fun getNextValue(): Int {
        return if (hasNextValue) {
            pool[position++]
        } else {
            -1
        }
    }

}
