/*
 * Adds a Fragment helper that returns its NavController only while the current destination id
 * matches the given id.
 */
package com.belbetec.game.soccer

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.findNavControllerSafely(@IdRes id: Int): NavController? {
    // A null current destination also yields null.
    return if (findNavController().currentDestination?.id == id) {
        findNavController()
    } else {
        null
    }
}
