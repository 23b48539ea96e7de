package com.belbetec.screen.transactions.details

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.screen.R
import java.util.Locale

/**
 * The status row of a game's bet details, as the other details fragments show it: hidden for a
 * successful transaction, red ERROR or orange rollback otherwise.
 */
internal fun showTransactionStatus(
    container: View,
    state: TextView,
    status: TransactionResponse.TransactionStatus?,
) {
    if (status == TransactionResponse.TransactionStatus.SUCCESS) {
        container.visibility = View.GONE
        return
    }
    container.visibility = View.VISIBLE
    val context = state.context
    when (status) {
        TransactionResponse.TransactionStatus.ERROR -> {
            state.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
            state.text = context.getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
        }
        TransactionResponse.TransactionStatus.ROLLBACK -> {
            state.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.yellow_orange))
            state.text = context.getString(R.string.rollback)
        }
        else -> {}
    }
}
