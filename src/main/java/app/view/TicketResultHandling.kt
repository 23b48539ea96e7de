/*
 * Shows the result of checking a ticket and lets the user continue, void or cancel. The mode
 * setters all reconfigure one inflated layout in place. Each setter rewrites only the labels, icon
 * and buttons it touches and leaves the rest as the previous call left them. The isVoid flag set
 * by the modes is read only when continue is clicked. The grayMode flag set by setErrorState is
 * read only when the code label is clicked, so both flags take effect at click time.
 */
package app.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belbetec.screen.transactions.details.TransactionDetailsActivity
import com.belbetec.androidapp.databinding.ViewTicketResultHandlingBinding
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.R
import java.math.BigDecimal
import java.util.Locale

class TicketResultHandling @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = ViewTicketResultHandlingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives the amount text as currently displayed and the isVoid value at the moment of the
     * click, not the values from when a mode was set.
     */
    var onActionIconPressed: ((amount: String, isVoid: Boolean) -> Unit)? = null
    var onActionIconCancel: (() -> Unit)? = null

    var grayMode = false
    var isVoid = false

    init {
        binding.buttonContinue.setOnClickListener {
            onActionIconPressed?.invoke(binding.textViewAmount.text.toString(), isVoid)
        }

        binding.buttonCancel.setOnClickListener {
            onActionIconCancel?.invoke()
        }
    }

    fun setTransaction(transaction: Transaction) {
        binding.textViewCodeNumber.setOnClickListener {
            // grayMode is checked on every click, so a later setErrorState call with grayMode true
            // stops an already set transaction from opening its details.
            if (!grayMode) context.startActivity(context?.let { viewContext -> TransactionDetailsActivity.newInstance(viewContext, transaction) })
        }
    }

    fun setErrorState(winCode: String, grayMode: Boolean) {
        this.grayMode = grayMode
        // Only this setter uppercases the code, using the default locale; the other modes show
        // winCode exactly as passed.
        binding.textViewCodeNumber.text = context?.getString(R.string.ticket_number_format, winCode.uppercase(Locale.getDefault()))
        if (grayMode) {
            binding.textViewCodeNumber.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.pay_view_grey_background)
        } else {
            binding.textViewCodeNumber.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.pay_view_yellow_background)
        }
    }

    /**
     * A null prize leaves the amount empty; otherwise Double.toString is used, so 10 shows as 10.0
     * and 12.5 as 12.5.
     */
    fun setVisibleAmount(prize: Double?) {
        binding.textViewAmount.text = prize?.toString()
        binding.groupAmount.visibility = View.VISIBLE
    }

    /**
     * This mode changes neither the continue button's background nor the code label, so a red
     * background from setVoidMode stays.
     */
    fun setErrorMode() {
        isVoid = false
        binding.groupAmount.visibility = View.GONE
        binding.textViewPaymentState.setCompoundDrawablesWithIntrinsicBounds(com.belbetec.base.R.drawable.ic_pay_no_transferred, 0, 0, 0)
        binding.textViewPaymentState.text = context.getString(R.string.payment_not_authorized)
        binding.buttonContinue.text = context.getString(R.string.button_continue)
        binding.buttonCancel.visibility = View.GONE
    }

    fun setVoidMode(number: String, amount: BigDecimal) {
        isVoid = true
        binding.buttonCancel.visibility = View.VISIBLE
        binding.groupAmount.visibility = View.VISIBLE
        binding.textViewPaymentState.setCompoundDrawablesWithIntrinsicBounds(com.belbetec.base.R.drawable.ic_pay_no_transferred, 0, 0, 0)
        binding.buttonContinue.text = context.getString(R.string.void_ticket)
        binding.buttonContinue.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
        binding.textViewPaymentState.text = context.getString(R.string.you_are_about_to_void_this_ticket)
        // With an empty number, the code label and the amount keep whatever an earlier mode wrote,
        // although the amount group is still made visible; toPlainString avoids exponent form, so
        // 1E+3 shows as 1000.
        if (!TextUtils.isEmpty(number)) {
            binding.textViewCodeNumber.text = number
            // The amount is shown in full, fraction included.
            binding.textViewAmount.text = amount.toPlainString()
        }
    }

    fun setAuthorizedMode(winCode: String, prize: Double?) {
        isVoid = false
        binding.buttonCancel.visibility = View.VISIBLE
        binding.buttonContinue.text = context.getString(R.string.button_continue)
        // Replaces any red background set by setVoidMode with the standard filled drawable.
        binding.buttonContinue.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.button_filled_background)
        binding.textViewCodeNumber.text = context?.getString(R.string.ticket_number_format, winCode)
        binding.textViewCodeNumber.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.pay_view_yellow_background)
        binding.textViewAmount.text = prize?.toString()
        binding.groupAmount.visibility = View.VISIBLE
        binding.textViewPaymentState.setCompoundDrawablesWithIntrinsicBounds(com.belbetec.base.R.drawable.ic_pay_on_green_circle, 0, 0, 0)
        binding.textViewPaymentState.text = context.getString(R.string.payment_authorized)
    }

    /**
     * Does not set the payment state icon, so the icon from the previous mode stays next to the
     * paid text.
     */
    fun setPaidMode(winCode: String, prize: Double?) {
        isVoid = false
        binding.textViewCodeNumber.text = context?.getString(R.string.ticket_number_format, winCode)
        binding.textViewCodeNumber.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.pay_view_grey_background)
        binding.textViewAmount.text = prize?.toString()
        binding.groupAmount.visibility = View.VISIBLE
        binding.buttonCancel.visibility = View.GONE
        binding.buttonContinue.text = context.getString(R.string.button_continue)
        binding.buttonContinue.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.button_filled_background)
        binding.textViewPaymentState.text = context.getString(R.string.paid)
    }

    /**
     * A null amount clears the amount text; a non-null string is shown without any formatting.
     */
    fun setVoided(winCode: String, amount: String?) {
        isVoid = false
        binding.textViewCodeNumber.text = context?.getString(R.string.ticket_number_format, winCode)
        binding.textViewCodeNumber.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.pay_view_grey_background)
        binding.textViewAmount.text = amount
        binding.groupAmount.visibility = View.VISIBLE
        binding.textViewPaymentState.setCompoundDrawablesWithIntrinsicBounds(com.belbetec.base.R.drawable.ic_pay_no_transferred, 0, 0, 0)
        binding.buttonCancel.visibility = View.GONE
        binding.buttonContinue.text = context.getString(R.string.button_continue)
        binding.buttonContinue.background = ContextCompat.getDrawable(context, com.belbetec.base.R.drawable.button_filled_background)
        binding.textViewPaymentState.text = context.getString(R.string.voided)
    }

    fun hideKeyboard() {
    }

    /**
     * Returns the displayed text, so it reflects whatever the last mode wrote and is empty if that
     * was null.
     */
    fun getAmount(): String {
        return binding.textViewAmount.text.toString()
    }

}
