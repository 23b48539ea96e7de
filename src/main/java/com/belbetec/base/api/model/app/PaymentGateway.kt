/*
 * Lists payment gateways, each with a string resource ID for its account name and a label.
 */
package com.belbetec.base.api.model.app

import com.belbetec.base.R

enum class PaymentGateway(
    val accountName: Int,
    val type: String
) {
    BELBETEC(R.string.belbetec_agent, "Via BelbeTec"),
    MONCASH(R.string.mon_cash, "Via MonCash"),
    PAON(R.string.paon_bleu,"Paon Blue"),
    /**
     * 0 is Android's null resource ID, so these three entries carry no account-name string.
     */
    NATCASH(0, "NatCash"),
    NUPEYE(R.string.nupeye, "Via Nupeye"),
    DIRECT_PAYMENT(0, "Direct Payment"),
    DIRECT_SALE(0, "Direct Sale"),
    HPAY(R.string.h_pay, "Heyseller Pay");

    /**
     * String conversion yields the label, such as "Via MonCash", not the entry name.
     */
    override fun toString(): String {
        return type
    }
}
