/*
 * Three outcomes of the web top-up flow, as produced by the contract.
 */
package com.belbetec.screen.tab.topup.transferpam

enum class TopUpTransferPamFlowActivityResult {
    Success, Failed, Cancelled
}
