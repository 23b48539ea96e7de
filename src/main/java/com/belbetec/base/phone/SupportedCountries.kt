/*
 * Two-letter region codes in the same order as the SupportedCountriesInt entries.
 */
package com.belbetec.base.phone
import com.belbetec.common.phone.SupportedCountriesInt


val supportedCountriesList: Array<String> = arrayOf("HT", "BS", "BR", "CL", "CW", "DM", "DO", "GY", "GP", "MQ", "SR", "TC")
