/*
 * Selects the success or error title shown by InfoDialogFragment.
 */
package com.belbetec.common.arch

enum class DialogStyle {
    Success,
    Error,
}
