/*
 * Helpers for pin state: one turns a list of digits into a string, the other keeps a snapshot list
 * alive across recomposition and saved-state restore.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

object PinUtils {

    fun fromIntList(pin: List<Int>): String {
        // Any size other than PinConst.PIN_LENGTH throws.
        if (pin.size != PinConst.PIN_LENGTH) {
            throw IllegalStateException("Pin size does not match length. Actual: ${pin.size}. Expected: 4")
        }

        // Each element's toString is appended with no separator, so [1, 0, 7, 3] becomes "1073".
        return pin.joinToString(separator = "") { it.toString() }
    }
}


@Composable
fun <T : Any> rememberMutableStateListOf(
    vararg elements: T,
): SnapshotStateList<T> {
    // The initializer builds the list from elements only when no saved state exists, and restore
    // wraps the saved plain list in a new SnapshotStateList.
    return rememberSaveable(
        saver = listSaver(
            save = { stateList ->
                if (stateList.isNotEmpty()) {
                    val first = stateList.first()
                    if (!canBeSaved(first)) {
                        throw IllegalStateException("${first::class} cannot be saved. By default only types which can be stored in the Bundle class can be saved.")
                    }
                }
                stateList.toList()
            },
            restore = { it.toMutableStateList() }
        )
    ) { elements.toList().toMutableStateList() }
}
