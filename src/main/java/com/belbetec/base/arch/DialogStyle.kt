/*
 * Selects how InfoDialogFragment looks: as a success or an error message.
 */
package com.belbetec.base.arch

enum class DialogStyle {

    Success,
    Error
}
