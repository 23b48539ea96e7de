/*
 * The three outcomes the web top-up flow reports to its caller.
 */
package com.belbetec.screen.tab.topup.moncashweb

enum class TopUpMonCashWebFlowActivityResult {
    Success, Failed, Cancelled
}
