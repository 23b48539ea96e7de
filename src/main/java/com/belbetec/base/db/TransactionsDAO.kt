/*
 * Storage contract for TransactionResponse records: read them all, save any number through
 * varargs, delete everything.
 */
package com.belbetec.base.db

import com.belbetec.base.api.model.TransactionResponse

interface TransactionsDAO {

    fun getAllTransactions(): List<TransactionResponse>

    fun saveTransactions(vararg transaction: TransactionResponse)

    fun deleteAll()
}
