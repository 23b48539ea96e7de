package com.belbetec.common.api.model

import androidx.annotation.StringRes
import com.belbetec.common.R

/**
 * The title of the player's VIP status; "unknown" when there is none or it is UNKNOWN, whose
 * title 0 is no string.
 */
@get:StringRes
val PlayerResponse.vipStatusTitle: Int
    get() = vipStatus?.title?.takeIf { it != 0 } ?: R.string.vip_status_unknown
