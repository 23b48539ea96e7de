package com.belbetec.playerapp.base.api

import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.runApiCall
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.resources.StringsProvider
import com.belbetec.playerapp.base.api.model.BetReceiptResponse
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.api.model.ReceiptNumberRequest
import com.belbetec.playerapp.base.api.model.ReceiptNumberResponse
import com.belbetec.playerapp.base.api.model.TransactionRequest
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.squareup.moshi.Moshi
import java.util.Calendar

/**
 * Each endpoint call goes through runApiCall, so callers receive an ApiResult rather than the raw
 * call result.
 */
class ApiRepositoryImpl(
    stringsProvider: StringsProvider,
    override val api: BelbeTecApi,
    override val sessionManager: SessionManager,
    private val remoteConfigManager: RemoteConfigManager,
    moshi: Moshi,
    logOutHandler: LogOutHandler
) : ApiRepositoryBase(stringsProvider, api, sessionManager, moshi, logOutHandler),
    ApiRepository {
    // region MB Game

    override suspend fun getMBGames(): ApiResult<List<MBGameResponse>> {
        return runApiCall { api.getMBGames() }
    }

    // endregion

    // region Config

    override suspend fun getLiveDraws(): ApiResult<List<DrawConfigResponse>> {
        val liveDrawsResult = runApiCall { api.getLiveDraws() }

        // Only keep draws shown within the configured number of hours from now
        val activeDrawsLimit =
            remoteConfigManager.getConfig().value.activeDrawHoursLimit
        // A limit of zero or below turns filtering off, and a failed call is never filtered, so
        // both fall through to the final return unchanged.
        if (liveDrawsResult is ApiResult.Success && activeDrawsLimit > 0) {
            val calendar = Calendar.getInstance()
            // Adding hours to the current instant gives the same cutoff in any default time zone,
            // because the Date comparison is absolute.
            calendar.add(Calendar.HOUR_OF_DAY, activeDrawsLimit)
            val limitDate = calendar.time
            // With a limit of 6 at 10:00, draws before 16:00 are kept. A draw at exactly 16:00 is
            // dropped because before() is strict, and draws already past are never removed.
            return ApiResult.Success(
                liveDrawsResult.data.filter { it.drawDate.displayDrawDateTimeUtc.before(limitDate) }
            )
        }

        return liveDrawsResult
    }

    override suspend fun getLotteryConfiguration(): ApiResult<LotteryConfigurationResponse> {
        return runApiCall { api.getLotteryConfiguration() }
    }

    override suspend fun transferPoints(transactionRequest: TransactionRequest): ApiResult<Unit> {
        return runApiCall { api.transferPointsAsync(transactionRequest) }
    }

    // endregion

    // region betting

    override suspend fun betReceiptsAuthorize(receiptNumberRequest: ReceiptNumberRequest): ApiResult<ReceiptNumberResponse> {
        return runApiCall { api.betReceiptsAuthorize(receiptNumberRequest) }
    }

    override suspend fun betReceipts(receiptNumberRequest: ReceiptNumberRequest): ApiResult<BetReceiptResponse> {
        return runApiCall { api.betReceipts(receiptNumberRequest) }
    }

    override suspend fun betCreateReceipts(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> {
        return runApiCall { api.betCreateReceipts(createReceiptRequest) }
    }

    override suspend fun betCreateReceiptsTirajMix(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> {
        return runApiCall { api.betCreateReceiptsTirajMix(createReceiptRequest) }
    }

    // endregion
}
