/*
 * Turns shuffled integer pools into formatted bets, with one nested RandomBetsPool class per bet
 * shape. The single-number classes draw from one pool, zero-pad the value to the shape's width,
 * and return null once that pool is used up. The multi-number classes draw from two or three pools
 * in lockstep and record each combination in a set to avoid repeats. They rebuild all their pools
 * when any one runs out, and they report availability until 1000 distinct combinations have been
 * produced.
 */
package com.belbetec.playerapp.base

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue

object GameRandomBetsGenerators {

    /**
     * One-digit bets; the value is built with BetValue.fromValue rather than from a padded string,
     * unlike the wider shapes.
     */
    class X : RandomBetsPool {
        private val random1: RandomPool = RandomPool1Digit()

        override val hasAvailableBets get() = random1.hasNextValue

        override fun getNextBet(): BetType? {
            val value = random1.getNextValue()
            // Only a negative value marks the end of the pool; after all ten values are drawn,
            // every call returns null because random1 is never rebuilt.
            return if (value >= 0) {
                BetType.X(BetValue.fromValue(value))
            } else {
                null
            }
        }
    }

    class XX : RandomBetsPool {
        private val random1: RandomPool = RandomPool2Digits()

        override val hasAvailableBets get() = random1.hasNextValue

        override fun getNextBet(): BetType? {
            val value = random1.getNextValue()
            return if (value >= 0) {
                // Padding keeps the width fixed, so that for example 7 becomes "07" and the
                // leading zero is kept.
                BetType.XX(BetValue(value.toString().padStart(2, '0')))
            } else {
                null
            }
        }
    }

    class XXX : RandomBetsPool {
        private val random1: RandomPool = RandomPool3Digits()

        override val hasAvailableBets get() = random1.hasNextValue

        override fun getNextBet(): BetType? {
            val value = random1.getNextValue()
            return if (value >= 0) {
                // For example, 42 becomes "042".
                BetType.XXX(BetValue(value.toString().padStart(3, '0')))
            } else {
                null
            }
        }
    }

    class XXXX : RandomBetsPool {
        private val random1: RandomPool = RandomPool4Digits()

        override val hasAvailableBets get() = random1.hasNextValue

        override fun getNextBet(): BetType? {
            val value = random1.getNextValue()
            return if (value >= 0) {
                // For example, 42 becomes "0042"; as with the other single-number pools, once this
                // pool is empty hasAvailableBets stays false.
                BetType.XXXX(BetValue(value.toString().padStart(4, '0')))
            } else {
                null
            }
        }
    }

    /**
     * Pairs a three-digit value with a four-digit value, so that for example (5, 12) gives "005"
     * and "0012".
     */
    class XXX_XXXX : RandomBetsPool {
        private val generatedPairs = mutableSetOf<Pair<Int, Int>>()

        /**
         * These are lateinit vars rather than vals because initGenerators replaces both pools on
         * every reset; init assigns them before the first draw.
         */
        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool3Digits()
            random2 = RandomPool4Digits()
        }

        /**
         * The limit is the literal 1000, equal to MAXIMUM_NUMBER_OF_COMBINATIONS; getNextBet never
         * reads this flag, so callers must check it before drawing.
         */
        override val hasAvailableBets: Boolean get() = generatedPairs.size < 1000

