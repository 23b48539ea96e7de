package com.belbetec.base.api

import com.belbetec.base.api.model.AppUpdateResponse
import com.belbetec.base.api.model.CreateNewPinRequest
import com.belbetec.base.api.model.PromotionMessageResponse
import com.belbetec.base.api.model.LotteryResponse
import com.belbetec.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.base.api.model.keno.KenoBetsRequest
import com.belbetec.base.api.model.keno.KenoBetsResponse
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse

/**
 * Repository calls that fetch or send data through the BelbeTec API, such as
 * PIN creation, update checks, departments, lotteries, Keno and Roulette.
 */
internal class ApiRepositoryImpl(
    private val api: BelbeTecApi,
) : ApiRepositoryBase(), ApiRepository {

    override suspend fun createNewPin(phoneNumber: String, oldPin: String, newPin: String): ApiResult<Unit?> {
        return runApiCall {
            // Arguments are passed as newPin, phoneNumber, oldPin, which is not this method's
            // parameter order.
            api.createNewPinAsync(CreateNewPinRequest(newPin, phoneNumber, oldPin))
        }
    }

    override suspend fun checkForUpdates(): ApiResult<AppUpdateResponse> {
        return runApiCall {
            api.checkForUpdatesAsync()
        }
    }

    override suspend fun getDepartmentsAndCities(): ApiResult<List<Pair<String, List<String>>>> {
        val departmentsResponse = runApiCall { api.getAllDepartmentsAndCommunasAsync() }
        // Each branch builds a new result rather than returning departmentsResponse, because the
        // data type changes from the raw department list to name pairs; an Error keeps its
        // original error.
        return when (departmentsResponse) {
            is ApiResult.Success -> {
                // Each department becomes its name paired with its city names, in the order the
                // response lists them.
                val departments = departmentsResponse.data.map {
                    Pair(it.department, it.cities.map { city -> city.city })
                }.toList()
                ApiResult.Success(departments)
            }
            // Complete carries no data, so it is reported as a success with no departments rather
            // than as an error.
            ApiResult.Complete -> ApiResult.Success(emptyList())
            is ApiResult.Error -> ApiResult.Error(departmentsResponse.error)
        }
    }

    override suspend fun getRegistrationPromotionMessage(): ApiResult<PromotionMessageResponse> {
        return runApiCall { api.getRegistrationPromotionMessageAsync() }
    }

    override suspend fun getLotteries(): ApiResult<List<LotteryResponse>> {
        return runApiCall { api.getLotteries() }
    }

    override suspend fun getKenoConfiguration(): ApiResult<KenoConfigurationResponse> {
        return runApiCall { api.getKenoConfiguration() }
    }

    override suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse> {
        return runApiCall { api.playKeno(request) }
    }

    override suspend fun getKenoBetTransactionDetails(id: String): ApiResult<List<KenoBetDetailsResponse>> {
        return runApiCall { api.getKenoBetTransactionDetails(id) }
    }

    override suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> {
        return runApiCall { api.getRouletteConfiguration() }
    }
}
