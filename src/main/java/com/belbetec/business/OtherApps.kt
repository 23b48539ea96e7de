/*
 * Lists two external apps by their Android package names so that they can be looked up by package.
 */
package com.belbetec.business

enum class OtherApps(val packageName: String) {
    MonCash(packageName = "com.useboom.htwallet"),
    NatCash(packageName = "com.natcash")
}
