/*
 * Shows a feedback form that collects an email, a subject and a message, forwards each edit to
 * FeedbackViewModel and renders its LiveData back onto the views. The sendingFeedback, subject,
 * validation and command streams drive the progress dialog, toasts, field errors and the subject
 * bottom sheet. The send button and the message field's IME action both end in sendFeedback.
 * Picking a subject is a round trip: tapping the subject field calls openSubjectSelector, the
 * resulting AskSubject command opens FeedbackSubjectsBottomSheet, and the chosen FeedbackSubject
 * comes back as a fragment result under "SubjectSelector" and is passed to setSubject.
 */
package com.belbetec.screen.feedback

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.screen.R
import com.belbetec.screen.databinding.ActivityFeedbackBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding

    private val viewModel: FeedbackViewModel by viewModel()

    companion object {

        fun newIntent(context: Context) = Intent(context, FeedbackActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets the system bars overlap the content, so the insets listener
        // below moves the root back inside them using margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val image = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = image.left
                bottomMargin = image.bottom
                rightMargin = image.right
                topMargin = image.top
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_feedback)

        // Sending shows a modal dialog that only Sent or Failed hide. Sent also closes the screen,
        // while Failed keeps it open with the typed input so the user can retry. Undefined changes
        // nothing.
        viewModel.sendingFeedback.observe(this) { state ->
            when (state) {
                is FeedbackViewModel.ViewState.Sending -> {
                    showModalProgressDialog()
                }

                is FeedbackViewModel.ViewState.Undefined -> {
                }

                is FeedbackViewModel.ViewState.Sent -> {
                    hideModalProgressDialog()
                    Toast.makeText(
                        this,
                        getString(R.string.request_is_sent),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }

                is FeedbackViewModel.ViewState.Failed -> {
                    hideModalProgressDialog()
                    Toast.makeText(
                        this,
                        state.error.localizedError(this),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // The title is a string resource id; a null subject or title leaves the field empty.
        viewModel.subject.observe(this) { subject ->
            binding.editTextSubject.text = subject?.title?.let { getString(it) }.orEmpty()
        }
        viewModel.validation.observe(this) { validation ->
            when (validation) {
                // The Ok state clears all errors. The Invalid state sets errors for failing
                // fields and clears the others.
                FeedbackViewModel.Validation.Ok -> {
                    with(binding) {
                        editTextEmail.error = null
                        editTextSubject.error = null
                        editTextMessage.error = null
                    }
                }

                is FeedbackViewModel.Validation.Invalid -> {
                    // An empty email is checked before its format, so an email flagged as both
                    // shows only the required-field error.
                    if (validation.isEmailIsEmpty) {
                        binding.editTextEmail.error =
                            getString(com.belbetec.auth.R.string.error_this_field_is_required)
                    } else if (validation.isEmailIsInvalidFormat) {
                        binding.editTextEmail.error =
                            getString(com.belbetec.auth.R.string.error_email_has_incorrect_format)
                    } else {
                        binding.editTextEmail.error = null
                    }
                    if (validation.isMessageIsEmpty) {
                        binding.editTextMessage.error =
                            getString(com.belbetec.auth.R.string.error_this_field_is_required)
                    } else {
                        binding.editTextMessage.error = null
                    }
                    if (validation.isSubjectIsNotSelected) {
                        binding.editTextSubject.error =
                            getString(com.belbetec.auth.R.string.error_this_field_is_required)
                    } else {
                        binding.editTextSubject.error = null
                    }
                }
            }
        }
        binding.editTextEmail.onTextChanged = {
            viewModel.setEmail(it)
        }
        binding.editTextMessage.onTextChanged = {
            viewModel.setMessage(it)
        }
        // Routing the IME action through performClick keeps a single send path, the click listener
        // below.
        binding.editTextMessage.onIMEActionPressed = {
            binding.buttonSend.performClick()
        }
        binding.buttonSend.setOnClickListener {
            viewModel.sendFeedback()
        }

        viewModel.command.observe(this) { command ->
            when (command) {
                is FeedbackViewModel.Command.AskSubject -> {
                    // The sheet receives the current selection so it can highlight it. Its result
                    // arrives at the fragment result listener registered at the end of onCreate.
                    FeedbackSubjectsBottomSheet.show(
                        supportFragmentManager,
                        command.subjects,
                        command.selectedSubject
                    )
                }
            }
        }

        binding.editTextEmail.hint = getString(R.string.hint_enter_your_email_optional)
        binding.editTextSubject.onClickZoneClicked = {
            viewModel.openSubjectSelector()
        }
        binding.editTextSubject.showActionIcon(true)
        binding.editTextSubject.enableClickZone(true)
        // Because this activity is passed as the lifecycle owner, results are delivered only while
        // it is at least started. The listener is also removed when the activity is destroyed.
        supportFragmentManager.setFragmentResultListener("SubjectSelector", this) { requestKey, bundle ->
            if (requestKey == "SubjectSelector") {
                // API 33 added the typed getSerializable overload. Older releases use the untyped
                // call with a safe cast, so a missing or wrongly typed value becomes null.
                val item =
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                        "result_item",
                        FeedbackSubject::class.java
                    )
                    else (bundle.getSerializable("result_item") as? FeedbackSubject)

                // A null item leaves the current subject unchanged.
                if (item != null) {
                    viewModel.setSubject(item)
                }
            }
        }
    }

}
