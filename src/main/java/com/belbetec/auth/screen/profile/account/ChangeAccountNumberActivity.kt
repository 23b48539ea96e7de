/*
 * Lets the user change a phone-number account of a given type, handing the account type and
 * country-lock flag to ChangeAccountViewModel and rendering its country, validation and saving
 * streams. Typed text goes to setPhoneNumber, and Save or the keyboard action calls
 * checkPINAndSaveProfile. A RequestSave state opens the PIN dialog, whose result under DIALOG_PIN
 * calls saveProfile, and Saved returns RESULT_OK. Country changes follow the same pattern: the
 * prefix press opens a bottom sheet keyed "country_picker", and the picked key goes back through
 * onCountryChanged.
 */
package com.belbetec.auth.screen.profile.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.belbetec.auth.R
import com.belbetec.auth.databinding.ActivityEditAccountNumberBinding
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.PinDialogConfirmProfileEditFragment
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.screen.profile.account.ChangeAccountViewModel.CountriesViewState
import com.belbetec.auth.screen.profile.account.ChangeAccountViewModel.SavingState
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangeAccountNumberActivity : BaseActivity() {

    companion object {

        private const val ARG_ACCOUNT_TYPE = "arg_account_type"
        private const val ARG_COUNTRY_LOCK = "arg_country_lock"
        private const val DIALOG_PIN = "pin_confirm"

        /**
         * The account type is stored as a Serializable extra and read back with
         * getSerializableExtra; lockToHaiti is stored under ARG_COUNTRY_LOCK, and an intent
         * without it reads as false.
         */
        fun newIntent(context: Context, accountType: ProfileItemAccountType, lockToHaiti: Boolean): Intent {
            val intent = Intent(context, ChangeAccountNumberActivity::class.java)
            intent.putExtra(ARG_ACCOUNT_TYPE, accountType)
            intent.putExtra(ARG_COUNTRY_LOCK, lockToHaiti)
            return intent
        }
    }

    // View model parameters: the account type (required) and the country lock flag
    @Suppress("DEPRECATION")
    private val parameters = {
        val accountType = if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and above uses the typed overload, while older versions cast with as?, so a
            // missing or wrong-typed extra becomes null on both paths and then raises the
            // RuntimeException.
            intent?.getSerializableExtra(ARG_ACCOUNT_TYPE, ProfileItemAccountType::class.java)
        } else {
            intent?.getSerializableExtra(ARG_ACCOUNT_TYPE) as? ProfileItemAccountType
        } ?: throw RuntimeException("Account type is required.")

        val countryLock = intent.getBooleanExtra(ARG_COUNTRY_LOCK, false)

        parametersOf(accountType, countryLock)
    }

    /**
     * The delegate defers reading intent extras until the first access in onCreate, when the
     * launching intent is attached.
     */
    private val viewModel: ChangeAccountViewModel by viewModel(parameters = parameters)

    /**
     * Assigned in onCreate before any observer or listener is registered, since they all touch the
     * views through it.
     */
    private lateinit var binding: ActivityEditAccountNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAccountNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_change_account_number)

        // Loading shows the modal progress and Loaded hides it; any other state is ignored. On
        // Loaded, the field takes the view model's current country, and the prefix picker is
        // enabled only for more than one country: one loaded country gives false.
        observe(viewModel.countriesViewState) { state ->
            if (state == CountriesViewState.Loading) {
                showModalProgressDialog()
            } else if (state is CountriesViewState.Loaded) {
                hideModalProgressDialog()
                binding.editTextPhoneNumber.country = viewModel.country.value
                binding.editTextPhoneNumber.multiCountriesEnabled = state.countries.size > 1
            }
        }

        // Validation events carry an executed flag that is set after handling, so an event seen a
        // second time is skipped instead of reapplying the error.
        observeNonNull(this, viewModel.validation) { event: ChangeAccountViewModel.Validation ->
            if (event.executed) {
                return@observeNonNull
            }
            // NOT_A_MOBILE_NUMBER gets the landline message, VALID clears the error, and every
            // other result gets the incorrect-format message.
            when (event.validation) {
                CountryPhoneNumberManager.PhoneValidation.NOT_A_MOBILE_NUMBER -> binding.editTextPhoneNumber.error = getString(R.string.error_landline)
                CountryPhoneNumberManager.PhoneValidation.VALID -> binding.editTextPhoneNumber.error = null
                else -> binding.editTextPhoneNumber.error = getString(R.string.error_phone_has_incorrect_format)
            }
            event.executed = true
        }

        // Saving events use the same executed flag, so a repeat delivery does not show the PIN
        // dialog twice or finish the activity again.
        observeNonNull(this, viewModel.savingProfileState) { event: SavingState ->
            if (event.executed) {
                return@observeNonNull
            }
            when (val state = event) {
                is SavingState.Undefined -> Unit
                is SavingState.InProgress -> showModalProgressDialog()

                is SavingState.Saved -> {
                    hideModalProgressDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is SavingState.RequestSave -> PinConfirmDialog.showDialog(supportFragmentManager, com.belbetec.common.R.drawable.ic_arrow_back_white_24dp, R.string.dialog_title_confirm_profile_edit, DIALOG_PIN, Bundle()) {
                    PinDialogConfirmProfileEditFragment()
                }

                is SavingState.Failed -> {
                    hideModalProgressDialog()
                    val error = state.error
                    // The flags are checked in order, and the first match wins. The MonCash and
                    // NatCash in-use cases share one message, and anything unmatched falls back to
                    // localizedError.
                    val message = when {
                        error.isUserAlreadyExistsException -> getString(R.string.error_user_already_exists)

                        error.isMonCashAccountAlreadyInUse -> getString(R.string.error_number_already_in_use)

                        error.isNatCashAccountAlreadyInUse -> getString(R.string.error_number_already_in_use)

                        error.isNumberNotMonCash -> getString(R.string.error_number_is_not_moncash)

                        error.isNumberNotNatCash -> getString(R.string.error_number_is_not_natcash)

                        else -> error.localizedError(this)
                    }
                    Toast.makeText(this, message!!, Toast.LENGTH_LONG).show()
                }

                is SavingState.OpenCountrySelector -> {
                    val title = getString(R.string.select_a_country)
                    // Each country's id becomes the item key, and that key is what
                    // onCountryChanged receives when the sheet returns a choice.
                    val items = state.countries.map { country ->
                        KeyValue(country.id, null, country.title)
                    }
                    KeyValueBottomSheet.show(supportFragmentManager, "country_picker", title, items, null)
                }
            }
            event.executed = true
        }

        // Every edit is pushed to the view model, which produces the validation events handled
        // above.
        binding.editTextPhoneNumber.onTextChanged = {
            viewModel.setPhoneNumber(it)
        }
        // The keyboard action takes the same path as the Save button: hide the keyboard, then
        // start the PIN-checked save.
        binding.editTextPhoneNumber.onActionButtonPressed = {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }
        binding.editTextPhoneNumber.onPrefixPressed = {
            viewModel.openCountrySelector()
        }

        binding.buttonSave.setOnClickListener {
            binding.editTextPhoneNumber.hideKeyboard()
            viewModel.checkPINAndSaveProfile()
        }

        observe(viewModel.mobilePhoneNumber) {
        }

        // Each country the view model emits is written into the field, so a choice made through
        // the picker shows up in the prefix.
        observe(this, viewModel.country, object : FlowCollector<SupportedCountry> {
            override suspend fun emit(item: SupportedCountry) {
                binding.editTextPhoneNumber.country = item
            }
        })

        // Receives results from the bottom sheet shown under the same "country_picker" key.
        supportFragmentManager.setKeyValueResultListener(this, "country_picker") { item: KeyValue ->
            viewModel.onCountryChanged(item.key)
        }

        // Any result posted under DIALOG_PIN counts as a confirmed PIN and triggers the actual
        // save; the result bundle is not read.
        supportFragmentManager.setFragmentResultListener(DIALOG_PIN, this) { requestKey, _ ->
            when (requestKey) {
                DIALOG_PIN -> {
                    viewModel.saveProfile()
                }
            }
        }
    }
}
