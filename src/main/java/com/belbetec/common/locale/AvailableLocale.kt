/*
 * Lists the three selectable app languages, each with its code, full and short display names and a
 * flag string.
 */
package com.belbetec.common.locale

enum class AvailableLocale(
    val locale: String,
    val displayName: String,
    val shortDisplayName: String,
    val flag: String
) {
    EN("en", "English", "En", "\uD83C\uDDFA\uD83C\uDDF8"),
    FR("fr", "Français", "Fr", "\uD83C\uDDEB\uD83C\uDDF7"),
    HT("ht", "Kreyòl", "Kr", "\uD83C\uDDED\uD83C\uDDF9")
}