        override fun getNextBet(): BetType? {
            val value1 = random1.getNextValue()
            val value2 = random2.getNextValue()
            return if (value1 >= 0 && value2 >= 0) {
                val newPair = value1 to value2
                // A repeated pair is discarded by recursing for a fresh draw; each retry advances
                // both pools, so the recursion ends with a new pair or with a reset.
                if (generatedPairs.contains(newPair)) {
                    getNextBet()
                } else {
                    generatedPairs += newPair
                    BetType.XXX_XXXX(
                        BetValue(value1.toString().padStart(3, '0')),
                        BetValue(value2.toString().padStart(4, '0'))
                    )
                }
            } else {
                // Reached when either pool returns -1; both pools are rebuilt with new shuffles
                // and the draw is retried, so any values left in the other pool are dropped.
                initGenerators()
                getNextBet()
            }
        }
    }

    /**
     * Pairs a three-digit value with a two-digit value. The two-digit pool holds 100 values, so
     * the 101st call after a reset finds it empty and rebuilds both pools.
     */
    class XXX_XX : RandomBetsPool {
        private val generatedPairs = mutableSetOf<Pair<Int, Int>>()

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool3Digits()
            random2 = RandomPool2Digits()
        }

        override val hasAvailableBets: Boolean get() = generatedPairs.size < 1000

        override fun getNextBet(): BetType? {
            val value1 = random1.getNextValue()
            val value2 = random2.getNextValue()
            return if (value1 >= 0 && value2 >= 0) {
                val newPair = value1 to value2
                if (generatedPairs.contains(newPair)) {
                    getNextBet()
                } else {
                    generatedPairs += newPair
                    BetType.XXX_XX(
                        BetValue(value1.toString().padStart(3, '0')),
                        BetValue(value2.toString().padStart(2, '0'))
                    )
                }
            } else {
                initGenerators()
                getNextBet()
            }
        }
    }

    /**
     * Pairs two two-digit values. Both pools hold 100 values, so they empty on the same call and
     * reset together every 100 bets. Of the 10,000 possible pairs, 1000 can be recorded before
     * hasAvailableBets turns false.
     */
    class XX_XX : RandomBetsPool {
        private val generatedPairs = mutableSetOf<Pair<Int, Int>>()

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool2Digits()
            random2 = RandomPool2Digits()
        }

        override val hasAvailableBets: Boolean get() = generatedPairs.size < 1000

        override fun getNextBet(): BetType? {
            val value1 = random1.getNextValue()
            val value2 = random2.getNextValue()
            return if (value1 >= 0 && value2 >= 0) {
                // Order matters, so (12, 34) and (34, 12) are separate entries in the set.
                val newPair = value1 to value2
                if (generatedPairs.contains(newPair)) {
                    getNextBet()
                } else {
                    generatedPairs += newPair
                    BetType.XX_XX(
                        BetValue(value1.toString().padStart(2, '0')),
                        BetValue(value2.toString().padStart(2, '0'))
                    )
                }
            } else {
                initGenerators()
                getNextBet()
            }
        }
    }

    /**
     * Combines three two-digit values, tracked as Triples. All three pools hold 100 values and
     * reset together, so for example (3, 40, 99) gives "03", "40", "99".
     */
    class XX_XX_XX : RandomBetsPool {
        private val generatedTriples = mutableSetOf<Triple<Int, Int, Int>>()

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool
        private lateinit var random3: RandomPool

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool2Digits()
            random2 = RandomPool2Digits()
            random3 = RandomPool2Digits()
        }

        override val hasAvailableBets: Boolean get() = generatedTriples.size < 1000

        override fun getNextBet(): BetType? {
            val value1 = random1.getNextValue()
            val value2 = random2.getNextValue()
            val value3 = random3.getNextValue()
            return if (value1 >= 0 && value2 >= 0 && value3 >= 0) {
                // Triple equality compares all three positions, so (1, 2, 3) and (3, 2, 1) count
                // as different bets.
                val newTriple = Triple(value1, value2, value3)
                if (generatedTriples.contains(newTriple)) {
                    getNextBet()
                } else {
                    generatedTriples += newTriple
                    BetType.XX_XX_XX(
                        BetValue(value1.toString().padStart(2, '0')),
                        BetValue(value2.toString().padStart(2, '0')),
                        BetValue(value3.toString().padStart(2, '0')),
                    )
                }
            } else {
                initGenerators()
                getNextBet()
            }
        }
    }
}
