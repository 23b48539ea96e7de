/*
 * Lets the user change the phone number of an account. The activity passes text edits, prefix taps
 * and save presses to ChangeAccountViewModel, and it updates the screen from the view model's
 * observed values. The country list state sets the phone field's country code and decides whether
 * the user can switch countries. Validation events set or clear the field's error. Saving runs as
 * a sequence of states: RequestSave opens a PIN dialog, confirming the PIN calls saveProfile, and
 * Saved closes the screen with RESULT_OK.
 */
package app.screen.profile.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.screen.profile.ProfileItemAccountType
import app.screen.profile.edit.PinDialogConfirmProfileEditFragment
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet
import app.view.pin.PinConfirmDialog
import com.belbetec.androidapp.databinding.ActivityEditAccountNumberBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.playerapp.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ChangeAccountNumberActivity : BaseActivity(), PinConfirmDialog.PinConfirmDialogListener, KeyValueBottomSheet.OnKeyValueSelectedListener {

    companion object {
        private const val ARG_ACCOUNT_TYPE = "arg_account_type"
        private const val ARG_COUNTRY_LOCK = "arg_country_lock"
        private const val DIALOG_PIN = "pin_confirm"

        /**
         * Both extras are read back when viewModel is first resolved. The account type is
         * required, while a missing country lock reads as false.
         */
        fun newIntent(context: Context, accountType: ProfileItemAccountType, lockToHaiti: Boolean): Intent {
            return Intent(context, ChangeAccountNumberActivity::class.java).apply {
                putExtra(ARG_ACCOUNT_TYPE, accountType)
                putExtra(ARG_COUNTRY_LOCK, lockToHaiti)
            }
        }
    }

    private lateinit var binding: ActivityEditAccountNumberBinding

    /**
     * Koin resolves this lazily on first access, so the intent extras are read only then. If the
     * account type extra is absent or is not a ProfileItemAccountType, a RuntimeException is
     * thrown.
     */
    private val viewModel: ChangeAccountViewModel by inject {
        val accountType = intent.getSerializableExtra(ARG_ACCOUNT_TYPE) as? ProfileItemAccountType ?: throw RuntimeException("Account type is required.")
        parametersOf(accountType, intent.getBooleanExtra(ARG_COUNTRY_LOCK, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any observer below touches
        // binding.editTextPhoneNumber.
        binding = ActivityEditAccountNumberBinding.inflate(layoutInflater).also { setContentView(it.root) }
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_change_account_number)

        observe(this, viewModel.countriesViewState) { state ->
            when (state) {
                ChangeAccountViewModel.CountriesViewState.Loading -> {
                    showModalProgressDialog()
                }

                is ChangeAccountViewModel.CountriesViewState.Loaded -> {
                    hideModalProgressDialog()
                    binding.editTextPhoneNumber.setCountryCode(viewModel.getCountry())
                    // Multi-country mode is turned on only when more than one country was loaded;
                    // with exactly one country it stays off.
                    binding.editTextPhoneNumber.setMultiCountriesEnabled(state.countries.size > 1)
                }
            }
        }
        // Each event is handled once; its executed flag marks it as consumed.
        observeNonNull(this, viewModel.validation) { event ->
            if (event.executed) return@observeNonNull
            // VALID clears the error and NOT_A_MOBILE_NUMBER shows the landline message. Every
            // other validation result falls through to the generic format message.
            when (event.validation) {
                CountryPhoneNumberManager.PhoneValidation.VALID -> binding.editTextPhoneNumber.setError(null)
                CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER -> binding.editTextPhoneNumber.setError(getString(R.string.error_landline))
                else -> binding.editTextPhoneNumber.setError(getString(R.string.error_phone_has_incorrect_format))
            }
            event.executed = true
        }

        // This uses the same executed guard as validation, so a redelivered state does not reopen
        // the PIN dialog or finish the activity a second time.
        observeNonNull(this, viewModel.savingProfileState) { state ->
            if (state.executed) return@observeNonNull
            when (state) {
                is ChangeAccountViewModel.SavingState.Undefined -> Unit
                is ChangeAccountViewModel.SavingState.InProgress -> {
                    showModalProgressDialog()
                }

                is ChangeAccountViewModel.SavingState.RequestSave -> {
                    // DIALOG_PIN is the tag that onPinConfirmed and
                    // onPinDialogInfoFragmentRequested match on, so changing it here breaks the
                    // save path.
                    PinConfirmDialog.showDialog(supportFragmentManager, null, com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp, R.string.dialog_title_confirm_profile_edit, DIALOG_PIN, Bundle())
                }

                is ChangeAccountViewModel.SavingState.Saved -> {
                    hideModalProgressDialog()
                    // The result is set before finish so that the launching screen receives
                    // RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }

                is ChangeAccountViewModel.SavingState.Failed -> {
                    hideModalProgressDialog()
                    // An already-existing user gets a dedicated message. Any other error shows its
                    // localized text.
                    if (state.error.isUserAlreadyExistsException) {
                        Toast.makeText(this, getString(R.string.error_user_already_exists), Toast.LENGTH_LONG).show()
                    } else Toast.makeText(this, state.error.localizedError(this), Toast.LENGTH_LONG).show()
                }

                is ChangeAccountViewModel.SavingState.OpenCountrySelector -> {
                    // Each country's code becomes the key, so onKeyValueSelected receives a
                    // country code back.
                    val countrySelectorData = state.countries.map { country -> KeyValue(country.code, null, country.title) }
                    KeyValueBottomSheet.show(
                        supportFragmentManager,
                        null,
                        "country_picker",
                        getString(R.string.select_a_country),
                        countrySelectorData,
                        null
                    )
                }
            }
            state.executed = true
        }

        binding.editTextPhoneNumber.setOnTextChanged { phone -> viewModel.setPhoneNumber(phone) }
        // The keyboard action and the save button at 126 take the same path. Both hide the
        // keyboard, then let the view model decide whether to request a PIN.
        binding.editTextPhoneNumber.setOnActionButtonPressed {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }

        binding.editTextPhoneNumber.setOnPrefixPressed {
            viewModel.openCountrySelector()
        }

        binding.buttonSave.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }

        // This only logs each number value and has no effect on the UI.
        observe(this, viewModel.mobilePhoneNumber) { number ->
            Log.d("PH-NUMBER", number.toString())
        }
    }

    /**
     * Only a confirmation from the dialog tagged DIALOG_PIN starts the actual save. Confirmations
     * with other tags are ignored.
     */
    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        if (tag == DIALOG_PIN) {
            viewModel.saveProfile()
        }
    }

    /**
     * This supplies the extra content shown inside the PIN dialog, and only for the profile-edit
     * confirmation tag. Any other tag gets null.
     */
    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? {
        return when (tag) {
            DIALOG_PIN -> PinDialogConfirmProfileEditFragment()
            else -> null
        }
    }

    /**
     * The tag is not checked, so any KeyValueBottomSheet selection is treated as a country code.
     * Updating both the view model and the field keeps the two in step.
     */
    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        viewModel.onCountryChanged(keyValue.key)
        binding.editTextPhoneNumber.setCountryCode(keyValue.key)
    }

    override fun onPinConfirmationCancelled(tag: String?) = Unit
}
