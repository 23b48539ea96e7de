/*
 * Hosts the profile screen and turns its actions into ViewModel calls, dialogs and child screens.
 * onCreate registers listeners for nickname picks, PIN dialog results, phone verification and
 * ViewModel commands, then sets the Compose content from the ViewModel's avatar, item and loading
 * flows. Screen actions reach onAction. The ViewModel answers some of them with a Command, which
 * onCommand turns into a PIN dialog opened under a purpose tag, with the values to apply in its
 * arguments. The result comes back under that tag to observePinResults. Activities started through
 * the launchers reload the profile when they return.
 */
package com.belbetec.auth.screen.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.belbetec.auth.R
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.ProfileViewModel.Command
import com.belbetec.auth.screen.profile.account.AddAccountNumberActivityContract
import com.belbetec.auth.screen.profile.compose.ProfileScreen
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditActivity
import com.belbetec.auth.screen.profile.edit.ProfileRecoveryInfoEditActivity
import com.belbetec.auth.screen.profile.mapper.reset.ResetPinActivity
import com.belbetec.auth.screen.profile.nickname.NicknamesBottomSheet
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialog
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import org.koin.android.ext.android.inject
import com.belbetec.common.R as CommonR

/**
 * The player's profile (compose [ProfileScreen]): avatar and nickname, payment accounts, personal
 * and recovery info, PIN change, sign-out and account deletion. Edits that need the PIN go
 * through [PinConfirmDialog]; screens opened from here reload the profile when they close.
 */
class ProfileActivity : BaseActivity(), VerifyPhoneDialogListener {

    /**
     * Built on first use, not at construction; internal so that the composables at the end of this
     * file can reach its reload method.
     */
    internal val viewModel: ProfileViewModel by lazy {
        ProfileActivityViewModelProvider(this, null, null, null).invoke()
    }
    private val themePreferenceStorage: UIThemePreferencesStorage by inject()

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. Whatever the add-account screen returns, the profile is fetched from the API
     * again.
     */
    private val launchAddAccount =
        registerForActivityResult(AddAccountNumberActivityContract()) { viewModel.reloadProfileFromApi() }

    /**
     * Used for the edit screens and phone validation; the result code is ignored and any return
     * reloads the profile.
     */
    private val launchForReload =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.reloadProfile() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment result listeners are set on every creation, so a PIN or nickname result
        // delivered after the activity is recreated still finds a receiver.
        observePinResults()
        supportFragmentManager.setFragmentResultListener(NicknamesBottomSheet.TAG, this) { _, result ->
            result.getString(NicknamesBottomSheet.ARG_NICKNAME)?.let { viewModel.onNicknameSelected(it) }
        }
        // Only an explicit true reloads; false and null are ignored.
        viewModel.userActivationNotifier.phoneNumberVerified.observe(this) { verified ->
            if (verified == true) viewModel.reloadProfileFromApi()
        }
        viewModel.command.observe(this) { command -> onCommand(command) }

