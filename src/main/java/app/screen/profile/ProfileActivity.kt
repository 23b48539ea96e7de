/*
 * Shows the user's profile as a RecyclerView list and routes taps on its rows to edit, validation,
 * PIN-reset and logout flows. Profile data and loading state come from ProfileViewModel as
 * LiveData. ProfileMapper turns them into ProfileItem rows for ProfileAdapter, and
 * swipe-to-refresh reports progress. One-shot commands and errors carry an executed flag, so each
 * is acted on only once even when it is delivered again. Every activity result and every
 * phone-verified signal reloads the profile.
 */
package app.screen.profile

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.boarding.BoardingActivity
import app.screen.profile.ProfileViewModel.Command
import app.screen.profile.account.ChangeAccountNumberActivity
import app.screen.profile.edit.PinDialogConfirmProfileEditFragment
import app.screen.profile.edit.ProfilePersonalInfoEditActivity
import app.screen.profile.edit.ProfileRecoveryInfoEditActivity
import app.screen.profile.reset.ResetPinActivity
import app.screen.profile.validate.ValidatePhoneActivity
import app.screen.remittance.VerifyPhoneDialog
import app.screen.remittance.VerifyPhoneDialogListener
import app.view.pin.PinConfirmDialog
import com.belbetec.androidapp.databinding.ActivityProfileBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileActivity : BaseActivity(), PinConfirmDialog.PinConfirmDialogListener, VerifyPhoneDialogListener {
    companion object {
        fun newIntent(context: Context) = Intent(context, ProfileActivity::class.java)

        private const val DIALOG_PIN = "pin_confirm"

        /**
         * Request codes for startActivityForResult. onActivityResult does not tell them apart.
         */
        const val ACTIVITY_PERSONAL_INFO_EDIT = 1001
        const val ACTIVITY_RECOVERY_INFO_EDIT = 1002
        const val ACTIVITY_CHANGE_ACCOUNT_NUMBER = 1004
        const val ACTIVITY_VALIDATE_PHONE = 1005
    }

    private val viewModel: ProfileViewModel by viewModel()

    private lateinit var binding: ActivityProfileBinding

    /**
     * Built when the property is initialised. The listener only calls handleActions when a row is
     * tapped, after onCreate has set up the view model and views.
     */
    private val adapter = ProfileAdapter().apply {
        setActionListener { item, actionId -> handleActions(item, actionId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbar.initToolbarWithTitle(R.string.activity_profile)
        binding.rvProfile.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvProfile.adapter = adapter
        binding.rvProfile.isNestedScrollingEnabled = false

        val mapper = ProfileMapper(this)
        // A true value reloads the profile. A false value is ignored.
        observeNonNull(viewModel.userActivationNotifier.phoneNumberVerified) {
            if (it) viewModel.reloadProfile()
        }
        // The emitted value is destructured into response and error. The mapper turns both into
        // rows, and the adapter receives the full list each time.
        viewModel.profile.observe(this) { (response, error) ->
            val items = mapper.map(response, error)
            adapter.updateItems(items)
        }

        viewModel.command.observe(this) { command ->
            when (command) {
                Command.Undefined -> Unit
                is Command.AskPinForResetPassword -> {
                    // LiveData gives its last value to a new observer, for example after
                    // recreation. The flag stops the dialog from opening a second time.
                    if (command.executed) return@observe

                    // When otpToken is true, the PIN dialog is tagged DIALOG_PIN, which
                    // onPinDialogInfoFragmentRequested checks. Otherwise VerifyPhoneDialog opens,
                    // and accepting it leads to ValidatePhoneActivity.
                    if (command.otpToken) {
                        PinConfirmDialog.showDialog(
                            supportFragmentManager,
                            null,
                            com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp,
                            R.string.dialog_title_confirm_resetting_pin,
                            DIALOG_PIN,
                            Bundle()
                        )
                    } else {
                        VerifyPhoneDialog().show(supportFragmentManager, "VerifyPhoneDialog")
                    }

                    command.executed = true
                }
                is Command.LogOut -> {
                    if (command.executed) return@observe

                    (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
                    startActivity(BoardingActivity.newIntent(this))
                    finish()

                    command.executed = true
                }
            }
        }

        binding.swipeToRefresh.setOnRefreshListener { viewModel.reloadProfileFromApi() }
        // Loading and Loaded only toggle the spinner. Failed always stops the spinner but shows
        // the toast only once per state object.
        viewModel.profileLoadingState.observe(this) { state ->
            when (state) {
                ProfileViewModel.ProfileLoadingViewState.Loading -> {
                    binding.swipeToRefresh.isRefreshing = true
                }
                ProfileViewModel.ProfileLoadingViewState.Loaded -> {
                    binding.swipeToRefresh.isRefreshing = false
                }
                is ProfileViewModel.ProfileLoadingViewState.Failed -> {
                    binding.swipeToRefresh.isRefreshing = false
                    if (state.executed) return@observe

                    Toast.makeText(this, state.error.localizedError(this), Toast.LENGTH_LONG).show()
                    state.executed = true
                }
            }
        }
    }

    /**
     * Reloads for any request or result code, including a cancelled child activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.reloadProfile()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPinConfirmationCancelled(tag: String?) {
        viewModel.onResetPINCancelled()
    }

    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        // Confirm and cancel both call onResetPINCancelled. The entered PIN is then read from the
        // dialog's result bundle.
        viewModel.onResetPINCancelled()
        // If the key is missing, this throws and the activity crashes.
        val pin = arguments.getString("arg_entered_pin")
            ?: throw RuntimeException("Pin was lost.")
        startActivity(ResetPinActivity.newIntent(this, pin))
    }

    /**
     * The PIN dialog asks for an info fragment by tag. Only DIALOG_PIN gets one, and any other tag
     * gets null.
     */
    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? {
        return when (tag) {
            DIALOG_PIN -> PinDialogConfirmProfileEditFragment()
            else -> null
        }
    }

    private fun goToValidatePhoneNumber() {
        startActivityForResult(ValidatePhoneActivity.newIntent(this), ACTIVITY_VALIDATE_PHONE)
    }

    private fun handleActions(item: ProfileItem, actionId: Int) {
        // The branches are checked in order. An InfoBar with another actionId, or an AccountNumber
        // without buttonAction, does nothing.
        when {
            item is ProfileItem.TopHeader -> Unit
            item is ProfileItem.InfoBar && actionId == com.belbetec.keno.R.id.buttonAction -> {
                goToValidatePhoneNumber()
            }
            item is ProfileItem.AccountNumber -> {
                if (actionId == com.belbetec.keno.R.id.buttonAction) {
                    // Passes the row's account type and true to the change screen.
                    val i = ChangeAccountNumberActivity.newIntent(this, item.type, true)
                    startActivityForResult(i, ACTIVITY_CHANGE_ACCOUNT_NUMBER)
                }
            }
            item is ProfileItem.SectionHeader -> {
                if (actionId == R.id.buttonEdit) {
                    when (item.sectionType) {
                        // Personal info on a complete profile cannot be edited here, so a toast is
                        // shown instead of opening the edit screen.
                        ProfileItemSectionType.PersonalInfoProfileForCompleteProfile -> {
                            Toast.makeText(
                                this,
                                getString(R.string.contact_to_change_personal_info),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        ProfileItemSectionType.PersonalInfoProfileForIncompleteProfile -> {
                            startActivityForResult(
                                ProfilePersonalInfoEditActivity.newIntent(this),
                                ACTIVITY_PERSONAL_INFO_EDIT
                            )
                        }
                        // The same edit screen opens whether recovery info is set or unset.
                        ProfileItemSectionType.RecoveryInfoUnset,
                        ProfileItemSectionType.RecoveryInfoSet -> {
                            startActivityForResult(
                                ProfileRecoveryInfoEditActivity.newIntent(this),
                                ACTIVITY_RECOVERY_INFO_EDIT
                            )
                        }
                        else -> Unit
                    }
                }
            }
            // Only the PINCode recovery row's action button starts a reset. The view model then
            // answers with an AskPinForResetPassword command.
            item is ProfileItem.RecoveryInfo -> {
                if (item.type == ProfileItemRecoveryFieldType.PINCode
                    && actionId == com.belbetec.keno.R.id.buttonAction
                ) {
                    viewModel.onResetPINButtonPressed()
                }
            }
            // Logs out on any action from this row. The view model's LogOut command then performs
            // the navigation.
            item is ProfileItem.LogOut -> {
                viewModel.logOut()
            }
        }
    }

    /**
     * Dismissing the dialog needs no handling.
     */
    override fun onVerifyPhoneDialogDismissed() {}

    override fun onVerifyPhoneDialogAccepted() {
        goToValidatePhoneNumber()
    }
}
