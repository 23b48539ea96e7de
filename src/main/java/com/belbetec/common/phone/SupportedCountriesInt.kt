/*
 * Enumerates the supported countries with a display name, a string resource id, ISO 3166-1 alpha-2
 * and alpha-3 codes and dialling prefixes. They are listed in the same order as
 * supportedCountriesList.
 */
package com.belbetec.common.phone

/**
 * nameRes is 0 in every entry.
 */
enum class SupportedCountriesInt(
    val countryName: String,
    val nameRes: Int,
    val countryCode2: String, //ISO_3166-1-alpha-2
    val countryCode3: String, //ISO_3166-1-alpha-3
    val phoneNumberPrefixes: Array<String>) {
    Haiti                   ("Haiti",           0, countryCode2= "HT",countryCode3= "HTI", arrayOf("509")),
    Bahamas                 ("Bahamas",         0, countryCode2= "BS",countryCode3= "BHS", arrayOf("1-242")),
    Brazil                  ("Brazil",          0, countryCode2= "BR",countryCode3= "BRA", arrayOf("55")),
    Chile                   ("Chile",           0, countryCode2= "CL",countryCode3= "CHL", arrayOf("56")),
    Curacao                 ("Curacao",         0, countryCode2= "CW",countryCode3= "CUW", arrayOf("599")),
    Dominica                ("Dominica",        0, countryCode2= "DM",countryCode3= "DMA", arrayOf("1-767")),
    /**
     * Dominican Republic is the only entry with several prefixes. Prefixes under country code 1
     * have a dash before the area code, so they contain a non-digit character.
     */
    Dominican_Republic      ("Dominican Republic" ,  0, countryCode2= "DO",countryCode3= "DOM",arrayOf("1-809","1-829","1-849")),
    French_Guyanna          ("French Guyanna",  0, countryCode2= "GY",countryCode3= "GUY", arrayOf("592")),
    Guadeloupe              ("Guadeloupe",      0, countryCode2= "GP",countryCode3= "GLP", arrayOf("590")),
    Martinique              ("Martinique",      0, countryCode2= "MQ",countryCode3= "MTQ", arrayOf("596")),
    Suriname                ("Suriname",        0, countryCode2= "SR",countryCode3= "SUR", arrayOf("597")),
    Turk_and_Caicos_Islans  ("Turk and Caicos", 0, countryCode2= "TC",countryCode3= "TCA", arrayOf("1-649"))
}
