package com.belbetec.base.api

import com.belbetec.base.api.model.BetReceiptResponse
import com.belbetec.base.api.model.CreateReceiptsRequest
import com.belbetec.base.api.model.CreateReceiptsResponse
import com.belbetec.base.api.model.PlayerLoginResponse
import com.belbetec.base.api.model.ReceiptNumberRequest
import com.belbetec.base.api.model.ReceiptNumberResponse
import com.belbetec.base.api.model.SupportedCountry
import com.belbetec.base.api.model.TransactionRequest
import com.belbetec.base.moshi
import com.belbetec.base.phone.SupportedCountriesManager
import com.belbetec.base.session.SessionManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiRepositoryImpl(
    stringsProvider: StringsProvider,
    private val api: BelbeTecApi,
    private val sessionManager: SessionManager,
    private val assetsProvider: AssetsProvider,
    private val supportedCountriesManager: SupportedCountriesManager,
    moshi: Moshi,
    onRefreshTokenExpired: (SignOutReason) -> Unit
) : ApiRepositoryBase(
    stringsProvider, api, sessionManager, moshi, onRefreshTokenExpired
), ApiRepository {

    override suspend fun getUnifiedConfigurationAsync(): ApiResult<UnifiedConfigurationResponse> =
        runApiCall {
            api.getUnifiedConfigurationAsync()
        }

    private fun loadSupportedCountries(): List<SupportedCountry> {
        val default = listOf(SupportedCountry.defaultCountry())
        // A missing asset gives the single default country rather than an empty list.
        val rawFile = assetsProvider.getFileFromAssetsAsString("countries.json")
            ?: return default
        // Generic type arguments are erased at runtime, so Moshi needs the element type spelled
        // out to build the list adapter.
        val listOfCountries = Types.newParameterizedType(
            MutableList::class.java,
            SupportedCountry::class.java
        )
        val countryAdapter: JsonAdapter<List<SupportedCountry>> =
            moshi.adapter(listOfCountries)
        // fromJson returns null for a JSON null document, which falls back to the default.
        // Malformed JSON throws instead.
        return countryAdapter.fromJson(rawFile) ?: default
    }

    // Note: this may throw exception, use runApiCall to handle exception
    override suspend fun getSupportedCountries(): ApiResult<out List<SupportedCountry>> {
        // A positive timestamp means the countries were stored before, so the stored list is
        // returned without reading the asset again.
        if (supportedCountriesManager.lastUpdatedTimeStamp > 0L) {
            return ApiResult.Success(supportedCountriesManager.countries)
        }
        // On the first call the parsed list, or the single default, is stored, so later calls take
        // the branch above.
        val countries = loadSupportedCountries()
        supportedCountriesManager.updateCountries(countries)
        return ApiResult.Success(countries)
    }

    override suspend fun loginPlayer(
        phoneNumber: String,
        pinCode: String,
        deviceId: String,
    ): ApiResult<PlayerLoginResponse> {
        val response = runApiCall { api.loginPlayerAsync(phoneNumber, pinCode, deviceId) }
        // Any non-success result is returned as is, before the session is touched.
        when (response) {
            is ApiResult.Success -> {
                sessionManager.logInUser(response.data)
            }
            else -> return response
        }
        // The payment account is fetched after login; a failure here does not fail the login
        val paymentAccount = runApiCall { api.getPaymentAccountAsync() }
        if (paymentAccount is ApiResult.Success) {
            sessionManager.updatePaymentAccount(paymentAccount.data)
        }

        // The login result is returned even when the payment account fetch failed.
        return response
    }

    override suspend fun transferPoints(transactionRequest: TransactionRequest): ApiResult<Unit> =
        runApiCall {
            api.transferPointsAsync(transactionRequest)
        }

    override suspend fun betReceiptsAuthorize(receiptNumberRequest: ReceiptNumberRequest): ApiResult<ReceiptNumberResponse> =
        runApiCall { api.betReceiptsAuthorize(receiptNumberRequest) }

    override suspend fun betReceipts(receiptNumberRequest: ReceiptNumberRequest): ApiResult<BetReceiptResponse> =
        runApiCall { api.betReceipts(receiptNumberRequest) }

    override suspend fun betCreateReceipts(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> =
        runApiCall { api.betCreateReceipts(createReceiptRequest) }

    override suspend fun betReceiptsVoid(receiptNumberRequest: ReceiptNumberRequest): ApiResult<Unit> =
        runApiCall { api.betReceiptsVoid(receiptNumberRequest) }
}
