package com.belbetec.screen.tab.topup.moncashweb

/**
 * The payment page the MonCash web flow opens.
 */
data class TopUpMonCashWebFlowActivityRequest(val url: String)
