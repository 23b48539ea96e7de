/*
 * Adapts TransactionDetailsActivity to the Activity Result API: createIntent opens it for the
 * Request's transaction, and parseResult reduces the outcome to Ok or Cancelled.
 */
package com.belbetec.screen.transactions.details

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belbetec.auth.session.Transaction

class TransactionDetailsActivityContract : ActivityResultContract<TransactionDetailsActivityContract.Request, TransactionDetailsActivityContract.Result>() {

	override fun createIntent(context: Context, input: Request): Intent =
		TransactionDetailsActivity.newInstance(context, input.transaction)

	override fun parseResult(resultCode: Int, intent: Intent?): Result =
		if (resultCode == Activity.RESULT_OK) Result.Ok
		else Result.Cancelled

	data class Request(val transaction: Transaction)

	enum class Result {
		Ok, Cancelled
	}

}
