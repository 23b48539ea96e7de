/*
 * Matches the fixed deep-link address anywhere in the string, not only at its start.
 */
package com.belbetec.playerapp.base.util

fun String.isBelbetecDeepLink(): Boolean{
    return this.contains("https://lottery-app.example/link")
}
