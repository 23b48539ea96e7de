/*
 * Gathers Context, Activity and PackageManager extensions that start system intents: opening the
 * store listing, restarting the process, checking for an installed package, copying to the
 * clipboard, sending text or an image through share intents, forcing window brightness and listing
 * browsers that support Custom Tabs. Each helper builds its own Intent or call and keeps no state,
 * so they can be called in any order. Launch failures are caught only by the store, restart and
 * generic share helpers; the other senders let the platform exception reach the caller.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.jakewharton.processphoenix.ProcessPhoenix
import com.belbetec.base.util.orElse
import com.belbetec.playerapp.R

fun Context.openAppInGooglePlay() {
    val appPackageName = this.packageName
    try {
        // The market: scheme needs a store app; when none handles it, the catch below opens the
        // web listing for the same package id.
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (anfe: android.content.ActivityNotFoundException) {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }
}

fun Context.restartApp() {
    try {
        ProcessPhoenix.triggerRebirth(this)
    } catch (th: Throwable) {
        th.printStackTrace()
        // If the restart library throws, the app is relaunched through its launcher intent; a
        // package without one is left running as is.
        val intent = packageManager.getLaunchIntentForPackage(this.packageName)
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            (this as? Activity)?.finish()
            this.startActivity(it)
        }
    }
}

/**
 * The argument is used as a package name: the result is true only when the lookup succeeds, and a
 * lookup failure is logged and gives false.
 */
fun PackageManager.appInstalledOrNot(uri: String): Boolean {
    return try {
        this.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        Log.d("PLAYER", e.localizedMessage.orElse("No message"))
        false
    }
}

fun ClipboardManager.copyToClipboard(label: String, value: String) {
    val clip: ClipData = ClipData.newPlainText(label, value)
    this.setPrimaryClip(clip)
}

/**
 * Sends plain and HTML text through ACTION_SEND. A non-blank packageName limits the intent to that
 * app, and if nothing can handle it a toast reports the app as not installed.
 */
fun Context.share(messagePlain: String, messageHtml: String, packageName: String?) {
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.putExtra(Intent.EXTRA_TEXT, messagePlain)
    share.putExtra(Intent.EXTRA_HTML_TEXT, messageHtml)
    share.type = "text/plain"
    if (packageName != null && packageName.isNotBlank()) {
        share.`package` = packageName
    }
    try {
        this.startActivity(share)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, this.getString(R.string.app_is_not_installed), Toast.LENGTH_LONG).show()
    }
}

fun Context.shareToWhatsApp(number: String, message: String, imageUrl: Uri?) {
    val num = number.replace("+", "").replace(" ", "")
    val sendIntent = Intent(Intent.ACTION_MAIN)
    sendIntent.putExtra("jid", "$num@s.whatsapp.net") //phone number without "+" prefix
    sendIntent.putExtra(Intent.EXTRA_TEXT, message)
    if (imageUrl != null) {
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUrl)
    }
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.setPackage("com.whatsapp")
    sendIntent.type = "text/plain"
    // NEW_TASK lets this be started from a non-Activity Context.
    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    this.startActivity(sendIntent)
}

fun Context.shareImageTo(message: String, imageUrl: Uri?) {
    val sendIntent = Intent(Intent.ACTION_MAIN)
    sendIntent.putExtra(Intent.EXTRA_TEXT, message)
    if (imageUrl != null) {
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUrl)
    }
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"
    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    this.startActivity(sendIntent)
}

fun Activity.switchBrightness(switchOn: Boolean) {
    this.window?.let {
        val params = it.attributes
        // 1f forces full brightness, and -1f returns control to the system brightness setting. The
        // attributes must be assigned back for the window to apply the change.
        params.screenBrightness = if (switchOn) 1f else -1f
        it.attributes = params
    }
}

/**
 * Returns the apps that handle http VIEW intents and whose own package also resolves the Custom
 * Tabs service action; an empty list means none was found.
 */
fun getCustomTabsPackages(context: Context): ArrayList<ResolveInfo> {

    val pm = context.packageManager

    // Get default VIEW intent handler.
    val activityIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .setData(Uri.fromParts("http", "", null))

    // Get all apps that can handle VIEW intents.
    val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()

    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(info.activityInfo.packageName)
        // Check if this package also resolves the Custom Tabs service.
        if (pm.resolveService(serviceIntent, 0) != null)
            packagesSupportingCustomTabs.add(info)
    }
    return packagesSupportingCustomTabs
}
