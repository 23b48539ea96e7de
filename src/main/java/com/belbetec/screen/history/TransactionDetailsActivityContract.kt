/*
 * Opens TransactionDetailsActivity for a given transaction and reduces the returned result code to
 * Ok or Cancelled.
 */
package com.belbetec.screen.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belbetec.auth.session.Transaction

class TransactionDetailsActivityContract : ActivityResultContract<TransactionDetailsActivityContract.Request, TransactionDetailsActivityContract.Result>() {

    override fun createIntent(context: Context, input: Request) =
        TransactionDetailsActivity.newInstance(context, input.transaction)

    /**
     * Only RESULT_OK maps to Ok. Every other code becomes Cancelled, and the returned intent is
     * ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
        Activity.RESULT_OK -> Result.Ok
        else -> Result.Cancelled
    }

    data class Request(
        val transaction: Transaction
    )

    enum class Result {

        Ok,

        Cancelled
    }
}
