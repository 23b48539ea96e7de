package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.bingo.BingoCardFilterType
import javax.inject.Inject

/**
 * Every override uses an expression body, so its return type is inferred from runApiCall; changing
 * runApiCall's result type changes these signatures, and they must still match ApiRepository.
 */
class ApiRepositoryImpl @Inject constructor(
    val api: BelbeTecApi,
) : ApiRepositoryBase(), ApiRepository {
    override suspend fun getDominoesCheckoutDetails(id: String) =
        runApiCall { api.getDominoesCheckoutDetails(id) }

    override suspend fun getDominoesTop25Players() =
        runApiCall { api.getDominoesTop25Players() }

    override suspend fun getDominoesCheckouts(page: Int, pageSize: Int) =
        runApiCall { api.getDominoesCheckouts(page, pageSize) }

    override suspend fun getBingoTop25Players() =
        runApiCall { api.getBingoTop25Players() }

    override suspend fun getBingoConfiguration() =
        runApiCall { api.getBingoConfiguration() }

    /**
     * page, size and cardsFilter reach the api unchanged, with no range checks here.
     */
    override suspend fun getBingoCards(
        page: Int,
        size: Int,
        cardsFilter: BingoCardFilterType
    ) =
        runApiCall { api.getBingoCards(page, size, cardsFilter) }

    override suspend fun getBingoCheckouts(page: Int, pageSize: Int) =
        runApiCall { api.getBingoCheckouts(page, pageSize) }

    override suspend fun getBingoCheckoutDetails(id: String) =
        runApiCall { api.getBingoCheckoutDetails(id) }

    /**
     * Names omit "Bingo" but call the bingo favourite endpoints.
     */
    override suspend fun addCardAsFavourite(cardId: String) =
        runApiCall { api.addBingoCardAsFavourite(cardId) }

    override suspend fun removeCardAsFavourite(cardId: String) =
        runApiCall { api.removeBingoCardAsFavourite(cardId) }

    override suspend fun getKenoConfiguration() =
        runApiCall { api.getKenoConfiguration() }

}
