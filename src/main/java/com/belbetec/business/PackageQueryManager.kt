/*
 * Wraps a PackageManager so callers can ask whether a package name is installed, and hands the
 * check to an extension helper.
 */
package com.belbetec.business

import android.content.pm.PackageManager
import com.belbetec.util.appInstalledOrNot

class PackageQueryManager(private val packageManager: PackageManager) {

    fun isAppInstalled(name: String): Boolean {
        return packageManager.appInstalledOrNot(name)
    }
}
