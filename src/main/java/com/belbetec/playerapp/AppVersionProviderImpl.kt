/*
 * Returns hard-coded version data: the name and full name are the same string, and the code is a
 * separate integer.
 */
package com.belbetec.playerapp

import com.belbetec.common.AppVersionProvider

class AppVersionProviderImpl : AppVersionProvider {
    override fun appVersionName(): String = "24.10.2"

    override fun appVersionFullName(): String = "24.10.2"

    override fun appVersionCode(): Int = 241002
}