        setContent {
            // Until the stored preference arrives the screen is drawn dark, and the item list
            // starts empty.
            val darkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)
            MBAppTheme(darkTheme) {
                ProfileActivityScaffoldContent(
                    activity = this,
                    avatars = viewModel.avatars.collectAsLazyPagingItems(),
                    viewState = viewModel.profileScreenItems.collectAsState(initial = listOf()),
                    loading = viewModel.profileLoadingState.collectAsState(),
                )
            }
        }

        // Only on a fresh start, so after recreation the profile is not fetched again and the
        // add-account screen is not reopened. EXTRA_REQUEST holds the enum name that newIntent
        // wrote; an intent without it reads as null and just shows the profile.
        if (savedInstanceState == null) {
            viewModel.reloadProfileFromApi()
            if (intent.getStringExtra(EXTRA_REQUEST) == ProfileActivityContract.Request.AddNewPaymentAccount.name) {
                launchAddAccount.launch(AddAccountNumberActivityContract.Request)
            }
        }
    }

    /**
     * Handles each ProfileAction from ProfileScreen. The nickname sheet, the two edit screens and
     * the add-account screen are opened here, and the other actions go straight to the ViewModel.
     */
    internal fun onAction(action: ProfileAction) {
        when (action) {
            ProfileAction.Refresh -> viewModel.reloadProfileFromApi()
            is ProfileAction.SelectAvatar -> viewModel.onAvatarSelected(action.avatarId, action.avatarUrl)
            ProfileAction.EditNickname ->
                NicknamesBottomSheet.newInstance().show(supportFragmentManager, NicknamesBottomSheet.TAG)
            ProfileAction.EditPIN -> viewModel.onResetPINButtonPressed()
            ProfileAction.EditPersonalInfo ->
                launchForReload.launch(ProfilePersonalInfoEditActivity.newIntent(this))
            ProfileAction.EditRecoveryInfo ->
                launchForReload.launch(ProfileRecoveryInfoEditActivity.newIntent(this))
            ProfileAction.AddNewPaymentAccount -> launchAddAccount.launch(AddAccountNumberActivityContract.Request)
            is ProfileAction.RequestPaymentAccountRemoval -> viewModel.removePaymentAccount(action.accountNumber)
            ProfileAction.LogOut -> viewModel.logOut()
            ProfileAction.DeleteProfile -> viewModel.requestAccountDeletion()
        }
    }

    private fun onCommand(command: Command) {
        // LiveData hands its last command to every new observer; executed keeps it from acting twice.
        if (command.executed) return
        // Each PIN-guarded command opens the dialog under its own tag. The values to apply later
        // travel in the dialog arguments, because observePinResults reads them back from the
        // result.
        when (command) {
            Command.Undefined -> Unit
            is Command.AskPinForResetPassword ->
                // Without an OTP token the phone has to be verified before the PIN can be changed.
                if (command.otpToken) {
                    // The reset needs nothing beyond the entered PIN, so its arguments are empty.
                    showPinDialog(R.string.dialog_title_confirm_resetting_pin, DIALOG_PIN_RESET, Bundle())
                } else {
                    VerifyPhoneDialog.showDialog(supportFragmentManager, VerifyPhoneDialog.TAG)
                }
            is Command.AskPinForEditAvatarPassword -> showPinDialog(
                R.string.dialog_title_confirm_changing_avatar,
                DIALOG_PIN_AVATAR,
                bundleOf(ARG_AVATAR_ID to command.avatarId, ARG_AVATAR_URL to command.avatarUrl),
            )
            is Command.AskPinForEditNicknamePassword -> showPinDialog(
                R.string.dialog_title_confirm_changing_nickname,
                DIALOG_PIN_NICKNAME,
                bundleOf(ARG_NICKNAME to command.nickname),
            )
            is Command.DeleteProfile -> PinConfirmDialog.showDialog(
                supportFragmentManager,
                CommonR.drawable.ic_arrow_back_white_24dp,
                R.string.dialog_title_confirm_accaunt_deleting,
                DIALOG_PIN_DELETE,
                Bundle(),
            ) { Fragment(R.layout.fragment_pin_dialog_confirm_account_deletion) }
            is Command.DeletionAccountSent -> showSuccessDialog(getString(R.string.profile_delete_account_sent))
            // The log-out handler has already started the boarding screen.
            is Command.LogOut -> finish()
        }
        // Set after the branch, so a command whose handler throws stays unexecuted; Undefined is
        // marked too.
        command.executed = true
    }

    /**
     * Opens the shared PIN dialog with a back arrow and PinDialogConfirmProfileEditFragment as its
     * body. The tag is the request key the result comes back under, so it must be one of the four
     * keys observePinResults listens to.
     */
    private fun showPinDialog(title: Int, tag: String, arguments: Bundle) {
        PinConfirmDialog.showDialog(
            supportFragmentManager,
            CommonR.drawable.ic_arrow_back_white_24dp,
            title,
            tag,
            arguments,
        ) { PinDialogConfirmProfileEditFragment() }
    }

    /**
     * The PIN dialog answers under its tag; a result without the PIN means it was closed.
     */
    private fun observePinResults() {
        listOf(DIALOG_PIN_RESET, DIALOG_PIN_AVATAR, DIALOG_PIN_NICKNAME, DIALOG_PIN_DELETE).forEach { tag ->
            supportFragmentManager.setFragmentResultListener(tag, this) { requestKey, result ->
                viewModel.onResetPINCancelled()
                // onResetPINCancelled has already run for every result under these four tags, with
                // or without a PIN.
                val pin = result.getString(PinConfirmDialog.ARG_ENTERED_PIN) ?: return@setFragmentResultListener
                when (requestKey) {
                    // The PIN itself goes to ResetPinActivity, which is started plainly, with no
                    // reload on return.
                    DIALOG_PIN_RESET -> startActivity(ResetPinActivity.newIntent(this, pin))
                    // The avatar values are read from the result, so the dialog has to hand back
                    // the arguments it was opened with. A missing id reads as 0 and a missing URL
                    // as an empty string.
                    DIALOG_PIN_AVATAR -> viewModel.onAvatarSelected(
                        result.getInt(ARG_AVATAR_ID),
                        result.getString(ARG_AVATAR_URL).orEmpty(),
                    )
                    // Without a nickname in the result nothing is applied.
                    DIALOG_PIN_NICKNAME -> result.getString(ARG_NICKNAME)?.let { viewModel.onNicknameSelected(it) }
                    DIALOG_PIN_DELETE -> viewModel.deleteProfile()
                }
            }
        }
    }

    /**
     * Phone validation runs through launchForReload, so the profile reloads when that screen
     * closes.
     */
    override fun onVerifyPhoneDialogAccepted() {
        launchForReload.launch(ValidatePhoneActivity.newIntent(this))
    }

    /**
     * Nothing follows a dismissal; no PIN dialog is opened.
     */
    override fun onVerifyPhoneDialogDismissed() = Unit

    /**
     * The four DIALOG_PIN tags are fragment result keys and must stay distinct. The ARG keys name
     * the same values in the dialog arguments and in its result.
     */
    companion object {
        private const val EXTRA_REQUEST = "extra_request"
        private const val DIALOG_PIN_RESET = "pin_confirm_reset"
        private const val DIALOG_PIN_AVATAR = "pin_confirm_avatar"
        private const val DIALOG_PIN_NICKNAME = "pin_confirm_nickname"
        private const val DIALOG_PIN_DELETE = "pin_confirm_delete"
        private const val ARG_AVATAR_ID = "arg_avatar_id"
        private const val ARG_AVATAR_URL = "arg_avatar_url"
        private const val ARG_NICKNAME = "arg_nickname"

        /**
         * Stores the request by enum name; without a request the profile opens normally.
         */
        fun newIntent(
            context: Context,
            request: ProfileActivityContract.Request = ProfileActivityContract.Request.Normal,
        ): Intent = Intent(context, ProfileActivity::class.java).putExtra(EXTRA_REQUEST, request.name)
    }
}

@Composable
internal fun ProfileActivityTopBarTitle(activity: ProfileActivity) {
    Text(stringResource(R.string.activity_profile))
}

/**
 * The State values are read inside composition, so the screen recomposes when the items or the
 * loading state change. Pull-to-refresh fetches from the API, and every other action goes to
 * onAction.
 */
@Composable
internal fun ProfileActivityContent(
    padding: PaddingValues,
    avatars: LazyPagingItems<AvatarResponse>,
    activity: ProfileActivity,
    viewState: State<List<ProfileItem>>,
    loading: State<ProfileViewModel.ProfileLoadingViewState>,
) {
    ProfileScreen(
        viewState = viewState.value,
        avatars = avatars,
        loading = loading.value,
        onRefresh = activity.viewModel::reloadProfileFromApi,
        onAction = activity::onAction,
        modifier = Modifier.padding(padding),
    )
}
