/*
 * Lists the alpha-2 codes of the twelve countries in SupportedCountriesInt, in the same order.
 */
@file:JvmName("SupportedCountriesKt")

package com.belbetec.common.phone

val supportedCountriesList = arrayOf(
    "HT",
    "BS",
    "BR",
    "CL",
    "CW",
    "DM",
    "DO",
    "GY",
    "GP",
    "MQ",
    "SR",
    "TC"
)
