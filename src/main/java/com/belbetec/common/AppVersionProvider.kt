/*
 * Abstracts reading the app's version name, its numeric code and a combined full name.
 */
package com.belbetec.common

interface AppVersionProvider {
    fun appVersionName(): String
    fun appVersionCode(): Int
    fun appVersionFullName(): String
}
