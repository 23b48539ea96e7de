/*
 * Stand-in game server (test scope): top-up, withdrawal, transfer and transaction endpoints. The
 * balance itself is GET payment/account (AuthRoutes.kt). A MonCash Web top-up sends the app to a
 * checkout page of the stand-in; its "Pay" link credits the points and redirects to
 * .../payment/success, "Cancel" to .../payment/failed, as TopUpMonCashWebFlowActivity watches for.
 */
package com.belbetec.standin

private const val BASE = "https://api.game-platform.example"

private fun Call.transactionsPage(list: List<Map<String, Any?>>): Reply {
    val from = query("dateFrom")
    val to = query("dateTo")
    val filtered = list.filter { t ->
        val created = t["created"] as String
        (from == null || created >= from) && (to == null || created <= to)
    }.let { if (query("sortBy")?.contains("asc", ignoreCase = true) == true) it.reversed() else it }
    return page(filtered, 20)
}

@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.changed(part: String) = ((this["amount"] as Map<String, Any?>)[part] as Double) != 0.0

private fun Call.withdraw(p: Player, gateway: String, status: String): Reply {
    val amount = num("amount") ?: return fail(400, "error.payment.transactionFailed")
    if (amount < 1) return fail(400, "error.payment.transactionLimitViolation", details = mapOf("transactionLimitMin" to 1.0, "transactionLimitMax" to null))
    return try {
        state.move(p, "WITHDRAW", -amount, gateway = gateway)
        val id = "W" + state.nextId()
        synchronized(state) { state.remittances[id] = Remittance(id, p, amount, System.currentTimeMillis()).also { it.status = status } }
        log("withdrawal $id of $amount for ${p.phone} via $gateway to ${str("accountNumber")}")
        ok(mapOf("remittanceId" to id, "validUntil" to dateTime(java.util.Date(System.currentTimeMillis() + 15 * 60_000)), "status" to status))
    } catch (e: NoMoney) {
        noMoney()
    }
}

fun moneyRoutes(r: Routes) {
    r.player("GET", "payment/transactions") { p -> transactionsPage(p.transactions.toList()) }
    r.player("GET", "payment/transactions/cash") { p -> transactionsPage(p.transactions.filter { it.changed("cash") }) }
    r.player("GET", "payment/transactions/points") { p -> transactionsPage(p.transactions.filter { it.changed("regularPoints") }) }
    r.player("GET", "payment/transactions/similar/{id}") { p ->
        val t = p.transactions.firstOrNull { it["id"].toString() == path("id") } ?: return@player fail(400, "error.notFound")
        transactionsPage(p.transactions.filter { it["transactionType"] == t["transactionType"] && it["metadata"] == t["metadata"] })
    }

    r.player("POST", "moncash/payment/purchase") { p ->
        val amount = num("amount") ?: return@player fail(400, "error.payment.transactionFailed")
        val id = state.nextId()
        synchronized(state) { state.purchases[id] = p to amount }
        ok(mapOf("redirectUrl" to "$BASE/moncash/checkout/$id"))
    }
    r.open("GET", "moncash/checkout/{id}") {
        val (p, amount) = synchronized(state) { state.purchases[path("id").toLong()] } ?: return@open html("<p>Unknown payment</p>")
        html(
            "<html><body><h3>MonCash (stand-in)</h3><p>Pay $amount HTG to ${p.phone}?</p>" +
                "<a href=\"$BASE/moncash/checkout/${path("id")}/pay\">Pay</a> <a href=\"$BASE/moncash/payment/failed\">Cancel</a></body></html>"
        )
    }
    r.open("GET", "moncash/checkout/{id}/pay") {
        val (p, amount) = synchronized(state) { state.purchases.remove(path("id").toLong()) } ?: return@open redirect("$BASE/moncash/payment/failed")
        state.move(p, "POINT_PURCHASE", amount, gateway = "MONCASH_WEB")
        redirect("$BASE/moncash/payment/success")
    }
    r.player("POST", "v1/hpay/payment/purchase") { fail(400, "error.payment.serviceUnavailable", "HPay is not offered") }
    r.player("POST", "transferpam/payment/purchase") { fail(400, "error.payment.serviceUnavailable", "TransferPam is not offered") }

    r.player("POST", "moncash/payment/withdraw") { p -> withdraw(p, "MONCASH", "CONFIRMED") }
    r.player("POST", "natcash/payment/withdraw") { p -> withdraw(p, "NATCASH", "CONFIRMED") }
    r.player("POST", "nupeye/payment/withdraw") { p -> withdraw(p, "NUPEYE", "CONFIRMED") }
    r.player("POST", "payment/remittance-transaction") { p -> withdraw(p, "BELBETEC", "NEW") }
    r.player("GET", "payment/remittance-transaction/{id}") { p ->
        val w = synchronized(state) { state.remittances[path("id")] }?.takeIf { it.player === p }
            ?: return@player fail(400, "error.checkout.notFound")
        if (w.status == "NEW" && System.currentTimeMillis() - w.created >= state.agentConfirmDelayMs) w.status = "CONFIRMED"
        ok(mapOf("remittanceId" to w.id, "validUntil" to dateTime(java.util.Date(w.created + 15 * 60_000)), "status" to w.status))
    }

    r.player("POST", "payment/transaction/transfer") { p ->
        val amount = num("amount") ?: return@player fail(400, "error.payment.transactionFailed")
        val to = state.players[str("phone")] ?: return@player fail(400, "error.payment.accountNotFound", "No such player")
        when {
            to === p -> fail(400, "error.payment.transferToYourselfNotAllowed")
            to.role != "PLAYER" -> fail(400, "error.payment.transferToRoleNotAllowed")
            amount <= 0 -> fail(400, "error.payment.transactionLimitViolation", details = mapOf("transactionLimitMin" to 1.0, "transactionLimitMax" to null))
            else -> try {
                synchronized(state) {
                    state.move(p, "POINT_TRANSFER", -amount, from = p, to = to)
                    state.move(to, "POINT_TRANSFER", amount, from = p, to = to)
                }
                ok()
            } catch (e: NoMoney) {
                noMoney()
            }
        }
    }
    r.player("GET", "operators") {
        ok(listOf("Ti Boss", "Lucky Star", "Bon Chans").mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n, "avatarUrl" to null) })
    }
    r.player("POST", "feedback") { p ->
        log("feedback from ${p.phone}: ${str("subject")}: ${str("message")}")
        synchronized(state) { state.feedback += listOf(p.phone, str("subject"), str("email"), str("message")) }
        ok()
    }
}
