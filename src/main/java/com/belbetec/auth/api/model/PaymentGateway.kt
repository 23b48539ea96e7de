/*
 * Maps payment gateway labels to display string resources; toString returns the label, and
 * fromValue turns a label back into an entry.
 */
package com.belbetec.auth.api.model

import com.belbetec.auth.R
import com.belbetec.base.util.orElse

enum class PaymentGateway(
    val accountName: Int,
    val type: String
) {
    UNKNOWN(0, "Unknown"),
    BELBETEC(R.string.belbetec_agent, "Via BelbeTec"),
    MONCASH(R.string.mon_cash, "Via MonCash"),
    MONCASH_WEB(R.string.mon_cash_web, "Via MonCash Web"),
    PAON(R.string.paon_bleu, "Paon Blue"),
    NATCASH(0, "Natcash"),
    NUPEYE(R.string.nupeye, "Via Nupeye"),
    DIRECT_PAYMENT(0, "Direct Payment"),
    DIRECT_SALE(0, "Direct Sale"),
    HPAY(R.string.h_pay, "Heyseller Pay"),
    TRANSFERPAM(R.string.h_pay, "Transfer Pam"),;

    override fun toString() = type

    companion object {
        /**
         * find returns null unless some type equals the string exactly, case included, so
         * "MonCash" without "Via " matches nothing and UNKNOWN is given as the fallback.
         */
        fun fromValue(type: String): PaymentGateway {
            return entries.find { it.type == type }.orElse(UNKNOWN)
        }
    }
}
