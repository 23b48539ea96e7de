/*
 * Bundles a PromoBar, which supplies colours and an image, with BlueBar title and message content.
 */
package com.belbetec.playerapp.base.view.promobar

import com.belbetec.playerapp.base.config.remote.BlueBar
import com.belbetec.playerapp.base.config.remote.PromoBar

data class PromoBarInfo(
    val promoBar: PromoBar,
    val content: BlueBar
)
