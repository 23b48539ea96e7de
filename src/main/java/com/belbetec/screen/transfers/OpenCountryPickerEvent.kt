/*
 * Carries the country list for a picker and, optionally, the supported country that should start
 * selected.
 */
package com.belbetec.screen.transfers

import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry

data class OpenCountryPickerEvent(
    val countries: List<SupportedCountriesManager.Country>,
    val selectedCountry: SupportedCountry? = null,
)
