/*
 * Runs the feedback form: it forwards the user's edits and taps to FeedbackViewModel and redraws
 * itself from that view model's LiveData streams. Four observers split the work: the sending state
 * drives the progress dialog, toasts and closing the screen; the selected subject fills the
 * read-only subject field; the validation result sets or clears field errors; and commands open
 * the subject bottom sheet. The chosen subject comes back through the sheet's listener interface,
 * which this activity implements. The binding must be inflated before any observer is registered,
 * because every observer writes to it.
 */
package app.screen.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import app.screen.feedback.FeedbackViewModel.Command
import app.screen.feedback.FeedbackViewModel.Validation
import app.screen.feedback.FeedbackViewModel.ViewState
import com.belbetec.androidapp.databinding.ActivityFeedbackBinding
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity : BaseActivity(), FeedbackSubjectsBottomSheet.OnFeedbackSubjectSelectedListener {

    /**
     * Assigned in onCreate before anything reads it; any earlier access throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityFeedbackBinding

    private val viewModel: FeedbackViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_feedback)

        // Sent and Failed both hide the dialog that Sending showed, but only Sent closes the
        // screen. Failed leaves the form filled in, so the user can try again.
        viewModel.sendingFeedback.observe(this, Observer {
            when (it) {
                is ViewState.Sending -> {
                    showModalProgressDialog()
                }

                is ViewState.Sent -> {
                    hideModalProgressDialog()
                    Toast.makeText(this, getString(R.string.request_is_sent), Toast.LENGTH_LONG).show()
                    finish()
                }

                is ViewState.Failed -> {
                    hideModalProgressDialog()
                    Toast.makeText(this, it.error.localizedError(this), Toast.LENGTH_LONG).show()
                }

                is ViewState.Undefined -> {

                }
            }
        })

        viewModel.subject.observe(this, Observer {
            when (it) {
                // A null subject means none is chosen, so the field is emptied instead of keeping
                // stale text.
                null -> {
                    binding.editTextSubject.setText("")
                }

                else -> {
                    // The subject's title is a string resource id, so it is resolved here and not
                    // shown raw.
                    binding.editTextSubject.setText(getString(it.title))
                }
            }
        })

        viewModel.validation.observe(this, Observer {
            when (it) {
                // Ok clears the errors on all three fields in one step.
                Validation.Ok -> {
                    binding.editTextEmail.setError(null)
                    binding.editTextSubject.setError(null)
                    binding.editTextMessage.setError(null)
                }


                is Validation.Invalid -> {
                    // An empty email takes precedence over a format error, so the email field
                    // shows at most one message.
                    if (it.isEmailIsEmpty) {
                        binding.editTextEmail.setError(getString(R.string.error_this_field_is_required))
                    } else if (it.isEmailIsInvalidFormat) {
                        binding.editTextEmail.setError(getString(R.string.error_email_has_incorrect_format))
                    }

                    if (it.isMessageIsEmpty) {
                        binding.editTextMessage.setError(getString(R.string.error_this_field_is_required))
                    }

                    if (it.isSubjectIsNotSelected) {
                        binding.editTextSubject.setError(getString(R.string.error_this_field_is_required))
                    }
                }
            }

        })

        binding.editTextEmail.setOnTextChanged { viewModel.setEmail(it) }
        binding.editTextMessage.setOnTextChanged { viewModel.setMessage(it) }
        // The keyboard action on the message field goes through the same click handler as the Send
        // button, so both paths run sendFeedback.
        binding.editTextMessage.setOnIMEActionPressed { binding.buttonSend.performClick() }
        binding.buttonSend.setOnClickListener { viewModel.sendFeedback() }

        viewModel.command.observe(this, Observer {
            when (it) {
                is Command.AskSubject -> {
                    // The sheet is opened only in response to this command; it receives the full
                    // subject list and the current selection so it can highlight it.
                    FeedbackSubjectsBottomSheet.show(supportFragmentManager, null, it.subjects, it.selectedSubject)
                }
            }
        })

        binding.editTextEmail.setHint(getString(R.string.hint_enter_your_email_optional))
        // The subject field is not typed into. Tapping its click zone only asks the view model,
        // and the selector appears once a command arrives.
        binding.editTextSubject.setOnClickZoneClicked { viewModel.openSubjectSelector() }
        binding.editTextSubject.showActionIcon(true)
        binding.editTextSubject.enableClickZone(true)
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because the form starts empty.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, FeedbackActivity::class.java)
        }
    }

    /**
     * Only hands the choice to the view model; the field text changes only through the subject
     * observer.
     */
    override fun onFeedbackSubjectSelected(subject: FeedbackSubject) {
        viewModel.setSubject(subject)
    }
}
