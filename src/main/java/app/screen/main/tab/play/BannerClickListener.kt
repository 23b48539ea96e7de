/*
 * Callback for a banner link press, receiving the link's URL.
 */
package app.screen.main.tab.play

interface BannerClickListener {
    fun onBannerClickLinkPressed(url: String)
}
