/*
 * Scanner options, each pairing a stored integer code with a string resource title.
 */
package app.screen.settings.model

import androidx.annotation.StringRes
import com.belbetec.playerapp.R

enum class Scanner(val code: Int, @StringRes val title: Int) {

    SCANNER_1(code = 0, title = R.string.scanner_1),
    SCANNER_2(code = 1, title = R.string.scanner_2);

    companion object {

        /**
         * Unmatched codes, such as 5, fall back to SCANNER_1.
         */
        fun fromCode(code: Int): Scanner =
            values().firstOrNull { it.code == code } ?: SCANNER_1
    }
}
