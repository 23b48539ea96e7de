/*
 * Loads two string-to-string maps from bundled JSON assets, one keyed by currency and one by
 * country, and exposes each as a StateFlow. Each flow runs its loader once, on the IO dispatcher,
 * as soon as the manager is created. Readers therefore see an empty map until parsing finishes.
 * Both loaders share the same parse path and yield an empty map when the asset string is null or
 * parses to null.
 */
package com.belbetec.common.flags

import com.belbetec.common.AssetsProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

class FlagsManager(
    private val assetsProvider: AssetsProvider,
    private val moshi: Moshi,
) : CoroutineScope {
    /**
     * The class is its own scope, so the asset reads and JSON parsing below run on the IO
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * SharingStarted.Eagerly starts loading at construction without waiting for a collector;
     * emptyMap() is the value until the single emit arrives.
     */
    val currencyToFlag: StateFlow<Map<String, String>> = flow { emit(loadFlagsPerCurrency()) }
        .stateIn(this, SharingStarted.Eagerly, emptyMap())

    val countryToFlag: StateFlow<Map<String, String>> = flow { emit(loadFlagsPerCountry()) }
        .stateIn(this, SharingStarted.Eagerly, emptyMap())

    private fun loadFlagsPerCurrency(): Map<String, String> {
        val currencyFlagsMapString = assetsProvider.getFileFromAssetsAsString("currency-data.json")
        return currencyFlagsMapString?.let {
            // Moshi needs the Map<String, String> type built explicitly at runtime because generic
            // arguments are erased.
            moshi.adapter<Map<String, String>>(
                Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
            ).fromJson(it)
        } ?: emptyMap()
    }

    private fun loadFlagsPerCountry(): Map<String, String> {
        val countryFlagsMapString = assetsProvider.getFileFromAssetsAsString("country-data.json")
        return countryFlagsMapString?.let {
            moshi.adapter<Map<String, String>>(
                Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
            ).fromJson(it)
        } ?: emptyMap()
    }
}
