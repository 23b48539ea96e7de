package com.belbetec.game.dominos.model

import com.belbetec.common.api.model.dominos.DominoesBetKey

data class DominoBetOfferState(
    val offers: List<DominoesBetButtonOffer> = emptyList(),
) {
    val miss: DominoesBetButtonOffer? get() = offers.find { it.key == DominoesBetKey.MISS }
    val hit: DominoesBetButtonOffer? get() = offers.find { it.key == DominoesBetKey.HIT }
    val twoHeaded: DominoesBetButtonOffer? get() = offers.find { it.key == DominoesBetKey.TWO_HEADED }
    val double: DominoesBetButtonOffer? get() = offers.find { it.key == DominoesBetKey.DOUBLE }

    /**
     * Récupère une offre spécifique par sa clé.
     */
    fun getOfferByKey(key: DominoesBetKey): DominoesBetButtonOffer? {
        return offers.find { it.key == key }
    }

    /**
     * Récupère toutes les offres sous forme de liste.
     */
    fun getAllOffers(): List<DominoesBetButtonOffer> {
        // Returns only the four known keys, always in this order. Offers under any other key are
        // dropped, and absent keys are skipped.
        return listOfNotNull(miss, hit, twoHeaded, double)
    }

    /**
     * Met à jour une offre spécifique dans la liste et retourne un nouveau state.
     */
    fun updateOffer(betKey: DominoesBetKey, newOffer: DominoesBetButtonOffer): DominoBetOfferState {
        // Duplicate keys collapse to the last offer. A replaced key keeps its position, and a new
        // key is appended at the end.
        val updatedOffers = offers.associateBy { it.key }
            .toMutableMap()
            .apply { this[betKey] = newOffer }
            .values
            .toList()

        return copy(offers = updatedOffers)
    }
}
