package com.belbetec.screen.tab.topup.transferpam

/**
 * The payment page the TransferPam flow opens.
 */
data class TopUpTransferPamFlowActivityRequest(val url: String)
