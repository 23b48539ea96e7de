/*
 * Two-state outcome the contract derives from the screen's result code.
 */
package com.belbetec.screen.tab.topup

enum class TopUpActivityResult {
    Ok, Cancelled
}
