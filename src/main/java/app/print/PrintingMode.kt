/*
 * Lists the printing choices, each with an integer code, a string resource for its title and
 * whether Bluetooth permission is needed.
 */
package app.print

import com.belbetec.base.util.orElse
import com.belbetec.playerapp.R

enum class PrintingMode(val modeInt: Int, val title: Int, val requiredBluetoothPermission: Boolean) {
    OFF(-1, R.string.print_option_disable_printing, false),
    SUNMI(100, R.string.print_option_sunmi_built_in_printer, false),
    XIAMEN_AP02(101, R.string.print_option_xiamen_ap02, false),
    GENERIC_BLUETOOTH(200, R.string.print_option_generic_bluetooth_printer, true),
    SMART_MINI(300, R.string.print_option_smart_mini, true);

    companion object {
        /**
         * Maps a code back to its mode, so 200 gives GENERIC_BLUETOOTH, while find yields null for
         * an unmatched code such as 999 and orElse then supplies OFF.
         */
        fun fromModeInt(mode: Int) = values().find { it.modeInt == mode } orElse OFF
    }
}
