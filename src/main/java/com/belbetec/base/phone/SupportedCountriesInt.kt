/*
 * Lists each supported country with a display name, a name resource id, two- and three-letter
 * codes and its dialing prefixes. Prefixes are strings, written with a hyphen for calling code 1
 * regions. A country may have several prefixes, as the Dominican Republic has three, and every
 * nameRes here is 0.
 */
package com.belbetec.base.phone

enum class SupportedCountriesInt(val countryName:String, val nameRes:Int, val countryCode2: String, val countryCode3: String, val phoneNumberPrefixes:Array<String>) {
    Haiti("Haiti", 0, "HT", "HTI", arrayOf("509")),
    Bahamas("Bahamas", 0, "BS", "BHS", arrayOf("1-242")),
    Brazil("Brazil", 0, "BR", "BRA", arrayOf("55")),
    Chile("Chile", 0, "CL", "CHL", arrayOf("56")),
    Curacao("Curacao", 0, "CW", "CUW", arrayOf("599")),
    Dominica("Dominica", 0, "DM", "DMA", arrayOf("1-767")),
    Dominican_Republic("Dominican Republic", 0, "DO", "DOM", arrayOf("1-809", "1-829", "1-849")),
    French_Guyanna("French Guyanna", 0, "GY", "GUY", arrayOf("592")),
    Guadeloupe("Guadeloupe", 0, "GP", "GLP", arrayOf("590")),
    Martinique("Martinique", 0, "MQ", "MTQ", arrayOf("596")),
    Suriname("Suriname", 0, "SR", "SUR", arrayOf("597")),
    Turk_and_Caicos_Islans("Turk and Caicos", 0, "TC", "TCA", arrayOf("1-649"))
}
