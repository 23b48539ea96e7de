/*
 * Slider entries are a draw-config super game, a drawable-resource banner, or a remote image with
 * an optional link.
 */
package com.belbetec.base.config

import com.belbetec.base.api.model.DrawConfigResponse

sealed class SliderItem {
    data class SuperGame(val superGame: DrawConfigResponse) : SliderItem()
    data class StaticBanner(val resource: Int) : SliderItem()
    data class RemoteBanner(val bannerUrl: String, val url: String?) : SliderItem()
}
