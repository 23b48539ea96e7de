/*
 * A banner that is either a local resource id or a remote banner URL with an optional second URL.
 */
package com.belbetec.common.config

sealed class SliderItem {
    data class StaticBanner(val resource: Int): SliderItem()
    data class RemoteBanner(val bannerUrl: String, val url: String?): SliderItem()
}
