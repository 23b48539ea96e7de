/*
 * Records one old multiplier per FixtureOddKey. A later write to the same key replaces the earlier
 * value, and a read of a key never written returns null.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.FixtureOddKey
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

class SoccerBetsMultiplierDiffStorage {

    private val storage = ConcurrentHashMap<FixtureOddKey, BigDecimal>()

    fun isEmpty(): Boolean = storage.isEmpty()

    @Synchronized
    fun setDifference(key: FixtureOddKey, oldMultiplier: BigDecimal) {
        storage[key] = oldMultiplier
    }

    @Synchronized
    fun getDifference(key: FixtureOddKey): BigDecimal? {
        return storage[key]
    }
}
