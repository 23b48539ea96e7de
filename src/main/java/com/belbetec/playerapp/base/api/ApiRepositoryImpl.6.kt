package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoTop25BetResponse
import com.belbetec.playerapp.base.api.model.mines.MinesCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.mines.MinesCheckoutResponse
import com.belbetec.playerapp.base.api.model.mines.MinesPastGameResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialVotingConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesTopPlayerResponse
import com.belbetec.playerapp.base.api.model.poker.PokerConfigurationResponse

/**
 * Each method passes its arguments unchanged to the endpoint of the same name through getApi(),
 * inside runApiCall, so callers receive an ApiResult rather than the raw response.
 */
class ApiRepositoryImpl(
    private val api: BelbeTecApi
) : ApiRepositoryBase(), ApiRepository {

    // ============================================================================
    // API
    // ============================================================================
    override suspend fun getHiLoCheckouts(page: Int, pageSize: Int): ApiResult<HiLoCheckoutResponse> = runApiCall { getApi().getHiLoCheckouts(page, pageSize) }
    override suspend fun getHiLoTop25Players(): ApiResult<List<HiLoTop25BetResponse>> = runApiCall { getApi().getHiLoTop25Players() }
    
    // Mines endpoints
    override suspend fun getMinesSocialConfiguration(): ApiResult<List<MinesSocialConfigurationResponse>> = runApiCall { getApi().getMinesSocialConfiguration() }
    override suspend fun getMinesSocialVotingConfiguration(): ApiResult<List<MinesSocialVotingConfigurationResponse>> = runApiCall { getApi().getMinesSocialVotingConfiguration() }
    /**
     * status is a free-form string that is not checked against any fixed set here.
     */
    override suspend fun getMinesSocialPastGames(status: String): ApiResult<List<MinesPastGameResponse>> = runApiCall { getApi().getMinesSocialPastGames(status) }
    /**
     * id is forwarded as is, and an empty or unknown id is not rejected before the call.
     */
    override suspend fun getMinesSocialCheckoutDetails(id: String): ApiResult<MinesCheckoutDetailsResponse> = runApiCall { getApi().getMinesSocialCheckoutDetails(id) }
    /**
     * page and pageSize are forwarded without checks, so zero or negative values reach the
     * endpoint as given.
     */
    override suspend fun getMinesSocialCheckouts(page: Int, pageSize: Int): ApiResult<MinesCheckoutResponse> = runApiCall { getApi().getMinesSocialCheckouts(page, pageSize) }
    override suspend fun getMinesSocialTop25Players(): ApiResult<List<MinesTopPlayerResponse>> = runApiCall { getApi().getMinesSocialTop25Players() }
    
    // Poker endpoints
    override suspend fun getPokerConfiguration(): ApiResult<PokerConfigurationResponse> = runApiCall { getApi().getPokerConfiguration() }
    
    // Dominoes endpoints
    override suspend fun getDominoesConfiguration(): ApiResult<List<DominoesConfigurationResponse>> = runApiCall { getApi().getDominoesConfiguration() }
}
