/*
 * Two game kinds; the Suppress annotation silences entry-naming warnings.
 */
package com.belbetec.playerapp.base.api.model

@Suppress("EnumEntryName")
enum class CrashGameType {
    Woulib,
    WoulibCup
}
