package com.belbetec.common.config

enum class Sport(
    val value: String?,
    val disabled: Boolean = false
) {
    Unknown(null),
    Football("soccer"),
    Basketball("basketball"),
    Tennis("tennis"),
    Hockey("ice_hockey"),
    Boxing("boxing", disabled = false),
    MMA("mma", disabled = false);

    companion object {
        /**
         * Never null: unmatched strings fall back to Unknown.
         */
        fun fromValue(value: String?): Sport = entries.firstOrNull { it.value == value } ?: Unknown
        /**
         * A null input still returns Unknown, because Unknown's value is null. Only unmatched
         * strings give null.
         */
        fun fromValueOrNull(value: String?): Sport? = entries.firstOrNull { it.value == value }
    }

}
