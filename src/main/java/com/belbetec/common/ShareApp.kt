/*
 * Share targets offered by the app, each pairing a string resource for its label and a drawable
 * for its icon with an Android package name.
 */
package com.belbetec.common

/**
 * appName and icon hold resource IDs, not text or images.
 */
enum class ShareApp(val appName: Int, val icon: Int, val packageName: String) {
    WHATS_UP(
            appName = R.string.app_whats_up,
            icon = R.drawable.whatsapp,
            packageName = "com.whatsapp"
    ),
    FACEBOOK_MESSANGER(
            appName = R.string.app_facebook_messanger,
            icon = R.drawable.sms,
            packageName = "com.facebook.orca"
    ),
    INSTAGRAM(
            appName = R.string.app_instagram,
            icon = R.drawable.instagram,
            packageName = "com.instagram.android"
    ),
    TWITTER(
            appName = R.string.app_twitter,
            icon = R.drawable.twitter,
            packageName = "com.twitter.android"
    ),
    TELEGRAM(
            appName = R.string.app_telegram,
            icon = R.drawable.telegram_logo,
            packageName = "org.telegram.messenger.web"
    ),

    /**
     * OTHER is the only entry whose package name is empty.
     */
    OTHER(appName = R.string.app_other, icon = R.drawable.more, packageName = "")
}
