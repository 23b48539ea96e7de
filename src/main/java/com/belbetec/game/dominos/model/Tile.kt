/*
 * Holds one tile and renders it as a single-quoted JSON-like string.
 */
package com.belbetec.game.dominos.model

data class Tile(
    val id: Int,
    val tile: String,
    val linkedTo: String?
) {
    fun asString(): String {
        // A null linkedTo stays null and prints as bare null; "A" becomes 'A'.
        val prepQuotes = linkedTo?.let { "'$it'" }
        return "{'tile':'$tile','linkedTo':$prepQuotes}"
    }
}
