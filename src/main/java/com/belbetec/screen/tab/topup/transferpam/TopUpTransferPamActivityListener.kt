/*
 * Lets a host activity open the transfer top-up web flow.
 */
package com.belbetec.screen.tab.topup.transferpam

interface TopUpTransferPamActivityListener {
    fun openTransferPamTopUpFlow(url: String)
}
