package com.belbetec.standin

/**
 * Stand-in routes of the older app's jobs (part other): an agent pays a winning paper-sale
 * receipt (authorize, then pay), a player becomes an agent with an agent's invitation code, and
 * the agents' map and list read the businesses of the agents.
 * The receipts are the data part's (DataRoutes.kt), made for lottery checkouts.
 */
private val AGENT_ROLES = setOf("RETAILER", "WHOLESALER", "PAPER_SALE_OWNER")

/** The agents whose businesses the players' list holds; remittance agents have a list of their own. */
private val BUSINESS_ROLES = setOf("RETAILER", "WHOLESALER", "PAPER_SALE_AGENT")

private fun Player.businessDetails(): Map<String, Any?> = mapOf(
    "id" to userId, "userId" to userId, "businessName" to businessName, "address" to address,
    "latitude" to latitude, "longitude" to longitude, "phone" to phone, "role" to role,
    "workingHours" to workingHours,
)

/** A receipt that [agent] paid out; the agent's paper-sale transactions list it as a payment. */
class ReceiptPayment(val id: Long, val agent: Player, val receipt: PaperReceipt) {
    val created = java.util.Date()
}

private fun PaperReceipt.betReceipt(): Map<String, Any?> = mapOf(
    "id" to id, "checkoutId" to checkout.id, "betTransactionId" to checkout.betTransactionId,
    "winTransactionId" to checkout.winTransactionId, "amount" to checkout.wager, "prize" to checkout.prize,
    "receiptNumber" to number, "created" to dateTime(checkout.created),
)

/** Why the receipt may not be paid (the app's TicketVerificationERRORS keys), or null. */
private fun PaperReceipt?.payError(): String? = when {
    this == null -> "error.betReceipt.paymentUnauthorized.receiptNotFound"
    status == "VOID" -> "error.betReceipt.paymentUnauthorized.receiptVoided"
    status == "PAID" -> "error.betReceipt.paymentUnauthorized.receiptPaid"
    !checkout.draw.closed -> "error.betReceipt.paymentUnauthorized.drawNotClosed"
    checkout.prize <= 0.0 -> "error.betReceipt.paymentUnauthorized.receiptNotWinning"
    else -> null
}

fun otherRoutes(r: Routes) {
    fun Call.receipt(): PaperReceipt? {
        val number = str("receiptNumber")?.uppercase()
        return synchronized(state.receipts) { state.receipts.firstOrNull { it.number.uppercase() == number } }
    }
    r.player("POST", "v3/bet-receipts/authorize-payment") {
        val receipt = receipt()
        val error = receipt.payError()
        ok(mapOf("authorized" to (error == null), "betReceipt" to receipt?.betReceipt(), "errorCode" to error))
    }
    r.player("POST", "v3/bet-receipts/pay") { agent ->
        val receipt = receipt()
        synchronized(state.receipts) {
            receipt.payError()?.let { return@player fail(400, it) }
            receipt!!.status = "PAID"
            state.receiptPayments += ReceiptPayment(state.nextId(), agent, receipt)
        }
        // The agent hands the prize to the holder in cash and gets it back on the account.
        synchronized(agent) { agent.cash = money(agent.cash + receipt!!.checkout.prize) }
        ok(receipt!!.betReceipt())
    }
    r.player("POST", "player/signup/extend") { p ->
        val code = str("invitationCode").orEmpty()
        val owner = state.players.values.firstOrNull { it.invitationCode == code }
            ?: return@player fail(400, "error.signup.invitationCodeNotFound")
        if (owner === p || owner.role !in AGENT_ROLES) return@player fail(400, "error.signup.invitationCodeNotActive")
        p.role = "RETAILER"
        ok(p.profile())
    }
    // The agent's paper-sale transactions in the period: the receipts sold (bets) and paid out
    // (withdrawals), newest first; the total is sales less payments (all), or the one kind.
    val utc = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    for ((path, kinds) in listOf("" to setOf("BET", "WITHDRAW"), "/sale" to setOf("BET"), "/payment" to setOf("WITHDRAW"))) {
        r.player("GET", "bet-receipts/agent-transactions$path") { agent ->
            val from = query("dateFrom")?.let { utc.parse(it) } ?: java.util.Date(0)
            val to = query("dateTo")?.let { utc.parse(it) } ?: java.util.Date()
            val rows = synchronized(state.receipts) {
                state.receipts.filter { it.checkout.player === agent }.map { Triple(it.id, "BET", it) to it.checkout.created } +
                    state.receiptPayments.filter { it.agent === agent }.map { Triple(it.id, "WITHDRAW", it.receipt) to it.created }
            }.filter { (k, at) -> k.second in kinds && !at.before(from) && !at.after(to) }.sortedByDescending { it.second }
            val items = rows.map { (k, at) ->
                val (id, type, receipt) = k
                mapOf(
                    "id" to id, "paymentTransactionId" to receipt.checkout.betTransactionId,
                    "amount" to if (type == "BET") receipt.checkout.wager else receipt.checkout.prize,
                    "created" to dateTime(at), "from" to null, "to" to null,
                    "transactionType" to type, "transactionStatus" to "SUCCESS",
                )
            }
            val sales = items.filter { it["transactionType"] == "BET" }.sumOf { it["amount"] as Double }
            val payments = items.filter { it["transactionType"] == "WITHDRAW" }.sumOf { it["amount"] as Double }
            ok(mapOf("transactions" to page(items, 30).body, "total" to money(sales - payments)))
        }
    }
    // The agents' businesses, as the map and list of agents read them.
    r.player("GET", "players/business-details") {
        ok(state.players.values.filter { it.role in BUSINESS_ROLES }.sortedBy { it.userId }.map { it.businessDetails() })
    }
    r.player("GET", "remittance-agents/business-details") {
        ok(state.players.values.filter { it.role == "REMITTANCE_AGENT" }.sortedBy { it.userId }.map { it.businessDetails() })
    }
}
