/*
 * Enumerates Grandou failures: insufficient funds, or a recoverable or non-recoverable connection
 * error.
 */
package com.belbetec.game.grandou.model

sealed class GrandouError {
    data object InsufficientFunds : GrandouError()
    data object ConnectionErrorRecoverable : GrandouError()
    data object ConnectionErrorNonRecoverable : GrandouError()
}
