/*
 * Lists the printing modes, each with an integer code, a title string resource and whether it
 * needs Bluetooth permission.
 */
package com.belbetec.papersale.base.print

import androidx.annotation.StringRes
import com.belbetec.base.util.orElse
import com.belbetec.papersale.base.R

enum class PrintingMode(val modeInt: Int,
                        @StringRes val title: Int,
                        val requiredBluetoothPermission: Boolean) {
    OFF(-1, R.string.print_option_disable_printing, false),
    SUNMI(100, R.string.print_option_sunmi_built_in_printer, false),
    XIAMEN_AP02(101, R.string.print_option_xiamen_ap02, false),
    GENERIC_BLUETOOTH(200, R.string.print_option_generic_bluetooth_printer, true),
    SMART_MINI(300, R.string.print_option_smart_mini, true);

    companion object {
        fun fromModeInt(mode: Int): PrintingMode {
            // Unknown codes fall back to OFF; for example, 999 matches no entry and gives OFF.
            return values().firstOrNull { it.modeInt == mode }.orElse(OFF)
        }
    }
}
