/*
 * Android convenience extensions: opening a store page or another app, restarting the process,
 * sending share intents, setting screen brightness and finding browsers that offer a Custom Tabs
 * service. Each helper builds its own Intent or queries the PackageManager, and the helpers share
 * no state. Some call startActivity without a catch, so callers must expect the platform
 * exceptions it can raise there.
 */
package com.belbetec.playerapp.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import com.jakewharton.processphoenix.ProcessPhoenix
import com.belbetec.playerapp.base.R
import java.util.EnumMap

/**
 * Maps every constant of E to the selector's result. For an enum {A, BB} and selector {
 * it.name.length }, the map holds A→1 and BB→2.
 */
inline fun <reified E : Enum<E>, V> enumMap(valueSelector: (E) -> V) =
    EnumMap<E, V>(E::class.java).apply { enumValues<E>().forEach { put(it, valueSelector(it)) } }

fun Context.openAppInGooglePlay(
    packageName: String,
) {
    // Tries the store app's market scheme first. If no activity handles it, the catch falls back
    // to the web page for the same package id.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

fun Context.openApp(packageName: String): Boolean {
    val manager = packageManager
    // A null launch intent means the package is missing or has no launcher activity. That case
    // returns false without starting anything.
    val i = manager.getLaunchIntentForPackage(packageName) ?: return false
    // NEW_TASK allows starting from a non-Activity context such as the application context.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(i)
    return true
}

fun Context.restartApp() {
    try {
        // The preferred path restarts the whole process. The catch below only relaunches the
        // launcher activity in the current process.
        ProcessPhoenix.triggerRebirth(this)
    } catch (ex: Throwable) {
        ex.printStackTrace()
        val pm = packageManager
        val intent = pm.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            (this as? Activity)?.finish()
            startActivity(intent)
        }
    }
}

fun ClipboardManager.copyToClipboard(label: String, value: String) {
    this.setPrimaryClip(ClipData.newPlainText(label, value))
}

/** Share plain and html texts to another Activity **/
fun Context.share(
    messagePlain: String,
    messageHtml: String,
    packageName: String?,
) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, messagePlain)
        putExtra(Intent.EXTRA_HTML_TEXT, messageHtml)
        type = "text/plain"
        // Delivery is limited to one app only when a non-blank package is given. Otherwise the
        // system picks among all ACTION_SEND handlers.
        if (!packageName.isNullOrBlank()) {
            `package` = packageName
        }
    }
    try {
        startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this@share,
            getString(R.string.app_is_not_installed),
            Toast.LENGTH_LONG
        ).show()
    }

}

fun Context.shareToWhatsApp(number: String, message: String, imageUrl: Uri?) {
    // Strips plus signs and spaces, so "+12 34" becomes "1234" before the suffix is added.
    val tmpNumber = number.replace("+", "").replace(" ", "")
    val sendIntent = Intent("android.intent.action.MAIN")
    sendIntent.putExtra("jid", "$tmpNumber@s.whatsapp.net")
    sendIntent.putExtra(Intent.EXTRA_TEXT, message)
    imageUrl?.let {
        sendIntent.putExtra(Intent.EXTRA_STREAM, it)
    }
    // Replaces the MAIN action given to the constructor. The text/plain type is kept even when an
    // image stream is attached.
    sendIntent.setAction(Intent.ACTION_SEND)
    sendIntent.`package` = "com.whatsapp"
    sendIntent.setType("text/plain")
    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(sendIntent)
}

fun Context.shareImageTo(message: String, imageUrl: Uri?) {
    // Builds the same intent as above but with no target package, so any ACTION_SEND handler may
    // receive it.
    val sendIntent = Intent("android.intent.action.MAIN")
    sendIntent.putExtra(Intent.EXTRA_TEXT, message)
    imageUrl?.let {
        sendIntent.putExtra(Intent.EXTRA_STREAM, it)
    }
    sendIntent.setAction(Intent.ACTION_SEND)
    sendIntent.setType("text/plain")
    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(sendIntent)
}

fun Activity.switchBrightness(switchOn: Boolean) {
    window?.apply {
        val lp = attributes.apply {
            screenBrightness =
                if (switchOn) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        // Assigning the modified params back is what applies them to the window.
        // BRIGHTNESS_OVERRIDE_NONE returns control to the system brightness setting.
        attributes = lp
    }
}

/**
 * Goes through all apps that handle VIEW intents and returns those that also
 * provide a Custom Tabs service.
 */
fun getCustomTabsPackages(context: Context): ArrayList<ResolveInfo> {
    val pm = context.packageManager
    // VIEW intent for http links.
    val activityIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .setData(Uri.fromParts("http", "", null))
    // Get all apps that can handle VIEW intents.
    val resolvedActivityList: List<ResolveInfo> = pm.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs: ArrayList<ResolveInfo> = ArrayList()
    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        serviceIntent
            .setAction("android.support.customtabs.action.CustomTabsService")
            .setPackage(info.activityInfo.packageName)
        // A non-null result means this package exports the Custom Tabs service, so its browser
        // entry is kept.
        if (pm.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info)
        }
    }
    return packagesSupportingCustomTabs
}
