/*
 * Lists the apps offered as invite-code share targets, each pairing a label string resource, an
 * icon drawable and an Android package name.
 */
package app.screen.main.tab.invites.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.playerapp.R

enum class ShareApp(@StringRes val appName: Int,
                    @DrawableRes val icon: Int,
                    val packageName: String) {
    /**
     * Labels come from this app's resources, while icons come from the base module's resources.
     */
    WHATS_UP(R.string.app_whats_up, com.belbetec.base.R.drawable.whatsapp, "com.whatsapp"),
    FACEBOOK_MESSANGER(R.string.app_facebook_messanger, com.belbetec.base.R.drawable.sms, "com.facebook.orca"),
    INSTAGRAM(R.string.app_instagram, com.belbetec.base.R.drawable.instagram, "com.instagram.android"),
    TWITTER(R.string.app_twitter, com.belbetec.base.R.drawable.twitter, "com.twitter.android"),
    OTHER(R.string.app_other, com.belbetec.base.R.drawable.more, "")
}
