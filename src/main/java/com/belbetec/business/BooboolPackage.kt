/*
 * Ties three enum states to package names, and NotInstalled shares the second entry's name, so
 * packageName alone cannot tell them apart.
 */
package com.belbetec.business

enum class BooboolPackage(val packageName: String) {
    NotInstalled(packageName = "com.belbetec.boobool"),
    Boobool(packageName = "com.belbetec.boobool"),
    BooboolQa(packageName = "com.belbetec.boobool.test")
}
