package app.view.phone

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.belbetec.base.util.onlyDigits

/**
 * Reformats phone input on each edit and repositions the cursor, reporting the formatted string to
 * the callback every time.
 */
class OldPhoneNumberFormattingTextWatcher(
    private val editText: EditText,
    private val onTextChanged: ((String) -> Unit)?,
    private val onClearError: () -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val oldText = editText.text.toString()
        val oldLength = editText.text?.length ?: 0

        val newText = formatPhone(s?.toString() ?: "")

        // The setText below fires this watcher again; that nested call sees text equal to its own
        // formatting, takes the else branch, and so ends the recursion. Text ending in a space is
        // left as typed.
        if (!oldText.endsWith(" ") && oldText != newText) {
            var selection = editText.selectionEnd

            editText.setText(newText)

            try {
                editText.setSelection(
                    when {
                        // A cursor inside the text keeps its place only when the length did not
                        // change; otherwise it moves to the end.
                        selection < newText.length -> {
                            if (oldLength != newText.length) {
                                newText.length
                            } else {
                                selection
                            }
                        }
                        else -> {
                            // With an empty newText this gives -1, so setSelection throws and the
                            // exception is swallowed.
                            newText.length - 1
                        }
                    }
                )
            } catch (e: IndexOutOfBoundsException) {}

            onTextChanged?.invoke(newText)
            // Only an edit that was actually reformatted clears the error.
            onClearError()
        } else {
            onTextChanged?.invoke(newText)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    // Keeps only the digits and groups them as "12 34 567..."
    private fun formatPhone(phone: String): String {
        // Example: "1234567" becomes "12 34567", then "12 345 67"; four digits give "12 34 ",
        // which trim reduces to "12 34".
        val phoneNumberBuilder = StringBuilder(phone.onlyDigits())

        if (phoneNumberBuilder.length > 2) {
            phoneNumberBuilder.insert(2, " ")
        }

        if (phoneNumberBuilder.length > 4) {
            phoneNumberBuilder.insert(5, " ")
        }

        return phoneNumberBuilder.toString().trim()
    }
}
