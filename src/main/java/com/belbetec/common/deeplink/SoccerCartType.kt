/*
 * Lists the three soccer cart tabs, each tied to a position, a deeplink name, a layout id and a
 * title string; Combo is the default.
 */
package com.belbetec.common.deeplink

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.belbetec.common.R

enum class SoccerCartType(
    val position: Int,
    val deeplink: String,
    @param:IdRes val layoutRes: Int,
    @param:StringRes val title: Int
) {
    Solo(0, "solo", R.id.cartContentSolo, R.string.soccer_cart_title_solo),
    Combo(1, "combo", R.id.cartContentCombo, R.string.soccer_cart_title_combo),
    Booster(2, "lotofoot", R.id.cartContentBooster, R.string.soccer_cart_title_booster);

    companion object {
        val Default = Combo

        /**
         * Indexes entries directly, so it relies on each position equalling the entry's ordinal
         * and throws IndexOutOfBoundsException outside 0..2.
         */
        fun fromPosition(position: Int): SoccerCartType = entries[position]
    }
}
