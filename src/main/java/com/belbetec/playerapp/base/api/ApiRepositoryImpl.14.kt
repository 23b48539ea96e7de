package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.common.topbet.TopBetResponse
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.woulib.WoulibBetResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsResponse
import java.math.BigDecimal

/**
 * Each method picks the classic or cup endpoint by CrashGameType. The when blocks have no else
 * branch, so a new game type must be handled in every one.
 */
class ApiRepositoryImpl(
        private val api: BelbeTecApi
) : ApiRepositoryBase(), ApiRepository {
    override suspend fun getCrashGameCheckoutDetails(
        gameType: CrashGameType,
        id: String
    ): ApiResult<WoulibCheckoutDetailsResponse> = when (gameType) {
        CrashGameType.Woulib -> runApiCall { getApi().getCrashCheckoutDetails(id) }
        CrashGameType.WoulibCup -> runApiCall { getApi().getCrashCupCheckoutDetails(id) }
    }

    override suspend fun getCrashGameBets(
        gameType: CrashGameType
    ): ApiResult<List<WoulibBetResponse>> = when (gameType) {
        CrashGameType.Woulib -> runApiCall { getApi().getCrashGameBets() }
        CrashGameType.WoulibCup -> runApiCall { getApi().getCrashCupGameBets() }
    }

    override suspend fun getCrashTop25Players(
        gameType: CrashGameType
    ): ApiResult<List<TopBetResponse>> = when (gameType) {
        CrashGameType.Woulib -> runApiCall { getApi().getCrashTop25Players() }
        // An empty leaderboard yields an empty Success list.
        CrashGameType.WoulibCup -> {
            // The cup leaderboard is mapped onto top bet entries with a zero bet amount
            val resp = runApiCall { getApi().getCrashCupLeaderboard() }
            // Complete and Error hold no list data, so Complete is returned as is and Error is
            // rebuilt around the same error to fit the new result type. Only Success is mapped
            // entry by entry.
            when (resp) {
                ApiResult.Complete -> ApiResult.Complete
                is ApiResult.Error -> ApiResult.Error(resp.error)
                is ApiResult.Success -> ApiResult.Success(
                    resp.data.data.map { entry ->
                        TopBetResponse(
                            null,
                            TopBetResponse.PlayerShort(
                                entry.user.userId,
                                entry.user.phone,
                                entry.user.firstName,
                                entry.user.lastName,
                                entry.user.nickname,
                                entry.user.avatarUrl
                            ),
                            BigDecimal.ZERO,
                            null,
                            null,
                            entry.totalPrize,
                            null
                        )
                    }
                )
            }
        }
    }

    /**
     * The return type is inferred from both branches. page and pageSize are passed through
     * unchecked.
     */
    override suspend fun getCrashCheckouts(
        gameType: CrashGameType,
        page: Int,
        pageSize: Int
    ) = when (gameType) {
        CrashGameType.Woulib -> runApiCall { getApi().getCrashMyBets(page, pageSize) }
        CrashGameType.WoulibCup -> runApiCall { getApi().getCrashCupMyBets(page, pageSize) }
    }
}
