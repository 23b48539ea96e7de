/*
 * Lets the user enter an invitation code and accept the agent terms, then asks the view model to
 * validate both before confirming. The code field and checkbox send edits to the view model
 * through setInvitationCode and setIAgree, and its LiveData writes values back into the views.
 * invitationCodeState controls the modal progress dialog, the field errors and the success dialog.
 * Once the code is accepted a YouBecameAnAgentDialog is shown, and both of its callbacks report
 * RESULT_OK and close the screen.
 */
package app.screen.profile.agent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.screen.legal.Article
import app.screen.legal.openArticle
import com.belbetec.androidapp.databinding.ActivityBecomeAnAgentBinding
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.base.util.fromHTML
import com.belbetec.common.util.dial
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated(message = "Agents are removed. Delete this screen.")
class BecomeAnAgentActivity : BaseActivity(), YouBecameAnAgentDialogListener {
    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen opens with whatever state
         * the view model holds.
         */
        fun newIntent(context: Context) = Intent(context, BecomeAnAgentActivity::class.java)
    }

    /**
     * Assigned in onCreate before any observer or listener is registered; reading it earlier
     * throws.
     */
    private lateinit var binding: ActivityBecomeAnAgentBinding

    /**
     * Koin supplies a view model scoped to this activity, so its LiveData survives configuration
     * changes.
     */
    private val viewModel: BecomeAnAgentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBecomeAnAgentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_become_an_agent)

        // Every branch that ends a request hides the modal progress shown by Loading, while
        // Undefined leaves the views untouched.
        viewModel.invitationCodeState.observe(this) { state ->
            when (state) {
                is BecomeAnAgentViewModel.InvitationCodeViewState.Undefined -> Unit
                is BecomeAnAgentViewModel.InvitationCodeViewState.Loading -> {
                    showModalProgressDialog()
                }
                is BecomeAnAgentViewModel.InvitationCodeViewState.CodeIsValid -> {
                    // Each result state is handled only once
                    if (state.executed) return@observe
                    // LiveData hands the latest value to a new observer, for example after
                    // rotation, so marking the state as consumed keeps the success dialog from
                    // appearing twice.
                    state.executed = true
                    hideModalProgressDialog()
                    YouBecameAnAgentDialog().show(supportFragmentManager, "become_an_agent")
                }
                is BecomeAnAgentViewModel.InvitationCodeViewState.ValidationAllFieldsAreRequeredError -> {
                    hideModalProgressDialog()
                    binding.editTextInvitationCode.error = getString(R.string.error_this_field_is_required)
                    // Both the code and the consent are missing here, so the agree hint is shown
                    // along with the field error.
                    binding.textViewIAgreeCheckbox.visibility = View.VISIBLE
                }
                is BecomeAnAgentViewModel.InvitationCodeViewState.ValidationCodeIsEmptyError -> {
                    hideModalProgressDialog()
                    binding.editTextInvitationCode.error = getString(R.string.error_this_field_is_required)
                }

                is BecomeAnAgentViewModel.InvitationCodeViewState.ValidationCodeIsInvalidError -> {
                    hideModalProgressDialog()
                    binding.editTextInvitationCode.error = getString(R.string.error_code_is_invalid)
                }

                is BecomeAnAgentViewModel.InvitationCodeViewState.ValidationCodeIsNotActiveError ->  {
                    hideModalProgressDialog()
                    binding.editTextInvitationCode.error = getString(R.string.error_code_is_not_active)
                }

                is BecomeAnAgentViewModel.InvitationCodeViewState.ValidationUserIsNotAgreedError -> {
                    hideModalProgressDialog()
                    binding.textViewIAgreeCheckbox.visibility = View.VISIBLE
                }

                is BecomeAnAgentViewModel.InvitationCodeViewState.InvitationCodeCheckingFailed -> {
                    if (state.executed) return@observe
                    // The same consume flag stops a redelivered failure from being handled again.
                    state.executed = true
                    // An ApiError gets its own localized message; any other error falls back to
                    // the generic text.
                    if (state.error is ApiError) {
                        binding.editTextInvitationCode.error = state.error.localizedError(this)
                    } else {
                        binding.editTextInvitationCode.error = getString(R.string.error_somesthing_gone_wrong)
                    }
                    hideModalProgressDialog()
                }
            }
        }

        viewModel.iAgree.observe(this) {
            // Writing the checkbox only when it differs avoids firing the change listener, which
            // would hide the hint and call setIAgree again.
            if (binding.checkboxIAgree.isChecked != it) {
                binding.checkboxIAgree.isChecked = it
            }
        }

        binding.checkboxIAgree.setOnCheckedChangeListener { _, isChecked ->
            binding.textViewIAgreeCheckbox.visibility = View.GONE
            viewModel.setIAgree(checked = isChecked)
        }

        viewModel.invitationCode.observe(this) {
            binding.editTextInvitationCode.setText(it)
        }

        binding.editTextInvitationCode.onTextChanged = {
            viewModel.setInvitationCode(code = it)
        }

        binding.buttonProceed.setOnClickListener {
            viewModel.validateInvitationCodeAndProceed()
        }

        binding.buttonRequest.setOnClickListener {
            // dial() turns the support number string into an intent, which is then started.
            startActivity(getString(R.string.support_phone_number).dial())
        }

        // The terms text is formatted with the gaming policy URL and parsed from HTML, so it can
        // carry a link.
        binding.checkboxIAgree.text = getString(
            R.string.i_agree_with_agent_s_terms_and_policy,
            Article.GAMING_POLICY.url
        ).fromHTML()

        // Without LinkMovementMethod, the link inside the checkbox text would not respond to taps.
        binding.checkboxIAgree.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Dismissing the dialog counts as success for the caller.
     */
    override fun onYouBecameAnAgentDialogDismissed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onYouBecameAnAgentCheckHowItWorksPressed() {
        // The article is opened before this screen finishes, so the user lands on the policy
        // rather than the previous screen.
        openArticle(Article.GAMING_POLICY)
        setResult(RESULT_OK)
        finish()
    }
}
