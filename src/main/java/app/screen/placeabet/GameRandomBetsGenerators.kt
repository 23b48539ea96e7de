/*
 * Builds random bets for each bet shape, one nested class per shape, all behind the RandomBetsPool
 * interface of hasAvailableBets and nextBet. Single-part shapes wrap one digit pool and return
 * null once that pool yields a negative value. Multi-part shapes draw one value from each of
 * several pools, recreate all pools whenever any pool runs dry, and keep a set of combinations
 * already returned so that none repeats. Each drawn number is zero-padded to its slot width before
 * it is wrapped in a BetValue, so callers always get fixed-width strings.
 */
package app.screen.placeabet

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue

object GameRandomBetsGenerators {
    /**
     * Callers should check hasAvailableBets before reading nextBet; a single read consumes one
     * value from the pool.
     */
    class X : RandomBetsPool {
        override val hasAvailableBets: Boolean get() = random1.hasNextValue
        override val nextBet: BetType?
            get() {
                val value = random1.nextValue
                // A negative value from the pool means it has no values left, so null is returned
                // instead of a bet.
                return if (value >= 0) {
                    // Unlike the wider shapes, the value is passed to BetValue.fromValue as a
                    // number, not as a padded string.
                    BetType.X(betValue = BetValue.fromValue(value))
                } else {
                    null
                }
            }

        private val random1 = RandomPool1Digit()

    }

    class XX : RandomBetsPool {
        override val hasAvailableBets: Boolean get() = random1.hasNextValue
        override val nextBet: BetType?
            get() {
                val value = random1.nextValue
                return if (value >= 0) {
                    // Padding keeps two digits, so 7 becomes "07".
                    BetType.XX(betValue = BetValue(value.toString().padStart(2, '0')))
                } else {
                    null
                }
            }

        private val random1 = RandomPool2Digits()

    }

    class XXX : RandomBetsPool {
        override val hasAvailableBets: Boolean get() = random1.hasNextValue
        override val nextBet: BetType?
            get() {
                val value = random1.nextValue
                return if (value >= 0) {
                    // For example, 42 becomes "042".
                    BetType.XXX(betValue = BetValue(value.toString().padStart(3, '0')))
                } else {
                    null
                }
            }

        private val random1 = RandomPool3Digits()

    }

    class XXXX : RandomBetsPool {
        override val hasAvailableBets: Boolean get() = random1.hasNextValue
        override val nextBet: BetType?
            get() {
                val value = random1.nextValue
                // For example, 42 becomes "0042".
                return if (value >= 0) {
                    BetType.XXXX(betValue = BetValue(value.toString().padStart(4, '0')))
                } else {
                    null
                }
            }

        private val random1 = RandomPool4Digits()

    }

    class XX_XX : RandomBetsPool {
        /**
         * Holds every pair returned so far; it only grows, so hasAvailableBets and the duplicate
         * check both depend on it.
         */
        private var generatedPairs = mutableSetOf<Pair<Int, Int>>()
        override val hasAvailableBets: Boolean
            get() {
                // Availability is capped at 1000 distinct pairs and does not depend on the pools'
                // own state.
                return generatedPairs.size < (10 * 10 * 10)
            }
        override val nextBet: BetType?
            get() {
                val pair1 = random1.nextValue
                val pair2 = random2.nextValue
                // If either pool is exhausted, both are recreated and the draw starts again, so a
                // pair is never built from a negative value.
                if (pair1 < 0 || pair2 < 0) {
                    initGenerators()
                    return nextBet
                }
                val pair = Pair(pair1, pair2)
                // A repeated pair is rejected and a new draw is made until an unseen pair comes
                // up.
                return if (generatedPairs.contains(pair)) {
                    nextBet
                } else {
                    generatedPairs.add(pair)
                    // For example, drawing 7 and 42 yields "07" and "42".
                    BetType.XX_XX(BetValue(pair1.toString().padStart(2, '0')), BetValue(pair2.toString().padStart(2, '0')))
                }
            }

