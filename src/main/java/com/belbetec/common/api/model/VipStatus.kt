/*
 * Maps VIP tier names to string resource ids used as display titles, and falls back to UNKNOWN for
 * any name that matches no constant.
 */
package com.belbetec.common.api.model

import com.belbetec.common.R

enum class VipStatus(val title: Int) {
    UNKNOWN(0),
    YES(R.string.vip_status_yes),
    BRONZE(R.string.vip_status_bronze),
    SILVER(R.string.vip_status_silver),
    GOLD(R.string.vip_status_gold),
    DIAMOND(R.string.vip_status_diamond),
    PLATINUM(R.string.vip_status_platinum);

    companion object {
        fun fromValue(name: String): VipStatus {
            return try {
                // The match is exact and case-sensitive, so "gold" gives UNKNOWN.
                valueOf(name)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
