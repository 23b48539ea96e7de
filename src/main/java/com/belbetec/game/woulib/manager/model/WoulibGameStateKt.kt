/*
 * Returns a new map with one form replaced or added under the key, leaving the receiver map
 * unchanged.
 */
@file:JvmName("WoulibGameStateKt")

package com.belbetec.game.woulib.manager.model

import com.belbetec.game.woulib.screen.home.CrashBetKey

internal fun Map<CrashBetKey, WoulibForm>.copyWith(
    key: CrashBetKey, newValue: WoulibForm
): Map<CrashBetKey, WoulibForm> = this.toMutableMap().apply {
    this[key] = newValue
}
