package app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.playerapp.R
import java.util.Locale

/**
 * Takes a win code by typing or by scan request and checks only its length before reporting it.
 */
class TicketVerification @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val buttonScan: AppCompatImageButton
    private val buttonProceed: Button
    val editTextWinCode: ModernEditText

    var onActionPressed: ((winCode: String, showError: Boolean) -> Unit)? = null
    var onScanPressed: (() -> Unit)? = null
    var onTextChanged: (() -> Unit)? = null


    init {
        inflate(context, R.layout.view_ticket_verification, this)

        buttonScan = findViewById(R.id.buttonScan)
        buttonProceed = findViewById(R.id.buttonProceed)
        editTextWinCode = findViewById(R.id.editTextWinCode)

        buttonScan.setOnClickListener {
            onScanPressed?.invoke()
        }

        // The typed code is passed as entered, not uppercased. Only an exact length match counts.
        buttonProceed.setOnClickListener {
            // A code of full length is passed on; otherwise the error message is passed with the error flag set
            if (editTextWinCode.text.length == context.resources.getInteger(com.belbetec.base.R.integer.maxTicketNumberLength)) onActionPressed?.invoke(editTextWinCode.text, false)
            else onActionPressed?.invoke(context.getString(R.string.incorrect_win_codes), true )
        }

        editTextWinCode.onTextChanged = {
            this.onTextChanged?.invoke()
        }
    }

    fun hideKeyboard() {
    }

    fun getWinCode(): String {
        // Locale.ROOT keeps the result the same on every device, e.g. in a Turkish locale.
        return editTextWinCode.text.uppercase(Locale.ROOT)
    }

    fun clearCodes() {
        editTextWinCode.text = ""
    }
}
