/*
 * Hands out pairs of zero-padded number strings, drawing one value from each of two pools. Every
 * pair it returns is remembered, so no pair is returned twice. Callers check hasAvailableBets
 * before asking for another bet.
 */
package com.belbetec.game.tirajbase.data

import com.belbetec.playerapp.base.RandomPool
import com.belbetec.playerapp.base.RandomPool2Digits

class TirajMixBorletteRandomGenerator() {

    private lateinit var random1: RandomPool
    private lateinit var random2: RandomPool
    private val generatedPairs: MutableSet<Pair<Int, Int>> = mutableSetOf()


    init {
        initGenerators()
    }

    private fun initGenerators() {
        random1 = RandomPool2Digits()
        random2 = RandomPool2Digits()
    }

    val hasAvailableBets: Boolean
        get() = generatedPairs.size < 1000

    fun getNextBet(): Pair<String, String> {
        val one = random1.getNextValue()
        val two = random2.getNextValue()

        // A negative value from either pool recreates both pools before the recursive retry.
        if (one < 0 || two < 0) {
            // Пересоздаём генератор и пробуем получить ставку ещё раз
            initGenerators()
            return getNextBet()
        }

        val candidatePair = Pair(one, two)
        if (generatedPairs.contains(candidatePair) ) {
            // Если такая пара уже была сгенерирована, то получаем новую
            return getNextBet()
        }
        generatedPairs.add(candidatePair)

        // Дополняем числа ведущим нулём до двух знаков
        val result1 = one.toString().padStart(2, '0')
        val result2 = two.toString().padStart(2, '0')
        return Pair(result1, result2)
    }
}
