/*
 * Storage access for roulette transaction details: look up one entry by transaction id, save any
 * number of entries through varargs, or delete them all.
 */
package com.belbetec.base.db

import com.belbetec.base.api.model.roulette.RouletteTransactionDetailsEntity

interface RouletteTransactionsDetailsDAO {
    fun getTransactionsById(transactionId: String): RouletteTransactionDetailsEntity
    fun saveTransaction(vararg transaction: RouletteTransactionDetailsEntity)
    fun deleteAll()
}