        init {
            initGenerators()
        }

        /**
         * Replaces both pools with fresh ones; the init block calls it before the first read of
         * the lateinit fields.
         */
        private fun initGenerators() {
            random1 = RandomPool2Digits()
            random2 = RandomPool2Digits()
        }

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool

    }

    class XXX_XX : RandomBetsPool {
        private var generatedPairs = mutableSetOf<Pair<Int, Int>>()
        override val hasAvailableBets: Boolean
            get() {
                return generatedPairs.size < (10 * 10 * 10)
            }
        override val nextBet: BetType?
            get() {
                val pair1 = random1.nextValue
                val pair2 = random2.nextValue
                if (pair1 < 0 || pair2 < 0) {
                    initGenerators()
                    return nextBet
                }
                val pair = Pair(pair1, pair2)
                return if (generatedPairs.contains(pair)) {
                    nextBet
                } else {
                    generatedPairs.add(pair)
                    // For example, drawing 5 and 3 yields "005" and "03".
                    BetType.XXX_XX(BetValue(pair1.toString().padStart(3, '0')), BetValue(pair2.toString().padStart(2, '0')))
                }
            }

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool3Digits()
            random2 = RandomPool2Digits()
        }

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool
    }

    class XXX_XXXX : RandomBetsPool {
        private var generatedPairs = mutableSetOf<Pair<Int, Int>>()
        override val hasAvailableBets: Boolean
            get() {
                // The same 1000 cap applies here.
                return generatedPairs.size < (10 * 10 * 10)
            }
        override val nextBet: BetType?
            get() {
                val pair1 = random1.nextValue
                val pair2 = random2.nextValue
                if (pair1 < 0 || pair2 < 0) {
                    initGenerators()
                    return nextBet
                }
                val pair = Pair(pair1, pair2)
                return if (generatedPairs.contains(pair)) {
                    nextBet
                } else {
                    generatedPairs.add(pair)
                    // For example, drawing 12 and 345 yields "012" and "0345".
                    BetType.XXX_XXXX(BetValue(pair1.toString().padStart(3, '0')), BetValue(pair2.toString().padStart(4, '0')))
                }
            }

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool3Digits()
            random2 = RandomPool4Digits()
        }

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool
    }

    class XX_XX_XX : RandomBetsPool {
        /**
         * Records every triple returned so far, which gives both the duplicate check and the count
         * behind hasAvailableBets.
         */
        private var generatedTriples = mutableSetOf<Triple<Int, Int, Int>>()
        override val hasAvailableBets: Boolean
            get() {
                return generatedTriples.size < (10 * 10 * 10)
            }
        override val nextBet: BetType?
            get() {
                val value1 = random1.nextValue
                val value2 = random2.nextValue
                val value3 = random3.nextValue
                // If any of the three pools runs dry, all three are recreated, so values from a
                // half-used pool are dropped.
                if (value1 < 0 || value2 < 0 || value3 < 0) {
                    initGenerators()
                    return nextBet
                }
                val triple = Triple(value1, value2, value3)
                return if (generatedTriples.contains(triple)) {
                    nextBet
                } else {
                    generatedTriples.add(triple)
                    // Each part is padded to two digits, so drawing 1, 22 and 3 yields "01", "22"
                    // and "03".
                    BetType.XX_XX_XX(
                        BetValue(value1.toString().padStart(2, '0')),
                        BetValue(value2.toString().padStart(2, '0')),
                        BetValue(value3.toString().padStart(2, '0')))
                }
            }

        init {
            initGenerators()
        }

        private fun initGenerators() {
            random1 = RandomPool2Digits()
            random2 = RandomPool2Digits()
            random3 = RandomPool2Digits()
        }

        private lateinit var random1: RandomPool
        private lateinit var random2: RandomPool
        private lateinit var random3: RandomPool
    }
}
