/*
 * Converts between the network TransactionResponse and the app-side TransactionEntity by copying
 * the same eleven fields in each direction; JvmName sets the class name Java callers see for these
 * extensions.
 */
@file:JvmName("TransactionEntityKt")

package com.belbetec.playerapp.base.api.model.app

import com.belbetec.auth.api.model.TransactionResponse

/**
 * Named arguments keep each field matched even though requestUuid is passed in a different order
 * than declared.
 */
fun TransactionResponse.toEntity() = TransactionEntity(
	amount = amount,
	balanceAfter = balanceAfter,
	created = created,
	id = id,
	from = from,
	to = to,
	transactionType = transactionType,
	transactionStatus = transactionStatus,
	paymentGateway = paymentGateway,
	metadata = metadata,
	requestUuid = requestUuid,
)

/**
 * Inverse of toEntity, so a field added to either class needs adding to both mappers.
 */
fun TransactionEntity.toResponse() = TransactionResponse(
	amount = amount,
	balanceAfter = balanceAfter,
	created = created,
	id = id,
	from = from,
	to = to,
	transactionType = transactionType,
	transactionStatus = transactionStatus,
	paymentGateway = paymentGateway,
	metadata = metadata,
	requestUuid = requestUuid,
)
