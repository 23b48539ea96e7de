/*
 * Android helpers for opening the app's store page, getting the current thread's Looper, checking
 * whether a package is installed, and reading URI query parameters. The package check uses a
 * private wrapper that picks the flags API by SDK level.
 */
package com.belbetec.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.widget.Toast

fun Context.openAppInGooglePlay() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (e: ActivityNotFoundException) {
        // Runs when no app handles the market: link; the web store page is tried next, and a toast
        // appears only if that fails too.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Google Play is not installed.", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Works only on a thread that has prepared a Looper. Otherwise it throws, with the thread id
 * appended to the message.
 */
fun myLooperOrThrow(): Looper = Looper.myLooper() ?: throw RuntimeException(
    "Looper should be attached to the thread to initialize Handler." +
            Thread.currentThread().id
)

private fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0
): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }
}

/**
 * The argument is looked up as a package name; exceptions other than NameNotFoundException
 * propagate.
 */
fun PackageManager.appInstalledOrNot(uri: String): Boolean {
    return try {
        getPackageInfoCompat(uri, 1)
        true
    } catch (ex: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * The query parameters of this URI by name; a name given more than once keeps its first value.
 */
fun Uri.getQueries(): Map<String, String> =
    queryParameterNames.associateWith { getQueryParameter(it).orEmpty() }
