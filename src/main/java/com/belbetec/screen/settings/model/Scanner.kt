/*
 * Lists the scanner options, each with an integer code and a title string. `fromCode` maps a
 * stored code back to an entry.
 */
package com.belbetec.screen.settings.model

import androidx.annotation.StringRes
import com.belbetec.papersale.base.R

enum class Scanner(val code: Int, @StringRes val title: Int) {
    SCANNER_1(0, R.string.scanner_1),
    SCANNER_2(1, R.string.scanner_2);

    companion object {
        /**
         * Codes with no match fall back: `fromCode(7)` returns `SCANNER_1`.
         */
        fun fromCode(code: Int): Scanner = entries.firstOrNull { it.code == code } ?: SCANNER_1
    }
}
