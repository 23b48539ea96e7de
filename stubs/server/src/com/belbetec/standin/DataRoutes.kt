package com.belbetec.standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Stand-in routes of the data part: paper-sale receipts (job 65) for the lottery checkouts of
 * LotteryBook. A receipt is made once per checkout; it can then be confirmed or voided, once.
 */
class PaperReceipt(val id: Long, val number: String, val checkout: LotteryCheckout) {
    var status = "NEW"

    fun json(): Map<String, Any?> =
        mapOf("id" to id, "checkoutId" to checkout.id, "receiptNumber" to number, "amount" to checkout.wager)
}

/** The receipt as the printer gets it: a base64 PNG, one dark bar for each bet on a white slip. */
private fun printData(receipts: List<PaperReceipt>): String {
    val bars = receipts.sumOf { it.checkout.bets.size }
    val image = BufferedImage(96, 16 + 8 * bars, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, image.width, image.height)
    g.color = Color.BLACK
    var y = 8
    receipts.forEach { r -> r.checkout.bets.forEach { b -> g.fillRect(8, y, minOf(80, 8 + b.amount.toInt()), 4); y += 8 } }
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(image, "png", out)
    return Base64.getEncoder().encodeToString(out.toByteArray())
}

@Suppress("UNCHECKED_CAST")
fun dataRoutes(r: Routes) {
    r.player("POST", "v3/bet-receipts/lottery") { p ->
        val ids = (body["checkoutIds"] as? List<Number>).orEmpty().map { it.toLong() }
        val book = state.lottery
        val checkouts = ids.map { id ->
            synchronized(book) { book.checkouts.firstOrNull { it.id == id && it.player === p } }
                ?: return@player fail(400, "error.checkout.notFound", "No checkout $id")
        }
        if (checkouts.isEmpty()) return@player fail(400, "error.receipt.noCheckouts", "No checkouts given")
        val receipts = synchronized(state.receipts) {
            checkouts.map { c ->
                state.receipts.firstOrNull { it.checkout === c }
                    ?: state.nextId().let { PaperReceipt(it, "R-$it", c) }.also { state.receipts += it }
            }
        }
        ok(mapOf("printData" to printData(receipts), "receipts" to receipts.map { it.json() }))
    }
    fun Call.settle(status: String): Any? {
        val numbers = (body["receiptNumbers"] as? List<String>).orEmpty()
        val receipts = synchronized(state.receipts) { numbers.map { n -> state.receipts.firstOrNull { it.number == n } } }
        if (receipts.isEmpty() || receipts.any { it == null || it.status != "NEW" }) return null
        receipts.forEach { it!!.status = status }
        return receipts.map { mapOf("checkoutId" to it!!.checkout.id) }
    }
    r.player("PUT", "v3/bet-receipts/confirm") {
        settle("CONFIRMED")?.let { ok(it) } ?: fail(400, "error.receipt.notFound", "Unknown or settled receipt")
    }
    r.player("PUT", "v3/bet-receipts/void") {
        settle("VOID")?.let { ok() } ?: fail(400, "error.receipt.notFound", "Unknown or settled receipt")
    }
}
