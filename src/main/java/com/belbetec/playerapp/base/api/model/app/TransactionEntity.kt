package com.belbetec.playerapp.base.api.model.app

import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.UserDetailsResponse
import com.belbetec.common.api.model.TransactionType
import java.util.Date

/**
 * Holds the same fields as TransactionResponse, converted one to one by toEntity and toResponse. A
 * field added here must be added to both converters.
 */
data class TransactionEntity(
	//  This is the amount of the transaction
	val amount: BalanceResponse,

	//  This is the amount of the account after the transaction
	val balanceAfter: BalanceResponse,

	// Date when the transaction was created
	val created: Date,

	// Id
	val id: Long,

	// Sender of the money, may be null
	val from: UserDetailsResponse?,

	// User who received the money, may be null
	val to: UserDetailsResponse?,

	// Transaction type
	val transactionType: TransactionType,

	// status of the transaction
	val transactionStatus: TransactionResponse.TransactionStatus?,

	// It is the way you pay
	val paymentGateway: PaymentGateway?,

	val requestUuid: String?,

	// data attached to the transaction
	val metadata: TransactionResponse.Metadata?
)
