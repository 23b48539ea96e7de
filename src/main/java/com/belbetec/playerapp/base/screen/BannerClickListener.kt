package com.belbetec.playerapp.base.screen

/**
 * The interface for clicking on the link from the banner
 */
interface BannerClickListener {

    /**
     * A method called when the banner link is clicked
     * @param url the banner link
     */
    fun onBannerClickLinkPressed(url: String)
}
