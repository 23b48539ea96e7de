/*
 * Holds the offers for one round and finds each bet by its HiLoBetKey; every lookup returns the
 * first offer with that key, or null if there is none.
 */
package com.belbetec.game.hilo.model

import com.belbetec.common.api.model.hilo.HiLoBetKey

data class HiLoBetOffersState(
    val offers: List<HiLoBetButtonOffer> = emptyList()
) {
    val joker get() = offers.find { it.key == HiLoBetKey.JOKER }
    val ace get() = offers.find { it.key == HiLoBetKey.ACE }
    val faces get() = offers.find { it.key == HiLoBetKey.FACES }
    val numbers get() = offers.find { it.key == HiLoBetKey.NUMBERS }
    val red get() = offers.find { it.key == HiLoBetKey.RED }
    val black get() = offers.find { it.key == HiLoBetKey.BLACK }
    val high get() = offers.find { it.key == HiLoBetKey.HIGH }
    val low get() = offers.find { it.key == HiLoBetKey.LOW }

    fun getOfferByKey(key: HiLoBetKey) = offers.find { it.key == key }
    /**
     * Gives the eight keyed offers in this fixed order and drops any key that has no offer, so an
     * offer under another key, or a second offer with the same key, is left out.
     */
    val allOffers
        get() = listOfNotNull(
            joker, ace, faces, numbers, red, black, high, low
        )
}
