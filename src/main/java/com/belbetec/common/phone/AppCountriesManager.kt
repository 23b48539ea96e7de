/*
 * Provides the supported-country list. It returns the countries held by SupportedCountriesManager
 * when its lastUpdatedTimeStamp is positive. Otherwise it parses countries.json from assets with
 * Moshi and passes the result to updateCountries. Every path returns ApiResult.Success.
 */
package com.belbetec.common.phone

import com.belbetec.common.AssetsProvider
import com.belbetec.common.api.ApiResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppCountriesManager(
    private val assetsProvider: AssetsProvider,
    private val moshi: Moshi,
    private val supportedCountriesManager: SupportedCountriesManager
) {
    private fun loadSupportedCountries(): List<SupportedCountry> {
        val defOut = listOf(SupportedCountry.defaultCountry())
        // A missing asset, or JSON that parses to null, yields a one-entry list holding the
        // default country.
        val fileContent = assetsProvider.getFileFromAssetsAsString("countries.json") ?: return defOut
        return moshi.adapter<List<SupportedCountry>?>(
            Types.newParameterizedType(
                List::class.java,
                SupportedCountry::class.java
            )
        ).fromJson(fileContent) ?: defOut
    }


    fun getSupportedCountries(): ApiResult<List<SupportedCountry>> {
        if (supportedCountriesManager.lastUpdatedTimeStamp > 0)
            return ApiResult.Success(supportedCountriesManager.countries)
        val countries = loadSupportedCountries()
        supportedCountriesManager.updateCountries(countries)
        return ApiResult.Success(countries)
    }
}
