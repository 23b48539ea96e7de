/*
 * Lists payment gateways, each with a string resource id for the account name and a display label.
 * The label is both the toString result and the key fromValue searches, and every label is
 * distinct.
 */
package com.belbetec.auth.api.modal

import androidx.annotation.StringRes
import com.belbetec.auth.R
import com.belbetec.util.orElse

/**
 * accountName is 0 for UNKNOWN, NATCASH, DIRECT_PAYMENT and DIRECT_SALE, which is not a valid
 * resource id, so callers must check for it before resolving text.
 */
enum class PaymentGateway(@StringRes val accountName: Int, val type: String) {
    UNKNOWN(0, "Unknown"),
    BELBETEC(R.string.belbetec_agent, "Via BelbeTec"),
    MONCASH(R.string.mon_cash, "Via MonCash"),
    MONCASH_WEB(R.string.mon_cash_web, "Via MonCash Web"),
    PAON(R.string.paon_bleu, type = "Paon Blue"),
    NATCASH(0, "NatCash"),
    NUPEYE(R.string.nupeye, type = "Via Nupeye"),
    DIRECT_PAYMENT(0, "Direct Payment"),
    DIRECT_SALE(0, "Direct Sale"),
    HPAY(R.string.h_pay, "Heyseller Pay"),
    TRANSFERPAM(R.string.h_pay, "Transfer Pam");

    override fun toString(): String = type

    companion object {
        /**
         * Matching is exact and case-sensitive, so "via moncash" matches no entry; find then
         * yields null, which is passed to orElse with UNKNOWN.
         */
        fun fromValue(type: String): PaymentGateway {
            return entries.find { it.type == type }.orElse(UNKNOWN)
        }
    }
}
