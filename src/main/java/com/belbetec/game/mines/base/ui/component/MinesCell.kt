/*
 * Wraps a "row:column" string in a value class and parses each coordinate again on every access.
 */
package com.belbetec.game.mines.base.ui.component

@JvmInline
value class MinesCell(val rowColumn: String) {
    val row: Int
        get() {
            var result = -1
            try {
                // For "3:7" this gives 3, and a non-numeric part such as "x:7" gives -1.
                result = rowColumn.split(":")[0].toIntOrNull() ?: -1
            } catch (e: Exception) {
                // Malformed value keeps the default of -1
            }
            return result
        }

    val column: Int
        get() {
            var result = -1
            try {
                // Input with no colon makes split return a single element, so index 1 throws and
                // the catch keeps -1.
                result = rowColumn.split(":")[1].toIntOrNull() ?: -1
            } catch (e: Exception) {
                // Malformed value keeps the default of -1
            }
            return result
        }
}
